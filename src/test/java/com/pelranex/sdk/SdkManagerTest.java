/*
 * Robolectric checks of several SdkManager entry points and helpers: the policy page URL, toasts,
 * SpUtil storage, the bridge's channel check and the ad type number mapping. Tests that change a
 * GlobalConfig static put it back in a finally block, so the change does not reach later tests.
 */
package com.pelranex.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.webkit.WebView;

import com.baiyou.xxgzhz.vivo.R;
import com.pelranex.sdk.bridge.BridgeSdkManager;
import com.pelranex.sdk.bridge.ad.AdTypeHelper;
import com.pelranex.sdk.policy.PolicyActivity;
import com.pelranex.sdk.start.GameActivity;
import com.pelranex.sdk.utils.SpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SdkManagerTest {
    @Test
    public void openPolicyShowsPolicyUrlWithTheChannelId() {
        GameActivity activity = Game.start();
        String base = GlobalConfig.PolicyUrl;
        try {
            // With policy 3, the page must be the base URL plus "?c_id=3".
            SdkManager.setPolicy(3);
            SdkManager.openPolicy();
            Game.idle();
            // Robolectric records started activities without launching them, so the test builds
            // PolicyActivity itself from the captured intent.
            Intent sent = shadowOf(activity).getNextStartedActivity();
            assertEquals(PolicyActivity.class.getName(), sent.getComponent().getClassName());
            PolicyActivity policy = Robolectric.buildActivity(PolicyActivity.class, sent).setup().get();
            WebView webView = policy.findViewById(R.id.idWebView);
            assertEquals(base + "?c_id=3", shadowOf(webView).getLastLoadedUrl());
        } finally {
            GlobalConfig.PolicyUrl = base;
        }
    }

    @Test
    public void toastShowsItsText() {
        Game.start();
        SdkManager.toast("Saved");
        Game.idle();
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void spUtilKeepsValuesInSdkPluginPreferences() {
        GameActivity activity = Game.start();
        SpUtil.getInstance().putString("name", "tom");
        SpUtil.getInstance().putBoolean("music", true);
        // The preferences are read directly to prove that SpUtil writes to the private file named
        // by DataSaveKey.
        SharedPreferences sp = activity.getSharedPreferences(GlobalConfig.DataSaveKey, Context.MODE_PRIVATE);
        assertEquals("tom", sp.getString("name", null));
        assertTrue(sp.getBoolean("music", false));
        assertEquals("tom", SpUtil.getInstance().getString("name", null));
        assertTrue(SpUtil.getInstance().getBoolean("music", false));
        // A key that was never stored returns the default given.
        assertFalse(SpUtil.getInstance().getBoolean("none", false));
    }

    @Test
    public void bridgeMainChecksTheChannelsAccountClass() throws Exception {
        // With the Vivo channel, main returns normally. An unknown channel name must make it
        // throw.
        BridgeSdkManager.main(new String[0]);
        GlobalConfig.Channel = "Nowhere";
        try {
            assertThrows(Exception.class, () -> BridgeSdkManager.main(new String[0]));
        } finally {
            GlobalConfig.Channel = "Vivo";
        }
    }

    @Test
    public void adTypeMappingsAgree() {
        for (int n = 1; n <= 9; n++) {
            // Each number from 1 to 9 must map to its own string, for example 5 to "5", while 0
            // and 10 map to null.
            assertEquals("" + n, AdTypeHelper.getAdTypeStr(AdTypeHelper.getAdTypeByInt(n)));
        }
        assertNull(AdTypeHelper.getAdTypeByInt(0));
        assertNull(AdTypeHelper.getAdTypeByInt(10));
    }
}
