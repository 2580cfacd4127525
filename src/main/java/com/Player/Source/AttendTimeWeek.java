/*
 * Holds seven AttendTime slots, which start out null.
 */
package com.Player.Source;

import java.util.Arrays;

public class AttendTimeWeek {
	
	public AttendTime[] attendTimes = new AttendTime[7];

	@Override
	public String toString() {
		return "AttendTimeWeek [attendTimes="
				+ Arrays.toString(attendTimes) + "]";
	}
	
	
}
