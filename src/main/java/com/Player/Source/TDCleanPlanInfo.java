/*
 * Holds an on/off flag with a start and end time of day. The five-argument constructor sets them;
 * the no-argument one leaves them at their defaults.
 */
package com.Player.Source;

public  class TDCleanPlanInfo {
	public boolean week;
	public int sHour;// 开始小时
	public int sMinute;// 开始分
	public int sSecond;
	public int eHour;// 结束小时
	public int eMinute;// 结束分
	public int eSecond;

	public TDCleanPlanInfo() {
		week = false;
	}

	/**
	 * The seconds fields are not taken here and stay 0, and ifopen is stored in week.
	 */
	public TDCleanPlanInfo(boolean ifopen,int sHour,int sMinute,int eHour,int eMinute) {
		this.week = ifopen;
		this.sHour = sHour;
		this.sMinute = sMinute;
		this.eHour = eHour;
		this.eMinute = eMinute;

	}
	
	@Override
	public String toString() {
		return "TDCleanPlanInfo [week=" + week + ", sHour=" + sHour
				+ ", sMinute=" + sMinute + ", sSecond=" + sSecond + ", eHour="
				+ eHour + ", eMinute=" + eMinute + ", eSecond=" + eSecond
				+ "]";
	}

}
