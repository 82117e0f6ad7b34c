/*
 * Shows the about page: it sets up the toolbar with a back arrow and its own title text, picks a
 * bundled HTML page from the stored language setting, and loads that page into a WebView. Pressing
 * the back arrow closes the screen.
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

public class AboutActivity extends SupportActivity {
    @BindView(R.id.common_toolbar)
    Toolbar commonToolbar;
    @BindView(R.id.common_text)
    TextView commonText;
    private String fileUrl;
    @BindView(R.id.about_webview)
    WebView aboutWebview;

    @Override
    protected int getLayout() {
        return R.layout.activity_about;
    }

    @Override
    protected void initView() {
        setSupportActionBar(commonToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);//给左上角图标的左边加上一个返回的图标
        getSupportActionBar().setDisplayShowTitleEnabled(false);//不显示系统默认标题
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.icon_iv_back);
        commonText.setText(R.string.title_about);
        // The "settinglanguage" preference falls back to "DE" when it is unset, so a fresh install
        // takes the first branch. "DE" and "CN" load the same asset page, and only "EN" loads the
        // separate page.
        String setLanguage = SharePreUtil.getPrefString(this, "settinglanguage", "DE");//获取设置语言
        switch (setLanguage) {
            case "DE":
                fileUrl = "file:///android_asset/privacy_policye.html";
                break;
            case "EN":
                fileUrl = "file:///android_asset/privacy_policye_en.html";
                break;
            case "CN":
                fileUrl = "file:///android_asset/privacy_policye.html";
                break;
        }

        // The encoding is set before loadUrl so that the asset page's text is decoded as UTF-8
        // from the first load.
        aboutWebview.getSettings().setDefaultTextEncodingName("utf-8");
        aboutWebview.loadUrl(fileUrl);
        // A plain WebViewClient makes links clicked in the page open inside this WebView instead
        // of being handed to another app.
        aboutWebview.setWebViewClient(new WebViewClient());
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
