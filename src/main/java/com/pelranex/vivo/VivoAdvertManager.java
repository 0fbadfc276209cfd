/*
 * Drives the vivo ad SDK for the game. init checks the configured ids, reads the IMEI and location
 * once, and starts the ad SDK with a provider that answers its device and permission questions.
 * The SDK reports the result through a callback that sets isInit, and until it succeeds showAd and
 * hideAd do nothing. Ads are created lazily per AdType on the first showAd, loaded, cached in
 * adMap and reused by later show and hide calls.
 */
package com.pelranex.vivo;

import androidx.annotation.NonNull;

import c.e.h.o.c_2;
import c.e.h.o.d_2;
import c.e.h.o.e_2;
import c.e.h.p.e.b_2;

import com.vivo.mobilead.manager.a_2;
import com.pelranex.sdk.GlobalConfig;
import com.pelranex.sdk.bridge.AdvertManagerBase;
import com.pelranex.sdk.bridge.ad.AdBase;
import com.pelranex.sdk.bridge.ad.AdType;
import com.pelranex.sdk.utils.LoggerUtil;
import com.pelranex.sdk.utils.Utils;
import com.pelranex.vivo.enity.BannerAd;
import com.pelranex.vivo.enity.InsertAd;
import com.pelranex.vivo.enity.LocationGenerator;
import com.pelranex.vivo.enity.NativeExpressAd;
import com.pelranex.vivo.enity.SplashAd;
import com.pelranex.vivo.enity.VideoAd;

import java.util.HashMap;
import java.util.Map;

public class VivoAdvertManager extends AdvertManagerBase {
    private static final String TAG = VivoAdvertManager.class.getSimpleName();
    /**
     * Written only from the init callback, which may run after init returns; while it is false,
     * every show and hide request is dropped.
     */
    private boolean isInit = false;

    /**
     * Holds at most one ad object per type. Entries are added only by initAd and never removed
     * here, so each type is loaded once and then reused.
     */
    private Map<AdType, AdBase> adMap = new HashMap<>();

    @Override
    public void init(boolean testMode) {
        LoggerUtil.info(TAG, "init: enter");
        if (GlobalConfig.MediaId == null) {
            LoggerUtil.error(TAG, "CheckAdParams failed! mediaId is empty!");
            return;
        }

        // Init stops only when all six of these ids are null, so one configured id is enough to
        // continue; NativeBigId and NativeInsertId are not part of the check.
        boolean allEmpty = (GlobalConfig.BannerId == null) && (GlobalConfig.InsertImageId == null) && (GlobalConfig.InsertVideoId == null)
                && (GlobalConfig.SplashId == null) && (GlobalConfig.RewardVideoId == null) && (GlobalConfig.NativeBannerId == null);
        if (allEmpty) {
            LoggerUtil.error(TAG, "CheckAdParams failed! exists one ad id is empty please check!");
            return;
        }

        // Device data is read once here. The provider below keeps returning these captured values,
        // so a permission granted later does not change them.
        String imei = Utils.getImei(Utils.getCurrentContext());
        String lng = Utils.getLocationLng(Utils.getCurrentContext());
        String lat = Utils.getLocationLat(Utils.getCurrentContext());
        LoggerUtil.info(TAG, "Lng: " + lng + " Lat: " + lat);
        // The provider's IMEI and location come from the values above. Its IMSI, location and MAC
        // answers follow the Utils permission checks at each call, and the other answers return
        // true.
        c_2 config = new c_2.a_2().d(GlobalConfig.MediaId).c(testMode).b(new d_2() {
            // 无法解析位置时使用生成的位置
            @Override
            public e_2 getLocation() {
                // Both strings are parsed on every call; if either fails to parse as a double, the
                // generated location is returned instead.
                try {
                    return new e_2(Double.parseDouble(lng), Double.parseDouble(lat));
                } catch (Exception e) {
                    return LocationGenerator.generateVLocation();
                }
            }

            @Override
            public boolean isCanUsePhoneState() {
                return true;
            }

            @Override
            public String getImei() {
                return imei;
            }

            @Override
            public boolean isCanUseImsi() {
                return Utils.isCanUsePhoneState();
            }

            @Override
            public boolean isCanUseLocation() {
                return Utils.isCanUseLocation();
            }

            @Override
            public boolean isCanUseMac() {
                return Utils.isCanUseWifiState();
            }

            @Override
            public boolean isCanUseWriteExternal() {
                return true;
            }

            @Override
            public boolean isCanPersonalRecommend() {
                return true;
            }

            @Override
            public boolean isCanUseApplist() {
                return true;
            }

            @Override
            public boolean isCanUseAndroidId() {
                return true;
            }

            @Override
            public boolean isCanUseIp() {
                return true;
            }
        }).a();

        // The outcome arrives only through this callback, which alone decides isInit; on failure
        // it logs the error and leaves ads disabled until a later init succeeds.
        com.vivo.mobilead.manager.b_2.a().b(Utils.getCurrentActivity().getApplication(), config, new a_2() {
            @Override
            public void suceess() {
                LoggerUtil.info(TAG, "sdk init success");
                isInit = true;
            }

            @Override
            public void failed(@NonNull b_2 error) {
                LoggerUtil.error(TAG, "sdk init failed: " + error);
                isInit = false;
            }
        });
    }

    @Override
    public void showAd(AdType type) {
        // Requests made before a successful init are dropped, not queued.
        if (!isInit) {
            return;
        }
        // For example, the first showAd(Banner) finds no entry, builds and loads a BannerAd with
        // BannerId and caches it, and later calls show the cached object. A type that reaches the
        // default case caches nothing, so each call goes back into initAd and then returns at the
        // null check.
        if (!adMap.containsKey(type)) {
            initAd(type);
        }
        AdBase adBase = adMap.get(type);
        if (adBase == null) {
            return;
        }
        adBase.showAd();
    }

    @Override
    public void hideAd(AdType type) {
        if (!isInit) {
            return;
        }
        // Hiding never creates an ad, so hiding a type that was never shown does nothing.
        AdBase adBase = adMap.get(type);
        if (adBase == null) {
            return;
        }
        adBase.hideAd();
    }

    /**
     * Insert and InsertVideo share InsertAd with different ids, and the three native types share
     * NativeExpressAd with their own ids; those constructors also receive the type.
     */
    private void initAd(AdType type) {
        AdBase adBase = null;
        switch (type) {
            case Splash:
                adBase = new SplashAd(GlobalConfig.SplashId);
                break;
            case Banner:
                adBase = new BannerAd(GlobalConfig.BannerId);
                break;
            case Insert:
                adBase = new InsertAd(GlobalConfig.InsertImageId, type);
                break;
            case InsertVideo:
                adBase = new InsertAd(GlobalConfig.InsertVideoId, type);
                break;
            case Video:
                adBase = new VideoAd(GlobalConfig.RewardVideoId);
                break;
            case NativeBanner:
                adBase = new NativeExpressAd(GlobalConfig.NativeBannerId, type);
                break;
            case NativeBig:
                adBase = new NativeExpressAd(GlobalConfig.NativeBigId, type);
                break;
            case NativeInsert:
                adBase = new NativeExpressAd(GlobalConfig.NativeInsertId, type);
                break;
            default:
                return;
        }
        // loadAd runs before the map entry is stored, so if it throws nothing is cached and the
        // next showAd builds a new object.
        adBase.loadAd();
        adMap.put(type, adBase);
    }

}
