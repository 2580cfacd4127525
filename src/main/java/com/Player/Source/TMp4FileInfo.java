/*
 * A final holder of five int fields, all zero until assigned. It has no methods.
 */
package com.Player.Source;

public final class TMp4FileInfo {	
	public int	width;
	public int	height;
	public int	fps;
	public int	totaltime;
	public int	totalframenum;
}
