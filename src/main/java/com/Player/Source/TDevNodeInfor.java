/*
 * Describes one device or folder node with connection, login and stream fields, and builds such a
 * node from a comma-separated key=value string. Text fields start as "" and numbers as 0, so a key
 * missing from the string keeps its default.
 */
package com.Player.Source;

import java.io.Serializable;

public class TDevNodeInfor implements Serializable{

	private static final long serialVersionUID = -5651505767871206345L;
	public int		iChNo;
	public int		streamtype;
	public int		iNodeType;						//0-设备;1-文件夹;2-设备预览
	public 	String    sNodeName = "";					    //名称
	public int		iConnMode;						//0-P2P;1-TCP/IP;2-http;3-串口
	public int		dwVendorId;						//厂商编号
	public 	String    pDevId = "";					//设备云id(设备id)
	public 	String    pAddress = "";				//设备ip
	public int		devport;                        //设备端口
	public 	String    pDevUser = "";					//设备用户名
	public 	String    pDevPwd = "";					//设备密码
	public int		devicetype;						//设备类型

	/**
	 * Splits on commas and checks each piece for a key it contains, and the first match wins.
	 * Pieces with no known key are skipped, and iNodeType, sNodeName and devicetype are not set
	 * here. Example: "VendorId=3,DevId=ab,DevPort=80" gives dwVendorId 3, pDevId "ab" and devport
	 * 80. A null string throws.
	 */
	public static TDevNodeInfor changeToTDevNodeInfor(String connecParams,int iConnMode){	
		
		TDevNodeInfor infor = new TDevNodeInfor();
		String[] params = connecParams.split(",");					
		infor.iConnMode = iConnMode;
		
		for(int i=0 ; i<params.length ; i++)
			if(params[i].contains("VendorId=")) {
				// A number key with no value, as in "VendorId=", throws
				// ArrayIndexOutOfBoundsException because split drops the empty part. A value that
				// is not a plain integer, spaces included, throws NumberFormatException.
				infor.dwVendorId = Integer.parseInt(params[i].split("=")[1]);
				continue;
			}else if(params[i].contains("DevId=")){
				// A value that holds "=" keeps only the part before its first "=", since only
				// keyValue[1] is taken.
				String[] keyValue = params[i].split("=");
				// An empty value such as "DevId=" splits to one part, so the field becomes "".
				if(keyValue.length >1)
					infor.pDevId = keyValue[1];
				else
					infor.pDevId = "";
				continue;
			}else if(params[i].contains("DevIp=")){
				String[] keyValue = params[i].split("=");
				if(keyValue.length >1)
					infor.pAddress = keyValue[1];
				else
					infor.pAddress = "";
				continue;
			}else if(params[i].contains("DevPort=")){
				infor.devport = Integer.parseInt(params[i].split("=")[1]);
				continue;
			}else if(params[i].contains("DevUserName=")){
				String[] keyValue = params[i].split("=");
				if(keyValue.length >1)
					infor.pDevUser = keyValue[1];
				else
					infor.pDevUser = "";
				continue;
			}else if(params[i].contains("DevUserPwd=")){
				String[] keyValue = params[i].split("=");
				if(keyValue.length >1)
					infor.pDevPwd = keyValue[1];
				else
					infor.pDevPwd = "";
				continue;
			}else if(params[i].contains("DevChNo=")){
				infor.iChNo = Integer.parseInt(params[i].split("=")[1]);
				continue;
			}else if(params[i].contains("DevStreamNo=")){
				infor.streamtype = Integer.parseInt(params[i].split("=")[1]);
				continue;
			}
		return infor;

	}
	@Override
	public String toString() {
		return "TDevNodeInfor [iChNo=" + iChNo + ", streamtype=" + streamtype
				+ ", iNodeType=" + iNodeType + ", sNodeName=" + sNodeName
				+ ", iConnMode=" + iConnMode + ", dwVendorId=" + dwVendorId
				+ ", pDevId=" + pDevId + ", pAddress=" + pAddress
				+ ", devport=" + devport + ", pDevUser=" + pDevUser
				+ ", pDevPwd=" + pDevPwd + ", devicetype=" + devicetype + "]";
	}

}
