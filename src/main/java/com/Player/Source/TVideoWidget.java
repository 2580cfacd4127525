/*
 * Holds two strings, two booleans and an array of TAreaHide with a separate count. toString prints
 * the array contents under the label tAreaHides and leaves out iCoversNum.
 */
package com.Player.Source;

import java.util.Arrays;

public class TVideoWidget {
	
	public String sName = "";
	public String sSerialNo = "";
    
	public boolean timebIfEncodeBlend = false;
	public boolean titlebIfEncodeBlend = false;
	
	/**
	 * Starts null, and Arrays.toString then prints null. Its length is not kept equal to
	 * iCoversNum here.
	 */
	public TAreaHide[] tCovers;
	
	public int iCoversNum = 0;
	
	
	@Override
	public String toString() {
		return "TVideoWidget [sName=" + sName + ", sSerialNo=" + sSerialNo
				+ ", timebIfEncodeBlend=" + timebIfEncodeBlend
				+ ", titlebIfEncodeBlend=" + titlebIfEncodeBlend
				+ ", tAreaHides=" + Arrays.toString(tCovers) + "]";
	}
	
}
