/*
 * Holds a date and time split into integer parts, from year down to a sub-second field and a week
 * field, in serializable form.
 */
package com.Player.Source;

import java.io.Serializable;

public final class TDateTime implements Serializable{

	/**
	 * Fixed so that saved or sent instances keep matching this class after its members change.
	 */
	private static final long serialVersionUID = -5238783596803259572L;
	public int iYear; 
	public int iMonth; 
	public int iDay; 
	public int iHour; 
	public int iMinute; 
	public int iSecond; 
	public int iMinsecond; 
	public int iweek; 
	
	@Override
	public String toString() {
		return "TDateTime [iYear=" + iYear + ", iMonth=" + iMonth + ", iDay="
				+ iDay + ", iHour=" + iHour + ", iMinute=" + iMinute
				+ ", iSecond=" + iSecond + ", iMinsecond=" + iMinsecond
				+ ", iweek=" + iweek + "]";
	}
	
	
}
