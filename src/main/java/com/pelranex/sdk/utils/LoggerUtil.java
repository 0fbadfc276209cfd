/*
 * Wraps android.util.Log behind one static switch: each level method checks it and returns quietly
 * when logging is off, and otherwise passes tag and message straight through.
 */
package com.pelranex.sdk.utils;

import android.util.Log;

public class LoggerUtil {
    /**
     * Static and true by default, so debug, info, warn and error all forward to android.util.Log
     * until setLoggerEnable(false) is called; the switch applies to the whole process.
     */
    private static boolean loggerEnable = true;

    public LoggerUtil() {
    }

    public static void setLoggerEnable(boolean loggerEnable) {
        LoggerUtil.loggerEnable = loggerEnable;
    }

    public static boolean getLoggerEnable() {
        return loggerEnable;
    }

    public static void debug(String tag, String message) {
        if (!getLoggerEnable()) {
            return;
        }
        Log.d(tag, message);
    }

    public static void info(String tag, String message) {
        if (!getLoggerEnable()) {
            return;
        }
        Log.i(tag, message);
    }

    public static void warn(String tag, String message) {
        if (!getLoggerEnable()) {
            return;
        }
        Log.w(tag, message);
    }

    public static void error(String tag, String message) {
        if (!getLoggerEnable()) {
            return;
        }
        Log.e(tag, message);
    }
}
