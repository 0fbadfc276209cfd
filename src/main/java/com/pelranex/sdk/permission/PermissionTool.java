/*
 * Requests the runtime permissions in the shared static currentNeedPermissions and reports the
 * outcome through a single static PermissionCallBack. Request drops permissions that are already
 * granted and asks the system for the rest under a fixed request code. The host Activity must
 * forward onRequestPermissionsResult here; once the code matches, it fires Success or Failure and
 * then Completed. PermissionSetting shows a blocking dialog with two choices: open the app's
 * system settings page, whose return comes back through onActivityResult and starts a fresh
 * Request, or exit the process. currentNeedPermissions must be set before Request, or nothing
 * happens.
 */
package com.pelranex.sdk.permission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import com.pelranex.sdk.utils.LoggerUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 权限申请的处理模块
 */
public class PermissionTool {
    /**
     * Results carrying any other request code are ignored by onRequestPermissionsResult.
     */
    private static final int PermissionRequestCode = 6554;
    /**
     * onActivityResult re-runs Request only when this code comes back from the settings screen.
     */
    private static final int PermissionResultCode = 6555;
    /**
     * Results are judged against this list, not only against the arrays the system dialog returns.
     */
    public static String[] currentNeedPermissions;
    /**
     * Only one callback is held; Request with a callback replaces it, while Request(activity) and
     * the settings round trip reuse the last one set.
     */
    private static PermissionCallBack CallInstance;

    /************************************************************************************************
     * interface
     ***********************************************************************************************/

