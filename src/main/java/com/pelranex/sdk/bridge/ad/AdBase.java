/*
 * Base for one ad slot with an ID. adState starts at Null, and subclasses may update it.
 */
package com.pelranex.sdk.bridge.ad;

public abstract class AdBase {
    protected AdState adState = AdState.Null;
    protected String mId;
    public AdBase(String id) {
        this.mId = id;
    }
    public abstract void loadAd();
    public abstract void showAd();
    public abstract void hideAd();
    public AdState adState(){
        return adState;
    }
    public abstract AdType adType();
}
