/*
 * Hosts the game screen and forwards its lifecycle to the vivo channel and ad module. onCreate
 * runs the task registered as PROTOCOL_TASK and plays the open-screen ad when it answers, whatever
 * the answer; a result for request 100 plays that ad on RESULT_OK and otherwise finishes.
 */
package com.quavoto.plugins;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.quavoto.module.products.VivoModule;
import com.quavoto.plugin.helper.AppConfig;
import com.quavoto.plugin.inf.ChannelBase;
import com.quavoto.plugin.plat.ChannelVIVO;
import com.quavoto.plugins.callbacks.BooleanResultCB;
import com.quavoto.plugins.module.SType;
import com.quavoto.plugins.module.products.Module;

public class PluginActivity extends Activity {
    private final ChannelBase mChannel = ChannelVIVO.getInstance();
    private final Module mModule = VivoModule.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Comes first because Module.getActivity, BannerUtil and NativeUtil cast this stored
        // context to an Activity.
        AppConfig.setContext(this);
        mChannel.onCreate(this);
        ProtocolTaskMsg.tasks.get("PROTOCOL_TASK").showProtocol(this, new BooleanResultCB() {
            @Override
            public void OnResult(boolean ret) {
                mModule.playAd(SType.OpenScreen, null, null);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != 100) {
            return;
        }
        if (resultCode == RESULT_OK) {
            mModule.playAd(SType.OpenScreen, null, null);
        } else {
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mChannel.onGamePause(this);
        mModule.doActivityOnPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mChannel.onGameResume(this);
        mModule.doActivityOnResume(this);
    }

    @Override
    public void onBackPressed() {
        // Skips super, so back never finishes the screen by itself; leaving is up to the channel's
        // exitGame.
        mChannel.exitGame();
    }
}
