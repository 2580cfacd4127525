/*
 * One span with three on/off flags and its begin and end times.
 */
package com.Player.Source;

public class TDevRecordPlanExTimeSect {
	public boolean bOpenGeneral;
	public boolean bOpenCheckAlarm;
	public boolean bOpenInputAlarm;
	public TDateTime tBeginTime;
	public TDateTime tEndTime;
}
