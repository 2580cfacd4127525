/*
 * Wraps Android logging so all eight methods write only while DEBUG is true, either under a caller
 * tag or defaultTag.
 */
package com.Player.Core.Utils;

import android.util.Log;

public class LogUtil {
    /**
     * Public and mutable, so setting it false anywhere silences every method below.
     */
    public static boolean DEBUG = true;
    public static String defaultTag = "PlayClient";

    public static void LOGI(String TAG, String string) {
        // The tag gets "->" appended, so a TAG of "Net" logs under "Net->".
        if (DEBUG) Log.i(TAG + "->", string);
    }

    public static void LOGD(String TAG, String string) {
        if (DEBUG) Log.d(TAG + "->", string);
    }

    public static void LOGE(String TAG, String string) {
        if (DEBUG) Log.e(TAG + "->", string);
    }

    public static void LOGV(String TAG, String string) {
        if (DEBUG) Log.v(TAG + "->", string);
    }

    public static void LOGI(String string) {
        if (DEBUG) Log.i(defaultTag + "->", string);
    }

    public static void LOGD(String string) {
        if (DEBUG) Log.d(defaultTag + "->", string);
    }

    public static void LOGE(String string) {
        if (DEBUG) Log.e(defaultTag + "->", string);
    }

    public static void LOGV(String string) {
        if (DEBUG) Log.v(defaultTag + "->", string);
    }
}
