/*
 * Shows a titled screen whose WebView loads the legal-notice HTML page, built from the configured
 * base URL plus a fixed relative path.
 */
package com.galritor.guofusupplier.view;

import android.os.Bundle;
import android.webkit.WebView;

import butterknife.BindView;

import com.aries.ui.view.title.TitleBarView;
import com.jalravex.common.base.activity.BaseActivity;
import com.jalravex.common.utils.annotations.ContentView;
import com.galritor.guofusupplier.R;

@ContentView(R.layout.low_word_activity)
public class LowWordActivity extends BaseActivity {

  @BindView(R.id.title_bar) TitleBarView titleBar;
  @BindView(R.id.webview) WebView webview;

  @Override protected void initView(Bundle savedInstanceState) {

    initTitleBar(titleBar,"法律声明");
    // The path is appended with no separator, so the base URL returned by AppConfig must end with
    // a slash for the address to resolve.
    webview.loadUrl(com.jalravex.common.helper.utils.AppConfig.getBaseUrl() + "file/law/law.html");
  }
}
