/*
 * Stand-in for the vivo ad SDK (an ad service, not rebuilt here), under the short name the code
 * uses: the native express ad's listener.
 */
package c.e.h.p.h;

public interface b_2 {
    void onAdReady(c_2 view);

    void onAdFailed(c.e.h.p.e.b_2 error);

    void onAdShow(c_2 view);

    void onAdClose(c_2 view);

    void onAdClick(c_2 view);
}
