// Stand-in for the vivo SDK.
package com.vivo.mobilead.banner;

import android.app.Activity;
import android.view.View;

import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VivoAdError;

public class VivoBannerAd {
    public final IAdListener listener;
    private View mAdView;

    public VivoBannerAd(Activity activity, BannerAdParams params, final IAdListener listener) {
        this.listener = listener;
        String error = VivoAdManager.getInstance().loadError(params.unitId);
        if (error != null) {
            listener.onAdFailed(new VivoAdError(1, error));
            return;
        }
        mAdView = new View(activity);
        mAdView.setBackgroundColor(0xFF1565C0);
        mAdView.setMinimumHeight(150);
        mAdView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                listener.onAdShow();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        // Answers onAdReady inside the constructor; the vivo SDK loads over the network and
        // answers later.
        listener.onAdReady();
    }

    public View getAdView() {
        return mAdView;
    }
}
