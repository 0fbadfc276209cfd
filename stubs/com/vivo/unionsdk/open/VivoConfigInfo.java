/*
 * Stand-in for the vivo account SDK's config (a sign-in service, not rebuilt here). The code fills
 * it in but never hands it to the SDK, so the flag it is given is taken and dropped.
 */
package com.vivo.unionsdk.open;

public class VivoConfigInfo {
    public void setPassPrivacy(boolean passPrivacy) {
    }
}
