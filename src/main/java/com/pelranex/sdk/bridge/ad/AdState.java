package com.pelranex.sdk.bridge.ad;

/**
 * States reported by AdBase. Null is the starting value.
 */
public enum AdState {
    Null,Ready,Show,Error
}
