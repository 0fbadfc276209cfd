package com.pelranex.vivo;

/**
 * Mutable static text for the vivo action button; changing it affects every later reader.
 */
public class VivoConst {
    /// vivo 动态文案
    // 按钮文案
    public static String BtnName = "点击安装";
    // 跳转Url
    public static String BtnUrl = "vivobrowser://browser.vivo.com";
}
