/*
 * Opens PolicyActivity from the activity returned by Utils.getCurrentActivity, which must not be
 * null.
 */
package com.pelranex.sdk.policy;

import android.app.Activity;
import android.content.Intent;

import com.pelranex.sdk.utils.Utils;

/**
 * 隐私政策的调取模块
 */
public class PolicyTool {
    public static void openUrlWebView() {
        final Activity activity = Utils.getCurrentActivity();
        activity.startActivity(new Intent(activity, PolicyActivity.class));
    }
}
