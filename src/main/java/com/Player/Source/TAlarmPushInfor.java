/*
 * Data holder for one pushed alarm message. Unlike TAlarmFrame, it keeps the time as a single
 * String and identifies the device by ID and name, with two int parameters and a toString covering
 * all fields.
 */
package com.Player.Source;

// 传输的报警信息格式
public class TAlarmPushInfor {

	/* 报警记录Id */
	public String sAlarmRecordId;

	/* 设备id */
	public String sDevId;

	/* 设备名 */
	public String sDevName;

	/* ( SDKError.NPC_D_MON_ALARM_TYPE_DEV_FAULT) 设备故障报警
	 * ( SDKError.NPC_D_MON_ALARM_TYPE_MOTION) 运动探测报警
	 * ( SDKError.NPC_D_MON_ALARM_TYPE_VIDEO_BLIND) 视频遮挡报警
	 * ( SDKError.NPC_D_MON_ALARM_TYPE_VIDEO_LOSS) 视频丢失报警
	 */
	public int iAlarmType;

	/* 报警时间 */
	public String tAlarmTime;

	/* 报警状态 */
	public int iAlarmState;

	/* 推送消息 */
	public String sAlarmInfo;

	/* 报警参数1 */
	public int dwParam1;

	/* 报警参数2 */
	public int dwParam2;

	@Override
	public String toString() {
		return "TAlarmPushInfor [sAlarmRecordId=" + sAlarmRecordId
				+ ", sDevId=" + sDevId + ", sDevName=" + sDevName
				+ ", iAlarmType=" + iAlarmType + ", tAlarmTime=" + tAlarmTime
				+ ", iAlarmState=" + iAlarmState + ", sAlarmInfo=" + sAlarmInfo
				+ ", dwParam1=" + dwParam1 + ", dwParam2=" + dwParam2 + "]";
	}
}
