/*
 * A final pair of an int and a string, left at 0 and null until assigned.
 */
package com.Player.Source;

public final class TUpMp3Info {
	public int iUploadId;
	public String sSaveFileName;
}
