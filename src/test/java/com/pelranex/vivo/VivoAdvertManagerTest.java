/*
 * Checks the Vivo ad manager through SdkManager.showAd and hideAd. Types 1, 2, 3, 4 and 6 show a
 * TextView placeholder reading "Ad " plus the id and report AdvertLoadedEvent, and closing one
 * reports AdvertCloseEvent. Empty ids, an empty media id and unknown types show nothing. The file
 * also reads the location that init handed to the ad SDK from the VivoAdManager log: the last GPS
 * fix when location permission is held, and a value inside LocationGenerator's bounds otherwise.
 */
package com.pelranex.vivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.pelranex.sdk.Game;
import com.pelranex.sdk.SdkManager;
import com.pelranex.sdk.start.GameActivity;
import com.pelranex.sdk.utils.Utils;
import com.pelranex.vivo.enity.LocationGenerator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VivoAdvertManagerTest {
    /**
     * Type 5, the rewarded video, is left to VideoAdTest.
     */
    private static final int[] TYPES = {1, 2, 3, 4, 6};

    @Test
    public void eachTypeSendsLoadedAndShowsItsPlaceholder() {
        for (int type : TYPES) {
            Game.startWithAds("m1", "id" + type);
            SdkManager.showAd(type);
            Game.idle();
            assertEquals(Collections.singletonList(Game.event("AdvertLoadedEvent", "" + type, "true")), Game.sent());
            assertNotNull("type " + type, Game.shown("Ad id" + type));
            // start does not clear the log, so this reset keeps each round's sent() to its own
            // script.
            ShadowLog.reset();
        }
    }

    @Test
    public void emptyIdSendsFalseAndShowsNothing() {
        Game.startWithAds("m1", "");
        for (int type : TYPES) {
            SdkManager.showAd(type);
            Game.idle();
            assertEquals(Game.event("AdvertLoadedEvent", "" + type, "false"), last(Game.sent()));
            // "Ad " with a trailing space is the text an empty id would produce, and no such view
            // may be shown.
            assertNull(Game.shown("Ad "));
        }
    }

    @Test
    public void closingAnAdSendsCloseEvent() {
        // Type 1's placeholder closes from a "Skip" button, and the others close from "Close".
        String[][] closes = {{"2", "Close"}, {"3", "Close"}, {"4", "Close"}, {"6", "Close"}, {"1", "Skip"}};
        for (String[] close : closes) {
            Game.startWithAds("m1", "id" + close[0]);
            SdkManager.showAd(Integer.parseInt(close[0]));
            Game.idle();
            Game.press("Ad id" + close[0], close[1]);
            // last() is used because sent() also holds the loaded event from showAd.
            assertEquals(Game.event("AdvertCloseEvent", close[0], "true"), last(Game.sent()));
            assertNull(Game.shown("Ad id" + close[0]));
        }
        Game.startWithAds("m1", "s1");
        SdkManager.showAd(1);
        // Without any press, type 1 closes by itself within 6000 ms and still reports "true".
        Game.idleFor(6000);
        assertEquals(Game.event("AdvertCloseEvent", "1", "true"), last(Game.sent()));
        assertNull(Game.shown("Ad s1"));
    }

    @Test
    public void hideAdHidesBannerAndNativeAds() {
        Game.startWithAds("m1", "x");
        SdkManager.showAd(2);
        SdkManager.showAd(7);
        Game.idle();
        SdkManager.hideAd(2);
        SdkManager.hideAd(7);
        Game.idle();
        // An "Ad x" text would remain if either hide had no effect.
        assertNull(Game.shown("Ad x"));
    }

    @Test
    public void nothingShowsWithoutMediaIdOrForUnknownTypes() {
        Game.startWithAds("", "x");
        SdkManager.showAd(2);
        Game.idle();
        assertNull(Game.shown("Ad x"));
        // With an empty media id, not even a loaded "false" is sent, unlike with an empty ad id.
        assertTrue(Game.sent().isEmpty());
        Game.startWithAds("m1", "x");
        // AdTypeHelper maps 9 to a type, yet it shows nothing. 42 maps to null, and neither showAd
        // nor hideAd may throw for it.
        SdkManager.showAd(9);
        SdkManager.showAd(42);
        SdkManager.hideAd(42);
        Game.idle();
        assertNull(Game.shown("Ad x"));
        assertTrue(Game.sent().isEmpty());
    }

    @Test
    public void adInitTakesTheLastFixElseAGeneratedOne() {
        GameActivity activity = Game.start();
        // Without location permission, both getters return empty strings.
        assertEquals("", Utils.getLocationLng(activity));
        assertEquals("", Utils.getLocationLat(activity));
        double[] generated = initLocation();
        // The bounds are half-open: the minimum is allowed and the maximum is not.
        assertTrue(generated[0] >= LocationGenerator.MIN_LONGITUDE && generated[0] < LocationGenerator.MAX_LONGITUDE);
        assertTrue(generated[1] >= LocationGenerator.MIN_LATITUDE && generated[1] < LocationGenerator.MAX_LATITUDE);

        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLongitude(121.5);
        fix.setLatitude(31.25);
        shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        // With coarse permission and a last GPS fix, the getters return the fix's coordinates as
        // strings.
        assertEquals("121.5", Utils.getLocationLng(activity));
        assertEquals("31.25", Utils.getLocationLat(activity));
        // Comparing the printed arrays requires the doubles to match exactly.
        assertEquals(Arrays.toString(new double[]{121.5, 31.25}), Arrays.toString(initLocation()));
    }

    /** The location that the ad SDK got at init, longitude first. */
    private static double[] initLocation() {
        ShadowLog.reset();
        SdkManager.setParams("Game", "1", "k", "m1", "s", "b", "i", "v", "r", "n", "g", "t");
        SdkManager.initSdk(true);
        Game.idle();
        String line = last(ShadowLog.getLogsForTag("VivoAdManager")).msg;
        // A log line ending in " 121.5,31.25" yields {121.5, 31.25}. This relies on the pair being
        // the line's last space-separated word, longitude first.
        String[] lngLat = line.substring(line.lastIndexOf(' ') + 1).split(",");
        return new double[]{Double.parseDouble(lngLat[0]), Double.parseDouble(lngLat[1])};
    }

    private static <T> T last(List<T> list) {
        // An empty list makes get(-1) throw IndexOutOfBoundsException, which fails the test.
        return list.get(list.size() - 1);
    }
}
