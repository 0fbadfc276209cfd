/*
 * Stand-in for the vivo ad SDK (an ad service, not rebuilt here), under the short name the code
 * uses: the banner ad. b() asks for it and a() releases it.
 */
package c.e.h.p.d;

import android.app.Activity;
import android.view.View;

import com.vivo.mobilead.Placeholder;

public class a_2 {
    private final Activity activity;
    private final c.e.h.p.e.a_2 params;
    private final b_2 listener;
    private View view;

    public a_2(Activity activity, c.e.h.p.e.a_2 params, b_2 listener) {
        this.activity = activity;
        this.params = params;
        this.listener = listener;
    }

    public void b() {
        c.e.h.p.e.b_2 error = Placeholder.check(params);
        if (error != null) {
            listener.onAdFailed(error);
            return;
        }
        view = Placeholder.make(activity, Placeholder.BANNER, params, "Close", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                a();
                listener.onAdClose();
            }
        });
        listener.onAdReady(view);
        if (view.getParent() != null) {
            listener.onAdShow();
        }
    }

    public void a() {
        Placeholder.remove(view);
        view = null;
    }
}
