/*
 * A serializable pair of an int and a string that starts empty. It has no toString, so printing it
 * shows only the default object identity.
 */
package com.Player.Source;

import java.io.Serializable;

public class TKeyboardCmd implements Serializable{
	private static final long serialVersionUID = -8669436203381594758L;
	public int  i_iKeyValue;
	public String  i_sReserve="";
	
}
