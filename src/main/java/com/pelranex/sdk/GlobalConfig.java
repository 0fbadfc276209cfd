/*
 * Static settings shared by the whole SDK. SdkManager.setParams fills in the app and ad-slot IDs,
 * and BridgeSdkManager reads Channel to build the class names it loads by reflection.
 */
package com.pelranex.sdk;

import android.Manifest;

public class GlobalConfig {
    public static final String DataSaveKey = "SdkPlugin";
    public static final String GameObjectName = "YSSDK.event.dispatchEvent";
    /**
     * Not final, because SdkManager.setPolicy appends a c_id query to this value in place.
     */
    public static String PolicyUrl = "https://policy.example:8443/privacy/";
    public static final String[] NeedPermission = new String[]{
            Manifest.permission.READ_PHONE_STATE
    };
    /**
     * These stay empty until SdkManager.setParams runs, and that method never sets APP_SECRET or
     * Channel.
     */
    public static String APP_ID = "";
    public static String APP_KEY = "";
    public static String APP_SECRET = "";
    public static String AppName = "";
    public static String MediaId = "";
    /**
     * Channel picks the reflected implementation classes, e.g. "Vivo" loads
     * com.pelranex.vivo.VivoAccountManager.
     */
    public static String Channel = "Vivo";//Vivo是默认值
    public static String SplashId = "";
    public static String BannerId = "";
    public static String InsertImageId = "";
    public static String InsertVideoId = "";
    public static String RewardVideoId = "";
    public static String NativeBannerId = "";
    public static String NativeBigId = "";
    public static String NativeInsertId = "";
}
