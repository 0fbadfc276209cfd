/*
 * Drives PermissionTool with READ_PHONE_STATE, either on a started GameActivity or on a bare
 * PermissionActivity. Results are fed in by hand through onRequestPermissionsResult and activity
 * results, and the callback names are recorded in calls. The assertions fix the order of Success
 * or Failure and Completed, which results lead to a new request, and that refusing the settings
 * dialog ends the process once the looper runs.
 */
package com.pelranex.sdk.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.provider.Settings;

import com.pelranex.sdk.Game;
import com.pelranex.sdk.start.GameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PermissionToolTest {
    private static final String PHONE = Manifest.permission.READ_PHONE_STATE;
    private static final int[] DENIED = {PackageManager.PERMISSION_DENIED};
    /**
     * JUnit makes a new instance for each test, so each test starts with an empty list.
     */
    private final List<String> calls = new ArrayList<>();

    private ShadowActivity.PermissionsRequest ask(Activity activity) {
        // The static list is set before Request, so the request covers PHONE alone.
        PermissionTool.currentNeedPermissions = new String[]{PHONE};
        PermissionTool.Request(activity, new PermissionTool.PermissionCallBack() {
            @Override
            public void Failure() {
                calls.add("Failure");
            }

            @Override
            public void Success() {
                calls.add("Success");
            }

            @Override
            public void Completed() {
                calls.add("Completed");
            }
        });
        // The shadow records the request instead of showing the system dialog, and the test
        // answers it later using its request code.
        return shadowOf(activity).getLastRequestedPermission();
    }

    @Test
    public void resultsGiveSuccessOrFailureThenCompleted() {
        GameActivity activity = Game.start();
        ShadowActivity.PermissionsRequest request = ask(activity);
        assertEquals(Arrays.asList(PHONE), Arrays.asList(request.requestedPermissions));
        // The steps that follow feed a matching denial, empty arrays, an unrelated permission, a
        // wrong request code and, after the grant, a matching success.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, DENIED);
        activity.onRequestPermissionsResult(request.requestCode, new String[0], new int[0]);
        activity.onRequestPermissionsResult(request.requestCode, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, DENIED);
        activity.onRequestPermissionsResult(request.requestCode + 7, request.requestedPermissions, DENIED);
        // Granting in the shadow application makes later permission checks see PHONE as held,
        // which matches the result passed next.
        shadowOf(activity.getApplication()).grantPermissions(PHONE);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        // This asks again while PHONE is already held.
        ask(activity);
        // The list holds five outcome-then-Completed pairs for six steps, so it fixes which steps
        // report and what each reports. Completed follows every outcome.
        assertEquals(Arrays.asList("Failure", "Completed", "Failure", "Completed", "Success", "Completed", "Success", "Completed", "Success", "Completed"), calls);
    }

    @Test
    public void settingsDialogOpensSettingsAndTheReturnAsksAgain() {
        GameActivity activity = Game.start();
        ShadowActivity.PermissionsRequest first = ask(activity);
        PermissionInfo info = new PermissionInfo();
        info.name = PHONE;
        info.nonLocalizedLabel = "read phone status";
        info.nonLocalizedDescription = "Allows the app to read the phone's state.";
        // PermissionSetting is called only once the package manager knows PHONE's label and
        // description.
        shadowOf(activity.getPackageManager()).addPermissionInfo(info);
        PermissionTool.PermissionSetting(activity, PHONE);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Game.idle();
        // The positive button opens the app details settings screen for a result.
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.getAction());
        // A result under a different request code (the settings code plus one) leaves the last
        // request unchanged, so nothing is asked.
        shadowOf(activity).callOnActivityResult(settings.requestCode + 1, Activity.RESULT_OK, null);
        assertSame(first, shadowOf(activity).getLastRequestedPermission());
        // receiveResult matches the started intent and delivers the result with its own request
        // code. Even a cancelled return asks again, so a new request object appears.
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        assertNotSame(first, shadowOf(activity).getLastRequestedPermission());

        PermissionTool.PermissionSetting(activity, PHONE);
        AlertDialog refuse = ShadowAlertDialog.getLatestAlertDialog();
        refuse.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The refusal's exit runs from the main looper, so it happens inside endsProcess and not
        // at the click.
        assertTrue(Game.endsProcess(Game::idle));
    }

    @Test
    public void permissionActivityHandsItsResultsOn() {
        // PermissionActivity is built on its own, without Game.start.
        PermissionActivity activity = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        ShadowActivity.PermissionsRequest first = ask(activity);
        activity.onRequestPermissionsResult(first.requestCode, first.requestedPermissions, DENIED);
        assertEquals(Arrays.asList("Failure", "Completed"), calls);
        // A cancelled result under request code 6555 makes the activity ask again.
        shadowOf(activity).callOnActivityResult(6555, Activity.RESULT_CANCELED, null);
        assertNotSame(first, shadowOf(activity).getLastRequestedPermission());
    }
}
