package com.Player.Source;

import android.util.Log;

/**
 * Logs uncaught exceptions, then hands them on to the handler that was in place before.
 */
public class CustomExceptionHandler implements Thread.UncaughtExceptionHandler {

    private static final String TAG = "CustomExceptionHandler";
    
    /**
     * Saved at construction and called after logging.
     */
    private Thread.UncaughtExceptionHandler mDefaultUEH;

    public CustomExceptionHandler() {
        this.mDefaultUEH = Thread.getDefaultUncaughtExceptionHandler();
    }
	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		  Log.e(TAG, "------------ uncaughtException ------------ " + ex.getMessage(), ex);
		  if (mDefaultUEH != null)
			  mDefaultUEH.uncaughtException(thread, ex);
	}

}
