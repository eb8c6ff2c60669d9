/*
 * Ad kinds; a renamed constant changes its config key.
 */
package com.quavoto.plugins.module;

public enum SType {
    OpenScreen, ScreenAd, Banner, Video, Native
}
