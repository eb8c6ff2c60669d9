/*
 * Turns entries of config.properties into ControlItem lists per product and ad type, caching each
 * list in a static map, and reads a product's app id on each call.
 */
package com.quavoto.plugins;

import com.quavoto.plugin.helper.AppConfig;
import com.quavoto.plugin.helper.PropertyHelper;
import com.quavoto.plugins.item.ControlItem;
import com.quavoto.plugins.item.ProductConfig;
import com.quavoto.plugins.module.SProduct;
import com.quavoto.plugins.module.SType;

import java.util.ArrayList;
import java.util.HashMap;

// config.properties: "<product>_<type>" holds comma-separated unit ids, "<product>_appId" the app id.
public class PluginControlDataCenter {
    // Units are read once per key, so every caller gets the same ControlItem objects.
    private static final HashMap<String, ArrayList<ControlItem>> mUnits = new HashMap<>();

    /**
     * With allProducts false, gives the cached list itself, so callers must not change it; with
     * true, joins every product but EMPTY into a fresh list.
     */
    public static ArrayList<ControlItem> findProductAllUnitsofType(SProduct product, SType type, boolean allProducts) {
        if (!allProducts) {
            return getUnits(product, type);
        }
        ArrayList<ControlItem> items = new ArrayList<>();
        for (SProduct p : SProduct.values()) {
            if (p != SProduct.EMPTY) {
                items.addAll(getUnits(p, type));
            }
        }
        return items;
    }

    private static ArrayList<ControlItem> getUnits(SProduct product, SType type) {
        // Example: vivo and Banner give the key "vivo_Banner".
        String key = product.name() + "_" + type.name();
        ArrayList<ControlItem> items = mUnits.get(key);
        if (items == null) {
            items = new ArrayList<>();
            // A missing key gives no units; blanks are trimmed and skipped, so "a, ,b" yields
            // units a and b. An empty list is cached too, so a key added later is not seen.
            for (String unit : PropertyHelper.readConfig(AppConfig.getContext(), key, "").split(",")) {
                if (!unit.trim().isEmpty()) {
                    items.add(new ControlItem(type, unit.trim()));
                }
            }
            mUnits.put(key, items);
        }
        return items;
    }

    public static ProductConfig getProductConfig(SProduct product) {
        ProductConfig config = new ProductConfig();
        // Not cached: each call builds a new config and rereads the file.
        config.mAppId = PropertyHelper.readConfig(AppConfig.getContext(), product.name() + "_appId", "");
        return config;
    }
}
