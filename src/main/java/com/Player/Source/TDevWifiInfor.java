/*
 * Holds one wireless card's settings: its name and MAC, an on/off switch, network name and
 * password, auth, encryption, channel and signal values, and optional IP settings. Every switch is
 * an int, not a boolean.
 */
package com.Player.Source;

public class TDevWifiInfor {
	

		public String sNetcardName;				//网卡名称
		public String sMac;					        //MAC
		
		public int bEnable;					    //是否启用
		public String sWifiSSID;					//WIFI名称
		public String sWifiPwd;						//WiFi密码
		/**
		 * Each bFieldEnable_ value marks whether the matching sAuthType, sEncrypType, iChannel or
		 * iRSSI field holds a valid value, as the field comments state.
		 */
		public int bFieldEnable_AuthType;		    //认证方式是否有效
		public int bFieldEnable_EncrypType;				//加密方法是否有效
		public int bFieldEnable_Channel;		    //信道是否有效
		public int bFieldEnable_RSSI;		    //信号强度是否有效
		
		public String sAuthType;			    //认证方式
		public String sEncrypType;			    //加密方法
		public int iChannel;					    //信道
		public int iRSSI;					        //信号强度
		/**
		 * As its comment states, this marks whether the DHCP and address fields below are to be
		 * applied.
		 */
		public int bIfSetNetParam;		    //是否设置网络参数
		public int bDhcpEnable;						//0-未启用dhcp;1-启用dhcp
		public String sIpaddr;				    //IP地址
		public String sNetmask;                    //子网掩码
		public String sGateway;					   //网关
		@Override
		public String toString() {
			return "TDevWifiInfor [sNetcardName=" + sNetcardName + ", sMac="
					+ sMac + ", bEnable=" + bEnable + ", sWifiSSID="
					+ sWifiSSID + ", sWifiPwd=" + sWifiPwd
					+ ", bFieldEnable_AuthType=" + bFieldEnable_AuthType
					+ ", bFieldEnable_EncrypType=" + bFieldEnable_EncrypType
					+ ", bFieldEnable_Channel=" + bFieldEnable_Channel
					+ ", bFieldEnable_RSSI=" + bFieldEnable_RSSI
					+ ", sAuthType=" + sAuthType + ", sEncrypType="
					+ sEncrypType + ", iChannel=" + iChannel + ", iRSSI="
					+ iRSSI + ", bIfSetNetParam=" + bIfSetNetParam
					+ ", bDhcpEnable=" + bDhcpEnable + ", sIpaddr=" + sIpaddr
					+ ", sNetmask=" + sNetmask + ", sGateway=" + sGateway + "]";
		}

		
		/**
		 * Sets every text field to "" so a fresh instance holds no null text; the int fields stay
		 * 0.
		 */
		public TDevWifiInfor() {
			super();
			this.sNetcardName = "";
			this.sMac = "";
			this.sWifiSSID = "";
			this.sWifiPwd = "";
			this.sAuthType = "";
			this.sEncrypType = "";
			this.sIpaddr = "";
			this.sNetmask = "";
			this.sGateway = "";
		}
	
}
