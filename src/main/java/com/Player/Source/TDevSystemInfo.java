/*
 * Holds a device's channel counts, its multi-picture switch, and text for build time, run time,
 * platform, serial number and software version, in serializable form. The counts and the switch
 * are plain ints, so nothing here checks their range.
 */
package com.Player.Source;

import java.io.Serializable;

public  class TDevSystemInfo implements Serializable {

	/**
	 * Fixed so saved instances stay readable as fields change; a new value makes older serialized
	 * data fail to load.
	 */
	private static final long serialVersionUID = -8512417304657585625L;
	public int iAlarmInChannel;                    //报警输入通道数
	public int iAlarmOutChannel;                   //报警输出通道数
	public int iAudioInChannel;                    //音频输入通道数
	public String sBuildTime;       			   //软件构建时间             
	public int iCombineSwitch;                     //1-多画面支持;0-多画面不支持
	public String sDeviceRunTime;                  //设备运行时间
	public int iExtraChannel;                      //数字通道数
	public String sHardWare;                	   //平台信息
	public String sSerialNo;                       //平台序列号信息
	public String sSoftWareVersion;                //软件版本(区分各厂商)
	public int iTalkInChannel;                     //语音对讲输入通道数
	public int iTalkOutChannel;                    //语音对讲输出通道数
	public int iVideoInChannel;                    //视频输入通道数(网络摄像头个数)
	public int iVideoOutChannel;                   //视频输出通道数
	
	/**
	 * Prints every field by name in declaration order; unset text fields print as "null".
	 */
	@Override
	public String toString() {
		return "TDevSystemInfo [iAlarmInChannel=" + iAlarmInChannel
				+ ", iAlarmOutChannel=" + iAlarmOutChannel
				+ ", iAudioInChannel=" + iAudioInChannel + ", sBuildTime="
				+ sBuildTime + ", iCombineSwitch=" + iCombineSwitch
				+ ", sDeviceRunTime=" + sDeviceRunTime + ", iExtraChannel="
				+ iExtraChannel + ", sHardWare=" + sHardWare + ", sSerialNo="
				+ sSerialNo + ", sSoftWareVersion=" + sSoftWareVersion
				+ ", iTalkInChannel=" + iTalkInChannel + ", iTalkOutChannel="
				+ iTalkOutChannel + ", iVideoInChannel=" + iVideoInChannel
				+ ", iVideoOutChannel=" + iVideoOutChannel + "]";
	}
	
	
	
}
