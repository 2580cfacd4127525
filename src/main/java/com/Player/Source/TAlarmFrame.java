/*
 * Plain holder for one alarm report: address, port, channel, text, type, a time split into short
 * and byte fields, two int parameters, a state and a device ID. Its toString lists DeviceID right
 * after Channel.
 */
package com.Player.Source;

public final class TAlarmFrame {

	    public  String Address;
	    public  int  Port;
	    public  short  Channel;
	    public  String AlarmInfo;
	    public  short nAlarmType;
	    public  short year;
	    public  short month;
	    public  byte  day;
	    public  byte  hour;
	    public  byte  minute;
	    public  byte  second;
	    public  int  nParam1;
	    public  int  nParam2;
	    public int alarmState;
	    public String DeviceID;

		@Override
		public String toString() {
			return "TAlarmFrame [Address=" + Address + ", Port=" + Port
					+ ", Channel=" + Channel + ", DeviceID=" + DeviceID
					+ ", AlarmInfo=" + AlarmInfo + ", nAlarmType="
					+ nAlarmType + ", year=" + year + ", month=" + month
					+ ", day=" + day + ", hour=" + hour + ", minute=" + minute
					+ ", second=" + second + ", nParam1=" + nParam1
					+ ", nParam2=" + nParam2 + ", alarmState=" + alarmState
					+ "]";
		}





}
