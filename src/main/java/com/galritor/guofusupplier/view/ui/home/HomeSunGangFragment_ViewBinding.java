/*
 * Uses ButterKnife to look up the home fragment's views by ID under a root view and store them in
 * the fragment's fields. Clicks on ten of those views go to the one handler onViewClicked,
 * including two views the fragment keeps no field for. Every lookup is required, so a missing ID
 * or a view of the wrong type stops binding with an exception. The clickable views are also kept
 * in private fields so that unbind can detach their listeners after it clears the fragment's
 * fields. unbind may run only once.
 */
package com.galritor.guofusupplier.view.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.aries.ui.view.title.TitleBarView;
import com.jalravex.common.common.springview.widget.SpringView;
import com.galritor.guofusupplier.R;

public class HomeSunGangFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null here to tell a second call apart
     * from the first.
     */
    private HomeSunGangFragment target;

    /**
     * Each of these ten views is kept only so unbind can remove its click listener; baseCvView and
     * yaxinCvView exist only here, since the fragment has no field for those views.
     */
    private View todayTvView;
    private View yesterdayTvView;
    private View allTvView;
    private View zhuzaoTvView;
    private View timeView;
    private View searchBtnView;
    private View moreZlbjLayoutView;
    private View locaView;
    private View baseCvView;
    private View yaxinCvView;

    @UiThread
    public HomeSunGangFragment_ViewBinding(final HomeSunGangFragment target, View source) {
        this.target = target;

        target.bannerGuideContent = Utils.findRequiredViewAsType(source, R.id.banner_guide_content, "field 'bannerGuideContent'", BGABanner.class);
        // Reused for each clickable view: it is looked up once, cast into the fragment field,
        // stored for unbind, and then given its listener.
        View view;
        view = Utils.findRequiredView(source, R.id.todayTv, "field 'todayTv' and method 'onViewClicked'");
        target.todayTv = Utils.castView(view, R.id.todayTv, "field 'todayTv'", TextView.class);
        todayTvView = view;
        // Every listener in this constructor forwards to the same onViewClicked, so the fragment
        // must tell the sources apart by the view passed in, for example by its ID. The debouncing
        // base class drops clicks that arrive before the main thread re-enables clicking after the
        // previous one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.yesterdayTv, "field 'yesterdayTv' and method 'onViewClicked'");
        target.yesterdayTv = Utils.castView(view, R.id.yesterdayTv, "field 'yesterdayTv'", TextView.class);
        yesterdayTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.allTv, "field 'allTv' and method 'onViewClicked'");
        target.allTv = Utils.castView(view, R.id.allTv, "field 'allTv'", TextView.class);
        allTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.zhuzaoTv, "field 'zhuzaoTv' and method 'onViewClicked'");
        target.zhuzaoTv = Utils.castView(view, R.id.zhuzaoTv, "field 'zhuzaoTv'", TextView.class);
        zhuzaoTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.time, "field 'time' and method 'onViewClicked'");
        target.time = Utils.castView(view, R.id.time, "field 'time'", TextView.class);
        timeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.search_btn, "field 'searchBtn' and method 'onViewClicked'");
        target.searchBtn = Utils.castView(view, R.id.search_btn, "field 'searchBtn'", TextView.class);
        searchBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views that need no click handling get one typed lookup, no listener and no private
        // field.
        target.shaixuanView = Utils.findRequiredViewAsType(source, R.id.shaixuan_view, "field 'shaixuanView'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.more_zlbj_layout, "field 'moreZlbjLayout' and method 'onViewClicked'");
        target.moreZlbjLayout = Utils.castView(view, R.id.more_zlbj_layout, "field 'moreZlbjLayout'", LinearLayout.class);
        moreZlbjLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.zlbjRecycler = Utils.findRequiredViewAsType(source, R.id.zlbj_recycler, "field 'zlbjRecycler'", RecyclerView.class);
        target.zlbjLayout = Utils.findRequiredViewAsType(source, R.id.zlbj_layout, "field 'zlbjLayout'", LinearLayout.class);
        target.cityView = Utils.findRequiredViewAsType(source, R.id.city_view, "field 'cityView'", RecyclerView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.nodate_ll = Utils.findRequiredViewAsType(source, R.id.no_data_ll, "field 'nodate_ll'", RelativeLayout.class);
        target.mSpringView = Utils.findRequiredViewAsType(source, R.id.spring_view, "field 'mSpringView'", SpringView.class);
        target.dingwei = Utils.findRequiredViewAsType(source, R.id.dingwei, "field 'dingwei'", TextView.class);
        target.search_et = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'search_et'", TextView.class);
        view = Utils.findRequiredView(source, R.id.loca, "field 'loca' and method 'onViewClicked'");
        target.loca = Utils.castView(view, R.id.loca, "field 'loca'", LinearLayout.class);
        locaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
        // Only a listener is attached here; the description string names no field because the
        // fragment holds no reference to this view.
        view = Utils.findRequiredView(source, R.id.base_cv, "method 'onViewClicked'");
        baseCvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.yaxin_cv, "method 'onViewClicked'");
        yaxinCvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The field is copied to a local and nulled before anything else, so a second unbind call
        // fails fast with the exception below instead of clearing again.
        final HomeSunGangFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After these assignments the fragment no longer holds the old view tree, and any later
        // read of these fields sees null.
        target.bannerGuideContent = null;
        target.todayTv = null;
        target.yesterdayTv = null;
        target.allTv = null;
        target.zhuzaoTv = null;
        target.time = null;
        target.searchBtn = null;
        target.shaixuanView = null;
        target.moreZlbjLayout = null;
        target.zlbjRecycler = null;
        target.zlbjLayout = null;
        target.cityView = null;
        target.mRecyclerView = null;
        target.nodate_ll = null;
        target.mSpringView = null;
        target.dingwei = null;
        target.search_et = null;
        target.loca = null;
        target.titleBar = null;
        // Each listener is removed before its view reference is dropped, because after nulling
        // there is no handle left to detach it. All ten fields were set in the constructor, so
        // none is null on a first unbind.
        todayTvView.setOnClickListener(null);
        todayTvView = null;
        yesterdayTvView.setOnClickListener(null);
        yesterdayTvView = null;
        allTvView.setOnClickListener(null);
        allTvView = null;
        zhuzaoTvView.setOnClickListener(null);
        zhuzaoTvView = null;
        timeView.setOnClickListener(null);
        timeView = null;
        searchBtnView.setOnClickListener(null);
        searchBtnView = null;
        moreZlbjLayoutView.setOnClickListener(null);
        moreZlbjLayoutView = null;
        locaView.setOnClickListener(null);
        locaView = null;
        baseCvView.setOnClickListener(null);
        baseCvView = null;
        yaxinCvView.setOnClickListener(null);
        yaxinCvView = null;
    }
}
