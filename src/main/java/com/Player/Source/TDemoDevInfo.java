package com.Player.Source;

/**
 * Describes one demo device: its names, its camera and vendor numbers, how it connects, the
 * parameters for that connection, and a picture link.
 */
public final class TDemoDevInfo { 
	
	public String sDevName;                	//设备名称
	public String sShareName;                     //分享码
	public String sCameraId;                      //摄像机编号
	public int iVendorId;                     	//厂商编号
	public int iConnMode;                    /* 0-P2P;1-TCP/IP;2-http;3-串口 4阿里云*/
	public String sConnParam;            		 //连接参数 
	public String sPicLink;
	
}
