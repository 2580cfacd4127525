/*
 * Mutable settings record for motion-detection alarms on one channel, passed as the info argument
 * of the SourceInterface motion and face-detect alarm calls. Its switches are stored as ints
 * rather than booleans.
 */
package com.Player.Source;

import java.util.Arrays;

public final class TAlarmMotionDetect {

	/* 通道号 */
	public int iChNo;

	/* 否启用运动探测报警功能 */
	public int bIfEnable;
	/* 是否启用报警需要达到的级别功能 */
	public int bFuncEnable_Level;

	/* 是否启用报警使用的统计区域功能 */
	public int bFuncEnable_Region;

	/* 是否启用报警拍照功能 */
	public int bFuncEnable_Photo;

	/* 是否启用报警录像功能 */
	public int bFuncEnable_Record;

	/* 是否启用报警触发继电器输出单元的功能 */
	public int bFuncEnable_AlarmOut;

	/* 是否启用报警触发蜂鸣器功能 */
	public int bFuncEnable_Beep;

	/* 取值范围:1~4, 探测报警触发需要达到的级别(灵敏度)。 */
	public int iLevel;

	/* 报警区域信息(字符串形式) */
	public String[] sRegion;

	/* 报警区域信息 */
	public long[] iRegion = new long[32];

	/* 是否拍照 */
	public int bPhotoEnable;

	/* 是否录像 */
	public int bRecordEnable;

	/* 录像延时时间 */
	public int iRecordDelayedTime;

	/* 开启报警输出 */
	public int bAlarmOutEnable;

	/* 报警输出延时时间 */
	public int iAlarmOutDelayedTime;

	/* 开启蜂鸣器 */
	public int bBeepEnable;

	/* 报警时是否发送邮件 */
	public int bEmailEnable;

	@Override
	public String toString() {
		// iRegion starts as 32 zeroed longs, but sRegion starts null, for which Arrays.toString
		// prints "null" instead of throwing.
		return "TAlarmMotionDetect{" +
				"iChNo=" + iChNo +
				", bIfEnable=" + bIfEnable +
				", bFuncEnable_Level=" + bFuncEnable_Level +
				", bFuncEnable_Region=" + bFuncEnable_Region +
				", bFuncEnable_Photo=" + bFuncEnable_Photo +
				", bFuncEnable_Record=" + bFuncEnable_Record +
				", bFuncEnable_AlarmOut=" + bFuncEnable_AlarmOut +
				", bFuncEnable_Beep=" + bFuncEnable_Beep +
				", iLevel=" + iLevel +
				", sRegion=" + Arrays.toString(sRegion) +
				", iRegion=" + Arrays.toString(iRegion) +
				", bPhotoEnable=" + bPhotoEnable +
				", bRecordEnable=" + bRecordEnable +
				", iRecordDelayedTime=" + iRecordDelayedTime +
				", bAlarmOutEnable=" + bAlarmOutEnable +
				", iAlarmOutDelayedTime=" + iAlarmOutDelayedTime +
				", bBeepEnable=" + bBeepEnable +
				", bEmailEnable=" + bEmailEnable +
				'}';
	}
}
