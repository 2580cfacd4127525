/*
 * Scans the platform's regular codec list for any decoder, skipping encoders, whose supported
 * types match the H.264 or H.265 MIME type, ignoring case; the first match returns true, and no
 * match returns false.
 */
package com.Player.Core.Utils;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;

public class HardDecodeTools {

	/**
	 * Whether MediaCodecList has a decoder for H.264 (isH264 true) or H.265 (false).
	 */
	public static boolean getSupportDecoder(boolean isH264) {
		String mime = isH264 ? MediaFormat.MIMETYPE_VIDEO_AVC : MediaFormat.MIMETYPE_VIDEO_HEVC;
		for (MediaCodecInfo info : new MediaCodecList(MediaCodecList.REGULAR_CODECS).getCodecInfos()) {
			if (info.isEncoder()) {
				continue;
			}
			for (String type : info.getSupportedTypes()) {
				if (type.equalsIgnoreCase(mime)) {
					return true;
				}
			}
		}
		return false;
	}
}
