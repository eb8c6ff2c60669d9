/*
 * At process start, stores the application as the shared context, then starts the vivo channel and
 * the ad module, in that order.
 */
package com.quavoto.plugins;

import android.app.Application;

import com.quavoto.module.products.VivoModule;
import com.quavoto.plugin.helper.AppConfig;
import com.quavoto.plugin.plat.ChannelVIVO;

public class PluginApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AppConfig.setContext(this);
        ChannelVIVO.getInstance().onApplicationStart(this);
        VivoModule.getInstance().doApplicationOnCreate(this);
    }
}
