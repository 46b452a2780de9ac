// Stand-in for FlycoTabLayout's OnTabSelectListener: told when a person taps a tab.
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
