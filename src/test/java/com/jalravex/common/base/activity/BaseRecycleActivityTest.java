/*
 * Builds a minimal list screen on top of BaseRecycleActivity that asks the server for pages of
 * three information items. The test drives the screen with drags on its SpringView and compares
 * the rows with what the server returns when asked directly for the same pages. The activity
 * records each page number it requests and counts its replies, so every step waits on the reply
 * count before checking the rows, the toast and the status-layout swap.
 */
package com.jalravex.common.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galritor.guofusupplier.AppTestBase;
import com.galritor.guofusupplier.R;
import com.galritor.guofusupplier.app.App;
import com.galritor.guofusupplier.util.HttpUtils;
import com.jalravex.common.base.FastContract;
import com.jalravex.common.base.FastModel;
import com.jalravex.common.base.FastPresenter;
import com.jalravex.common.helper.utils.AppConfig;
import com.jalravex.common.utils.CJSON;
import com.jalravex.common.utils.annotations.ContentView;
import com.jalravex.common.widgets.FastBaseAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The list base against the server stand-in: pull-down asks for page 1, pull-up for the next page. */
public class BaseRecycleActivityTest extends AppTestBase {

    /**
     * Reuses the empty-status layout as the row layout; convert() writes each item's title into
     * its text view and fixes the row height at 50 pixels, so six rows fit the 800-pixel screen.
     */
    @ContentView(R.layout.fast_layout_status_empty)
    public static class RowAdapter extends FastBaseAdapter {
        @Override
        protected void convert(BaseViewHolder helper, Object item) {
            helper.itemView.getLayoutParams().height = 50;
            helper.setText(R.id.status_empty_tv, ((JSONObject) item).getString("title"));
        }
    }

    @ContentView(R.layout.fast_layout_title_bar_spring_recycler_view)
    public static class ListActivity extends BaseRecycleActivity<FastPresenter, FastModel, JSONObject> implements FastContract.IView {
        /**
         * Page numbers in the order loadData asked for them; the test compares this list with the
         * expected refresh and load-more sequence.
         */
        final List<Integer> requested = new ArrayList<>();
        /**
         * Counts onSuccess calls; the test waits on this count after each drag.
         */
        int replies;

        @Override
        protected void initPresenter() {
            // Wires the presenter to its model and to this screen so that replies reach onSuccess.
            mPresenter.setVM(mModel, this);
        }

        @Override
        protected FastBaseAdapter createAdapter() {
            return new RowAdapter();
        }

        @Override
        protected void loadData() {
            // mPageNumber is kept by the base class; the test expects 1 on a refresh and one more
            // on each load-more.
            requested.add(mPageNumber);
            mPresenter.post(HttpUtils.params("pageNo", mPageNumber, "pageSize", 3), "supplierIndex/moreInformationList", false);
        }

        @Override
        public void onSuccess(JSONObject result, String url) {
            replies++;
            // Hands the page to the base class, which the test expects to replace the rows on page
            // 1 and to append them on later pages.
            setListData(CJSON.getResultsArray(result, "list", JSONObject.class));
        }
    }

    private static List<String> titles(ListActivity a) {
        List<String> titles = new ArrayList<>();
        for (Object o : a.mAdapter.getData()) titles.add(((JSONObject) o).getString("title"));
        return titles;
    }

    private static List<String> serverTitles(int pageNo) {
        List<String> titles = new ArrayList<>();
        // Asks the server directly with the same page size, which gives the rows the screen should
        // show for that page.
        for (Object o : post("supplierIndex/moreInformationList", "pageNo=" + pageNo + "&pageSize=3").getJSONObject("results").getJSONArray("list")) {
            titles.add(((JSONObject) o).getString("title"));
        }
        return titles;
    }

    @Test
    public void appReadsTheServerSetting() {
        // Checks that the app's settings point at the test server: the local address, its HTTP and
        // socket ports, its base URL and the message page address derived from it.
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        assertEquals("127.0.0.1", HttpUtils.IP);
        assertEquals(server.httpPort(), HttpUtils.PORT);
        assertEquals(server.socketPort(), HttpUtils.SOCKET_PORT);
        assertEquals(server.baseUrl(), AppConfig.getBaseUrl());
        assertEquals(server.baseUrl() + "h5/information?id=", HttpUtils.MESSAGE_HTML);
    }

    @Test
    public void pullDownRefreshesAndPullUpAppendsTheNextPage() {
        ListActivity a = Robolectric.buildActivity(ListActivity.class).setup().get();
        assertNotNull(a.mPresenter);
        View root = a.getWindow().getDecorView();
        // A 480 by 800 layout gives the SpringView a size; without it the drags below would have
        // nothing to pull.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);

        // A drag from y 100 down to 500 is a pull-down, meaning a refresh that asks for page 1.
        drag(a.mSpringView, 100, 500);
        waitFor(() -> a.replies == 1);
        assertEquals(Arrays.asList(1), a.requested);
        assertEquals(serverTitles(1), titles(a));
        assertEquals(3, titles(a).size());
        // Lets the spring settle; a scroll of 0 shows that the refresh finished and the header
        // closed.
        idle();
        assertEquals(0, a.mSpringView.getScrollY());

        // A drag from 500 up to 100 is a pull-up, meaning load more: page 2, appended after page
        // 1.
        drag(a.mSpringView, 500, 100);
        waitFor(() -> a.replies == 2);
        assertEquals(Arrays.asList(1, 2), a.requested);
        List<String> both = serverTitles(1);
        both.addAll(serverTitles(2));
        assertEquals(both, titles(a));

        idle();
        // A third pull-up asks for page 3; the server has nothing more, so the toast shows and the
        // six rows stay.
        drag(a.mSpringView, 500, 100);
        waitFor(() -> a.replies == 3);
        assertEquals(Arrays.asList(1, 2, 3), a.requested);
        assertEquals(a.getString(R.string.no_more_data), ShadowToast.getTextOfLatestToast());
        assertEquals(both, titles(a));

        idle();
        // Pulling down again starts over at page 1 and replaces the six rows with its three.
        drag(a.mSpringView, 100, 500);
        waitFor(() -> a.replies == 4);
        assertEquals(serverTitles(1), titles(a));
        // The empty status takes the SpringView out of its parent and shows the empty view there;
        // the success status puts the SpringView back in the same parent.
        a.mStatusLayoutManager.showEmptyLayout();
        // The parent is found through the title bar, because the SpringView is detached while the
        // empty view shows.
        ViewGroup parent = (ViewGroup) a.findViewById(R.id.title_bar).getParent();
        assertTrue(a.mSpringView.getParent() == null);
        assertNotNull(parent.findViewById(R.id.status_empty_tv));
        a.mStatusLayoutManager.showSuccessLayout();
        assertTrue(a.mSpringView.getParent() == parent);
    }
}
