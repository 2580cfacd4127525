/*
 * Holds one named parameter as a name and value text pair.
 */
package com.Player.Source;

public final class TCustomConfig {
	public String sParamName;
	public String sParamValue;
}
