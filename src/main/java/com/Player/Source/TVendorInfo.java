/*
 * A final holder of two int fields and a string, with no defaults.
 */
package com.Player.Source;

public final class TVendorInfo {
	public int iVendorId;
	public int iProVendorId;
	public String sVendorName;
}
