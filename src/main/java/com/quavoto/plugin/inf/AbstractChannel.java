/*
 * Base channel that leaves onCreate empty so subclasses need not implement it.
 */
package com.quavoto.plugin.inf;

import android.app.Activity;

public abstract class AbstractChannel implements ChannelBase {
    @Override
    public void onCreate(Activity activity) {
    }
}
