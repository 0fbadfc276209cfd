/*
 * Shared test helper for the Robolectric suites. start clears the SDK's static fields through
 * reflection and then builds GameActivity from the launcher intent. The other helpers drive the
 * main looper, read back the scripts recorded under the JS bridge's log tag, and search the
 * activity window and any showing dialogs for a view by its exact text. endsProcess installs a
 * temporary SecurityManager to catch System.exit.
 */
package com.pelranex.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.pelranex.sdk.bridge.BridgeSdkManager;
import com.pelranex.sdk.permission.PermissionTool;
import com.pelranex.sdk.start.GameActivity;
import com.pelranex.sdk.utils.LoggerUtil;
import com.pelranex.vivo.VivoAccountManager;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.security.Permission;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Test helper: starts GameActivity as the launcher does, with the SDK's static state as a new
 * process has it, and reads what reached the game.
 */
public final class Game {
    public static final String PACKAGE = "com.baiyou.xxgzhz.vivo";

    public static Intent launcher() {
        // The component pairs PACKAGE with GameActivity's class name, so GameActivityTest can
        // build a second copy from the same intent.
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(PACKAGE, GameActivity.class.getName());
    }

    /**
     * The static fields are reset before the activity is built, so values left by an earlier test
     * cannot reach its creation. setup() then takes the activity through create, start,
     * postCreate, resume and visible.
     */
    public static GameActivity start() {
        set(BridgeSdkManager.class, "instance", null);
        set(VivoAccountManager.class, "mUid", null);
        set(PermissionTool.class, "CallInstance", null);
        PermissionTool.currentNeedPermissions = null;
        LoggerUtil.setLoggerEnable(true);
        GlobalConfig.Channel = "Vivo";
        // Twelve empty strings replace every parameter that an earlier startWithAds or Play run
        // may have set.
        SdkManager.setParams("", "", "", "", "", "", "", "", "", "", "", "");
        return Robolectric.buildActivity(GameActivity.class, launcher()).setup().get();
    }

    /** Starts the game, sets its ids as the game's JS does, and inits the SDK. */
    public static GameActivity startWithAds(String mediaId, String id) {
        GameActivity activity = start();
        // The media id goes fourth, and the same id fills all eight slots after it. For example,
        // startWithAds("m1", "r1") passes m1 and then r1 eight times.
        SdkManager.setParams("Game", "1", "k", mediaId, id, id, id, id, id, id, id, id);
        SdkManager.initSdk(true);
        idle();
        return activity;
    }

    public static void idle() {
        // This runs only tasks that are already due. Delayed tasks need idleFor, which advances
        // the looper clock by the given time.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The scripts that reached the game, in order. */
    public static List<String> sent() {
        List<String> scripts = new ArrayList<>();
        // Scripts are read from ShadowLog entries under the bridge's tag, so they pile up within a
        // test until ShadowLog.reset is called.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(Cocos2dxJavascriptJavaBridge.TAG)) {
            scripts.add(item.msg);
        }
        return scripts;
    }

    public static String event(String name, String... params) {
        // event("Pay", "1", "2") builds YSSDK.event.dispatchEvent("Android_Pay", "1", "2").
        // Parameters are inserted without escaping.
        StringBuilder script = new StringBuilder("YSSDK.event.dispatchEvent(\"Android_" + name + "\"");
        for (String param : params) {
            script.append(", \"").append(param).append("\"");
        }
        return script.append(")").toString();
    }

    public static int dialogCount() {
        return ShadowDialog.getShownDialogs().size();
    }

    /** The shown TextView with this text, in the game's window or a showing dialog, or null. */
    public static TextView shown(String text) {
        TextView found = find(GameActivity.currentActivity.getWindow().getDecorView(), text, TextView.class);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Dialogs are searched only until a match is found, and any listed dialog that is not
            // showing now is skipped.
            if (found == null && dialog.isShowing()) {
                found = find(dialog.getWindow().getDecorView(), text, TextView.class);
            }
        }
        return found;
    }

    /** Presses the button beside the shown text, as the placeholders lay them out. */
    public static void press(String text, String button) {
        // Only the descendants of the text's parent are searched for the button. If the text is
        // not shown, shown returns null and this line fails with a NullPointerException.
        find((View) shown(text).getParent(), button, Button.class).performClick();
        idle();
    }

    private static <T extends TextView> T find(View view, String text, Class<T> type) {
        // A match needs the exact type, exact text and isShown. The search is depth-first in child
        // order and returns the first match.
        if (type.isInstance(view) && text.equals(((TextView) view).getText().toString()) && view.isShown()) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), text, type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Runs the task and tells whether it ended the process, which is stopped before it ends the tests. */
    @SuppressWarnings("removal")
    public static boolean endsProcess(Runnable task) {
        final boolean[] exited = {false};
        SecurityManager old = System.getSecurityManager();
        // Every other permission check passes, so only an exit is stopped.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                exited[0] = true;
                // The flag is set before throwing, so the exit still counts even if the task
                // catches the exception itself.
                throw new SecurityException("exit " + status);
            }
        });
        try {
            task.run();
        } catch (SecurityException e) {
            // the process end, stopped
        } finally {
            // The old manager is put back even when the task throws something other than
            // SecurityException.
            System.setSecurityManager(old);
        }
        return exited[0];
    }

    public static void set(Class<?> owner, String name, Object value) {
        try {
            Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            // Passing null as the target works only for static fields. A missing field fails the
            // test as an AssertionError.
            field.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
