package com.pelranex.sdk.bridge;

/**
 * Each channel subclasses this as com.pelranex.<channel lowercase>.<Channel>AccountManager with a
 * public no-argument constructor.
 */
public  abstract class AccountManagerBase {
    public abstract void init(boolean isDebug);
    public abstract void loginAccount();
    public abstract void exitConfirm();
    public abstract void exit();
}
