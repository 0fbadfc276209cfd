/*
 * Robolectric checks of GameActivity: its launch, a second launcher copy, back and left-edge swipe
 * handling, and Utils.SendMessage reaching the JS bridge. Each test starts through Game.start, so
 * the SDK's static state is reset first.
 */
package com.pelranex.sdk.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.pelranex.sdk.Game;
import com.pelranex.sdk.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {
    @Test
    public void startsAndSetsCurrentActivity() {
        GameActivity activity = Game.start();
        assertSame(activity, GameActivity.currentActivity);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void secondLauncherCopyOnTopFinishesItself() throws Exception {
        GameActivity first = Game.start();
        ActivityController<GameActivity> second = Robolectric.buildActivity(GameActivity.class, Game.launcher());
        // Not being the task root is the only setting that differs from the first copy.
        shadowOf(second.get()).setIsTaskRoot(false);
        second.create();
        assertTrue(second.get().isFinishing());
        // The framework throws SuperNotCalledException unless onCreate called through to super.
        Field called = Activity.class.getDeclaredField("mCalled");
        called.setAccessible(true);
        assertTrue(called.getBoolean(second.get()));
        // The finished copy leaves currentActivity pointing at the first one.
        assertSame(first, GameActivity.currentActivity);
    }

    @Test
    public void backAndLeftEdgeSwipeOpenExitConfirmation() {
        GameActivity activity = Game.start();
        activity.onBackPressed();
        Game.idle();
        assertEquals(1, Game.dialogCount());
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        // With a width of 480, this swipe runs from 240 to 479 and opens nothing, while the next
        // runs from 1 to 240 and raises the count to 2.
        swipe(activity, width / 2f, width - 1f);
        assertEquals(1, Game.dialogCount());
        swipe(activity, 1f, width / 2f);
        assertEquals(2, Game.dialogCount());
    }

    private static void swipe(GameActivity activity, float fromX, float toX) {
        long t = SystemClock.uptimeMillis();
        // The three events share down time t, with the move at t+20 and the up at t+40. The move's
        // x is halfway between the ends, and y drifts from 300 to 304.
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 300, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 302, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, toX, 304, 0));
        Game.idle();
    }

    @Test
    public void sendMessageReachesEvalString() {
        Game.start();
        Utils.SendMessage("Pay", "1");
        Utils.SendMessage("Pay", "1", "2");
        Game.idle();
        // The two-argument and three-argument sends each become one script, in call order.
        assertEquals(Arrays.asList(Game.event("Pay", "1"), Game.event("Pay", "1", "2")), Game.sent());
    }
}
