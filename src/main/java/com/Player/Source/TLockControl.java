/*
 * A serializable holder of two ints and two strings. No defaults are given, so both strings start
 * null.
 */
package com.Player.Source;

import java.io.Serializable;

public class TLockControl implements Serializable{

	private static final long serialVersionUID = 4295589281041872344L;
	public int nControl;
	public int nNeedKey;
	
	public String reserved;
	public String szKeyValue;
}
