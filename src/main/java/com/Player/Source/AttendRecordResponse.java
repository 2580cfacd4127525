/*
 * Wraps a page of attendance records with the total and returned counts.
 */
package com.Player.Source;

import java.util.Arrays;

public class AttendRecordResponse {
	
	public int o_iTotalCount;
	public int o_iCount;
	public AttendRecord[] attendRecords;
	@Override
	public String toString() {
		return "AttendRecordResponse [o_iTotalCount=" + o_iTotalCount
				+ ", o_iCount=" + o_iCount + ", attendRecords="
				+ Arrays.toString(attendRecords) + "]";
	}
	
}
