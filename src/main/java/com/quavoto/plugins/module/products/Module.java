/*
 * Shared engine of an ad product. loadAd and playAd fetch the product's units from
 * PluginControlDataCenter and hand them to subclass hooks by type; subclasses report back through
 * onUnitLoadResult, which records per-unit readiness, and through onAdPlaySuc or onAdPlayFail,
 * which answer the callback saved by the latest playAd. Status and views are keyed by ControlItem
 * object, which works because the data center hands out the same objects each time.
 */
package com.quavoto.plugins.module.products;

import android.app.Activity;
import android.content.Context;

import com.quavoto.plugin.helper.AppConfig;
import com.quavoto.plugin.util.LogHelper;
import com.quavoto.plugins.PluginControlDataCenter;
import com.quavoto.plugins.callbacks.BooleanResultCB;
import com.quavoto.plugins.item.ControlItem;
import com.quavoto.plugins.item.DisplayInfo;
import com.quavoto.plugins.item.ProductConfig;
import com.quavoto.plugins.module.SProduct;
import com.quavoto.plugins.module.SType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class Module {
    /**
     * Load outcome per unit, set by onUnitLoadResult; a unit never reported counts as not loaded.
     */
    private final HashMap<ControlItem, Boolean> mStatus = new HashMap<>();
    /**
     * Whatever ad object a subclass stores per unit; the tests read it back through getAdView.
     */
    private final HashMap<ControlItem, Object> mViews = new HashMap<>();
    // Answered once, by onAdPlaySuc or onAdPlayFail.
    protected BooleanResultCB mPlayCB = null;

    public void doApplicationOnCreate(Context mContext) {
    }

    public void doActivityOnResume(Activity pActivity) {
    }

    public void doActivityOnPause(Activity pActivity) {
    }

    public abstract SProduct getProduct();

    public abstract boolean hasType(SType type);

    public abstract boolean isSplashInMainActivity();

    public abstract boolean isLoadReady(ControlItem data);

    protected abstract void loadAd(ControlItem data);

    protected abstract boolean doLoadScreenAd(List<ControlItem> units);

    protected abstract boolean doLoadVideoAd(List<ControlItem> units);

    protected abstract boolean doLoadBannerAd(List<ControlItem> units);

    protected abstract boolean doLoadNativeAd(List<ControlItem> units);

    protected abstract boolean doPlayScreenAd(int nIndex, ControlItem data);

    protected abstract boolean doPlayVideoAd(int nIndex, ControlItem data);

    protected abstract boolean doPlayBannerAd(int nIndex, DisplayInfo dispInfo, ControlItem data);

    protected abstract boolean doPlayNativeAd(int nIndex, DisplayInfo dispInfo, ControlItem data);

    protected abstract boolean doPlayOpenScreenAd(Activity pActivity, ControlItem item);

    /**
     * The hook's result is returned; OpenScreen reaches the default and gives false without
     * loading.
     */
    public boolean loadAd(SType type) {
        ArrayList<ControlItem> units = PluginControlDataCenter.findProductAllUnitsofType(getProduct(), type, false);
        switch (type) {
            case ScreenAd:
                return doLoadScreenAd(units);
            case Video:
                return doLoadVideoAd(units);
            case Banner:
                return doLoadBannerAd(units);
            case Native:
                return doLoadNativeAd(units);
            default:
                return false;
        }
    }

    // Plays the first loaded unit, else the first unit; the result comes through cb.
    public void playAd(SType type, DisplayInfo dispInfo, BooleanResultCB cb) {
        // Saved first so even the early failure below answers this cb; a second playAd before the
        // first answers replaces the earlier cb, which then never hears back.
        mPlayCB = cb;
        ArrayList<ControlItem> units = PluginControlDataCenter.findProductAllUnitsofType(getProduct(), type, false);
        if (units.isEmpty()) {
            // Passes a null unit, so overrides of onAdPlayFail must allow it.
            onAdPlayFail(null, "no " + type + " unit");
            return;
        }
        // Example: units [a, b, c] with only b ready give index 1; with none ready, index 0 (a) is
        // still tried.
        int nIndex = 0;
        for (int i = 0; i < units.size(); i++) {
            if (isLoadReady(units.get(i))) {
                nIndex = i;
                break;
            }
        }
        ControlItem data = units.get(nIndex);
        // The hooks' boolean results are ignored; the answer must come through onAdPlaySuc or
        // onAdPlayFail. OpenScreen gets the current activity instead of an index.
        switch (type) {
            case OpenScreen:
                doPlayOpenScreenAd(getActivity(), data);
                break;
            case ScreenAd:
                doPlayScreenAd(nIndex, data);
                break;
            case Video:
                doPlayVideoAd(nIndex, data);
                break;
            case Banner:
                doPlayBannerAd(nIndex, dispInfo, data);
                break;
            case Native:
                doPlayNativeAd(nIndex, dispInfo, data);
                break;
        }
    }

    protected ProductConfig getConfig() {
        return PluginControlDataCenter.getProductConfig(getProduct());
    }

    /**
     * False for unknown units as well as failed ones, since a missing entry is null.
     */
    protected boolean getAdStatus(ControlItem data) {
        return Boolean.TRUE.equals(mStatus.get(data));
    }

    protected void setVdStatus(ControlItem data, boolean status) {
        mStatus.put(data, status);
    }

    protected Object getAdView(ControlItem data) {
        return mViews.get(data);
    }

    protected void setVdView(ControlItem data, Object view) {
        mViews.put(data, view);
    }

    /**
     * A failed load overwrites an earlier success, so the unit stops counting as ready.
     */
    protected void onUnitLoadResult(ControlItem data, boolean suc, String msg) {
        println(data.mUnitParam + " loaded: " + suc + " " + msg);
        setVdStatus(data, suc);
    }

    protected void onAdPlaySuc(ControlItem data) {
        answerPlay(true);
    }

    protected void onAdPlayFail(ControlItem data, String msg) {
        println("play failed: " + msg);
        answerPlay(false);
    }

    /**
     * Clearing mPlayCB before the call makes each play answer at most once: a later result for the
     * same play finds null and is dropped, and a callback that itself calls playAd keeps its new
     * cb.
     */
    private void answerPlay(boolean ret) {
        BooleanResultCB cb = mPlayCB;
        mPlayCB = null;
        if (cb != null) {
            cb.OnResult(ret);
        }
    }

    /**
     * Requires AppConfig to hold an Activity, which holds only after PluginActivity.onCreate;
     * before that the Application is stored and the cast fails.
     */
    protected Activity getActivity() {
        return (Activity) AppConfig.getContext();
    }

    protected void println(String msg) {
        LogHelper.printI(msg);
    }
}
