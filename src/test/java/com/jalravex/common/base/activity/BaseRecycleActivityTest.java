package com.jalravex.common.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseViewHolder;
import com.galritor.guofusupplier.R;
import com.galritor.guofusupplier.app.App;
import com.galritor.guofusupplier.util.HttpUtils;
import com.jalravex.common.base.FastModel;
import com.jalravex.common.base.FastPresenter;
import com.jalravex.common.helper.utils.AppConfig;
import com.jalravex.common.utils.annotations.ContentView;
import com.jalravex.common.widgets.FastBaseAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The list base: wiring, paging by pull-down and pull-up, status layouts. */
@RunWith(RobolectricTestRunner.class)
public class BaseRecycleActivityTest {

    @ContentView(R.layout.fast_layout_status_empty)
    public static class RowAdapter extends FastBaseAdapter {
        @Override
        protected void convert(BaseViewHolder helper, Object item) {
            helper.itemView.getLayoutParams().height = 50;
            helper.setText(R.id.status_empty_tv, (String) item);
        }
    }

    @ContentView(R.layout.fast_layout_title_bar_spring_recycler_view)
    public static class ListActivity extends BaseRecycleActivity<FastPresenter, FastModel, String> {
        final List<Integer> requested = new ArrayList<>();
        List<String> nextPage;

        @Override
        protected FastBaseAdapter createAdapter() {
            return new RowAdapter();
        }

        @Override
        protected void loadData() {
            requested.add(mPageNumber);
            setListData(nextPage);
        }
    }

    private static void drag(View v, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        for (int i = 1; i <= 10; i++) v.dispatchTouchEvent(MotionEvent.obtain(t, t + i, MotionEvent.ACTION_MOVE, 100, fromY + (toY - fromY) * i / 10, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 11, MotionEvent.ACTION_UP, 100, toY, 0));
    }

    @Test
    public void appReadsTheServerSetting() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        assertEquals("127.0.0.1", HttpUtils.IP);
        assertEquals("http://127.0.0.1:8080/", AppConfig.getBaseUrl());
        assertEquals("http://127.0.0.1:8080/h5/information?id=", HttpUtils.MESSAGE_HTML);
    }

    @Test
    public void pullDownRefreshesAndPullUpAppendsTheNextPage() {
        ListActivity a = Robolectric.buildActivity(ListActivity.class).setup().get();
        assertNotNull(a.mPresenter);
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);

        a.nextPage = new ArrayList<>(Arrays.asList("a", "b"));
        drag(a.mSpringView, 100, 500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(1), a.requested);
        assertEquals(2, a.mAdapter.getData().size());
        assertEquals(0, a.mSpringView.getScrollY());

        a.nextPage = new ArrayList<>(Arrays.asList("c"));
        drag(a.mSpringView, 500, 100);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(1, 2), a.requested);
        assertEquals(Arrays.asList("a", "b", "c"), a.mAdapter.getData());

        a.nextPage = new ArrayList<>();
        a.mSpringView.callLoadMore();
        assertEquals(a.getString(R.string.no_more_data), ShadowToast.getTextOfLatestToast());
        assertEquals(3, a.mAdapter.getData().size());

        a.mSpringView.callFresh();
        ViewGroup parent = (ViewGroup) a.findViewById(R.id.title_bar).getParent();
        assertFalse(a.mSpringView.getParent() == parent);
        assertNotNull(parent.findViewById(R.id.status_empty_tv));
    }
}
