/*
 * Stand-in for the vivo ad SDK (an ad service, not rebuilt here), under the short name the code
 * uses: the native express ad's view. a() releases it.
 */
package c.e.h.p.h;

import android.content.Context;
import android.widget.FrameLayout;

import com.vivo.mobilead.Placeholder;

public class c_2 extends FrameLayout {
    private c.e.h.p.e.e.a_2 mediaListener;

    public c_2(Context context) {
        super(context);
    }

    public void setMediaListener(c.e.h.p.e.e.a_2 mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void a() {
        Placeholder.remove(this);
    }
}
