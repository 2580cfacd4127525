/*
 * Holds one curriculum entry as a week number plus three text fields, which the constructor sets
 * to 0 or "" so a fresh entry holds no null text.
 */
package com.Player.Source;

public class TCurriculumInfo {
	public int out_pWeek;
	public String out_pCtName;
	public String out_pCurriName;
	public String out_pCurriContent;

	public TCurriculumInfo() {
		this.out_pWeek = 0;
		this.out_pCtName = "";
		this.out_pCurriName = "";
		this.out_pCurriContent = "";
	}

	@Override
	public String toString() {
		return "TCurriculumInfo [out_pWeek=" + out_pWeek + ", out_pCtName="
				+ out_pCtName + ", out_pCurriName=" + out_pCurriName
				+ ", out_pCurriContent=" + out_pCurriContent + "]";
	}

}
