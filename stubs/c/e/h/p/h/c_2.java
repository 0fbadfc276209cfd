/*
 * Stand-in for the vivo ad SDK (an ad service, not rebuilt here), under the short name the code
 * uses: the native express ad's view. a() releases it. The placeholder plays no video, so its
 * media listener is taken and never called.
 */
package c.e.h.p.h;

import android.content.Context;
import android.widget.FrameLayout;

import com.vivo.mobilead.Placeholder;

public class c_2 extends FrameLayout {
    public c_2(Context context) {
        super(context);
    }

    public void setMediaListener(c.e.h.p.e.e.a_2 mediaListener) {
    }

    public void a() {
        Placeholder.remove(this);
    }
}
