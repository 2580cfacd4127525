/*
 * A serializable holder of a file name and eighteen ints, including separate begin and end
 * year-to-second fields.
 */
package com.Player.Source;

import java.io.Serializable;

/**
 * Declares no serialVersionUID. The JVM therefore computes one from the class shape, and field
 * changes break reading earlier serialized copies.
 */
public class TRecFileInfo implements Serializable {

	public String		sFileName;
	public int			iFileSize;
	public int         iFileType;
	public int			iRecTimeLen;
	public int         iFileFormat;
	public int			iParam1;
	public int			iParam2;
	public int			iBeginYear;
	public int			iBeginMonth;
	public int			iBeginDay;
	public int			iBeginHour;
	public int			iBeginMinute;
	public int			iBeginSecond;
	public int			iEndYear;
	public int			iEndMonth;
	public int			iEndDay;
	public int			iEndHour; 
	public int			iEndMinute; 
	public int			iEndSecond; 
	
}
