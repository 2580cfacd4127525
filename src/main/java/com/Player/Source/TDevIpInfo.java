/*
 * Holds one network card's name, MAC, DHCP switch, address, netmask and gateway.
 */
package com.Player.Source;

public class TDevIpInfo {
	

		public String sNetcardName;				//网卡名称
		public String sMac;					        //MAC
		public int bDhcpEnable;						//0-未启用dhcp;1-启用dhcp
		public String sIpaddr ;				    //IP地址
		public String sNetmask;                    //子网掩码
		public String sGateway;					   //网关

		
		/**
		 * Sets every text field to "" so a fresh instance holds no null text; bDhcpEnable stays 0,
		 * which the field comment marks as DHCP off.
		 */
		public TDevIpInfo() {
			super();
			this.sNetcardName = "";
			this.sMac = "";
			this.sIpaddr = "";
			this.sNetmask = "";
			this.sGateway = "";
		}
		@Override
		public String toString() {
			return "TDevIpInfo [sNetcardName=" + sNetcardName + ", sMac="
					+ sMac + ", bDhcpEnable=" + bDhcpEnable + ", sIpaddr="
					+ sIpaddr + ", sNetmask=" + sNetmask + ", sGateway="
					+ sGateway + "]";
		}
		
		
	
}
