/*
 * A final pair of an int and a string, both at Java defaults until set.
 */
package com.Player.Source;

public final class TVendor {
	
	public int dwVendorId;
	public String sVendorName;
	
}
