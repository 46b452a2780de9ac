/*
 * Shows one web page inside the shared base activity, taking the title bar text and the page
 * address from intent extras when the view is set up.
 */
package com.galritor.guofusupplier.view.ui;

import android.os.Bundle;

import butterknife.BindView;

import com.aries.ui.view.title.TitleBarView;
import com.jalravex.common.base.activity.BaseActivity;
import com.jalravex.common.utils.annotations.ContentView;
import com.jalravex.common.widgets.CustomWebView;
import com.galritor.guofusupplier.R;

@ContentView(R.layout.fast_web_view_activity)
public class FastWebViewActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    TitleBarView mTitleBar;
    @BindView(R.id.web_view)
    CustomWebView mWebView;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Both values come from the launching intent, and getStringExtra returns null for an extra
        // that was never put.
        String pageTitle = getIntent().getStringExtra("page_title");
        initTitleBar(mTitleBar,pageTitle);
        String webUrl = getIntent().getStringExtra("web_url");
        mWebView.loadUrl(webUrl);
    }
}
