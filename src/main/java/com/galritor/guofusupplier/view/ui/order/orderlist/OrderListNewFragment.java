/*
 * Shows orders in six tabs, one child list fragment per order status code, with a tab strip and a
 * view pager that move together. `newInstance` stores the starting tab index in the arguments, and
 * `initUI` reads it back after building the pages and tab titles. `initUI` and `setData` both post
 * a `SubscribeLogisticsEvent` carrying the status code of the chosen tab. Three structures share
 * one index: `fragments`, `orderTypes` and `strings`, so position 2 is the page built with code
 * 30, the event code 30 and the third title.
 */
package com.galritor.guofusupplier.view.ui.order.orderlist;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

import butterknife.BindView;
import butterknife.Unbinder;

import com.aries.ui.view.title.TitleBarView;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.jalravex.common.base.fragment.BaseFragment;
import com.jalravex.common.entity.TabEntity;
import com.jalravex.common.utils.annotations.ContentView;
import com.jalravex.common.widgets.NoScrollViewPager;
import com.galritor.guofusupplier.R;
import com.galritor.guofusupplier.view.adapter.order.ViewPagerAadpter;
import com.galritor.guofusupplier.view.entity.event.RefreshDataEvent;
import com.galritor.guofusupplier.view.entity.event.SubscribeLogisticsEvent;
import com.galritor.guofusupplier.view.ui.order.SearchTypeActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@ContentView(R.layout.orderlist_fragment_new)
public class OrderListNewFragment extends BaseFragment {


    /**
     * These three view fields are filled by `OrderListNewFragment_ViewBinding` from the inflated
     * layout and set back to null when it unbinds.
     */
    @BindView(R.id.tl)
    CommonTabLayout mTab;
    @BindView(R.id.Viewpager)
    NoScrollViewPager mViewPager;
    Unbinder unbinder;
    @BindView(R.id.title_bar)
    TitleBarView titleBar;

    /**
     * Rebuilt in full on each `initUI` call; its size sets how many titles the tab loop reads from
     * `strings`.
     */
    List<Fragment> fragments ;
    ViewPagerAadpter adapter;

    // order status per tab, in tab order
    int[] orderTypes = {22, 26, 30, 38, 42, 60};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    /**
     * Tab titles, read by the same index as `fragments`, so there must be at least as many entries
     * as pages.
     */
    private String[] strings = {"待接单", "待发车", "运输中", "待结算", "已完成", "全部"};

    /**
     * `tab` is a zero-based tab index, not a status code: `newInstance(3)` opens the fourth tab,
     * whose list was built with code 38.
     */
    public static OrderListNewFragment newInstance(int tab) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", tab);
        OrderListNewFragment fragment = new OrderListNewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
        super.initTitleBar(titleBar,"订单");
        titleBar.setRightTextDrawable(R.mipmap.sousuo);
        titleBar.setOnRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startNewActivity(SearchTypeActivity.class);
            }
        });

        // Relies on creation through `newInstance`; without arguments `getArguments()` is null and
        // this line throws.
        int type = getArguments().getInt("type");

            fragments = new ArrayList<>();
            // The codes are listed in the same order as `orderTypes`, so page i and the event
            // posted for tab i refer to the same status.
            fragments.add(new OrderItemFragment().newInstance(22));
            fragments.add(new OrderItemFragment().newInstance(26));
            fragments.add(new OrderItemFragment().newInstance(30));
            fragments.add(new OrderItemFragment().newInstance(38));
            fragments.add(new OrderItemFragment().newInstance(42));
            fragments.add(new OrderItemFragment().newInstance(60));

            // The child fragment manager ties the pages to this fragment rather than to the
            // hosting activity.
            adapter = new ViewPagerAadpter(getChildFragmentManager(), fragments);

            mViewPager.setAdapter(adapter);
            // initUI runs again whenever the view is made anew, so the tabs start from none.
            mTabEntities.clear();
            for(int i=0; i<fragments.size(); i++){
               mTabEntities.add(new TabEntity(strings[i], 0, 0));
            }

           mTab.setTabData(mTabEntities);
            // Selecting a tab moves the pager to the same index and posts the status code at that
            // position, for example position 4 posts 42.
            mTab.setOnTabSelectListener(new OnTabSelectListener() {
                @Override
                public void onTabSelect(int position) {
                    mViewPager.setCurrentItem(position);
                    EventBus.getDefault().post(new SubscribeLogisticsEvent(orderTypes[position]));
                }

                @Override
                public void onTabReselect(int position) {

                }
            });


            // `type` must be 0 to 5, the range of both the tabs and the pages.
            mTab.setCurrentTab(type);
            mViewPager.setCurrentItem(type);
            mViewPager.setOffscreenPageLimit(0);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);

    }

    /**
     * Jumps to the tab index carried by the event after first resetting both views to tab 0, then
     * posts that tab's code. An index outside 0 to 5 makes `orderTypes[event.getType()]` throw
     * `ArrayIndexOutOfBoundsException`; for example, type 1 selects the second tab and posts 26.
     */
    public void setData(RefreshDataEvent event) {
        mTab.setCurrentTab(0);
        mViewPager.setCurrentItem(0);

        mTab.setCurrentTab(event.getType());
        mViewPager.setCurrentItem(event.getType());
        EventBus.getDefault().post(new SubscribeLogisticsEvent(orderTypes[event.getType()]));
    }


}
