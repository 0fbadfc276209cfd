/*
 * Lazily creates and caches one account manager and one ad manager for the channel named in
 * GlobalConfig.Channel, loading their classes by name through reflection. Each getter builds its
 * instance on the first call and returns the cached one after that, so later changes to Channel do
 * not take effect. Reflection failures are printed and rethrown as a plain Exception naming the
 * class.
 */
package com.pelranex.sdk.bridge;

import com.pelranex.sdk.GlobalConfig;

import java.lang.reflect.InvocationTargetException;

public class BridgeSdkManager {
    /**
     * Created on the first getInstance call, without any synchronization.
     */
    private static BridgeSdkManager instance;
    private AdvertManagerBase adIns = null;
    private AccountManagerBase accountIns = null;

    public static BridgeSdkManager getInstance() {
        if (instance == null) {
            instance = new BridgeSdkManager();
        }
        return instance;
    }

    /**
     * Standalone check that the account class for the current Channel can be instantiated. The
     * instance is discarded.
     */
    public static void main(String[] args) throws Exception {
        String className = "";
        try {
            className = String.format("com.pelranex.%s.%sAccountManager", GlobalConfig.Channel.toLowerCase(), GlobalConfig.Channel);
            Class.forName(className).getConstructor().newInstance();
        } catch (ClassNotFoundException | IllegalAccessException | InvocationTargetException | NoSuchMethodException |
                 InstantiationException e) {
            e.printStackTrace();
            throw new Exception("获取渠道账号实例失败: " + className);
        }
    }

    // 按渠道名反射加载对应的渠道实现类
    public AccountManagerBase GetAccountManager() throws Exception {
        if (accountIns == null) {
            String className = "";
            try {
                className = String.format("com.pelranex.%s.%sAccountManager", GlobalConfig.Channel.toLowerCase(), GlobalConfig.Channel);
                // The cast throws ClassCastException, which this catch does not handle, if the
                // loaded class does not extend AccountManagerBase.
                accountIns = (AccountManagerBase)Class.forName(className).getConstructor().newInstance();
            } catch (ClassNotFoundException | IllegalAccessException | InvocationTargetException | NoSuchMethodException |
                     InstantiationException e) {
                e.printStackTrace();
                throw new Exception("获取渠道账号实例失败: " + className);
            }
        }
        return accountIns;
    }

    public AdvertManagerBase GetAdManager() throws Exception {
        if (adIns == null) {
            String className = "";
            try {
                // With Channel "Vivo", this builds com.pelranex.vivo.VivoAdvertManager.
                className = String.format("com.pelranex.%s.%sAdvertManager", GlobalConfig.Channel.toLowerCase(), GlobalConfig.Channel);
                adIns = (AdvertManagerBase)Class.forName(className).getConstructor().newInstance();
            } catch (ClassNotFoundException | IllegalAccessException | InvocationTargetException | NoSuchMethodException |
                     InstantiationException e) {
                e.printStackTrace();
                throw new Exception("获取渠道广告实例失败: " + className);
            }
        }
        return adIns;
    }

}
