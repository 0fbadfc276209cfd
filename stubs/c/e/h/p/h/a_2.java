/*
 * Stand-in for the vivo ad SDK (an ad service, not rebuilt here), under the short name the code
 * uses: the native express ad. a() asks for it.
 */
package c.e.h.p.h;

import android.app.Activity;
import android.view.View;

import com.vivo.mobilead.Placeholder;

public class a_2 {
    private final Activity activity;
    private final c.e.h.p.e.a_2 params;
    private final b_2 listener;

    public a_2(Activity activity, c.e.h.p.e.a_2 params, b_2 listener) {
        this.activity = activity;
        this.params = params;
        this.listener = listener;
    }

    public void a() {
        c.e.h.p.e.b_2 error = Placeholder.check(params);
        if (error != null) {
            listener.onAdFailed(error);
            return;
        }
        final c_2 view = new c_2(activity);
        view.addView(Placeholder.make(activity, Placeholder.NATIVE, params, "Close", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.a();
                listener.onAdClose(view);
            }
        }));
        listener.onAdReady(view);
        if (view.getParent() != null) {
            listener.onAdShow(view);
        }
    }
}
