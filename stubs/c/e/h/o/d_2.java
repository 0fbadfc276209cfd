/*
 * Stand-in for the vivo ad SDK (an ad service, not rebuilt here), under the short name the code
 * uses: the app's controller, which tells the SDK what it may read on the device.
 */
package c.e.h.o;

public abstract class d_2 {
    public abstract e_2 getLocation();

    public abstract boolean isCanUsePhoneState();

    public abstract String getImei();

    public abstract boolean isCanUseImsi();

    public abstract boolean isCanUseLocation();

    public abstract boolean isCanUseMac();

    public abstract boolean isCanUseWriteExternal();

    public abstract boolean isCanPersonalRecommend();

    public abstract boolean isCanUseApplist();

    public abstract boolean isCanUseAndroidId();

    public abstract boolean isCanUseIp();
}
