/*
 * A final holder of three strings and two ints, all at Java defaults until set.
 */
package com.Player.Source;

public final class TWifiApInfor {
	public String sSSID;
	public String sAuthType;
	public String sEncrypType;
	public int iRSSI;
	public int iChannel;
}
