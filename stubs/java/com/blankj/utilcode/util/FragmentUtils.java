// Stand-in for AndroidUtilCode's FragmentUtils: adds fragments to a container.
package com.blankj.utilcode.util;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.List;

public final class FragmentUtils {
    /** Adds all the fragments to the container and shows only the one at showIndex. */
    public static void add(FragmentManager fm, List<Fragment> adds, int containerId, int showIndex) {
        FragmentTransaction t = fm.beginTransaction();
        for (int i = 0; i < adds.size(); i++) {
            t.add(containerId, adds.get(i));
            if (i != showIndex) t.hide(adds.get(i));
        }
        t.commitAllowingStateLoss();
    }
}
