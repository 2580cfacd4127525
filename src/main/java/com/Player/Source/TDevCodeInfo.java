/*
 * Holds the encoding settings for one channel in two groups with the same fields, one for the main
 * stream and one for the sub stream. Each group has video and audio enable flags as booleans and
 * integer codec, resolution, rate, GOP, quality, sample rate and volume values. TDevCodec carries
 * the same set with its flags as int, so moving values between the two classes means mapping each
 * flag to and from an int.
 */
package com.Player.Source;

public final class TDevCodeInfo {
	
	/**
	 * Channel number that both groups apply to.
	 */
	public int iChNo;
	
	/**
	 * Main stream group; its fields line up one to one with the sub stream group below, so a new
	 * setting must be added to both groups and to toString.
	 */
	public boolean mainBVideoEnable;
	public  boolean mainBAudioEnable;
	public  int mainVideoiCodecId; 
	public  int mainVideoiResolution;
	public  int mainVideoiBitRateControl;
	public  int mainVideoiBitRate;
	public  int mainVideoiFrameRate;
	public  int mainVideoiGOP;
	public  int mainVideoiQuality;
	public  int mainAudioiCodecId;
	public  int mainAudioiBitRate;
	public  int mainAudioiSampleRate;
	public  int mainAudioiMaxVolume;
	

	/**
	 * Sub stream group, with the same fields in the same order as the main group.
	 */
	public boolean subBVideoEnable;
	public  boolean subBAudioEnable;
	public  int subVideoiCodecId; 
	public  int subVideoiResolution;
	public  int subVideoiBitRateControl;
	public  int subVideoiBitRate;
	public  int subVideoiFrameRate;
	public  int subVideoiGOP;
	public  int subVideoiQuality;
	public  int subAudioiCodecId;
	public  int subAudioiBitRate;
	public  int subAudioiSampleRate;
	public  int subAudioiMaxVolume;
	
	
	/**
	 * Text form listing every field by name, main group before sub group.
	 */
	@Override
	public String toString() {
		return "TDevCodeInfo [iChNo=" + iChNo + ", mainBVideoEnable="
				+ mainBVideoEnable + ", mainBAudioEnable=" + mainBAudioEnable
				+ ", mainVideoiCodecId=" + mainVideoiCodecId
				+ ", mainVideoiResolution=" + mainVideoiResolution
				+ ", mainVideoiBitRateControl=" + mainVideoiBitRateControl
				+ ", mainVideoiBitRate=" + mainVideoiBitRate
				+ ", mainVideoiFrameRate=" + mainVideoiFrameRate
				+ ", mainVideoiGOP=" + mainVideoiGOP + ", mainVideoiQuality="
				+ mainVideoiQuality + ", mainAudioiCodecId="
				+ mainAudioiCodecId + ", mainAudioiBitRate=" + mainAudioiBitRate
				+ ", mainAudioiSampleRate=" + mainAudioiSampleRate
				+ ", mainAudioiMaxVolume=" + mainAudioiMaxVolume
				+ ", subBVideoEnable=" + subBVideoEnable + ", subBAudioEnable="
				+ subBAudioEnable + ", subVideoiCodecId=" + subVideoiCodecId
				+ ", subVideoiResolution=" + subVideoiResolution
				+ ", subVideoiBitRateControl=" + subVideoiBitRateControl
				+ ", subVideoiBitRate=" + subVideoiBitRate
				+ ", subVideoiFrameRate=" + subVideoiFrameRate
				+ ", subVideoiGOP=" + subVideoiGOP + ", subVideoiQuality="
				+ subVideoiQuality + ", subAudioiCodecId=" + subAudioiCodecId
				+ ", subAudioiBitRate=" + subAudioiBitRate
				+ ", subAudioiSampleRate=" + subAudioiSampleRate
				+ ", subAudioiMaxVolume=" + subAudioiMaxVolume + "]";
	}
	
	
	
}
