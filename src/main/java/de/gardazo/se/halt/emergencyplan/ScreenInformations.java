/*
 * Builds a Screen for one step of the emergency plan. Each call parses the emergencyplanflowchart
 * raw XML resource, finds the element with the given id, and reads attributes of its child
 * elements for the call, sound and button targets. Title and text come from string resources named
 * after the id. SAX and I/O failures are only logged and leave the screen field as it was, which
 * is null for a fresh instance.
 */
package de.gardazo.se.halt.emergencyplan;

import android.content.Context;

import de.gardazo.se.halt.R;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.SAXException;

public class ScreenInformations implements IScreenInformations
{

	/**
	 * Holds the last successfully built result; it is what getScreenInformations returns.
	 */
	private Screen	screen;
	private Context	context;

	public ScreenInformations(Context context)
	{
		this.context = context;
	}

	@Override
	public Screen getScreenInformations(String id)
	{
		final DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
		DocumentBuilder dBuilder = null;
		try
		{
			dBuilder = dbFactory.newDocumentBuilder();
		}
		catch (ParserConfigurationException e)
		{
			e.printStackTrace();
		}

		Document doc;

		try
		{
			final InputStream inputStream = context.getResources().openRawResource(R.raw.emergencyplanflowchart);
			doc = dBuilder.parse(inputStream);
			inputStream.close();
			doc.getDocumentElement().normalize();

			// By the DOM standard, getElementById matches only attributes declared as ID type, so
			// the flowchart's id attributes must be declared that way for a step to be found.
			final Element element = doc.getElementById(id);

			// Resource names are built from the id: step "0" uses emergencyPlan0Title and
			// emergencyPlan0Text.
			String stringID = "emergencyPlan" + id + "Title";
			final int screenTitleID = context.getResources().getIdentifier(stringID, "string", context.getApplicationInfo().packageName);

			stringID = "emergencyPlan" + id + "Text";
			final int screenTextID = context.getResources().getIdentifier(stringID, "string", context.getApplicationInfo().packageName);

			String title = "", text = "";
			// A missing name makes getIdentifier return 0, and getText then throws; the catch
			// keeps the "" defaults. Title is read first, so a missing title leaves text empty as
			// well.
			try
			{
				title = context.getResources().getText(screenTitleID).toString();
				text = context.getResources().getText(screenTextID).toString();
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}

			// Each value is an attribute of the first child element with that tag; playSound
			// carries both the file name and the step to open after it, and buttonNext carries
			// both the target and the text flag.
			final String emergencyCall = getValueFromElement(element, "emergencyCall", "value");

			final String playSoundFile = getValueFromElement(element, "playSound", "value");
			final String playSoundLink = getValueFromElement(element, "playSound", "link");

			final String buttonYes = getValueFromElement(element, "buttonYes", "link");
			final String buttonNo = getValueFromElement(element, "buttonNo", "link");
			final String buttonNext = getValueFromElement(element, "buttonNext", "link");
			final String buttonNextText = getValueFromElement(element, "buttonNext", "text");
			final String buttonGuidance = getValueFromElement(element, "buttonGuidance", "link");

			screen = new Screen(title, text, emergencyCall, playSoundFile, playSoundLink, buttonYes, buttonNo, buttonNext, buttonNextText, buttonGuidance);
		}
		catch (SAXException e)
		{
			e.printStackTrace();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}

		return screen;
	}

	/**
	 * Returns "" when no such tag exists below rootElement. For a present tag without the
	 * attribute, DOM's getAttribute also yields "", so callers only ever test for empty strings.
	 */
	private String getValueFromElement(Element rootElement, String needle, String attribute)
	{
		String value = "";

		final Element element = (Element) rootElement.getElementsByTagName(needle).item(0);
		if (element != null)
		{
			value = element.getAttribute(attribute);
		}

		return value;
	}

}
