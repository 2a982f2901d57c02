/*
 * Shows a web page in an in-app WebView under a title bar, with both the title and the page
 * address given as extras by intentTo; the back button closes it.
 */
package com.sollevia.android.wanjuan.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sollevia.android.wanjuan.R;
import com.sollevia.android.wanjuan.base.BaseActivity;
import com.sollevia.android.wanjuan.utils.ScreenUtil;
import com.sollevia.android.wanjuan.utils.SystemBarUtil;

/**
 * 内置浏览器: shows a title and loads a page.
 */
@SuppressLint("NonConstantResourceId")
public class BrowserActivity extends BaseActivity {
    /**
     * Extra keys shared by intentTo and initWidget.
     */
    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_URL = "url";

    @BindView(R.id.system_bar)
    RelativeLayout mSystemBar;
    @BindView(R.id.browser_title_tv)
    TextView mTitleTv;
    @BindView(R.id.browser_web_view)
    WebView mWebView;

    public static void intentTo(Context context, String title, String url) {
        Intent intent = new Intent(context, BrowserActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_URL, url);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.wanjuan_activity_browser;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        SystemBarUtil.transparentStatusBar(this);
        // The spacer takes the status bar's height, so the title sits below the now transparent
        // bar; it is set in initData, before the first layout.
        mSystemBar.getLayoutParams().height = ScreenUtil.getStatusBarHeight();
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mTitleTv.setText(getIntent().getStringExtra(EXTRA_TITLE));
        // With a WebViewClient set, links clicked in the page load in this WebView instead of
        // going to another app.
        mWebView.setWebViewClient(new WebViewClient());
        // The title and address come only from the intent; a missing extra gives null.
        mWebView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }

    @OnClick(R.id.back_btn)
    void OnClick() {
        finish();
    }
}
