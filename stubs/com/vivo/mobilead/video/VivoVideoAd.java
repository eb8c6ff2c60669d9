// Stand-in for the vivo SDK.
package com.vivo.mobilead.video;

import android.app.Activity;

import com.vivo.ad.video.VideoAdListener;
import com.vivo.mobilead.manager.VivoAdManager;

public class VivoVideoAd {
    public final VideoAdListener listener;
    private final String mUnitId;

    public VivoVideoAd(Activity activity, VideoAdParams params, VideoAdListener listener) {
        this.listener = listener;
        mUnitId = params.unitId;
    }

    public void loadAd() {
        String error = VivoAdManager.getInstance().loadError(mUnitId);
        if (error == null) {
            listener.onAdLoad();
        } else {
            listener.onAdFailed(error);
        }
    }

    public void showAd(Activity activity) {
        listener.onVideoStart();
        listener.onVideoCompletion();
        listener.onVideoCloseAfterComplete();
    }
}
