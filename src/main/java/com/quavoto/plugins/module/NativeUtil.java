/*
 * Hosts native ads in one full-screen FrameLayout laid over the current activity's content;
 * showNative adds a view at the given gravity and answers true at once, and hideAdClear empties
 * the container.
 */
package com.quavoto.plugins.module;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.quavoto.plugin.helper.AppConfig;
import com.quavoto.plugins.callbacks.BooleanResultCB;
import com.quavoto.plugins.item.DisplayInfo;

public class NativeUtil {
    private static FrameLayout mContainer = null;

    public static FrameLayout getNativeContainer() {
        Activity activity = (Activity) AppConfig.getContext();
        // Recreated when the stored context is a different activity, since the old container
        // belongs to the previous screen.
        if (mContainer == null || mContainer.getContext() != activity) {
            mContainer = new FrameLayout(activity);
            activity.addContentView(mContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return mContainer;
    }

    public static void showNative(View view, DisplayInfo dispInfo, BooleanResultCB cb) {
        // Views stack: each call adds another child without removing earlier ones.
        getNativeContainer().addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, dispInfo.mGravity));
        cb.OnResult(true);
    }

    public static void hideAdClear() {
        if (mContainer != null) {
            mContainer.removeAllViews();
        }
    }
}
