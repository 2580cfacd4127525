/*
 * Runs a background thread that pulls log lines from NewAllStreamParser.CLTGetLogData. It echoes
 * each line to logcat at the chosen level and appends it to a text file named after the thread's
 * start time. run() opens the file once through createLogStream, then loops until the volatile
 * running flag is cleared. That flag is cleared by setRun(false) from another thread, or by a
 * failed file open. The stream is closed on both the normal exit and the exception path.
 */
package com.Player.Core.Utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.stream.NewAllStreamParser;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Writes logs to a log file.
 */

public class WriteDeepLogThread extends Thread {

	String logDir;
	/**
	 * When the folder already holds this many entries or more, one oldest entry is deleted before
	 * the new file is made. With 10 files: delete one, leaving 9, then create one, back to 10.
	 */
	int maxLogFiles = 10;
	private volatile boolean running = true;
	FileOutputStream outputStream;
	/**
	 * Static, so a non-empty tag given to any constructor changes the tag for every instance.
	 */
	static String logTag = "WriteDeepLogThread";
	private int logLevel;

	// An empty tag or dir keeps the default value
	public WriteDeepLogThread(Context context, String finalTag, String finalDir, int logLv) {
		super();
		logLevel = logLv;
		if (!TextUtils.isEmpty(finalTag)) {
			logTag = finalTag;
		}
		if (!TextUtils.isEmpty(finalDir)) {
			logDir = finalDir;
		} else {
			// createLogStream adds '/' again, so the path holds a double slash, which java.io.File
			// collapses.
			logDir = 	CommenUtil.getExternalStorageFileRelatedPackageName(context) + "/deepLog/";
		}
		this.running = true;
	}

	public boolean isRun() {
		return running;
	}

	public void setRun(boolean isRun) {
		this.running = isRun;
	}

	@Override
	public void run() {
		String strLine = null;
		try {
			String line = System.getProperty("line.separator");
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd-HHmmss");
			// The name has second resolution, and the stream is opened without append, so a file
			// with the same name is overwritten.
			outputStream = createLogStream(logDir, formatter.format(new Date()) + ".txt");
			// A null stream skips the loop entirely, so nothing is written or echoed.
			if (outputStream == null)
				this.running = false;

			NewAllStreamParser mAllStreamNew = new NewAllStreamParser();
			// The flag is read only between calls, so a stop takes effect once the current
			// CLTGetLogData call returns.
			while (this.running) {
				if (mAllStreamNew != null) {
					strLine = mAllStreamNew.CLTGetLogData(1000);
				}
				// Null or empty results write nothing and go straight to the next poll.
				if (TextUtils.isEmpty(strLine))
					continue;
				// Levels follow android.util.Log: 2 verbose ... 6 error
				if (2 == logLevel) {
					Log.v(logTag, strLine);

				} else if (3 == logLevel) {
					Log.d(logTag, strLine);
				} else if (4 == logLevel) {
					Log.i(logTag, strLine);
				} else if (5 == logLevel) {
					Log.w(logTag, strLine);
				} else if (6 == logLevel) {
					Log.e(logTag, strLine);
				}
				// The separator is added after logging, so only the file copy carries it; getBytes
				// uses the platform default charset.
				strLine = strLine + line;
				outputStream.write(strLine.getBytes());
			}
			// Flush and close after a normal stop; after an exception the catch below closes the
			// stream.
			if (outputStream != null) {
				outputStream.flush();
				outputStream.close();
			}

		} catch (Exception e) {
			e.printStackTrace();
			try {
				if (outputStream != null)
					outputStream.close();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
		}
	}

	/**
	 * Returns a stream on the new file, or null if any IOException occurs. On first use it creates
	 * the folder; otherwise it prunes before creating.
	 */
	FileOutputStream createLogStream(String logDir, String logFileName) {
		File file = null;
		FileOutputStream outputStream = null;
		try {
			file = new File(logDir + '/' + logFileName);
			File dir = new File(logDir);
			if (!dir.exists()) {
				dir.mkdirs();
			} else {
				// Too many log files: delete the oldest one
				File[] files = dir.listFiles();
				if (files != null && files.length >= maxLogFiles) {
					File logFile = null;
					// Keeps the entry with the smallest lastModified; on ties the one listed first
					// wins. listFiles also counts subfolders.
					for (int i = 0; i < files.length; i++) {
						if (i == 0) {
							logFile = files[i];
						} else if (logFile.lastModified() > files[i].lastModified()) {
							logFile = files[i];
						}
					}
					if (logFile != null) {
						logFile.delete();
					}
				}
			}
			if (!file.exists()) {
				file.createNewFile();
			}
			outputStream = new FileOutputStream(file);
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		return outputStream;
	}
}
