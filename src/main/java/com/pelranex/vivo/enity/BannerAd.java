/*
 * Places a banner ad in a full-screen overlay on the current activity, pinned to the bottom, and
 * reports its lifecycle through Utils.SendMessage events. loadAd must run first: it builds the
 * overlay, the container and the a_2 params. showAd then passes those params to a new
 * c.e.h.p.d.a_2 together with bannerAdListener. The listener puts the view from onAdReady into the
 * container, makes it visible and updates adState. hideAd only hides the container, and calling
 * showAd or hideAd before loadAd dereferences a null flContainer.
 */
package com.pelranex.vivo.enity;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import c.e.h.p.d.b_2;
import c.e.h.p.e.a_2;

import com.pelranex.sdk.bridge.ad.AdBase;
import com.pelranex.sdk.bridge.ad.AdState;
import com.pelranex.sdk.bridge.ad.AdType;
import com.pelranex.sdk.bridge.ad.AdTypeHelper;
import com.pelranex.sdk.utils.LoggerUtil;
import com.pelranex.sdk.utils.Utils;

public class BannerAd extends AdBase {
    private static final String TAG = "BannerAd";
    private c.e.h.p.d.a_2 bannerView;
    private LinearLayout flContainer;
    private a_2 adParams;

    public BannerAd(String id) {
        super(id);
    }

    /**
     * The overlay fills the activity and uses bottom gravity, so the wrap-content container sits
     * at the screen's bottom edge. Each call adds a new overlay to the activity, so calling loadAd
     * twice leaves the earlier overlay attached.
     */
    private void createContainer(){
        LinearLayout overlay =new LinearLayout(Utils.getCurrentContext());
        LinearLayout container=new LinearLayout(Utils.getCurrentContext());
        LinearLayout.LayoutParams overlayParams=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        overlay.setOrientation(LinearLayout.VERTICAL);
        overlay.setLayoutParams(overlayParams);

        overlay.setGravity(Gravity.BOTTOM);
        LinearLayout.LayoutParams containerParams=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        container.setOrientation(LinearLayout.VERTICAL);
        if(!Utils.isPortrait(Utils.getCurrentActivity())){
            // In landscape the banner is pushed right by 30% of the width from Utils.getSize().
            // For example, a width of 2400 gives a left margin of (int)(2400 * 0.3) = 720.
            containerParams.leftMargin = (int) (Utils.getSize().width * 0.3);
        }
        container.setLayoutParams(containerParams);
        overlay.addView(container);
        Utils.getCurrentActivity().addContentView(overlay, overlayParams);

        this.flContainer=container;

        // The container starts hidden, so nothing appears until onAdReady supplies a view.
        this.flContainer.setVisibility(View.GONE);
    }

    private void initParams(){
        // The builder is seeded with the id given to the constructor. The params from q() are
        // built once here and reused by every later showAd.
        a_2.a_3 builder = new a_2.a_3(mId);
        builder.x(15);
        adParams = builder.q();
    }

    @Override
    public AdType adType() {
        return AdType.Banner;
    }

    @Override
    public void hideAd() {
        flContainer.setVisibility(View.GONE);
    }

    @Override
    public void loadAd()
    {
        createContainer();
        initParams();
    }

    /**
     * Each load outcome posts "AdvertLoadedEvent" with "true" or "false", and a close posts
     * "AdvertCloseEvent". The ad type string for every event comes from adType().
     */
    private b_2 bannerAdListener = new b_2() {

        @Override
        public void onAdShow() {
            LoggerUtil.info(TAG, "onAdShow");
            adState=AdState.Show;
        }

        @Override
        public void onAdClose() {
            LoggerUtil.info(TAG, "onAdClosed");
            adState=AdState.Null;
            Utils.SendMessage("AdvertCloseEvent",AdTypeHelper.getAdTypeStr(adType()),"true");
        }

        @Override
        public void onAdReady(View view) {
            LoggerUtil.info(TAG, "onAdReady");
            adState=AdState.Ready;
            Utils.SendMessage("AdvertLoadedEvent",AdTypeHelper.getAdTypeStr(adType()),"true");
            // A null view still sets Ready and still posts the loaded event; the container is just
            // left as it was.
            if (view!=null) {
                // Removing earlier children first keeps at most one banner view in the container.
                flContainer.removeAllViews();
                flContainer.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                flContainer.setVisibility(View.VISIBLE);
            }else{
                LoggerUtil.error(TAG,"Ad is null");
            }
        }

        @Override
        public void onAdFailed(c.e.h.p.e.b_2 adError) {
            LoggerUtil.error(TAG, "onAdFailed：" + adError.toString());
            adState=AdState.Error;
            Utils.SendMessage("AdvertLoadedEvent",AdTypeHelper.getAdTypeStr(adType()),"false");
        }

        @Override
        public void onAdClick() {
            LoggerUtil.info(TAG, "onAdClick");
        }
    };

    @Override
    public void showAd() {
        // The previous banner object gets a() and is dropped before a replacement is created, so
        // only the newest one is referenced.
        if (bannerView!= null) {
            bannerView.a();
            bannerView = null;
        }
        // The container is emptied and hidden so the old banner does not stay on screen. onAdReady
        // makes the container visible again.
        flContainer.removeAllViews();
        flContainer.setVisibility(View.GONE);

        bannerView = new c.e.h.p.d.a_2(Utils.getCurrentActivity(), adParams, bannerAdListener);
        // adState is not touched here; only the listener callbacks change it.
        bannerView.b();
    }
}
