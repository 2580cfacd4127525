/*
 * Holds one attendance record as public fields filled by the caller. toString renders most of them
 * for logging.
 */
package com.Player.Source;

public class AttendRecord {
	
	public String sLibName;
	public String sLibNum;
	public int tOnDutyStat;
	public int tOffDutyStat;
	public int iNormalNum;
	public int iLateNum;
	public int iEarlyNum;
	public int iAbsentNum;
	public int iLibIndex;
	/**
	 * On-duty and off-duty times are each stored as separate week, hour, minute and second
	 * integers rather than one time value.
	 */
	public int tOnDutyTimeWeek;
	public int tOnDutyTimeHour;
	public int tOnDutyTimeMin;
	public int tOnDutyTimeSecond;
	public int tOffDutyTimeWeek;
	public int tOffDutyTimeHour;
	public int tOffDutyTimeMin;
	public int tOffDutyTimeSecond;
	public int    iSyslistID;
	
	/**
	 * These last four fields are set and read directly, with no default beyond Java's zero or
	 * null.
	 */
	public int    iShouldTimes;
	public int    iActualTimes;
	public String sCheckOnDate;
	
	@Override
	public String toString() {
		// iSyslistID, iShouldTimes, iActualTimes and sCheckOnDate are left out of the text.
		return "AttendRecord [sLibName=" + sLibName + ", sLibNum=" + sLibNum
				+ ", tOnDutyStat=" + tOnDutyStat + ", tOffDutyStat="
				+ tOffDutyStat + ", iNormalNum=" + iNormalNum + ", iLateNum="
				+ iLateNum + ", iEarlyNum=" + iEarlyNum + ", iAbsentNum="
				+ iAbsentNum + ", iLibIndex=" + iLibIndex + ", tOnDutyTimeWeek="
				+ tOnDutyTimeWeek + ", tOnDutyTimeHour=" + tOnDutyTimeHour
				+ ", tOnDutyTimeMin=" + tOnDutyTimeMin + ", tOnDutyTimeSecond="
				+ tOnDutyTimeSecond + ", tOffDutyTimeWeek=" + tOffDutyTimeWeek
				+ ", tOffDutyTimeHour=" + tOffDutyTimeHour
				+ ", tOffDutyTimeMin=" + tOffDutyTimeMin + ", tOffDutyTimeSecond="
				+ tOffDutyTimeSecond + "]";
	}

}
