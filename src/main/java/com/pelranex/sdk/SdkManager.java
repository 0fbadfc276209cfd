/*
 * Static entry points that the game side calls for login, exit, ads, toasts and the privacy page.
 * Most of them wrap their work in a callback and post it to the UI thread of the current
 * GameActivity. There BridgeSdkManager supplies the channel account or ad manager, and any
 * exception is logged, not rethrown. Rewarded video first goes through checkPermissions and is
 * shown only once that flow reports Completed.
 */
package com.pelranex.sdk;

import android.os.Build;
import android.view.Gravity;
import android.widget.Toast;

import com.pelranex.sdk.bridge.BridgeSdkManager;
import com.pelranex.sdk.bridge.ad.AdType;
import com.pelranex.sdk.bridge.ad.AdTypeHelper;
import com.pelranex.sdk.permission.PermissionTool;
import com.pelranex.sdk.policy.PolicyTool;
import com.pelranex.sdk.start.GameActivity;
import com.pelranex.sdk.utils.LoggerUtil;
import com.pelranex.sdk.utils.Utils;

public class SdkManager {
    public static final String TAG = SdkManager.class.getSimpleName();
    /**
     * Stores the needed list on PermissionTool and checks it. If everything is already granted, it
     * reports Success and then Completed at once. Otherwise it hands the callback to
     * PermissionTool.Request, which decides which callbacks fire.
     */
    private static void checkPermissions(PermissionTool.PermissionCallBack callBack){
        GameActivity activity = Utils.getCurrentActivity();

        final String[] needPermissions = GlobalConfig.NeedPermission;
        // Shared state on PermissionTool, set before both the grant check and any request.
        PermissionTool.currentNeedPermissions = needPermissions;
        boolean has = PermissionTool.hasNecessaryPMSGranted(activity, needPermissions);
        if (!has) {
            PermissionTool.Request(activity, callBack);
        } else {
            callBack.Success();
            callBack.Completed();
        }
    }

    /**
     * Both exit paths run on the UI thread. A failure to load the channel account manager is only
     * logged, so the call then does nothing.
     */
    public static void exitConfirm(){
        runUICode(new callback() {
            @Override
            public void run() {
                try {
                    BridgeSdkManager.getInstance().GetAccountManager().exitConfirm();
                }catch (Exception e){
                    e.printStackTrace();
                    LoggerUtil.error(TAG,"exitConfirm: failed");
                }
            }
        });
    }
    public static void exitGame(){
        runUICode(new callback() {
            @Override
            public void run() {
                try {
                    BridgeSdkManager.getInstance().GetAccountManager().exit();
                }catch (Exception e){
                    e.printStackTrace();
                    LoggerUtil.error(TAG,"exitGame: failed");
                }
            }
        });
    }
    /**
     * Unlike showAd, this does not filter unknown codes, so for codes outside 1 to 9 the channel
     * hideAd receives null.
     */
    public static void hideAd(int type) {
        AdType typeEnum = AdTypeHelper.getAdTypeByInt(type);
        runUICode(new callback() {
            @Override
            public void run() {
                try {
                    BridgeSdkManager.getInstance().GetAdManager().hideAd(typeEnum);
                }catch (Exception e){
                    e.printStackTrace();
                    LoggerUtil.error(TAG,"hideAd: failed");
                }
            }
        });
    }
    public static void initSdk(boolean isDebug){
        LoggerUtil.info(TAG,"initSdk: enter");
        LoggerUtil.setLoggerEnable(isDebug);
        runUICode(new callback() {
            @Override
            public void run() {
                // The order is account init, ad init, then login, all in one try. If any step
                // throws, the later ones are skipped.
                try {
                    BridgeSdkManager.getInstance().GetAccountManager().init(isDebug);
                    BridgeSdkManager.getInstance().GetAdManager().init(isDebug);
                    BridgeSdkManager.getInstance().GetAccountManager().loginAccount();
                }catch (Exception e){
                    e.printStackTrace();
                    LoggerUtil.error(TAG,"initSdk: failed");
                }

            }
        });
    }
    public static void login(){
        runUICode(new callback() {
            @Override
            public void run() {
                try {
                    BridgeSdkManager.getInstance().GetAccountManager().loginAccount();
                }catch (Exception e){
                    e.printStackTrace();
                    LoggerUtil.error(TAG,"login: failed");
                }
            }
        });
    }
    public static void fillRealName() {
    }
    public static void openPolicy(){
        runUICode(new callback() {
            @Override
            public void run() {
               PolicyTool.openUrlWebView();
            }
        });
    }
    /**
     * Runs synchronously on the caller's thread. It copies each argument into the GlobalConfig
     * field with the same role, storing values as given, null included.
     */
    public static void setParams(
            String appName,
            String appId,
            String appKey,
            String mediaId,
            String splashId,
            String bannerId,
            String insertImageId,
            String insertVideoId,
            String rewardVideoId,
            String nativeBannerId,
            String nativeBigId,
            String nativeInsertId
    ){
        LoggerUtil.info(TAG,"setParams: enter");
        GlobalConfig.AppName = appName;
        GlobalConfig.APP_ID = appId;
        GlobalConfig.APP_KEY = appKey;
        GlobalConfig.MediaId = mediaId;
        GlobalConfig.SplashId = splashId;
        GlobalConfig.BannerId = bannerId;
        GlobalConfig.InsertImageId = insertImageId;
        GlobalConfig.InsertVideoId = insertVideoId;
        GlobalConfig.RewardVideoId = rewardVideoId;
        GlobalConfig.NativeBannerId = nativeBannerId;
        GlobalConfig.NativeBigId = nativeBigId;
        GlobalConfig.NativeInsertId = nativeInsertId;
        LoggerUtil.info(TAG,"setParams: exit");
    }

