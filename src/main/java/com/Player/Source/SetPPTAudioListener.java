/*
 * Single-method callback that receives an int audio level and returns a boolean.
 */
package com.Player.Source;

public interface SetPPTAudioListener {
	boolean result(int mAudioLevel);
}
