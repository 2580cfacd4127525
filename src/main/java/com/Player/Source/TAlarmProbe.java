/*
 * Mutable settings record for one alarm probe, passed through CameraGetAlarmProbe,
 * CameraSetAlarmProbe and their Ex and UMID_ forms in SourceInterface. Each bFuncEnable_ int has a
 * matching value field further down: SensorType with iSensorType, Photo with bPhotoEnable, Record
 * with bRecordEnable, AlarmOut with bAlarmOutEnable, Beep with bBeepEnable.
 */
package com.Player.Source;

public final class TAlarmProbe {

	/* 探头序号 */
	public int iChNo;

	/* 在面板启用报警(不影响远程) */
	public int bIfEnable;

	/* 是否启用设置报警探头的传感类型 (常态开(常闭),常态闭(常开)) */
	public int bFuncEnable_SensorType;

	/* 是否启用报警拍照功能 */
	public int bFuncEnable_Photo;

	/* 是否启用上传录像文件到服务器 */
	public int bFuncEnable_Record;

	/* 是否启用报警触发继电器输出单元 */
	public int bFuncEnable_AlarmOut;

	/* 是否启用报警触发蜂鸣器 */
	public int bFuncEnable_Beep;

	/* 传感类型: 1.常态开(常闭) 2.常态闭(常开) */
	public int iSensorType;

	/* 是否拍照 */
	public int bPhotoEnable;

	/* 是否录像 */
	public int bRecordEnable;

	/* 录像延时时间 */
	public int iRecordDelayedTime;

	/* 是否启用报警触发继电器输出单元 */
	public int bAlarmOutEnable;

	/* 报警输出延时时间 */
	public int iAlarmOutDelayedTime;

	/* 开启蜂鸣器 */
	public int bBeepEnable;

	@Override
	public String toString() {
		// Plain concatenation covers every field, since this class holds no arrays.
		return "TAlarmProbe [iChNo=" + iChNo + ", bIfEnable=" + bIfEnable
				+ ", bFuncEnable_SensorType=" + bFuncEnable_SensorType
				+ ", bFuncEnable_Photo=" + bFuncEnable_Photo
				+ ", bFuncEnable_Record=" + bFuncEnable_Record
				+ ", bFuncEnable_AlarmOut=" + bFuncEnable_AlarmOut
				+ ", bFuncEnable_Beep=" + bFuncEnable_Beep
				+ ", iSensorType=" + iSensorType
				+ ", bPhotoEnable=" + bPhotoEnable
				+ ", bRecordEnable=" + bRecordEnable
				+ ", iRecordDelayedTime=" + iRecordDelayedTime
				+ ", bAlarmOutEnable=" + bAlarmOutEnable
				+ ", iAlarmOutDelayedTime=" + iAlarmOutDelayedTime
				+ ", bBeepEnable=" + bBeepEnable + "]";
	}
}
