/*
 * Holds string constants that name the event channels SDK modules use to signal each other,
 * grouped by feature: error reporting, login outcome, the mask, the bottom slider tip, shortcut,
 * more-games, privacy policy, adverts, sound playback and user exit. Each constant's value is
 * exactly its own field name, so a channel can be matched by the constant or by the literal
 * string.
 */
package com.pelranex.sdk.define;

/******************************************************************************
 * 类描述：SDK内部交互的事件通道定义
 */
public class YSEventEnum {
    // 错误输出
    public final static String ErrorEventReporter = "ErrorEventReporter";
    // 用户登录成功
    public final static String UserLoginSuccess = "UserLoginSuccess";
    // 用户登录失败
    public final static String UserLoginFailure = "UserLoginFailure";

    //微框
    public final static String MaskShow = "MaskShow";
    /**
     * Show and hide are separate plain strings, so nothing here ties a hide to an earlier show.
     */
    public final static String MaskHide = "MaskHide";
    //底部滑动
    public final static String SliderTipOpen = "SliderTipOpen";
    /**
     * The slider tip has one channel for each of its steps: open, click, reward, close, enter and
     * hide.
     */
    public final static String SliderTipClick = "SliderTipClick";
    public final static String SliderTipReward = "SliderTipReward";
    public final static String SliderTipClose = "SliderTipClose";
    public final static String SliderTipEnter = "SliderTipEnter";
    public final static String SliderTipHide = "SliderTipHide";

    //快捷方式
    public final static String MiniShortcutClick = "MiniShortcutClick";

    //更多游戏
    public final static String MoreGameClick = "MoreGameClick";

    //隐私政策
    public final static String PolicyOpen = "PolicyOpen";
    public final static String PolicyAgree = "PolicyAgree";
    public final static String PolicyRefuse = "PolicyRefuse";
    public final static String PolicyClose = "PolicyClose";
    public final static String PolicyLink = "PolicyLink";

    //广告处理模块
    public final static String AdvertLoadedEvent = "AdvertLoadedEvent";
    public final static String AdvertCloseEvent = "AdvertCloseEvent";

    //音效播放
    public static final String AudioSoundPlayEnd = "AudioSoundPlayEnd";

    //用户主动关闭退出
    public static final String UserCancelExit = "UserCancelExit";
}
