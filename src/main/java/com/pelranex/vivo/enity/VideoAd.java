/*
 * Runs a rewarded video ad: loadAd only stores request parameters, and each showAd clears the
 * reward flag and builds a new ad object for the current activity. From then on, two listeners do
 * the work. The ad listener tracks adState, calls showVideoAd once the ad is ready and reports
 * loaded, failed and closed events to the game through Utils.SendMessage. The media listener sets
 * the reward flag when playback completes, and the close event carries that flag as "true" or
 * "false".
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

/**
 * Rewarded video, asked for through the interstitial ad's video request. The reward is earned only
 * when the video plays to its end, and the close event tells the game whether it was.
 */
public class VideoAd extends AdBase {
    private static final String TAG = "VideoAd";
    private c.e.h.p.e.a_2 adParams;
    private com.vivo.mobilead.unified.interstitial.a_2 videoAd;
    /**
     * Only onVideoCompletion sets this to true, and only showAd sets it back to false, so a video
     * closed before completing reports "false" on close.
     */
    private boolean rewarded = false;

    public VideoAd(String id) {
        super(id);
    }

    private a_2 mediaListener = new a_2() {
        @Override
        public void onVideoStart() {
            LoggerUtil.info(TAG, "onVideoStart");
        }

        @Override
        public void onVideoPause() {
        }

        @Override
        public void onVideoPlay() {
        }

        @Override
        public void onVideoCompletion() {
            LoggerUtil.info(TAG, "onVideoCompletion");
            rewarded = true;
        }

        @Override
        public void onVideoError(b_2 error) {
            LoggerUtil.error(TAG, "onVideoError: " + error);
        }

        @Override
        public void onVideoCached() {
        }
    };

    private com.vivo.mobilead.unified.interstitial.b_2 videoAdListener = new com.vivo.mobilead.unified.interstitial.b_2() {
        @Override
        public void onAdShow() {
            LoggerUtil.info(TAG, "onAdShow");
            adState = AdState.Show;
        }

        @Override
        public void onAdClose() {
            LoggerUtil.info(TAG, "onAdClose");
            adState = AdState.Null;
            // The type string comes from AdTypeHelper: for this class it is "5", so a full view
            // sends "AdvertCloseEvent", "5", "true". adState is set to Null before the game hears
            // of the close.
            Utils.SendMessage("AdvertCloseEvent", AdTypeHelper.getAdTypeStr(adType()), rewarded ? "true" : "false");
        }

        @Override
        public void onAdFailed(b_2 adError) {
            LoggerUtil.error(TAG, "onAdFailed: " + adError.toString());
            adState = AdState.Error;
            // A failure uses the same event name as success and differs only in the last argument,
            // "false".
            Utils.SendMessage("AdvertLoadedEvent", AdTypeHelper.getAdTypeStr(adType()), "false");
        }

        @Override
        public void onAdReady() {
            LoggerUtil.info(TAG, "onAdReady");
            adState = AdState.Ready;
            // showVideoAd runs before the loaded event is sent, so the game hears "true" after the
            // show call has been made.
            showVideoAd();
            Utils.SendMessage("AdvertLoadedEvent", AdTypeHelper.getAdTypeStr(adType()), "true");
        }

        @Override
        public void onAdClick() {
            LoggerUtil.info(TAG, "onAdClick");
        }
    };

    @Override
    public AdType adType() {
        return AdType.Video;
    }

    /**
     * Only builds the request parameters; no ad is requested until showAd.
     */
    @Override
    public void loadAd() {
        c.e.h.p.e.a_2.a_3 builder = new c.e.h.p.e.a_2.a_3(mId);
        builder.s(new c.e.h.o.a_2(VivoConst.BtnUrl, VivoConst.BtnName));
        // adParams stays null until loadAd runs, and every later LoadVideoAd passes the same built
        // object.
        adParams = builder.q();
    }

    @Override
    public void hideAd() {
    }

    /**
     * Each call starts a new request; the video shows from onAdReady.
     */
    @Override
    public void showAd() {
        // The flag is cleared before the new request so that a completion from an earlier show
        // cannot reward this one.
        rewarded = false;
        LoadVideoAd(Utils.getCurrentActivity());
    }

    private void showVideoAd() {
        // videoAd is null until the first LoadVideoAd, so a ready callback cannot come before it
        // exists.
        if (videoAd != null) {
            LoggerUtil.info(TAG, "showVideoAd: ");
            videoAd.e(Utils.getCurrentActivity());
        }
    }

    private void LoadVideoAd(Activity _activity) {
        // Each call replaces videoAd with a new object bound to the given activity. The media
        // listener is attached before b() is called on it.
        videoAd = new com.vivo.mobilead.unified.interstitial.a_2(_activity, adParams, videoAdListener);
        videoAd.c(mediaListener);
        videoAd.b();
    }
}
