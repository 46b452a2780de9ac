// Stand-in for FlycoTabLayout's SlidingTabLayout: a row of titled tabs bound to a ViewPager;
// a tap moves the pager and tells the listener, a page change moves the highlight.
package com.flyco.tablayout;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import java.util.Arrays;

public class SlidingTabLayout extends CommonTabLayout {
    private ViewPager viewPager;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * FlycoTabLayout throws when the pager, its adapter or the titles are missing, or when the
     * title and page counts differ. Nothing is checked here.
     */
    public void setViewPager(ViewPager vp, String[] titles) {
        if (viewPager != vp) {
            viewPager = vp;
            vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    showCurrent(position);
                }
            });
        }
        buildTabs(Arrays.asList(titles));
        showCurrent(vp.getCurrentItem());
    }

    @Override
    public void setCurrentTab(int position) {
        viewPager.setCurrentItem(position);
        showCurrent(position);
    }
}
