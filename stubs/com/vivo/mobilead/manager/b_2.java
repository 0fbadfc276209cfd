/*
 * Stand-in for the vivo ad SDK (an ad service, not rebuilt here), under the short name the code
 * uses: the ad manager; a() is its single instance and b(...) its init, which succeeds when the
 * config holds a media id. It logs the location that the app's controller gives.
 */
package com.vivo.mobilead.manager;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import c.e.h.o.c_2;

public class b_2 {
    private static final String TAG = "VivoAdManager";
    private static final b_2 INSTANCE = new b_2();

    public static b_2 a() {
        return INSTANCE;
    }

    public void b(Application application, c_2 config, a_2 callback) {
        if (TextUtils.isEmpty(config.getMediaId())) {
            callback.failed(new c.e.h.p.e.b_2(402, "media id is empty"));
            return;
        }
        Log.i(TAG, "init media " + config.getMediaId() + " debug " + config.isDebug()
                + " location " + config.getController().getLocation());
        callback.suceess();
    }
}
