// Stand-in for the vivo SDK.
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class VivoUnionSDK {
    public static String appId;
    public static OrderResultEventHandler orderHandler;
    public static VivoAccountCallback accountCallback;
    public static boolean realNameVerified = true;
    private static String mOpenId;

    public static void initSdk(Context context, String appid, boolean debug) {
        appId = appid;
        mOpenId = null;
    }

    public static void registerOrderResultEventHandler(OrderResultEventHandler handler) {
        orderHandler = handler;
    }

    public static void registerAccountCallback(Activity activity, VivoAccountCallback callback) {
        accountCallback = callback;
    }

    public static void login(Activity activity) {
        if (appId == null || appId.isEmpty()) {
            accountCallback.onVivoAccountLoginCancel();
            return;
        }
        mOpenId = "openid_" + appId;
        accountCallback.onVivoAccountLogin("vivo_user", mOpenId, "token_" + mOpenId);
    }

    public static void getRealNameInfo(Activity activity, VivoRealNameInfoCallback callback) {
        if (mOpenId == null) {
            callback.onGetRealNameInfoFailed();
        } else {
            callback.onGetRealNameInfoSucc(realNameVerified, 18);
        }
    }

    public static void exit(Activity activity, final VivoExitCallback callback) {
        DialogInterface.OnClickListener onClick = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    callback.onExitConfirm();
                } else {
                    callback.onExitCancel();
                }
            }
        };
        new AlertDialog.Builder(activity).setMessage("确定退出游戏吗？")
                .setPositiveButton("退出", onClick).setNegativeButton("取消", onClick).show();
    }
}
