/*
 * Public callback receiving a boolean status and a date string.
 */
package com.Player.Core;

public interface SwitchCallBackDateListener {
	public void switchCallBackDate(boolean status, String strDate);
}
