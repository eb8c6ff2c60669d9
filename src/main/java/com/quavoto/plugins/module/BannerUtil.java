/*
 * Keeps at most one banner on screen: displayBanner removes the previous one, then adds the view
 * over the current activity's content, full width, at top or bottom.
 */
package com.quavoto.plugins.module;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.quavoto.plugin.helper.AppConfig;
import com.quavoto.plugins.item.ControlItem;

public class BannerUtil {
    private static View mBanner = null;

    public static void displayBanner(ControlItem item, View view, boolean bottom) {
        hide();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, bottom ? Gravity.BOTTOM : Gravity.TOP);
        ((Activity) AppConfig.getContext()).addContentView(view, params);
        mBanner = view;
    }

    public static void hide() {
        if (mBanner != null && mBanner.getParent() != null) {
            ((ViewGroup) mBanner.getParent()).removeView(mBanner);
        }
        // Cleared even when the view had no parent, so a later hide does nothing.
        mBanner = null;
    }
}
