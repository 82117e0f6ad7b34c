/*
 * Shows the terms of service from a bundled HTML page in a WebView. The English copy is chosen
 * when the stored language setting is EN, and the default page for every other value. The up arrow
 * finishes the screen.
 */
package com.zalrovan.suixingtong.ui.activity.supportactivity;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;

import com.zalrovan.suixingtong.R;
import com.zalrovan.suixingtong.common.base.SupportActivity;
import com.zalrovan.suixingtong.common.utils.SharePreUtil;

/**
 * 服务条款界面，按设置的语言显示 assets 中的页面
 */
public class ServiceActivity extends SupportActivity {
    @BindView(R.id.common_toolbar)
    Toolbar commonToolbar;
    @BindView(R.id.common_text)
    TextView commonText;
    @BindView(R.id.service_webview)
    WebView serviceWebview;

    @Override
    protected int getLayout() {
        return R.layout.activity_service;
    }

    @Override
    protected void initView() {
        setSupportActionBar(commonToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.icon_iv_back);
        commonText.setText(R.string.title_service);
        String setLanguage = SharePreUtil.getPrefString(this, "settinglanguage", "DE");//获取设置语言
        // Only the exact string EN selects service_en.html. The default DE, a missing setting, or
        // any other value such as lower-case en all load service.html.
        String fileUrl = "EN".equals(setLanguage) ? "file:///android_asset/service_en.html"
                : "file:///android_asset/service.html";
        serviceWebview.getSettings().setDefaultTextEncodingName("utf-8");
        serviceWebview.loadUrl(fileUrl);
        // With a plain WebViewClient set, links followed from the page load inside this WebView
        // instead of being handed to another app.
        serviceWebview.setWebViewClient(new WebViewClient());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
