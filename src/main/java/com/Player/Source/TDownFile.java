/*
 * Holds the name of a file to download, with its size and download id.
 */
package com.Player.Source;

public final class TDownFile {
	public String in_pDownFileName;

	public int out_pFileSize;

    public int out_pFileDownId;
}