    /**
     * Appends to whatever PolicyUrl holds now. For example, a base of X with c_id 12 becomes
     * X?c_id=12, and a second call appends another ?c_id= after that.
     */
    public static void setPolicy(int c_id){
        GlobalConfig.PolicyUrl = GlobalConfig.PolicyUrl + "?c_id="+ c_id;
    }
    public static void showAd(int type){
        AdType typeEnum = AdTypeHelper.getAdTypeByInt(type);
        // Codes outside 1 to 9 map to null and are dropped here without any log.
        if( typeEnum == null){
            return;
        }
        // Built once, then run either right away or after the permission flow finishes.
        callback showAdTask = new callback() {
            @Override
            public void run() {

                LoggerUtil.info(TAG,"Show " + typeEnum.toString());
                try {
                    BridgeSdkManager.getInstance().GetAdManager().showAd(typeEnum);
                }catch (Exception e){
                    e.printStackTrace();
                    LoggerUtil.error(TAG,"showAd: failed");
                }
            }
        };
        // 激励视频需先检查权限，权限流程结束后再展示
        if (typeEnum== AdType.Video) {
            // DONUT is API level 4, so this holds on any later device. If it ever failed, the
            // video would not be shown at all.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.DONUT) {
                checkPermissions(new PermissionTool.PermissionCallBack() {
                    @Override
                    public void Success() {
                        LoggerUtil.info(TAG,"Success: ");
                    }

                    @Override
                    public void Failure() {
                        LoggerUtil.info(TAG,"Failure: ");
                    }

                    @Override
                    public void Completed() {
                        LoggerUtil.info(TAG,"Completed: ");
                        runUICode(showAdTask);
                    }
                });
            }
        }else {
            runUICode(showAdTask);
        }
    }
    public static void toast(String message){
        runUICode(new callback() {
            @Override
            public void run() {
                // Runs on the UI thread, as Toast requires. The toast is placed at the bottom,
                // offset 10 pixels on both x and y.
                Toast toast = Toast.makeText(Utils.getCurrentActivity(), message, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.BOTTOM, 10, 10);
                toast.show();
            }
        });
    }
    private static void runGLCode(callback cb){
        Utils.getCurrentActivity().runOnGLThread(new Runnable() {
            @Override
            public void run() {
                cb.run();
            }
        });
    }
    /**
     * Every wrapper goes through here. The callback runs later on the UI thread of whichever
     * activity Utils returns at call time, so the public method returns before the work is done.
     */
    private static void runUICode(callback cb){
        Utils.getCurrentActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                cb.run();
            }
        });
    }
    /**
     * Task type taken by runUICode and runGLCode, which wrap it in a Runnable.
     */
    public interface callback{
        void run();
    }
}
