/*
 * A serializable holder of one int and five strings. Every string starts empty, and a toString
 * lists each field by name.
 */
package com.Player.Source;

import java.io.Serializable;

public class TFoodInfo implements Serializable{

	/**
	 * Pinned so that serialized copies survive compatible edits. A new value makes old data throw
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 4180003776515841915L;
	public int out_pWeek;
	public String out_pRtName = "";
	public String out_pMenuName = "";
	public String out_pBigPicUrl = "";
	public String out_pSmallPicUrl = "";
	public String out_pMenuIntrUrl = "";
	
	
	@Override
	public String toString() {
		return "TFoodInfo [out_pWeek=" + out_pWeek + ", out_pRtName="
				+ out_pRtName + ", out_pMenuName=" + out_pMenuName
				+ ", out_pBigPicUrl=" + out_pBigPicUrl + ", out_pSmallPicUrl="
				+ out_pSmallPicUrl + ", out_pMenuIntrUrl=" + out_pMenuIntrUrl
				+ "]";
	}
	

}
