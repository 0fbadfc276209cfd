/*
 * Wraps an interstitial ad in two variants chosen by the AdType given to the constructor.
 * AdType.InsertVideo uses the video params, listener and media listener, and every other type uses
 * the image ones. loadAd builds only the chosen variant's params. Each showAd creates a new
 * interstitial with them and starts it. When it is ready, the variant's onAdReady displays it at
 * once through showVideoAd or showImgAd. Both listeners update adState and post loaded and close
 * events.
 */
package com.pelranex.vivo.enity;

import android.app.Activity;

import c.e.h.p.e.b_2;
import c.e.h.p.e.e.a_2;

import com.pelranex.sdk.bridge.ad.AdBase;
import com.pelranex.sdk.bridge.ad.AdState;
import com.pelranex.sdk.bridge.ad.AdType;
import com.pelranex.sdk.bridge.ad.AdTypeHelper;
import com.pelranex.sdk.utils.LoggerUtil;
import com.pelranex.sdk.utils.Utils;
import com.pelranex.vivo.VivoConst;

public class InsertAd extends AdBase {
    private static final String TAG = "InsertAd";
    /**
     * This type is fixed at construction. It picks the variant in loadAd and showAd, and adType()
     * reports it, so every event string depends on it.
     */
    private final AdType mAdType;

    public InsertAd(String id, AdType adType){
        super(id);
        mAdType=adType;
    }
    private c.e.h.p.e.a_2 adImageParams;
    private c.e.h.p.e.a_2 adVideoParams;
    /**
     * This listener is attached only to video interstitials in LoadVideoAd. All its callbacks are
     * empty, so video progress and video errors go unhandled.
     */
    private a_2 mediaListener=new a_2() {
        @Override
        public void onVideoStart() {
        }

        @Override
        public void onVideoPause() {
        }

        @Override
        public void onVideoPlay() {
        }

        @Override
        public void onVideoCompletion() {
        }

        @Override
        public void onVideoError(b_2 error) {
        }

        @Override
        public void onVideoCached() {
        }
    };

    @Override
    public AdType adType() {
        return mAdType;
    }
    /**
     * In onAdReady below, the ad is shown before adState becomes Ready and before the loaded event
     * is posted. The image listener does it the other way round.
     */
    private com.vivo.mobilead.unified.interstitial.b_2 interstitialAdVideoListener=new com.vivo.mobilead.unified.interstitial.b_2() {
        @Override
        public void onAdShow() {
            LoggerUtil.info(TAG, "onAdShow");
            adState= AdState.Show;
        }

        @Override
        public void onAdClose() {
            LoggerUtil.info(TAG, "onAdClose");
            adState= AdState.Null;
            Utils.SendMessage("AdvertCloseEvent", AdTypeHelper.getAdTypeStr(adType()),"true");
        }

        @Override
        public void onAdFailed(b_2 adError) {
            LoggerUtil.error(TAG, "onAdFailed: "+adError.toString());
            adState=AdState.Error;
            Utils.SendMessage("AdvertLoadedEvent", AdTypeHelper.getAdTypeStr(adType()),"false");
        }

        @Override
        public void onAdReady() {
            LoggerUtil.info(TAG,"onAdReady");
            showVideoAd();
            adState=AdState.Ready;
            Utils.SendMessage("AdvertLoadedEvent", AdTypeHelper.getAdTypeStr(adType()),"true");
        }

        @Override
        public void onAdClick() {
            LoggerUtil.info(TAG, "onAdClick");
        }
    };

