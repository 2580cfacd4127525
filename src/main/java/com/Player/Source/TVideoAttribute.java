/*
 * The 64-slot array is allocated, but every slot starts null and iChannelNum starts at zero.
 */
package com.Player.Source;

public class TVideoAttribute {
	
	public int iChannelNum = 0;
	public TVideoWidget[] ivideoWidget = new TVideoWidget[64];
	
}
