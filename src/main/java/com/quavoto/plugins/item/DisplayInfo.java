/*
 * Placement for shown ads; NativeUtil uses mGravity as the layout gravity.
 */
package com.quavoto.plugins.item;

public class DisplayInfo {
    public int mGravity;
}
