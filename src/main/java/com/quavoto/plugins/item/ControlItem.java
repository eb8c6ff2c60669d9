/*
 * One ad unit of a type; having no equals, it is matched in maps by identity.
 */
package com.quavoto.plugins.item;

import com.quavoto.plugins.module.SType;

public class ControlItem {
    public SType mType;
    public String mUnitParam;

    public ControlItem(SType type, String unitParam) {
        mType = type;
        mUnitParam = unitParam;
    }
}
