/*
 * Covers the account flow on the Vivo channel. initSdk(true) shows a login dialog, and the name
 * typed there logs the user in. The tests also cover a logout reported through the SDK's stored
 * account callback, cancelled login and exit dialogs, the delayed process end on exit, and
 * initSdk(false) silencing the account manager's log. Dialog buttons are pressed through the
 * AlertDialog shadow, and the looper runs after each press.
 */
package com.pelranex.vivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import com.pelranex.sdk.Game;
import com.pelranex.sdk.SdkManager;
import com.pelranex.sdk.utils.Utils;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class VivoAccountManagerTest {
    private static AlertDialog latest() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // This fails the test when the newest alert dialog is not showing.
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        Game.idle();
    }

    @Test
    public void initSdkLogsInOnceWithTheNameGiven() throws Exception {
        Game.start();
        SdkManager.initSdk(true);
        Game.idle();
        AlertDialog login = latest();
        ((EditText) shadowOf(login).getView()).setText("tom");
        press(login, DialogInterface.BUTTON_POSITIVE);
        assertEquals(Collections.singletonList(Game.event("UserLoginSuccess")), Game.sent());
        SdkManager.login();
        Game.idle();
        // A login while logged in opens no second dialog.
        assertEquals(1, Game.dialogCount());
        // The SDK reports a logout: the game hears of it and the next login asks again.
        Field callback = VivoUnionSDK.class.getDeclaredField("sAccountCallback");
        callback.setAccessible(true);
        ((VivoAccountCallback) callback.get(null)).onVivoAccountLogout(0);
        SdkManager.login();
        Game.idle();
        // The failure script is the second one sent, and the login after the logout shows a second
        // dialog.
        assertEquals(Game.event("UserLoginFailure"), Game.sent().get(1));
        assertEquals(2, Game.dialogCount());
    }

    @Test
    public void cancelledLoginAndExitSendUserCancelExit() {
        Game.start();
        SdkManager.initSdk(true);
        Game.idle();
        // The negative button on the login dialog sends UserCancelExit, the same event as refusing
        // the exit confirmation.
        press(latest(), DialogInterface.BUTTON_NEGATIVE);
        SdkManager.exitConfirm();
        Game.idle();
        press(latest(), DialogInterface.BUTTON_NEGATIVE);
        assertEquals(Arrays.asList(Game.event("UserCancelExit"), Game.event("UserCancelExit")), Game.sent());
    }

    @Test
    public void exitConfirmAndExitGameEndTheProcessAfterTheDelay() {
        Game.start();
        SdkManager.exitConfirm();
        Game.idle();
        press(latest(), DialogInterface.BUTTON_POSITIVE);
        // The first 200 ms step does not exit and the second does, so the delay is over 200 ms and
        // at most 400 ms. exitGame shows no dialog and has the same timing.
        assertFalse(Game.endsProcess(() -> Game.idleFor(200)));
        assertTrue(Game.endsProcess(() -> Game.idleFor(200)));
        SdkManager.exitGame();
        Game.idle();
        assertFalse(Game.endsProcess(() -> Game.idleFor(200)));
        assertTrue(Game.endsProcess(() -> Game.idleFor(200)));
    }

    @Test
    public void initSdkFalseTurnsTheSdkLogOff() {
        Game.start();
        SdkManager.initSdk(false);
        Game.idle();
        Utils.SendMessage("Ping");
        Game.idle();
        // With logging off, the account manager writes nothing under its tag, yet the ping script
        // is still recorded.
        assertTrue(ShadowLog.getLogsForTag("VivoAccountManager").isEmpty());
        assertEquals(Collections.singletonList(Game.event("Ping")), Game.sent());
    }
}
