/*
 * Shows the title and the app's version name, read from the package manager for the app's own
 * package and formatted into the mine_version string.
 */
package com.galritor.guofusupplier.view.ui.mine;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.aries.ui.view.title.TitleBarView;
import com.jalravex.common.base.activity.BaseActivity;
import com.jalravex.common.utils.annotations.ContentView;
import com.galritor.guofusupplier.R;

/**
 * 关于我们：应用名和版本号
 */
@ContentView(R.layout.mine_about_app_activity)
public class AboutAppActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    TitleBarView mTitleBar;
    @BindView(R.id.version_tv)
    TextView mVersionTv;

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitleBar(mTitleBar, R.string.mine_about);
        // If the lookup throws, only the stack trace is printed and the version text keeps
        // whatever the layout set.
        try {
            mVersionTv.setText(getString(R.string.mine_version, getPackageManager().getPackageInfo(getPackageName(), 0).versionName));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
