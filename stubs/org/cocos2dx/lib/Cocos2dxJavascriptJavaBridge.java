/*
 * Stand-in for the Cocos2d-x JS bridge (part of the engine, a host program, not rebuilt here).
 * evalString would run the script in the game's JS engine; here each script is logged under this
 * class's tag, whatever LoggerUtil's switch says, so what reached the game can be read.
 */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static final String TAG = "Cocos2dxJavascriptJavaBridge";

    public static void evalString(String value) {
        Log.i(TAG, value);
    }
}
