/*
 * Shows a splash ad in a full-screen container laid over the current activity, and reports its
 * lifecycle as events. loadAd builds the container and the params. showAd calls a() on any earlier
 * splash object, then creates a new c.e.h.p.i.a_2 with the listener and params and calls b().
 * onAdReady fills and shows the container. Failure, time-over and skip all run hideAd, which
 * empties and hides the container and calls a() on the splash object.
 */
package com.pelranex.vivo.enity;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import c.e.h.p.e.a_2;
import c.e.h.p.i.b_2;

import com.pelranex.sdk.bridge.ad.AdBase;
import com.pelranex.sdk.bridge.ad.AdState;
import com.pelranex.sdk.bridge.ad.AdType;
import com.pelranex.sdk.bridge.ad.AdTypeHelper;
import com.pelranex.sdk.utils.LoggerUtil;
import com.pelranex.sdk.utils.Utils;
import com.pelranex.vivo.VivoConst;

public class SplashAd extends AdBase {
    private static final String TAG = "SplashAd";
    public SplashAd(String adKey){
        super(adKey);
    }

    @Override
    public AdType adType() {
        return AdType.Splash;
    }

    @Override
    public void hideAd() {
        LoggerUtil.info(TAG, "ShowSplashAd hidden");
        // mContainerView is null until loadAd runs, so this method, and onAdFailed through it,
        // require loadAd to have been called.
        mContainerView.removeAllViews();
        mContainerView.setVisibility(View.GONE);
        // splashAd is not cleared here, so the next showAd calls a() on the same object again
        // before replacing it.
        if(splashAd!=null) {
            splashAd.a();
        }
    }

    @Override
    public void loadAd() {
        createContainer();
        initAdParams();
    }

    private c.e.h.p.i.a_2 splashAd;

    @Override
    public void showAd() {

        LoggerUtil.info(TAG, "show SplashAd");
        if (splashAd != null) {
            splashAd.a();
        }
        // Unlike the other ads, this constructor takes the listener before the params.
        splashAd = new c.e.h.p.i.a_2(Utils.getCurrentActivity(),unifiedVivoSplashAdListener, adParams);
        splashAd.b();
    }

    private a_2 adParams;
    private b_2 unifiedVivoSplashAdListener = new b_2() {
        @Override
        public void onAdShow() {
            LoggerUtil.info(TAG, "onAdShow");
            adState = AdState.Show;
        }

        @Override
        public void onAdFailed(@NonNull c.e.h.p.e.b_2 vivoAdError) {
            LoggerUtil.error(TAG, "onAdFailed: " + vivoAdError.b());
            // This path does not set adState, so adState keeps whatever value it held before the
            // failure.
            hideAd();
            Utils.SendMessage("AdvertLoadedEvent", AdTypeHelper.getAdTypeStr(adType()), "false");
        }


        @Override
        public void onAdReady(@NonNull View view) {
            LoggerUtil.info(TAG, "onAdReady");
            // The container is made visible, emptied of any earlier view, and then given the new
            // one.
            mContainerView.setVisibility(View.VISIBLE);
            mContainerView.removeAllViews();
            mContainerView.addView(view);
            adState = AdState.Ready;
            Utils.SendMessage("AdvertLoadedEvent", AdTypeHelper.getAdTypeStr(adType()), "true");
        }

        @Override
        public void onAdTimeOver() {
            LoggerUtil.info(TAG, "onAdTimeOver");
            // Time-over and skip are handled the same way: hide, reset the state to Null and post
            // a close event.
            hideAd();
            adState = AdState.Null;
            Utils.SendMessage("AdvertCloseEvent", AdTypeHelper.getAdTypeStr(adType()), "true");
        }

        @Override
        public void onAdSkip() {
            LoggerUtil.info(TAG, "onAdSkip");
            hideAd();
            adState = AdState.Null;
            Utils.SendMessage("AdvertCloseEvent", AdTypeHelper.getAdTypeStr(adType()), "true");
        }

        @Override
        public void onAdClick() {
            LoggerUtil.info(TAG, "onAdClick");
        }
    };
    private LinearLayout mContainerView;

    private void createContainer(){
        mContainerView = new LinearLayout(Utils.getCurrentContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The container fills the activity and centres its content vertically. It starts hidden
        // and becomes visible only in onAdReady.
        params.gravity = Gravity.CENTER_VERTICAL;
        mContainerView.setGravity(Gravity.CENTER_VERTICAL);
        mContainerView.setOrientation(LinearLayout.VERTICAL);
        mContainerView.setLayoutParams(params);
        Utils.getCurrentActivity().addContentView(mContainerView, params);
        mContainerView.setVisibility(View.GONE);
    }

    private void initAdParams() {

        final a_2.a_3 builder = new a_2.a_3(mId);
        builder.t(3000);
        builder.s(new c.e.h.o.a_2(VivoConst.BtnUrl+"?i=12",VivoConst.BtnName));
        // The orientation is read once, when loadAd runs: 1 in portrait, 2 otherwise. Rotating
        // afterwards does not change the params until loadAd runs again.
        builder.y(Utils.isPortrait(Utils.getCurrentActivity())?1:2);
        adParams = builder.q();
    }
}
