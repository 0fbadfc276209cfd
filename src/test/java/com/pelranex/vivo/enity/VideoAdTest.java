/*
 * Checks the rewarded video, ad type 5, in both permission states. With READ_PHONE_STATE held, the
 * video shows at once and a full 6000 ms play is rewarded. Without it, the permission is asked for
 * first, and the video shows after either answer. The close event's last argument is VideoAd's
 * reward flag.
 */
package com.pelranex.vivo.enity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;

import com.pelranex.sdk.Game;
import com.pelranex.sdk.SdkManager;
import com.pelranex.sdk.start.GameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class VideoAdTest {
    private static final String PHONE = Manifest.permission.READ_PHONE_STATE;

    @Test
    public void withPermissionTheVideoShowsAtOnceAndAFullViewIsRewarded() {
        GameActivity activity = Game.startWithAds("m1", "r1");
        shadowOf(activity.getApplication()).grantPermissions(PHONE);
        SdkManager.showAd(5);
        Game.idle();
        // A permission that is already held produces no request.
        assertNull(shadowOf(activity).getLastRequestedPermission());
        assertNotNull(Game.shown("Ad r1"));
        // 6000 ms lets playback complete, so the close reports "true".
        Game.idleFor(6000);
        Game.press("Ad r1", "Close");
        assertEquals(Arrays.asList(Game.event("AdvertLoadedEvent", "5", "true"), Game.event("AdvertCloseEvent", "5", "true")), Game.sent());
    }

    @Test
    public void withoutPermissionItIsAskedAndTheVideoShowsEitherWay() {
        for (int result : new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED}) {
            GameActivity activity = Game.startWithAds("m1", "r1");
            SdkManager.showAd(5);
            Game.idle();
            // Nothing shows while the request is still unanswered.
            assertNull(Game.shown("Ad r1"));
            ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
            assertEquals(Arrays.asList(PHONE), Arrays.asList(request.requestedPermissions));
            if (result == PackageManager.PERMISSION_GRANTED) {
                shadowOf(activity.getApplication()).grantPermissions(PHONE);
            }
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{result});
            Game.idle();
            assertNotNull(Game.shown("Ad r1"));
            // Only 1000 ms of play, so the close reports "false" in both rounds.
            Game.idleFor(1000);
            Game.press("Ad r1", "Close");
            // Scripts pile up across both rounds, so only the last one is checked.
            assertEquals(Game.event("AdvertCloseEvent", "5", "false"), Game.sent().get(Game.sent().size() - 1));
        }
    }
}
