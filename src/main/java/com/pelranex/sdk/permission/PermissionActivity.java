/*
 * Gives the permission module an Activity that receives system results. It does no setup of its
 * own beyond the base onCreate. It forwards settings-page returns and permission-dialog results to
 * PermissionTool, which drops any result whose request code is not its own.
 */
package com.pelranex.sdk.permission;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

/**
 * 权限模块的权限申请页
 */
public class PermissionActivity extends Activity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        PermissionTool.onActivityResult(this, requestCode, resultCode, data);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Passing false means a permanent refusal reports Failure without opening the settings
        // prompt.
        PermissionTool.onRequestPermissionsResult(this, requestCode, permissions, grantResults, false);
    }
}
