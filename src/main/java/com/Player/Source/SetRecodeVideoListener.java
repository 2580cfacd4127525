/*
 * Callback pair that reports a success flag with either a file path or a Bitmap.
 */
package com.Player.Source;

import android.graphics.Bitmap;

public interface SetRecodeVideoListener {
	void finish(boolean iSuccess,String filePath);
	void record(boolean iSuccess,Bitmap recodebmp);
}
