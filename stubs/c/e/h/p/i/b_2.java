/*
 * Stand-in for the vivo ad SDK (an ad service, not rebuilt here), under the short name the code
 * uses: the splash ad's listener.
 */
package c.e.h.p.i;

import android.view.View;

public interface b_2 {
    void onAdShow();

    void onAdFailed(c.e.h.p.e.b_2 error);

    void onAdReady(View view);

    void onAdTimeOver();

    void onAdSkip();

    void onAdClick();
}
