/*
 * A final holder of two ints and four strings. The strings stay null until assigned.
 */
package com.Player.Source;

public final class TNewVerInfo {
	public int iUpRequire;
	public String sUpPromptMsg;
	public String sFileName;
	public String sUpDownLinkAddr;
	public String sNewVerNo;
	public int iFileSize;
}
