/*
 * Holds an upgrade's version, file size, download URL, user name and password, an upgrade id and a
 * reserved text; every text field starts as "".
 */
package com.Player.Source;

import java.io.Serializable;

public class TDevVersionInfo implements Serializable
{

	private static final long serialVersionUID = -226207175417419947L;

	public String i_sSysVersion="";		//系统版本号

	public int i_iFileSize;				//软件大小

	public String i_sFileUrl="";			//下载URL地址

	public String i_sUserId="";

	public String i_sUserPwd="";

	public int o_dwUpgradeId;

	public String i_sReserve="";              //预留字段
	
	
}