    public static void PermissionSetting(final Activity activity, final String permission) {
        // A blank name shows no dialog; the name must be non-null because trim is called on it.
        if (permission.trim().equals("")) return;

        String title = "";
        String message = "";
        // Label and description come from the system's permission metadata; any exception here,
        // such as for an unknown name, ends the method with no dialog.
        try {
            PackageManager pckManager = activity.getPackageManager();
            PermissionInfo permissionInfo = pckManager.getPermissionInfo(permission, 0);
            title = permissionInfo.loadLabel(pckManager).toString();
            message = permissionInfo.loadDescription(pckManager).toString();
        } catch (Exception e) {
            return;
        }

        title = "应用需要权限：" + title + "\r\n" + permission;

        AlertDialog.Builder confirm = new AlertDialog.Builder(activity);
        // The dialog is not cancelable, so the user must pick one of the two buttons.
        confirm.setCancelable(false);
        confirm.setTitle(title);
        confirm.setMessage(message);
        confirm.setPositiveButton("去添加 权限", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

                Intent i = new Intent();
                i.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                i.setData(Uri.fromParts("package", activity.getPackageName(), null));
                // Starting for a result is what lets onActivityResult see PermissionResultCode on
                // return and request again.
                activity.startActivityForResult(i, PermissionResultCode);
            }
        });
        confirm.setNegativeButton("拒绝则 退出", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                activity.finish();
                // Ends the whole process after finishing the activity; no callback fires on this
                // path.
                System.exit(0);
            }
        });
        confirm.show();
    }

    /**
     * This overload keeps whatever callback is already stored.
     */
    public static void Request(Activity activity) {
        if (currentNeedPermissions == null) return;

        requestPermissionProcess(activity, currentNeedPermissions);
    }

    public static void Request(Activity activity, PermissionCallBack callBack) {
        if (currentNeedPermissions == null) return;

        CallInstance = callBack;
        requestPermissionProcess(activity, currentNeedPermissions);
    }

    /**
     * 是否提前已获得所需权限
     */
    public static boolean hasNecessaryPMSGranted(Activity activity, String[] permissions) {
        // Below Android M, permissions are granted at install time, so every check passes.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return true;
        boolean havePermission = true;
        // Stops at the first permission that is not granted; an empty array yields true.
        for (String permisson : permissions) {
            int check = ContextCompat.checkSelfPermission(activity, permisson);
            if (check != PackageManager.PERMISSION_GRANTED) {
                havePermission = false;
                break;
            }
        }
        return havePermission;
    }

    /************************************************************************************************
     * implmentation
     ***********************************************************************************************/

    private static void requestPermissionProcess(Activity activity, String[] permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //筛选有权限
            ArrayList<String> al_permissions = new ArrayList<String>();
            for (String permisson : permissions) {
                try {
                    // Keeps only ungranted permissions and skips duplicates; for example, {CAMERA,
                    // CAMERA, RECORD_AUDIO} with RECORD_AUDIO already granted asks only for
                    // {CAMERA}.
                    if (ContextCompat.checkSelfPermission(activity, permisson) != PackageManager.PERMISSION_GRANTED && !al_permissions.contains(permisson)) {
                        al_permissions.add(permisson);
                    }
                } catch (Exception e) {
                    // A check that throws is logged, and that permission is left out of the
                    // request.
                    LoggerUtil.error("permissionTool", "是否已授权,无法判断权限：" + permisson);
                    continue;
                }
            }
            // With nothing left to ask, no system dialog opens, so Success and Completed fire
            // immediately.
            if (al_permissions.size() > 0) {
                activity.requestPermissions(al_permissions.toArray(new String[al_permissions.size()]), PermissionRequestCode);
            } else {
                LoggerUtil.error("permissionTool", "grant all permissions!");
                Success();
                Completed();
            }
        } else {
            Success();
            Completed();
        }
    }

    /**
     * 判断权限请求的结果
     *
     * @param requestCode 请求码
     * @param permissions 授权列表
     * @param grantResult 授权结果
     * @param showSetting 当有永久拒绝时 是否需要调出权限设置
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public static void onRequestPermissionsResult(Activity activity, int requestCode, @NonNull String[] permissions, @NonNull int[] grantResult, boolean showSetting) {
        if (requestCode != PermissionRequestCode) return;

        // Success needs the whole currentNeedPermissions list to be granted, not just the entries
        // in this result.
        if (hasNecessaryPMSGranted(activity, currentNeedPermissions)) {
            Success();
        } else {
            //获取被拒绝权限
            ArrayList<String> rejectPermissions = new ArrayList<String>();
            List<String> currentPermissionsList = Arrays.asList(currentNeedPermissions);
            // Only denials of permissions in currentNeedPermissions count as rejections; other
            // denied entries are just logged.
            for (int i = 0; i < permissions.length; i++) {
                String permission = permissions[i];
                if (grantResult[i] != PackageManager.PERMISSION_GRANTED) {
                    try {
                        if (currentPermissionsList.contains(permission)) {
                            rejectPermissions.add(permission);
                            LoggerUtil.info("permissionTool", "添加申请权限：" + permission);
                        } else {
                            LoggerUtil.info("permissionTool", "自动允许或拒绝权限：" + permission);
                        }
                    } catch (Exception e) {
                        LoggerUtil.error("permissionTool", "自动允许或拒绝权限,无法判断权限：" + permission);
                        continue;
                    }
                }
            }

            // Any counted rejection fails; with showSetting true, the settings prompt opens for
            // the first rejected permission only.
            if (rejectPermissions.size() > 0) {
                if (showSetting) PermissionSetting(activity, rejectPermissions.get(0));
                Failure();
            } else if (permissions.length == 0) {
                // An interrupted request comes back with empty arrays; it counts as a refusal.
                Failure();
            } else {
                // Reached when every denial was outside the needed list, so the request counts as
                // a success.
                Success();
            }
        }

        // Completed follows every matched result, after either Success or Failure.
        Completed();
    }

    /**
     * 从权限设置页返回后重新申请权限
     */
    public static void onActivityResult(Activity activity, int requestCode, int resultCode, @Nullable Intent data) {
        // Returning from the settings screen re-requests regardless of resultCode or data.
        if (requestCode == PermissionResultCode) {
            Request(activity);
        }
    }

    /************************************************************************************************
     * CallBack
     ***********************************************************************************************/

    public static abstract class PermissionCallBack {
        /**
         * Fired when a needed permission was refused or the result came back empty.
         */
        public abstract void Failure();

        public abstract void Success();

        public abstract void Completed();
    }

    /**
     * Success, Failure and Completed do nothing until a callback has been set.
     */
    private static void Success() {
        if (CallInstance != null) CallInstance.Success();
    }

    private static void Failure() {
        if (CallInstance != null) CallInstance.Failure();
    }

    private static void Completed() {
        if (CallInstance != null) CallInstance.Completed();
    }
}
