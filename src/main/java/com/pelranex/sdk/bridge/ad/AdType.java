package com.pelranex.sdk.bridge.ad;

/**
 * Ad formats. AdTypeHelper numbers them 1 to 9 in declaration order.
 */
public enum AdType {
    Splash,Banner,Insert,InsertVideo,Video,NativeBanner,NativeBig,NativeInsert,NativeIcon
}
