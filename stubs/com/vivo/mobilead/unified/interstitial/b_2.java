/*
 * Stand-in for the vivo ad SDK (an ad service, not rebuilt here), under the short name the code
 * uses: the interstitial ad's listener.
 */
package com.vivo.mobilead.unified.interstitial;

public interface b_2 {
    void onAdShow();

    void onAdClose();

    void onAdFailed(c.e.h.p.e.b_2 error);

    void onAdReady();

    void onAdClick();
}
