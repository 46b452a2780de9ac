// Stand-in for FlycoTabLayout's CommonTabLayout: a row of tabs (icon over title) that shows the
// chosen tab's fragment in a container, or only reports taps when it has no fragments.
package com.flyco.tablayout;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class CommonTabLayout extends LinearLayout {
    private final List<TextView> tabs = new ArrayList<>();
    private List<CustomTabEntity> entities;
    private FragmentManager fragmentManager;
    private List<Fragment> fragments;
    private OnTabSelectListener listener;
    private int current;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setTabData(ArrayList<CustomTabEntity> tabEntities) {
        // An empty list gives an empty row here, while FlycoTabLayout throws IllegalStateException
        // for a null or empty tab list.
        entities = tabEntities;
        List<String> titles = new ArrayList<>();
        for (CustomTabEntity e : tabEntities) titles.add(e.getTabTitle());
        buildTabs(titles);
    }

    /** Adds every fragment to the container; only the current tab's fragment is shown. */
    public void setTabData(ArrayList<CustomTabEntity> tabEntities, FragmentActivity activity, int containerViewId,
                           ArrayList<Fragment> fragmentList) {
        fragmentManager = activity.getSupportFragmentManager();
        fragments = fragmentList;
        FragmentTransaction t = fragmentManager.beginTransaction();
        for (Fragment f : fragmentList) t.add(containerViewId, f);
        t.commitAllowingStateLoss();
        setTabData(tabEntities);
    }

    void buildTabs(List<String> titles) {
        removeAllViews();
        tabs.clear();
        for (int i = 0; i < titles.size(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles.get(i));
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(13);
            tab.setPadding(0, 12, 0, 12);
            tab.setOnClickListener(v -> onTap(position));
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            tabs.add(tab);
        }
        if (current >= titles.size()) current = 0;
        showCurrent(current);
    }

    private void onTap(int position) {
        if (position == current) {
            if (listener != null) listener.onTabReselect(position);
            return;
        }
        setCurrentTab(position);
        if (listener != null) listener.onTabSelect(position);
    }

    public int getCurrentTab() {
        return current;
    }

    /** Switches the tab (and its fragment) without telling the listener. */
    public void setCurrentTab(int position) {
        showCurrent(position);
    }

    final void showCurrent(int position) {
        current = position;
        for (int i = 0; i < tabs.size(); i++) {
            boolean on = i == position;
            TextView tab = tabs.get(i);
            // The selected and unselected colours are fixed here, where FlycoTabLayout takes them
            // from its attributes or from setTextSelectColor and setTextUnselectColor.
            tab.setTextColor(on ? 0xFF1E6FD9 : 0xFF666666);
            if (entities != null) {
                CustomTabEntity e = entities.get(i);
                tab.setCompoundDrawablesWithIntrinsicBounds(0, on ? e.getTabSelectedIcon() : e.getTabUnselectedIcon(), 0, 0);
            }
        }
        if (fragments == null) return;
        FragmentTransaction t = fragmentManager.beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            if (i == position) t.show(fragments.get(i));
            else t.hide(fragments.get(i));
        }
        t.commitAllowingStateLoss();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }
}
