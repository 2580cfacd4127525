/*
 * Collects a device's description and capability counts as public fields. toString renders them
 * for logging.
 */
package com.Player.Source;

public class DevInfo {
    public String   sDevType;   
    public String   sDevVer;
    /**
     * usDevVerNo is not part of toString.
     */
    public int      usDevVerNo;
    
    public String   sDevModel;			/*device model*/
    public String   sDeviceName;		/*device name*/

    public String   sMacAddr;		    /*mac address*/
    public String   sSerialNumber;		/*serial number*/

    /**
     * Counts for video, audio and PTZ channels, alarm inputs and outputs, disks and sub-protocols
     * follow; all default to 0.
     */
    public int      iVideoChNum;
    public int      iAudioChNum;
    public int      iPtzChNum;

    public int      iAlarmInputNum;
    public int      iAlarmOutputNum;
    public int      iDiskNum;

    public int      iSubProtoNum;

    public boolean  bIfSupportZeroChannel;
	@Override
	public String toString() {
		return "DevInfo [sDevType=" + sDevType + ", sDevVer=" + sDevVer
				+ ", sDevModel=" + sDevModel + ", sDeviceName=" + sDeviceName
				+ ", sMacAddr=" + sMacAddr + ", sSerialNumber="
				+ sSerialNumber + ", iVideoChNum=" + iVideoChNum
				+ ", iAudioChNum=" + iAudioChNum + ", iPtzChNum=" + iPtzChNum
				+ ", iAlarmInputNum=" + iAlarmInputNum + ", iAlarmOutputNum="
				+ iAlarmOutputNum + ", iDiskNum=" + iDiskNum
				+ ", iSubProtoNum=" + iSubProtoNum
				+ ", bIfSupportZeroChannel=" + bIfSupportZeroChannel + "]";
	}

}
