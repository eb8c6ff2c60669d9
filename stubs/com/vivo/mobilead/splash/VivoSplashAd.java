// Stand-in for the vivo SDK.
package com.vivo.mobilead.splash;

import android.app.Activity;

import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;
import com.vivo.mobilead.manager.VivoAdManager;

public class VivoSplashAd {
    public final SplashAdListener listener;
    private final String mUnitId;

    public VivoSplashAd(Activity activity, SplashAdListener listener, SplashAdParams params) {
        this.listener = listener;
        mUnitId = params.unitId;
    }

    public void loadAd() {
        String error = VivoAdManager.getInstance().loadError(mUnitId);
        if (error != null) {
            listener.onNoAD(new AdError(1, error));
            return;
        }
        listener.onADPresent();
        listener.onADDismissed();
    }
}
