/*
 * Shows the privacy policy page at GlobalConfig.PolicyUrl in the WebView from the activity layout.
 * Zoom gestures, wide viewport, DOM storage and JavaScript are enabled. Back leaves the activity
 * instead of stepping back through web history.
 */
package com.pelranex.sdk.policy;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import com.baiyou.xxgzhz.vivo.R;
import com.pelranex.sdk.GlobalConfig;

public class PolicyActivity extends Activity {
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_policy);

        WebView webView = findViewById(R.id.idWebView);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);

        webView.loadUrl(GlobalConfig.PolicyUrl);
        // A plain WebViewClient keeps followed links inside this WebView rather than handing them
        // to an external browser.
        webView.setWebViewClient(new WebViewClient());

        WebSettings webSettings = webView.getSettings();
        webSettings.setDisplayZoomControls(false);//不显示缩放按钮
        webSettings.setDomStorageEnabled(true);//开启DOM
        webSettings.setDefaultTextEncodingName("UTF-8");//设置编码格式
        // Fixing text zoom at 100 percent stops the system font-size setting from rescaling the
        // page.
        webSettings.setTextZoom(100);
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccess(true);//设置可以访问文件
        // File access is on, but file URLs may not read other files or reach across origins.
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setJavaScriptEnabled(true);//开启js功能

        // The strict greater-than applies mixed-content compatibility only above Lollipop, so API
        // 21 keeps the default.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }
}
