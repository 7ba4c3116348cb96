/*
 * Holder without setters for one flowchart step as built by ScreenInformations: title and text,
 * the call marker, the sound file and the step to open after it, and the target ids of the yes,
 * no, next and guidance buttons. Every value is a string; missing ones arrive as empty strings,
 * and "yes" is the marker EmergencyplanActivity checks in emergencyCall and buttonNextText.
 */
package de.gardazo.se.halt.emergencyplan;

public class Screen
{
	private String	title;
	private String	text;
	private String	emergencyCall;
	private String	playSoundFile;
	private String	playSoundLink;
	private String	buttonYes;
	private String	buttonNo;
	private String	buttonNext;
	/**
	 * Not a label: "yes" means the text Next button is shown instead of the image one.
	 */
	private String	buttonNextText;
	private String	buttonGuidance;

	public Screen(String title, String text, String emergencyCall, String playSoundFile, String playSoundLink, String buttonYes, String buttonNo,
			String buttonNext, String buttonNextText, String buttonGuidance)
	{
		this.title = title;
		this.text = text;
		this.emergencyCall = emergencyCall;
		this.playSoundFile = playSoundFile;
		this.playSoundLink = playSoundLink;
		this.buttonYes = buttonYes;
		this.buttonNo = buttonNo;
		this.buttonNext = buttonNext;
		this.buttonNextText = buttonNextText;
		this.buttonGuidance = buttonGuidance;
	}

	public String getTitle()
	{
		return title;
	}

	public String getText()
	{
		return text;
	}

	public String getEmergencyCall()
	{
		return emergencyCall;
	}

	public String getPlaySoundFile()
	{
		return playSoundFile;
	}

	public String getPlaySoundLink()
	{
		return playSoundLink;
	}

	public String getButtonYes()
	{
		return buttonYes;
	}

	public String getButtonNo()
	{
		return buttonNo;
	}

	public String getButtonNext()
	{
		return buttonNext;
	}

	public String getButtonNextText()
	{
		return buttonNextText;
	}

	public String getButtonGuidance()
	{
		return buttonGuidance;
	}

}
