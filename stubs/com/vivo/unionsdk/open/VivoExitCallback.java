/*
 * Stand-in for the vivo account SDK's exit dialog callback (a sign-in service, not rebuilt here).
 */
package com.vivo.unionsdk.open;

public interface VivoExitCallback {
    void onExitCancel();

    void onExitConfirm();
}
