// Stand-in for the vivo SDK.
package com.vivo.mobilead.manager;

import android.app.Application;

public class VivoAdManager {
    private static final VivoAdManager _instance = new VivoAdManager();
    public String appId;
    public String hotSplashUnit;
    public int hotSplashOrientation = 0;

    public static VivoAdManager getInstance() {
        return _instance;
    }

    public void init(Application application, String appId) {
        this.appId = appId;
    }

    public void enableHotSplash(Application application, String unitId, int orientation) {
        hotSplashUnit = unitId;
        hotSplashOrientation = orientation;
    }

    public String loadError(String unitId) {
        if (appId == null || appId.isEmpty()) {
            return "init was given no appId";
        }
        if (unitId == null || unitId.isEmpty()) {
            return "no unit id (for a hot splash: not enabled)";
        }
        return null;
    }
}
