// Stand-in for the vivo SDK.
package com.vivo.mobilead.splash.hot;

import android.app.Activity;
import android.view.View;

import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.hot.HotSplashAdListener;
import com.vivo.mobilead.manager.VivoAdManager;

public class VivoHotSplashAd {
    public final HotSplashAdListener listener;
    private final Activity mActivity;

    public VivoHotSplashAd(Activity activity, HotSplashAdParams params, HotSplashAdListener listener) {
        this.listener = listener;
        mActivity = activity;
    }

    public void loadAd() {
        VivoAdManager manager = VivoAdManager.getInstance();
        String error = manager.loadError(manager.hotSplashUnit);
        if (error != null) {
            listener.onNoAD(new AdError(1, error));
            return;
        }
        View view = new View(mActivity);
        view.setBackgroundColor(0xFFEF6C00);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onADDismissed();
            }
        });
        listener.onHotSplashSuccess(view);
        listener.onADPresent();
    }
}
