/*
 * Describes one masked area: a blend flag that defaults to true and four longs of position data.
 */
package com.Player.Source;

import java.util.Arrays;

public class TAreaHide {
	/* 区域是否覆盖画面 */
	public boolean bIfPreviewBlend = true;

	/* 区域码 */
	public long[] tRelativePos = new long[4];

	@Override
	public String toString() {
		return "TAreaHide [bIfPreviewBlend=" + bIfPreviewBlend
				+ ", tRelativePos=" + Arrays.toString(tRelativePos) + "]";
	}
}
