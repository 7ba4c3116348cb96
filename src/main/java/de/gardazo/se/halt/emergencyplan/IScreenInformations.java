/*
 * Looks up the contents of one emergency plan step by its id.
 */
package de.gardazo.se.halt.emergencyplan;

public interface IScreenInformations
{
	public Screen getScreenInformations(String id);
}
