/*
 * Arm and disarm window: an enable flag plus begin and end times, each split into hour, minute and
 * second ints.
 */
package com.Player.Source;

public final class TCheckTime {

	/* 是否是否制定每一天都启用 */
	public int bIfEnable;

	/* 布撤防开启时间 */
	public int iBeginHour;
	public int iBeginMinute;
	public int iBeginSecond;

	/* 布撤防终止时间 */
	public int iEndHour;
	public int iEndMinute;
	public int iEndSecond;
}
