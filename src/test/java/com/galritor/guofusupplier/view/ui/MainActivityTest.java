/*
 * Builds MainActivity, with or without an Intent, and checks which of the four tab fragments is
 * shown. It covers the guide banner on first start only, tab bar clicks, the position extra and
 * SelectMainTabEvents. shownTab scans the fragment manager and fails if more than one tab fragment
 * is visible, so a tab left showing is caught as well.
 */
package com.galritor.guofusupplier.view.ui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import com.galritor.guofusupplier.AppTestBase;
import com.galritor.guofusupplier.R;
import com.galritor.guofusupplier.view.entity.event.SelectMainTabEvent;
import com.galritor.guofusupplier.view.ui.home.HomeSunGangFragment;
import com.galritor.guofusupplier.view.ui.mine.MineFragment;
import com.galritor.guofusupplier.view.ui.order.orderlist.OrderListNewFragment;
import com.galritor.guofusupplier.view.ui.supply.SupplyFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;

/** The start: the first-run guide, the four tabs, and what moves between them. */
public class MainActivityTest extends AppTestBase {
    /**
     * The index in this array is the tab position that the tab bar, the position extra and
     * SelectMainTabEvent all use.
     */
    private static final Class<?>[] TABS = {HomeSunGangFragment.class, SupplyFragment.class,
            OrderListNewFragment.class, MineFragment.class};

    private static MainActivity start(Intent intent) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * Returns -1 when no tab fragment is visible; a second visible one trips the "one tab shown"
     * assertion.
     */
    private static int shownTab(MainActivity activity) {
        int shown = -1;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            for (int i = 0; i < TABS.length; i++) {
                if (TABS[i].isInstance(f) && !f.isHidden()) {
                    assertEquals("one tab shown", -1, shown);
                    shown = i;
                }
            }
        }
        return shown;
    }

    @Test
    public void firstRunShowsTheGuideOnlyOnce() {
        MainActivity first = start(null);
        assertEquals(View.VISIBLE, first.bannerGuideContent.getVisibility());
        // Tapping the first child of the guide's first page still leaves the guide visible in this
        // activity. Only a second start in the same test finds it GONE.
        click(((ViewGroup) first.bannerGuideContent.getChildAt(0)).getChildAt(0));
        assertEquals(View.VISIBLE, first.bannerGuideContent.getVisibility());
        assertEquals(View.GONE, start(null).bannerGuideContent.getVisibility());
    }

    @Test
    public void tabBarShowsEachTabsFragment() {
        MainActivity activity = start(null);
        assertEquals(0, shownTab(activity));
        ViewGroup tabs = activity.findViewById(R.id.tl);
        // Counting down from 3 makes every click a real change of tab, since tab 0 is already
        // shown at start.
        for (int i = 3; i >= 0; i--) {
            click(tabs.getChildAt(i));
            assertEquals(i, shownTab(activity));
        }
    }

    @Test
    public void extraAndEventsMoveBetweenTabs() {
        MainActivity activity = start(new Intent().putExtra("position", 2));
        assertEquals(2, shownTab(activity));
        for (int type : new int[]{1, 3, 0, 2}) {
            EventBus.getDefault().post(new SelectMainTabEvent(type));
            idle();
            assertEquals(type, shownTab(activity));
        }
        // Type 4 lies outside the four tabs, so the tab shown before it, 2, stays shown.
        EventBus.getDefault().post(new SelectMainTabEvent(4));
        idle();
        assertEquals(2, shownTab(activity));
    }
}
