/*
 * Holds one face comparison record as public fields filled by the caller. toString covers the
 * fields up to res0.
 */
package com.Player.Source;

public class FaceContrastRecord {
	public int sLibIndex;
	public int sLibRowid;
	public String sLibNumber;
	public int sLibChannelid;
	public int sLibMode;
	/**
	 * sLibSimilarity is a float, unlike the int attribute fields that follow.
	 */
	public float sLibSimilarity;
	public String sLibNpicname;
	public String sLibCpicname;
	public String sLibSnapTime;
	public int sLibGuest;
	public int sLibAge;
	public int sLibBeard;
	public int sLibRace;
	public int sLibGender;
	public int sLibGlasses;
	public int sLibMask;
	public int sLibEmotion;
	public int sLibEye;
	public int sLibAttractive;
	public int res0;
	
	/**
	 * From here on, fields are not shown by toString.
	 */
	public int   sSysListID;
	public int   sSnapPicIndex;
	public String i_sBodyPicName;
	public String i_sBackPicName;
	/**
	 * sTemperature is a float; the picture names and times are strings.
	 */
	public float sTemperature;
	public String sFirstCmpTime; // 记录首次比对到此人的时间
	public String sUpdateCmpTime; // 记录每次比对到此人的时间
	public String    sName;
	@Override
	public String toString() {
		return "FaceContrastRecord [sLibRowid=" + sLibRowid + ", sLibSimilarity="
				+ sLibSimilarity + ", sLibSnapTime=" + sLibSnapTime
				+ ", sLibChannelid=" + sLibChannelid + ", sLibMode=" + sLibMode
				+ ", sLibIndex=" + sLibIndex + ", sLibNumber=" + sLibNumber
				+ ", sLibNpicname=" + sLibNpicname + ", sLibCpicname="
				+ sLibCpicname + ", sLibGuest=" + sLibGuest + ", sLibAge="
				+ sLibAge + ", sLibGender=" + sLibGender + ", sLibGlasses="
				+ sLibGlasses + ", sLibMask=" + sLibMask + ", sLibRace="
				+ sLibRace + ", sLibEye=" + sLibEye + ", sLibAttractive="
				+ sLibAttractive + ", sLibEmotion=" + sLibEmotion
				+ ", sLibBeard=" + sLibBeard + ", res0=" + res0 + "]";
	}
	
}
