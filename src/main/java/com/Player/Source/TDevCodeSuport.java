/*
 * Holds a stream count with the main and sub stream resolution and type text for a device, in
 * serializable form.
 */
package com.Player.Source;

import java.io.Serializable;

public class TDevCodeSuport implements Serializable{

	private static final long serialVersionUID = 5871952944666566728L;
	
	public int iStreamNum;                        	//视频流(或叫码流)数
	/**
	 * These string fields start null, and toString then prints them as "null".
	 */
	public String mainResolutionSuport;
	public String subResolutionSuport;
	public String mainStreamType;
	public String subStreamType;
	
	@Override
	public String toString() {
		return "TDevCodeSuport [iStreamNum=" + iStreamNum
				+ ", mainResolutionSuport=" + mainResolutionSuport
				+ ", subResolutionSuport=" + subResolutionSuport
				+ ", mainStreamType=" + mainStreamType + ", subStreamType="
				+ subStreamType + "]";
	}
	
	
	
	
	
}
