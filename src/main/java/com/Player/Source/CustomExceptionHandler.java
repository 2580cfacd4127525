package com.Player.Source;

import android.util.Log;

/**
 * Logs uncaught exceptions only.
 */
public class CustomExceptionHandler implements Thread.UncaughtExceptionHandler {

    private static final String TAG = "CustomExceptionHandler";
    
    /**
     * Saved at construction but never called, so the previous handler is bypassed.
     */
    private Thread.UncaughtExceptionHandler mDefaultUEH;

    public CustomExceptionHandler() {
        this.mDefaultUEH = Thread.getDefaultUncaughtExceptionHandler();
    }
	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		  // Only the message is logged; no stack trace.
		  Log.e(TAG, "------------ uncaughtException ------------ " + ex.getMessage());
	}

}
