/*
 * A final holder of four string fields, all null until assigned.
 */
package com.Player.Source;

public final class TSystemMsg {
	public String sMsgTitle;
	public String sMsgContent;
	public String sMsgTime;
	public String sMsgId;
}
