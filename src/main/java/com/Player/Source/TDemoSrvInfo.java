/*
 * Holds a stream server's address and port with its device count.
 */
package com.Player.Source;

public final class TDemoSrvInfo {

	public String sStreamSrvIpaddr;			//视频流服务器IP地址
	public int iStreamSrvPort;				//视频流服务器端口号
	public int iDevNum;						//设备数
}
