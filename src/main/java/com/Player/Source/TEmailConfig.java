/*
 * Holds mail sending settings: server, login, port, sender and receiver addresses, subject and
 * schedule text, plus switches for anonymous sending, SSL and the whole feature, in serializable
 * form.
 */
package com.Player.Source;

import java.io.Serializable;

public class TEmailConfig implements Serializable {
	
	
	private static final long serialVersionUID = -7277725226920753985L;
	public String sEMailServerName;		
	public String sUserName;				
	public String sUserPwd;				
	public boolean bAanonymity;			//匿名发送
	public int iPort;						//端口
	public String sReceiverEMail;			//收件人
	public String sSendEMail;				//发件人
	public String sTitle;
	public String sScheduleTime;	
	public boolean bEnableSSL; 				//启用SSL安全传输协议
	public boolean bEnable; 

	/**
	 * Prints every field by name; unset text prints as "null".
	 */
	@Override
	public String toString() {
		return "TEmailConfig [sEMailServerName=" + sEMailServerName
				+ ", sUserName=" + sUserName + ", sUserPwd=" + sUserPwd
				+ ", bAanonymity=" + bAanonymity + ", iPort=" + iPort
				+ ", sReceiverEMail=" + sReceiverEMail + ", sSendEMail="
				+ sSendEMail + ", sTitle=" + sTitle + ", sScheduleTime="
				+ sScheduleTime + ", bEnableSSL=" + bEnableSSL + ", bEnable="
				+ bEnable + "]";
	}
	
}
