/*
 * Shows the supplier's evaluations as two tabs, unevaluated and evaluated, each backed by a
 * fragment in a view pager. initView builds the pager with both fragments. Each onResume posts a
 * count request through the presenter. onSuccess matches the request path passed back as the tag,
 * writes the two counts into the tab titles and binds the sliding tab layout to the pager.
 * Selecting a tab moves the pager, and every successful response sets both back to the first tab.
 */
package com.galritor.guofusupplier.view.ui.mine;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.aries.ui.view.title.TitleBarView;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.jalravex.common.base.FastContract;
import com.jalravex.common.base.FastModel;
import com.jalravex.common.base.FastPresenter;
import com.jalravex.common.base.activity.BaseMvpActivity;
import com.jalravex.common.utils.CJSON;
import com.jalravex.common.utils.annotations.ContentView;
import com.jalravex.common.widgets.NoScrollViewPager;
import com.galritor.guofusupplier.R;
import com.galritor.guofusupplier.util.HttpUtils;
import com.galritor.guofusupplier.view.adapter.order.ViewPagerAadpter;
import com.galritor.guofusupplier.view.entity.mine.EvaluateNumEntity;
import com.galritor.guofusupplier.view.ui.mine.fragment.BeenEvaluateFragment;
import com.galritor.guofusupplier.view.ui.mine.fragment.UnvaluedListFragment;

import java.util.ArrayList;
import java.util.List;

@ContentView(R.layout.comment_layout)
public class CommentListActivity extends BaseMvpActivity<FastPresenter, FastModel> implements FastContract.IView {
    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.tl)
    SlidingTabLayout mTab;
    @BindView(R.id.Viewpager)
    NoScrollViewPager mViewPager;
    UnvaluedListFragment unvaluedFragment;
    BeenEvaluateFragment beenEvaluateFragment;
    List<Fragment> fragments = new ArrayList<>();
    private ViewPagerAadpter viewPagerAadpter;
    /**
     * Tab titles: index 0 is unevaluated and index 1 is evaluated, the same order in which
     * initView adds the fragments.
     */
    private String[] strings = new String[2];

    @Override
    public void onError(String error, String tag) {

    }

    @Override
    protected void initPresenter() {
        mPresenter.setVM(mModel, this);
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitleBar(titleBar,"我的评价");
        unvaluedFragment = new UnvaluedListFragment();
        beenEvaluateFragment = new BeenEvaluateFragment();
        fragments.add(unvaluedFragment);
        fragments.add(beenEvaluateFragment);
        viewPagerAadpter = new ViewPagerAadpter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(viewPagerAadpter);
        // With only two pages, a limit of 2 keeps both fragments alive while the user switches
        // tabs.
        mViewPager.setOffscreenPageLimit(2);

    }

    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    public void getData() {
        // The endpoint path is also the tag that onSuccess switches on, so it must match the case
        // label exactly.
        mPresenter.post(HttpUtils.params(), "logistics/evaluate/supplerOrderEvaluateCount");

    }

    @Override
    public void onSuccess(JSONObject data, String tag) {
        switch (tag) {
            case "logistics/evaluate/supplerOrderEvaluateCount":
                EvaluateNumEntity results = CJSON.getResults(data, EvaluateNumEntity.class);
                // Each title is a label followed directly by its count. For example, a count of 3
                // gives "未评价3", with no separator.
                strings[0] = "未评价" + results.getNoEvaluateNum();
                strings[1] = "已评价" + results.getYesEvaluateNum();
                // Binding again on each response updates the titles when the counts change.
                mTab.setViewPager(mViewPager, strings);
                mTab.setOnTabSelectListener(new OnTabSelectListener() {
                    @Override
                    public void onTabSelect(int position) {
                        mViewPager.setCurrentItem(position);
                    }

                    @Override
                    public void onTabReselect(int position) {

                    }
                });
                // This runs on every successful response, so each return to the screen shows the
                // first tab again.
                mTab.setCurrentTab(0);
                mViewPager.setCurrentItem(0);
                break;

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Counts are fetched again each time the activity resumes, so the titles show changes made
        // while the screen was hidden.
        getData();

    }
}
