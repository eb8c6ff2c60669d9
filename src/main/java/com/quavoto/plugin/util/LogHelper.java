/*
 * Writes error and info messages to Logcat under one fixed tag, which the tests read back.
 */
package com.quavoto.plugin.util;

import android.util.Log;

public class LogHelper {
    private static final String TAG = "TOMATO";

    public static void printE(String msg) {
        Log.e(TAG, msg);
    }

    public static void printI(String msg) {
        Log.i(TAG, msg);
    }
}
