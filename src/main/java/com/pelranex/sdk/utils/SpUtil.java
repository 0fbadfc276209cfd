/*
 * Keeps one process-wide SharedPreferences handle in a lazily created singleton. init opens the
 * private "SdkPlugin" file, and every put and get reads or writes that file, so init must run
 * before any of them.
 */
package com.pelranex.sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

// sp 工具类
public class SpUtil {

    private Context mContext;
    private SharedPreferences mSP;

    private SpUtil() {
    }

    /**
     * The holder class is loaded only on the first getInstance call, and the JVM's class
     * initialization ensures that exactly one instance is created.
     */
    private static class Holder {
        private static SpUtil sINSTANCE = new SpUtil();
    }

    public static SpUtil getInstance() {
        return Holder.sINSTANCE;
    }

    public void init(Context context) {
        this.mContext = context;
        this.mSP = mContext.getSharedPreferences("SdkPlugin", Context.MODE_PRIVATE);
    }

    @RequiresApi(api = Build.VERSION_CODES.GINGERBREAD)
    public void putBoolean(@NonNull String key, boolean value) {
        // apply updates the in-memory map at once and writes to disk in the background, so a
        // following get already sees the new value.
        mSP.edit().putBoolean(key, value).apply();
    }

    @RequiresApi(api = Build.VERSION_CODES.GINGERBREAD)
    public void putString(@NonNull String key, @Nullable String value) {
        mSP.edit().putString(key, value).apply();
    }

    /**
     * defValue is unboxed for the SharedPreferences call, so it must not be null.
     */
    public boolean getBoolean(@NonNull String key, Boolean defValue) {
        return mSP.getBoolean(key, defValue);
    }

    public String getString(@NonNull String key, @Nullable String defValue) {
        return mSP.getString(key, defValue);
    }
}
