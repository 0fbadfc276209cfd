/*
 * Stand-in for the vivo ad SDK (an ad service, not rebuilt here), under the short name the code
 * uses: the listener of the SDK's init.
 */
package com.vivo.mobilead.manager;

import c.e.h.p.e.b_2;

public interface a_2 {
    void suceess();

    void failed(b_2 error);
}
