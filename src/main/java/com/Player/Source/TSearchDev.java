package com.Player.Source;

import java.io.Serializable;

/**
 * One device found by a LAN search; the string fields start as "" rather than null.
 */
public class TSearchDev implements Serializable{

	/**
	 * A fixed id lets a stored instance still deserialize after compatible field changes.
	 */
	private static final long serialVersionUID = 4021568837721097310L;
	public 	String    sDevId = "";					//设备id
	public 	String    sIpaddr = "";				//设备ip
	public int		iDevPort;                        //设备端口

	@Override
	public String toString() {
		return "TSearchDev [sDevId=" + sDevId + ", sIpaddr=" + sIpaddr
				+ ", iDevPort=" + iDevPort + "]";
	}
}
