/*
 * Static name-to-task registry; PluginActivity runs the one under "PROTOCOL_TASK" to show the
 * protocol before play.
 */
package com.quavoto.plugins;

import android.app.Activity;

import com.quavoto.plugins.callbacks.BooleanResultCB;

import java.util.HashMap;

public class ProtocolTaskMsg {
    public static HashMap<String, ProtocolTask> tasks = new HashMap<>();

    public interface ProtocolTask {
        void showProtocol(Activity pActivity, BooleanResultCB cb);
    }
}
