/*
 * Static helpers that reach the running GameActivity: they send events into the Cocos2d-x
 * JavaScript layer, show toasts, check runtime permissions and read the IMEI, last known location
 * and screen size. Most helpers go through getCurrentActivity, so GameActivity.currentActivity
 * must be set before they are called. getImei and the location getters consult the matching
 * permission check first and return an empty string when permission or data is missing.
 */
package com.pelranex.sdk.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Process;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.pelranex.sdk.start.GameActivity;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class Utils {
    private static final String TAG = Utils.class.getSimpleName();

    /**
     * Reads the static field anew on each call rather than caching it, so helpers always act on
     * whichever activity is current at call time.
     */
    public static GameActivity getCurrentActivity() {
        return GameActivity.currentActivity;
    }

    /**
     * Returns the application context, which outlives the activity, so callers may hold on to it.
     */
    public static Context getCurrentContext() {
        return getCurrentActivity().getApplicationContext();
    }

    /**
     * Builds a JavaScript call to the game's event dispatcher with the method name prefixed by
     * Android_; for example SendMessage("UserLoginSuccess") produces
     * YSSDK.event.dispatchEvent("Android_UserLoginSuccess").
     */
    public static void SendMessage(@NonNull final String methodName) {
        final String finalStr = String.format("%s(\"%s\")", "YSSDK.event.dispatchEvent", "Android_" + methodName);
        LoggerUtil.info("AndroidToCocos", finalStr);
        // Cocos2d-x runs its JavaScript engine on the GL thread, so evaluation is queued there
        // instead of running on the caller's thread.
        getCurrentActivity().runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(finalStr);
            }
        });
    }

    /**
     * Same as the one-argument form with param1 added as a second quoted argument, inserted
     * verbatim; for example ("Pay", "ok") yields YSSDK.event.dispatchEvent("Android_Pay", "ok").
     */
    public static void SendMessage(@NonNull final String methodName, @NonNull final String param1) {
        final String finalStr = String.format("%s(\"%s\", \"%s\")", "YSSDK.event.dispatchEvent", "Android_" + methodName, param1);
        LoggerUtil.info("AndroidToCocos", finalStr);
        getCurrentActivity().runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(finalStr);
            }
        });
    }

    /**
     * Adds param2 as a third quoted argument; each overload logs the exact script before queuing
     * it.
     */
    public static void SendMessage(@NonNull final String methodName, @NonNull final String param1, @NonNull final String param2) {
        final String finalStr = String.format("%s(\"%s\", \"%s\", \"%s\")", "YSSDK.event.dispatchEvent", "Android_" + methodName, param1, param2);
        LoggerUtil.info("AndroidToCocos", finalStr);
        getCurrentActivity().runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(finalStr);
            }
        });
    }

    /**
     * Must be called from a thread with a Looper, normally the UI thread, because Toast.makeText
     * requires one.
     */
    public static void showTip(@NonNull Context context, @NonNull String desc) {
        Toast toast = Toast.makeText(context, desc, Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * Returns the device IMEI, or an empty string when READ_PHONE_STATE is not granted, the
     * telephony service is absent, both slots yield null, or any call throws.
     */
    public static String getImei(@NonNull Context context) {
        String imei = "";
        if (!isCanUsePhoneState()) {
            LoggerUtil.info(TAG, "getIMEI failed not have permission-READ_PHONE_STATE");
            return imei;
        }

        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (telephonyManager == null) {
                return imei;
            }

            // Per-slot getImei exists from Android 8.0 (API 26); slot 0 is tried first and slot 1
            // only when it is null, while older releases use getDeviceId.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                imei = telephonyManager.getImei(0);
                if (imei == null) {
                    LoggerUtil.warn(TAG, "getImei: fail, try to get imei2");
                    imei = telephonyManager.getImei(1);
                }
            } else {
                imei = telephonyManager.getDeviceId();
            }
            // Throwing here sends a null from either branch into the catch, which is the single
            // place that resets the result to an empty string.
            if(imei == null){
                throw new Exception("iemi get fail");
            }
            LoggerUtil.info(TAG, "getIMEI success, imei: " + imei);
        } catch (Exception e) {
            LoggerUtil.info(TAG, "getIMEI failed");
            imei = "";
        }
        return imei;
    }

    /**
     * Returns the longitude of the last known fix as a decimal string, so 116.39 becomes "116.39".
     * It prefers the network provider and tries GPS only when that has no cached fix. No new fix
     * is requested, so the value can be stale.
     */
    public static String getLocationLng(@NonNull Context context) {
        if (!isCanUseLocation()) {
            LoggerUtil.info(TAG, "getLocationLng failed not have permission-ACCESS_COARSE_LOCATION");
            return "";
        }
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        String lng = "";
        Location loc = lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        if (loc == null) {
            LoggerUtil.error(TAG, "getLocationLng[NETWORK]: failed");
            loc = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        }

        if (loc != null) {
            lng = "" + loc.getLongitude();
        } else {
            LoggerUtil.error(TAG, "getLocationLng[GPS]: failed");
        }
        return lng;
    }

    /**
     * Mirrors getLocationLng for latitude, querying the providers separately, so latitude and
     * longitude come from independent calls.
     */
    public static String getLocationLat(@NonNull Context context) {
        if (!isCanUseLocation()) {
            LoggerUtil.info(TAG, "getLocationLat failed not have permission-ACCESS_COARSE_LOCATION");
            return "";
        }
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        String lat = "";
        Location loc = lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        if (loc == null) {
            LoggerUtil.error(TAG, "getLocationLat[NETWORK]: failed");
            loc = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        }

        if (loc != null) {
            lat = "" + loc.getLatitude();
        } else {
            LoggerUtil.error(TAG, "getLocationLat[GPS]: failed");
        }
        return lat;
    }

    /**
     * Each permission check asks the current activity about this process's own pid and uid, so the
     * answer reflects what the app holds at call time.
     */
    public static boolean isCanUseWriteExternal() {
        Activity activity = getCurrentActivity();
        int writePermission = activity.checkPermission("android.permission.WRITE_EXTERNAL_STORAGE", Process.myPid(), Process.myUid());
        return writePermission == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Only the coarse location permission is checked, and it gates both location getters.
     */
    public static boolean isCanUseLocation() {
        Activity activity = getCurrentActivity();
        int location = activity.checkPermission("android.permission.ACCESS_COARSE_LOCATION", Process.myPid(), Process.myUid());
        return location == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Gates getImei and also answers the ad SDK's IMSI question.
     */
    public static boolean isCanUsePhoneState() {
        Activity activity = getCurrentActivity();
        int phoneState = activity.checkPermission("android.permission.READ_PHONE_STATE", Process.myPid(), Process.myUid());
        return phoneState == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Backs the MAC address answer given to the ad SDK.
     */
    public static boolean isCanUseWifiState() {
        Activity activity = getCurrentActivity();
        int wifiState = activity.checkPermission("android.permission.ACCESS_WIFI_STATE", Process.myPid(), Process.myUid());
        return wifiState == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Any orientation other than portrait, including landscape and undefined, yields false.
     */
    public static boolean isPortrait(@NonNull final Activity activity) {
        Configuration mConfiguration = activity.getResources().getConfiguration();
        int ori = mConfiguration.orientation;
        return ori == Configuration.ORIENTATION_PORTRAIT;
    }

    /**
     * Width and height come from the default display's DisplayMetrics in pixels and follow the
     * current rotation, so they swap when the device turns.
     */
    public static Size getSize() {
        GameActivity activity = getCurrentActivity();
        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        Display display = wm.getDefaultDisplay();
        display.getMetrics(dm);

        return new Size(dm.widthPixels, dm.heightPixels);
    }
}
