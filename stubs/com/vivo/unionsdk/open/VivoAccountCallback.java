/*
 * Stand-in for the vivo account SDK's login callback (a sign-in service, not rebuilt here).
 */
package com.vivo.unionsdk.open;

public interface VivoAccountCallback {
    void onVivoAccountLogin(String username, String uid, String token);

    void onVivoAccountLoginCancel();

    void onVivoAccountLogout(int retCode);
}
