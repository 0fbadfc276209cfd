/*
 * Connects the game to the vivo account SDK: init records privacy consent and registers an account
 * callback, loginAccount starts a login only when no uid is held, and exitConfirm shows the SDK's
 * exit dialog. Results reach the game as Utils.SendMessage events. The callback fills and clears
 * the shared uid that loginAccount checks, so init has to run first for a completed login to be
 * recorded and later logins skipped.
 */
package com.pelranex.vivo;

import android.os.Handler;
import android.text.TextUtils;

import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoConfigInfo;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;
import com.pelranex.sdk.bridge.AccountManagerBase;
import com.pelranex.sdk.start.GameActivity;
import com.pelranex.sdk.utils.LoggerUtil;
import com.pelranex.sdk.utils.Utils;

public class VivoAccountManager extends AccountManagerBase {
    private static final String TAG = VivoAccountManager.class.getSimpleName();

    /**
     * Static, so the login state is shared across instances; it is set in the login callback and
     * cleared in the logout callback.
     */
    private static String mUid;
    /**
     * Registers mAccountCallback against the current activity; that callback is the only code that
     * sets or clears mUid.
     */
    @Override
    public void init(boolean debug) {
        GameActivity activity = Utils.getCurrentActivity();
        final VivoConfigInfo vivoConfigInfo = new VivoConfigInfo();
        vivoConfigInfo.setPassPrivacy(true);
        VivoUnionSDK.onPrivacyAgreed(activity);
        VivoUnionSDK.registerAccountCallback(Utils.getCurrentActivity(), mAccountCallback);
    }

    /**
     * Checks the static uid, so once any instance has seen a login, later calls only log and
     * return; a logout clears the uid and lets the next call open the login again.
     */
    @Override
    public void loginAccount() {
        LoggerUtil.info(TAG, "InitService: enter");
        //判断是否登录过，避免重复登录
        if (!TextUtils.isEmpty(mUid)) {
            LoggerUtil.info(TAG, "already login");
        } else {
            LoggerUtil.info(TAG, "try to login");
            VivoUnionSDK.login(Utils.getCurrentActivity());
            LoggerUtil.info(TAG, "InitService: exit");
        }
    }

    /**
     * Waits 300 ms, then kills the process and calls System.exit(0). new Handler() binds to the
     * calling thread's Looper, so this must be called on a thread that has one.
     */
    @Override
    public void exit() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
            }
        }, 300);
    }

    @Override
    public void exitConfirm() {
        LoggerUtil.info(TAG, "Exit");
        // 注意这个方法是二次确认框，开发者的确认退出游戏或取消退出游戏按钮的处理触发的是如下回调
        VivoUnionSDK.exit(Utils.getCurrentActivity(), new VivoExitCallback() {
            @Override
            public void onExitCancel() {
                // The game receives a cancelled exit as Android_UserCancelExit.
                Utils.SendMessage("UserCancelExit");
            }

            @Override
            public void onExitConfirm() {
                exit();
            }
        });
    }

    private VivoAccountCallback mAccountCallback = new VivoAccountCallback() {
        @Override
        public void onVivoAccountLogin(String username, String uid, String token) {
            mUid = uid;
            LoggerUtil.info(TAG, "account login success");
            Utils.SendMessage("UserLoginSuccess");
            //上报登录结果
            VivoUnionSDK.reportLoginResult(Utils.getCurrentActivity(), "0", "");
        }

        @Override
        public void onVivoAccountLoginCancel() {
            LoggerUtil.info(TAG, "account login cancel");
            Utils.SendMessage("UserCancelExit");
        }

        @Override
        public void onVivoAccountLogout(int retCode) {
            LoggerUtil.info(TAG, "account logout");
            // A logout is reported to the game as a login failure, and the next login starts anew.
            mUid = null;
            Utils.SendMessage("UserLoginFailure");
        }
    };
}
