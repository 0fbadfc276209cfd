/*
 * Stand-in for the vivo ad SDK (an ad service, not rebuilt here), under the short name the code
 * uses: the interstitial ad. a() asks for an image and d() shows it; b() asks for a video, c(...)
 * takes its listener and e(...) shows it, which plays for a few seconds. Each shows as a plain
 * dialog with a "Close" button.
 */
package com.vivo.mobilead.unified.interstitial;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.vivo.mobilead.Placeholder;

public class a_2 {
    private final Activity activity;
    private final c.e.h.p.e.a_2 params;
    private final b_2 listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable videoEnd = new Runnable() {
        @Override
        public void run() {
            mediaListener.onVideoCompletion();
        }
    };
    private c.e.h.p.e.e.a_2 mediaListener;

    public a_2(Activity activity, c.e.h.p.e.a_2 params, b_2 listener) {
        this.activity = activity;
        this.params = params;
        this.listener = listener;
    }

    public void a() {
        request();
    }

    public void b() {
        request();
    }

    public void c(c.e.h.p.e.e.a_2 mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void d() {
        show(activity, Placeholder.INTERSTITIAL);
    }

    public void e(Activity activity) {
        show(activity, Placeholder.VIDEO);
        if (mediaListener != null) {
            mediaListener.onVideoStart();
            handler.postDelayed(videoEnd, Placeholder.VIDEO_MILLIS);
        }
    }

    private void request() {
        c.e.h.p.e.b_2 error = Placeholder.check(params);
        if (error != null) {
            listener.onAdFailed(error);
        } else {
            listener.onAdReady();
        }
    }

    private void show(Context context, int colour) {
        final Dialog dialog = new Dialog(context);
        dialog.setCancelable(false);
        dialog.setContentView(Placeholder.make(context, colour, params, "Close", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handler.removeCallbacks(videoEnd);
                dialog.dismiss();
                listener.onAdClose();
            }
        }));
        dialog.show();
        listener.onAdShow();
    }
}
