/*
 * Stand-in for the vivo ad SDK (an ad service, not rebuilt here), under the short name the code
 * uses: the listener of an ad's video.
 */
package c.e.h.p.e.e;

import c.e.h.p.e.b_2;

public interface a_2 {
    void onVideoStart();

    void onVideoPause();

    void onVideoPlay();

    void onVideoCompletion();

    void onVideoError(b_2 error);

    void onVideoCached();
}
