/*
 * Holds one media frame's bytes and length, with codec, rate, size and type values and a finished
 * marker; iData stays null until set.
 */
package com.Player.Source;

public final class TDownFrame {
	

	public byte[] iData = null;	
	public int iLen ;	
	public int iMediaType; 
	public int iVideoCodecId ;	
	public int iAudioCodecId ;
	public int iVideoFrameRate ;	
	public int iVideoWidth ;	
	public int iVideoHeight ;
	public int iVideoFrameType ;	 
	public int DownOver ; 

}
