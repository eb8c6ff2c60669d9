/*
 * Contract a platform channel fulfils: application start, activity creation, login answered
 * through a callback, exit, and pause and resume hooks.
 */
package com.quavoto.plugin.inf;

import android.app.Activity;
import android.content.Context;

import com.quavoto.plugins.callbacks.BooleanResultCB;

public interface ChannelBase {
    void onApplicationStart(Context context);

    void onCreate(Activity activity);

    boolean login(BooleanResultCB cb);

    boolean exitGame();

    void onGamePause(Activity activity);

    void onGameResume(Activity activity);
}
