package com.video;

/**
 * Result of one decode: the bytes written to the output buffer and the picture size.
 */
public class VideoFrameInfor {
	/**
	 * This counts bytes written to the output buffer, not input bytes consumed.
	 */
	public int DecodeLength;
	public int VideoWidth;
	public int VideoHeight;
}
