/*
 * Adapts the plugin's channel interface to the Vivo union SDK through a lazily created singleton.
 * onApplicationStart must run first, since it initializes the SDK with the appid read from config.
 * login and exitGame then use the Activity held by AppConfig and report results later through SDK
 * callbacks. login turns the login outcome and the real-name lookup into one boolean.
 */
package com.quavoto.plugin.plat;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.quavoto.plugin.helper.AppConfig;
import com.quavoto.plugin.helper.PropertyHelper;
import com.quavoto.plugin.inf.AbstractChannel;
import com.quavoto.plugin.inf.ChannelBase;
import com.quavoto.plugin.util.LogHelper;
import com.quavoto.plugins.callbacks.BooleanResultCB;
import com.vivo.unionsdk.open.OrderResultEventHandler;
import com.vivo.unionsdk.open.OrderResultInfo;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoRealNameInfoCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

/**
 * VIVO渠道
 */
public class ChannelVIVO extends AbstractChannel {
    /**
     * Holds the one instance, created on the first getInstance call and then returned on every
     * later call.
     */
    private static ChannelVIVO _instance = null;

    public static ChannelBase getInstance() {
        if (_instance == null) {
            _instance = new ChannelVIVO();
        }
        return _instance;
    }

    /**
     * Private so that instances come only from getInstance.
     */
    private ChannelVIVO() {
    }

    /**
     * 初始化接口
     */
    @Override
    public void onApplicationStart(Context context) {
        // The third argument is the fallback, so a missing appid reaches the check below as an
        // empty string.
        String appid = PropertyHelper.readConfig(context, "appid", "");
        LogHelper.printE("appid=" + appid);
        // With an empty appid only an error is logged and the SDK is not initialized.
        if ("".equals(appid)) {
            Log.e("TOMATO", "vivo must have appid config");
        } else {
            LogHelper.printE("onApplicationStart:" + appid);
            VivoUnionSDK.initSdk(context, appid, false);
            // Registered right after initSdk; the empty process body means order results cause no
            // action here.
            VivoUnionSDK.registerOrderResultEventHandler(new OrderResultEventHandler() {
                @Override
                public void process(OrderResultInfo orderResultInfo) {
                }
            });
        }
    }

    /**
     * 弹出VIVO退出确认框，确认后结束当前Activity
     *
     * @return 始终返回true
     */
    @Override
    public boolean exitGame() {
        Log.e("VIVO exitGame=========", "");


        // Requires AppConfig's context to be an Activity, otherwise the cast throws; the method
        // returns before the user picks either button.
        VivoUnionSDK.exit((Activity) AppConfig.getContext(), new VivoExitCallback() {
            @Override
            public void onExitConfirm() {
                Log.e("VIVO onExitConfirm===", "onExitConfirm");
                ((Activity) AppConfig.getContext()).finish();
            }

            // Cancelling leaves the Activity running.
            @Override
            public void onExitCancel() {

            }
        });

        return true;
    }

    /**
     * Pause and resume need no SDK calls.
     */
    @Override
    public void onGamePause(Activity activity) {

    }

    @Override
    public void onGameResume(Activity activity) {

    }

    @Override
    public void onCreate(Activity activity) {
        // Only the base class setup runs.
        super.onCreate(activity);

    }


    /**
     * 登录成功后查询实名信息，查询结果通过cb返回
     */
    @Override
    public boolean login(final BooleanResultCB cb) {
        final Activity activity = (Activity) AppConfig.getContext();
        // Registered before the login call so its events are caught; each login call registers a
        // fresh callback.
        VivoUnionSDK.registerAccountCallback(activity, new VivoAccountCallback() {
            @Override
            public void onVivoAccountLogin(String userName, String openId, String authToken) {
                VivoUnionSDK.getRealNameInfo(activity, new VivoRealNameInfoCallback() {
                    @Override
                    public void onGetRealNameInfoSucc(boolean isRealName, int age) {
                        // Only isRealName reaches cb and age is dropped, so a verified user gives
                        // true and an unverified one gives false.
                        cb.OnResult(isRealName);
                    }

                    @Override
                    public void onGetRealNameInfoFailed() {
                        // A failed lookup is reported the same as an unverified user.
                        cb.OnResult(false);
                    }
                });

            }

            @Override
            public void onVivoAccountLogout(int code) {

            }

            /**
             * 用户取消登录
             */
            @Override
            public void onVivoAccountLoginCancel() {
                // Cancel also yields false, so cb cannot tell it apart from a failed real-name
                // check.
                cb.OnResult(false);
            }
        });

        VivoUnionSDK.login(activity);
        // This returns true once login has started. The real outcome comes later through cb; a
        // logout never calls cb.
        return true;
    }
}
