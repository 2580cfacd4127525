/*
 * A serializable holder of six int fields and one string, with a toString that lists every field
 * by name.
 */
package com.Player.Source;

import java.io.Serializable;

public class TImageColor implements Serializable{
	/**
	 * Pinned so that stored copies stay readable after compatible field changes.
	 */
	private static final long serialVersionUID = -7415485155370340130L;
	public int	 i_iChannel;
	public int	 i_usCustom;
	public int	 i_usBrightness;	
	public int	 i_usSaturation;	
	public int	 i_usContrast;	
	public int	 i_usResolution;
	
	/**
	 * The only field with a non-null default. The ints all start at zero.
	 */
	public String  i_sReserve = "";
	
	
	@Override
	public String toString() {
		return "TImageColor [i_iChannel=" + i_iChannel + ", i_usCustom="
				+ i_usCustom + ", i_usBrightness=" + i_usBrightness
				+ ", i_usSaturation=" + i_usSaturation + ", i_usContrast="
				+ i_usContrast + ", i_usResolution=" + i_usResolution
				+ ", i_sReserve=" + i_sReserve + "]";
	}
	
}
