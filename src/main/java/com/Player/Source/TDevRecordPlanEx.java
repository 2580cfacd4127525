/*
 * Holds a channel's recording flags and options plus an array of seven week sections; the array
 * slots start null and must be filled before use.
 */
package com.Player.Source;

public class TDevRecordPlanEx {
	public int  iChNo;
	public int iRecState;
	public int iPacketLength;
	public int iPreRecord;
	public int iRecStream;
	public int bOpenAudio;
	public boolean bOpenGeneral;
	public boolean bOpenCheckAlarm;
	public boolean bOpenInputAlarm;
	public String sRecordMode;
	public boolean  bRedundancy;
	public TDevRecordPlanExWeekSect[]  tDevRecordPlanExWeekSects = new TDevRecordPlanExWeekSect[7];
	
	
}
