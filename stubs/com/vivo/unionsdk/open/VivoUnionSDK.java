/*
 * Stand-in for the vivo account SDK (a sign-in service, not rebuilt here). Login is a plain dialog
 * with a user-name field; uid and token are made from that name. Exit is a plain confirm dialog.
 */
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;
import android.widget.EditText;

public class VivoUnionSDK {
    private static final String TAG = "VivoUnionSDK";
    private static VivoAccountCallback sAccountCallback;

    public static void onPrivacyAgreed(Activity activity) {
        Log.i(TAG, "privacy agreed");
    }

    public static void registerAccountCallback(Activity activity, VivoAccountCallback callback) {
        sAccountCallback = callback;
    }

    public static void login(Activity activity) {
        final EditText name = new EditText(activity);
        name.setHint("User name");
        new AlertDialog.Builder(activity)
                .setTitle("vivo account")
                .setView(name)
                .setCancelable(false)
                .setPositiveButton("Log in", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String user = name.getText().toString();
                        sAccountCallback.onVivoAccountLogin(user, "uid_" + user,
                                "token_" + Integer.toHexString(user.hashCode()));
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        sAccountCallback.onVivoAccountLoginCancel();
                    }
                })
                .show();
    }

    public static void exit(Activity activity, final VivoExitCallback callback) {
        new AlertDialog.Builder(activity)
                .setTitle("Exit the game?")
                .setCancelable(false)
                .setPositiveButton("Exit", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onExitConfirm();
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onExitCancel();
                    }
                })
                .show();
    }

    public static void reportLoginResult(Activity activity, String code, String message) {
        Log.i(TAG, "reportLoginResult: " + code + " " + message);
    }
}
