package com.pelranex.sdk.bridge;

import com.pelranex.sdk.bridge.ad.AdType;

/**
 * Each channel subclasses this as com.pelranex.<channel lowercase>.<Channel>AdvertManager with a
 * public no-argument constructor.
 */
public abstract class AdvertManagerBase {
    public abstract void init(boolean isDebug);
    public abstract void hideAd(AdType type);
    public abstract void showAd(AdType type);
}
