// Stand-in for the vivo SDK.
package com.vivo.mobilead.nativead;

import android.app.Activity;

import com.vivo.ad.model.AdError;
import com.vivo.ad.nativead.NativeAdListener;
import com.vivo.ad.nativead.NativeResponse;
import com.vivo.mobilead.manager.VivoAdManager;

import java.util.Collections;

public class VivoNativeAd {
    public final NativeAdListener listener;
    private final String mUnitId;

    public VivoNativeAd(Activity activity, NativeAdParams params, NativeAdListener listener) {
        this.listener = listener;
        mUnitId = params.unitId;
    }

    public void loadAd() {
        String error = VivoAdManager.getInstance().loadError(mUnitId);
        if (error == null) {
            listener.onADLoaded(Collections.singletonList(new NativeResponse()));
        } else {
            listener.onNoAD(new AdError(1, error));
        }
    }
}
