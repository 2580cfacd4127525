package com.Player.Source;

/**
 * Clean plan time window; the seconds fields are never set by either constructor and stay 0.
 */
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
	 * Seconds are not taken here, so a window built this way always has sSecond and eSecond 0.
	 */
	public TDCleanPlanInfo(boolean ifopen,int sHour,int sMinte,int eHour,int eMinte) {
		this.week = ifopen;
		this.sHour = sHour;
		this.sMinute = sMinte;
		this.eHour = eHour;
		this.eMinute = eMinte;

	}
	
	@Override
	public String toString() {
		return "TDCleanPlanInfo [week=" + week + ", sHour=" + sHour
				+ ", sMinute=" + sMinute + ", sSecond=" + sSecond + ", eHour="
				+ eHour + ", eMinute=" + eMinute + ", eSecond=" + eSecond
				+ "]";
	}

}
