/*
 * A serializable record of one file entry. It holds a name, size, type and channel, s- and
 * e-prefixed year-to-second fields split across shorts and bytes, three extra ints, a type string
 * and a separate year/month/day. A toString lists every field, so any field added later must also
 * be added to that string to appear in output.
 */
package com.Player.Source;

import java.io.Serializable;

public class TVideoFile implements Serializable{

	/**
	 * Pinned so that serialized copies stay readable after compatible field changes.
	 */
	private static final long serialVersionUID = -7729534597385919994L;
	public String		FileName;
	public int 			nFileSize;
	public short 		nFileType;
	public short 		Channel;
	/**
	 * The year and month fields are shorts, so they hold -32768 to 32767.
	 */
	public short 		syear;
	public short 		smonth;
	/**
	 * Signed bytes hold only -128 to 127. A value such as 200 would wrap to -56, and toString
	 * prints the signed value.
	 */
	public byte 		sday;
	public byte 		shour;
	public byte 		sminute;
	public byte 		ssecond;
	public short 		eyear;
	public short 		emonth;
	public byte 		eday;
	public byte 		ehour;
	public byte 		eminute;
	public byte 		esecond;
	public int			nParam1;
	public int			nParam2;
	public int          iCreateMode;
	//alarmevent
	public int iAlarmEvent;
	
	/**
	 * The only string with a default. FileName starts null, and string concatenation in toString
	 * prints it as the text null.
	 */
	public String sFileTypeString = "";
	
	/**
	 * A second date kept apart from the s- and e-prefixed fields. Nothing here derives one from
	 * the other.
	 */
	public short year;
	public byte month;
	public byte day;
	
	@Override
	public String toString() {
		return "TVideoFile [FileName=" + FileName + ", nFileSize=" + nFileSize
				+ ", nFileType=" + nFileType + ", Channel=" + Channel
				+ ", syear=" + syear + ", smonth=" + smonth + ", sday=" + sday
				+ ", shour=" + shour + ", sminute=" + sminute + ", ssecond="
				+ ssecond + ", eyear=" + eyear + ", emonth=" + emonth
				+ ", eday=" + eday + ", ehour=" + ehour + ", eminute="
				+ eminute + ", esecond=" + esecond + ", nParam1=" + nParam1
				+ ", nParam2=" + nParam2 + ", iCreateMode=" + iCreateMode
				+ ", iAlarmEvent=" + iAlarmEvent + ", sFileTypeString="
				+ sFileTypeString + ", year=" + year + ", month=" + month
				+ ", day=" + day + "]";
	}
	
}
