/*
 * Holds one on-duty and off-duty time pair as hour and minute.
 */
package com.Player.Source;

public class AttendTime {
	
	/**
	 * A newly made entry starts disabled.
	 */
	public boolean bEnable = false;
	public int tOnDutyTimeHour;
	public int tOnDutyTimeMin;
	public int tOffDutyTimeHour;
	public int tOffDutyTimeMin;
	@Override
	public String toString() {
		return "AttendTime [bEnable=" + bEnable + ", tOnDutyTimeHour="
				+ tOnDutyTimeHour + ", tOnDutyTimeMin=" + tOnDutyTimeMin
				+ ", tOffDutyTimeHour=" + tOffDutyTimeHour
				+ ", tOffDutyTimeMin=" + tOffDutyTimeMin + "]";
	}
	
	
	

}
