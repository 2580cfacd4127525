/*
 * Pairs a channel number with a picture URL in serializable form, and prints both in toString.
 */
package com.Player.Source;

import java.io.Serializable;

public class TDevSnapShot implements Serializable{

	private static final long serialVersionUID = 102880335276107273L;
	public int i_iChNo;
	public String o_sPicUrl;
	
	@Override
	public String toString() {
		return "TDevSnapShot [i_iChNo=" + i_iChNo + ", o_sPicUrl="
				+ o_sPicUrl + "]";
	}

	
}
