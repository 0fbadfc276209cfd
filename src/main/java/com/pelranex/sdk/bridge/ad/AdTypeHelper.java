package com.pelranex.sdk.bridge.ad;

/**
 * Converts between the integer ad codes used by SdkManager's public methods and AdType. Both
 * directions use the same numbering, from 1 for Splash up to 9 for NativeIcon.
 */
public class AdTypeHelper {
    /**
     * Returns null for any code outside 1 to 9, such as 0 or 10, so callers must check.
     */
    public static AdType getAdTypeByInt(int type) {
        switch (type){
            case 1:
                return AdType.Splash;
            case 2:
                return AdType.Banner;
            case 3:
                return AdType.Insert;
            case 4:
                return AdType.InsertVideo;
            case 5:
                return AdType.Video;
            case 6:
                return AdType.NativeBanner;
            case 7:
                return AdType.NativeBig;
            case 8:
                return AdType.NativeInsert;
            case 9:
                return AdType.NativeIcon;
        }
        return null;
    }

    /**
     * Returns the code as text, so Video gives "5". Every constant has a case, so -1 shows up only
     * for a constant added without one, and a null type throws NullPointerException at the switch.
     */
    public static String getAdTypeStr(AdType type) {
        int n = -1;
        switch (type){
            case Splash:
                n = 1;
                break;
            case Banner:
                n = 2;
                break;
            case Insert:
                n = 3;
                break;
            case InsertVideo:
                n = 4;
                break;
            case Video:
                n = 5;
                break;
            case NativeBanner:
                n = 6;
                break;
            case NativeBig:
                n = 7;
                break;
            case NativeInsert:
                n = 8;
                break;
            case NativeIcon:
                n = 9;
                break;
        }
        return ""+n;
    }

}
