/*
 * Holds one static Context; the last setContext call wins, and getContext gives null before any
 * call.
 */
package com.quavoto.plugin.helper;

import android.content.Context;

public class AppConfig {
    private static Context mContext = null;

    public static Context getContext() {
        return mContext;
    }

    public static void setContext(Context context) {
        mContext = context;
    }
}
