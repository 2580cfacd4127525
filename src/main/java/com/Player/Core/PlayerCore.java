package com.Player.Core;

import android.content.Context;

/**
 * The player's state that the sources, decoders and recorder read.
 */
public class PlayerCore {

	/**
	 * Folder of the app's native libraries, where the decoders look for libffmpeg.so.
	 */
	public static String nativeLibraryDir;
	/**
	 * Thread count handed to the decoder by LysH264Decode.initEx.
	 */
	public static int decodeCpuNums = 2;
	/**
	 * MP4make merges with an ffmpeg command in new record mode, with timestamp files otherwise.
	 */
	public static boolean isNewRecordMode = false;

	/**
	 * Decode threads run while this is true.
	 */
	public boolean ThreadisTrue = false;
	public boolean IsPausing = false;
	public boolean isHaveVideodata = false;

	/**
	 * Stays null until setHardwareDecode is given a non-null listener; that method never clears
	 * it.
	 */
	public SupportHardDecodeInterface supportHardDecodeInterface;

	private boolean openLog = false;
	private boolean openFFmpegLog = false;
	private boolean hardwareDecode = false;

	public PlayerCore(Context context) {
		// Static but set by every constructor: the most recently built player decides the folder
		// for all decoders.
		nativeLibraryDir = context.getApplicationInfo().nativeLibraryDir;
	}

	public boolean GetOpenLog() {
		return openLog;
	}

	public boolean GetOpenFFmpegLog() {
		return openFFmpegLog;
	}

	public boolean isHardwareDecode() {
		return hardwareDecode;
	}

	/**
	 * A null listener keeps the one already set, so a decoder that turns hardware decoding off
	 * still reaches it.
	 */
	public void setHardwareDecode(boolean isHardwareDecode, SupportHardDecodeInterface listener) {
		hardwareDecode = isHardwareDecode;
		if (listener != null) {
			supportHardDecodeInterface = listener;
		}
	}

	/**
	 * Told on the player's handler whether the hardware decoder of a decode mode can be used.
	 */
	public interface SupportHardDecodeInterface {
		void isSupportHardDecode(int mode, boolean isSupport);
	}
}
