package com.Player.Core.Utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class CommenUtil {

	/**
	 * The external storage folder, made when missing; MP4make keeps its temp files here.
	 */
	public static String getExternalStorageFile(Context context) {
		File dir = Environment.getExternalStorageDirectory();
		// The result of mkdirs is ignored, so the path is returned even when the folder could not
		// be made.
		dir.mkdirs();
		return dir.getAbsolutePath();
	}

	/**
	 * The external storage folder plus the app's package name, e.g. ".../com.pelviRen".
	 */
	public static String getExternalStorageFileRelatedPackageName(Context context) {
		// This only joins the path; the package folder itself is not created here.
		return getExternalStorageFile(context) + File.separator + context.getPackageName();
	}
}
