package com.pelranex.sdk.utils;

/**
 * Screen size in pixels, as Utils.getSize reports it.
 */
public class Size {
    public final int width;
    public final int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
