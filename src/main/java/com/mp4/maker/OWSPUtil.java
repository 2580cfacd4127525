package com.mp4.maker;

public class OWSPUtil {

	/**
	 * The int as 4 bytes, most significant first, as MP4make's frame and audio headers store it.
	 */
	public static byte[] BigEdition(int value) {
		// For example, 8000 gives 00 00 1F 40. Each cast keeps only the low 8 bits of the shifted
		// value.
		return new byte[] { (byte) (value >>> 24), (byte) (value >>> 16),
				(byte) (value >>> 8), (byte) value };
	}
}