    /**
     * This listener matches the video listener, except that its onAdReady sets Ready before
     * calling showImgAd.
     */
    private com.vivo.mobilead.unified.interstitial.b_2 interstitialAdImageListener=new com.vivo.mobilead.unified.interstitial.b_2() {
        @Override
        public void onAdShow() {
            LoggerUtil.info(TAG, "onAdShow");
            adState= AdState.Show;
        }

        @Override
        public void onAdClose() {
            LoggerUtil.info(TAG, "onAdClose");
            adState= AdState.Null;
            Utils.SendMessage("AdvertCloseEvent", AdTypeHelper.getAdTypeStr(adType()),"true");
        }

        @Override
        public void onAdFailed(b_2 adError) {
            LoggerUtil.error(TAG, "onAdFailed: "+adError.toString());
            adState=AdState.Error;
            Utils.SendMessage("AdvertLoadedEvent", AdTypeHelper.getAdTypeStr(adType()),"false");
        }

        @Override
        public void onAdReady() {
            LoggerUtil.info(TAG,"onAdReady");
            adState=AdState.Ready;
            showImgAd();
            Utils.SendMessage("AdvertLoadedEvent", AdTypeHelper.getAdTypeStr(adType()),"true");
        }

        @Override
        public void onAdClick() {
            LoggerUtil.info(TAG, "onAdClick");
        }
    };

    /**
     * Holds the most recent interstitial. Each showAd replaces it without calling anything on the
     * old one.
     */
    private com.vivo.mobilead.unified.interstitial.a_2 interstitialAd;


    @Override
    public void loadAd() {
        if(mAdType==AdType.InsertVideo) {
            initAdParamsForVideo();
        }else {
            initAdParamsForImage();
        }
    }

    /**
     * Nothing is done here; an interstitial leaves the screen only through its own close, which
     * arrives as onAdClose.
     */
    @Override
    public void hideAd() {
    }

    /**
     * showAd only starts a load; the ad is displayed later, from the matching listener's
     * onAdReady.
     */
    @Override
    public void showAd() {
        if(mAdType==AdType.InsertVideo){
            LoadVideoAd(Utils.getCurrentActivity());
        }else {
            LoadImageAd(Utils.getCurrentActivity());
        }
    }

    private void showImgAd() {
        // The guard means a ready callback arriving while no interstitial is held does nothing.
        if (interstitialAd != null) {
            LoggerUtil.info(TAG, "showImgAd: ");
            interstitialAd.d();
        }
    }

    private void showVideoAd() {
        if (interstitialAd != null) {
            LoggerUtil.info(TAG, "showVideoAd: ");
            // The video variant passes the current activity to e(), while the image variant calls
            // d() with no arguments.
            interstitialAd.e(Utils.getCurrentActivity());
        }
    }

    private void LoadVideoAd(Activity _activity) {
        interstitialAd=new com.vivo.mobilead.unified.interstitial.a_2(_activity, adVideoParams, interstitialAdVideoListener);
        // The media listener is attached before b() is called.
        interstitialAd.c(mediaListener);
        interstitialAd.b();
    }
    private void LoadImageAd(Activity _activity) {
        interstitialAd=new com.vivo.mobilead.unified.interstitial.a_2(_activity, adImageParams, interstitialAdImageListener);
        interstitialAd.a();
    }

    /**
     * The video and image builders are identical: the builder takes mId and a c.e.h.o.a_2 built
     * from VivoConst.BtnUrl and VivoConst.BtnName. They differ only in which field stores the
     * result, so showAd needs loadAd to have run for the same type.
     */
    private void initAdParamsForVideo() {
        c.e.h.p.e.a_2.a_3 builder = new c.e.h.p.e.a_2.a_3(mId);
        final c.e.h.o.a_2 customizeInfo = new c.e.h.o.a_2(VivoConst.BtnUrl, VivoConst.BtnName);
        builder.s(customizeInfo);
        adVideoParams = builder.q();
    }
    private void initAdParamsForImage() {
        c.e.h.p.e.a_2.a_3 builder = new c.e.h.p.e.a_2.a_3(mId);
        final c.e.h.o.a_2 customizeInfo = new c.e.h.o.a_2(VivoConst.BtnUrl, VivoConst.BtnName);
        builder.s(customizeInfo);
        adImageParams = builder.q();
    }
}
