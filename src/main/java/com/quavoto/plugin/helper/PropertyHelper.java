/*
 * Reads one key from the assets file config.properties, reloading the file on every call; a
 * missing or unreadable file is logged and gives the default.
 */
package com.quavoto.plugin.helper;

import android.content.Context;

import com.quavoto.plugin.util.LogHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class PropertyHelper {
    public static String readConfig(Context context, String key, String def) {
        Properties props = new Properties();
        try (InputStream in = context.getAssets().open("config.properties")) {
            props.load(in);
        } catch (IOException e) {
            LogHelper.printE("config.properties: " + e.getMessage());
        }
        return props.getProperty(key, def);
    }
}
