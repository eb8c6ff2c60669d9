/*
 * Per-product settings, holding only the app id.
 */
package com.quavoto.plugins.item;

public class ProductConfig {
    public String mAppId;
}
