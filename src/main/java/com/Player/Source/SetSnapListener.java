/*
 * One callback that delivers a success flag, a file path and a Bitmap together.
 */
package com.Player.Source;

import android.graphics.Bitmap;

public interface SetSnapListener {
	void finish(boolean iSuccess,String filePath,Bitmap snapbmp);

}
