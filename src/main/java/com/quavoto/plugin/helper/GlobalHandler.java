/*
 * Lazily creates one shared instance whose Handler runs on the main looper, so waitForSeconds
 * calls back on the main thread.
 */
package com.quavoto.plugin.helper;

import android.os.Handler;
import android.os.Looper;

import com.quavoto.plugins.callbacks.BooleanResultCB;

public class GlobalHandler {
    private static GlobalHandler _instance = null;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public static GlobalHandler getInstance() {
        if (_instance == null) {
            _instance = new GlobalHandler();
        }
        return _instance;
    }

    /**
     * Always answers true; 1.5 becomes 1500 ms, and fractions of a millisecond are cut by the
     * cast.
     */
    public void waitForSeconds(float seconds, final BooleanResultCB cb) {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                cb.OnResult(true);
            }
        }, (long) (seconds * 1000));
    }
}
