/*
 * Ad products; EMPTY is skipped when units of all products are gathered.
 */
package com.quavoto.plugins.module;

public enum SProduct {
    EMPTY, vivo
}
