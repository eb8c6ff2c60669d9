// Stand-in for the vivo SDK.
package com.vivo.mobilead.interstitial;

import android.app.Activity;

import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VivoAdError;

public class VivoInterstitialAd {
    public final IAdListener listener;
    private final String mUnitId;

    public VivoInterstitialAd(Activity activity, InterstitialAdParams params, IAdListener listener) {
        this.listener = listener;
        mUnitId = params.unitId;
    }

    public void load() {
        String error = VivoAdManager.getInstance().loadError(mUnitId);
        if (error == null) {
            listener.onAdReady();
        } else {
            listener.onAdFailed(new VivoAdError(1, error));
        }
    }

    /**
     * Closes at once; the vivo SDK waits for the user to close.
     */
    public void showAd() {
        listener.onAdShow();
        listener.onAdClosed();
    }
}
