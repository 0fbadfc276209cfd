/*
 * Shows a native express ad in an overlay on the current activity. The overlay is centred for
 * AdType.NativeInsert and pinned to the bottom for any other type. loadAd builds the params and
 * the overlay once. Each showAd clears the container, calls a() on any previous express view, then
 * creates a new c.e.h.p.h.a_2 with expressListener and calls a() on it. onAdReady keeps the
 * delivered view and, while vivoNativeAd is still set, adds it to the container with mediaListener
 * attached. The listeners update adState and post load and close events.
 */
package com.pelranex.vivo.enity;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import c.e.h.p.e.e.a_2;
import c.e.h.p.h.b_2;
import c.e.h.p.h.c_2;

import com.pelranex.sdk.bridge.ad.AdBase;
import com.pelranex.sdk.bridge.ad.AdState;
import com.pelranex.sdk.bridge.ad.AdType;
import com.pelranex.sdk.bridge.ad.AdTypeHelper;
import com.pelranex.sdk.utils.LoggerUtil;
import com.pelranex.sdk.utils.Utils;

public class NativeExpressAd extends AdBase {
    private static final String TAG="NativeExpressAd";
    /**
     * This type decides the overlay gravity in createContainer and is what adType() reports in
     * every event.
     */
    private AdType nativeStyle;
    private LinearLayout flContainer;
    private c.e.h.p.h.a_2 vivoNativeAd;
    private c.e.h.p.e.a_2 adParams;
    public NativeExpressAd(String adKey,AdType adType){
        super(adKey);
        nativeStyle=adType;
    }

    @Override
    public void loadAd() {
        initParams();
        createContainer();
    }

    /**
     * Releases the express view with a(), as showAd does, before the references are dropped.
     */
    @Override
    public void hideAd(){
        flContainer.removeAllViews();
        flContainer.setVisibility(View.GONE);
        // Clearing vivoNativeAd matters for late callbacks: an onAdReady after hideAd still sets
        // Ready and posts the loaded event, but no longer adds the view to the container.
        vivoNativeAd=null;
        if(nativeExpressView!=null){
            nativeExpressView.a();
        }
        nativeExpressView = null;
    }

    @Override
    public AdType adType() {
        return nativeStyle;
    }

    private void createContainer(){
        LinearLayout overlay =new LinearLayout(Utils.getCurrentContext());
        LinearLayout container=new LinearLayout(Utils.getCurrentContext());

        LinearLayout.LayoutParams overlayParams=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        overlay.setOrientation(LinearLayout.VERTICAL);
        overlay.setLayoutParams(overlayParams);

        // A NativeInsert ad sits in the middle of the screen; any other type is placed at the
        // bottom like a banner.
        overlay.setGravity(nativeStyle==AdType.NativeInsert?Gravity.CENTER:Gravity.BOTTOM);
        LinearLayout.LayoutParams containerParams=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        container.setOrientation(LinearLayout.VERTICAL);
        if(!Utils.isPortrait(Utils.getCurrentActivity())){
            // In landscape the container is shifted right by 30% of Utils.getSize().width, for
            // example 720 for a width of 2400.
            containerParams.leftMargin = (int) (Utils.getSize().width * 0.3);
        }
        container.setLayoutParams(containerParams);
        overlay.addView(container);
        Utils.getCurrentActivity().addContentView(overlay, overlayParams);

        this.flContainer=container;

        // The container stays hidden until onAdReady has a view to show.
        this.flContainer.setVisibility(View.GONE);
    }

    private void initParams(){
        // The builder is seeded with the constructor's key (mId). The params from q() are built
        // once and reused by every showAd.
        final c.e.h.p.e.a_2.a_3 builder = new c.e.h.p.e.a_2.a_3(mId);
        builder.A(2);
        adParams = builder.q();
    }
    private c_2 nativeExpressView;

    private final b_2 expressListener = new b_2() {
        @Override
        public void onAdReady(c_2 view) {
            LoggerUtil.info(TAG,"onAdReady................");
            nativeExpressView=view;
            // A null view returns before any state change or event, so adState keeps its previous
            // value and no loaded event is sent.
            if (nativeExpressView == null) {
                return;
            }
            adState = AdState.Ready;
            Utils.SendMessage("AdvertLoadedEvent", AdTypeHelper.getAdTypeStr(adType()), "true");
            // Only a request that is still current gets displayed: showAd sets vivoNativeAd and
            // hideAd clears it. The view is added with wrap-content size, replacing any earlier
            // child.
            if (vivoNativeAd != null) {
                nativeExpressView.setMediaListener(mediaListener);

                flContainer.removeAllViews();
                flContainer.addView(nativeExpressView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                flContainer.setVisibility(View.VISIBLE);
            }else{
                LoggerUtil.error(TAG,"Ad is null");
            }

        }

        @Override
        public void onAdFailed(c.e.h.p.e.b_2 adError) {
            LoggerUtil.error(TAG,"onAdFailed："+adError.toString());
            adState=AdState.Error;
            // On failure the container is hidden, so a view from an earlier success stops being
            // visible.
            flContainer.setVisibility(View.GONE);
            Utils.SendMessage("AdvertLoadedEvent",AdTypeHelper.getAdTypeStr(adType()),"false");
        }

        @Override
        public void onAdShow(c_2 expressResponse) {
            LoggerUtil.info(TAG,"onAdShow");
            adState=AdState.Show;
        }

        @Override
        public void onAdClose(c_2 expressResponse) {
            LoggerUtil.info(TAG,"onAdClosed");
            adState=AdState.Null;
            // Closing hides the container but leaves the view inside it; the next showAd or hideAd
            // removes it.
            flContainer.setVisibility(View.GONE);
            Utils.SendMessage("AdvertCloseEvent",AdTypeHelper.getAdTypeStr(adType()),"true");
        }
        @Override
        public void onAdClick(c_2 expressResponse) {
            LoggerUtil.info(TAG,"onAdClick");
        }
    };

    /**
     * Every media callback only logs. onVideoError logs error.a() followed by the error itself.
     */
    private a_2 mediaListener = new a_2() {
        @Override
        public void onVideoStart() {
            LoggerUtil.info(TAG,"onVideoStart................");
        }

        @Override
        public void onVideoPause() {
            LoggerUtil.info(TAG,"onVideoPause................");
        }

        @Override
        public void onVideoPlay() {
            LoggerUtil.info(TAG,"onVideoPlay................");
        }

        @Override
        public void onVideoCompletion() {
            LoggerUtil.info(TAG,"onVideoCompletion................");
        }

        @Override
        public void onVideoError(c.e.h.p.e.b_2 error) {
            LoggerUtil.info(TAG,"onVideoError:"+error.a()+"  "+error);
        }

        @Override
        public void onVideoCached() {
            LoggerUtil.info(TAG,"onVideoCached................");
        }

    };

    @Override
    public void showAd() {
        LoggerUtil.info(TAG,"load enter");
        if(vivoNativeAd!=null){
            vivoNativeAd=null;
        }
        // The screen is cleared before the new request, and the old express view gets a() and is
        // dropped. This matches what hideAd does.
        flContainer.removeAllViews();
        flContainer.setVisibility(View.GONE);
        if(nativeExpressView!=null){
            nativeExpressView.a();
            nativeExpressView=null;
        }
        // The "load successful" line is logged as soon as a() returns. The request's real result
        // arrives only through expressListener.
        vivoNativeAd=new c.e.h.p.h.a_2(Utils.getCurrentActivity(), adParams, expressListener);
        vivoNativeAd.a();
        LoggerUtil.info(TAG,"load successful");
    }
}
