/*
 * Stand-in for the vivo ad SDK (an ad service, not rebuilt here), under the short name the code
 * uses: the splash ad. b() asks for it; it shows with a "Skip" button and times out after a few
 * seconds. a() releases it.
 */
package c.e.h.p.i;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.vivo.mobilead.Placeholder;

public class a_2 {
    private final Activity activity;
    private final b_2 listener;
    private final c.e.h.p.e.a_2 params;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable timeOver = new Runnable() {
        @Override
        public void run() {
            listener.onAdTimeOver();
        }
    };
    private View view;

    public a_2(Activity activity, b_2 listener, c.e.h.p.e.a_2 params) {
        this.activity = activity;
        this.listener = listener;
        this.params = params;
    }

    public void b() {
        c.e.h.p.e.b_2 error = Placeholder.check(params);
        if (error != null) {
            listener.onAdFailed(error);
            return;
        }
        view = Placeholder.make(activity, Placeholder.SPLASH, params, "Skip", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handler.removeCallbacks(timeOver);
                listener.onAdSkip();
            }
        });
        listener.onAdReady(view);
        if (view.getParent() != null) {
            listener.onAdShow();
        }
        handler.postDelayed(timeOver, Placeholder.SPLASH_MILLIS);
    }

    public void a() {
        handler.removeCallbacks(timeOver);
        Placeholder.remove(view);
        view = null;
    }
}
