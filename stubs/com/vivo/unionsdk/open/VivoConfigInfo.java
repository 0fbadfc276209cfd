/*
 * Stand-in for the vivo account SDK's config (a sign-in service, not rebuilt here); it only keeps
 * the privacy flag it is given.
 */
package com.vivo.unionsdk.open;

public class VivoConfigInfo {
    private boolean passPrivacy;

    public void setPassPrivacy(boolean passPrivacy) {
        this.passPrivacy = passPrivacy;
    }
}
