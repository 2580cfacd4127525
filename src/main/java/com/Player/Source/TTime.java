/*
 * A final holder of three ints. No range is enforced, so any int value can be stored.
 */
package com.Player.Source;

public final class TTime {

	public int 	iHour;
	public int 	iMinute;
	public int 	iSecond;
}
