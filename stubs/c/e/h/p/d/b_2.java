/*
 * Stand-in for the vivo ad SDK (an ad service, not rebuilt here), under the short name the code
 * uses: the banner ad's listener.
 */
package c.e.h.p.d;

import android.view.View;

public interface b_2 {
    void onAdShow();

    void onAdClose();

    void onAdReady(View view);

    void onAdFailed(c.e.h.p.e.b_2 error);

    void onAdClick();
}
