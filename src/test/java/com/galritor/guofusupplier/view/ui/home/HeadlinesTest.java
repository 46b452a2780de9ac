/*
 * Opens the headlines list from the home tab's 头条 entry and checks its rows against the server's
 * first page of moreInformationList. It then taps the second row and checks the detail screen: its
 * title, the h5/information URL its WebView loads, and that the server returns a page containing
 * the title at that URL.
 */
package com.galritor.guofusupplier.view.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.alibaba.fastjson.JSONArray;
import com.galritor.guofusupplier.R;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The headlines list opened from the home tab, and a headline's page served by the stand-in. */
public class HeadlinesTest extends HomeTestBase {

    @Test
    public void headlinesListShowsTheStandInsHeadlinesAndARowOpensItsPage() throws Exception {
        // Fetched before the screen opens, with page 1 and size 10, so the list's titles can be
        // compared in order.
        JSONArray expected = post("supplierIndex/moreInformationList", "pageNo=1&pageSize=10").getJSONObject("results").getJSONArray("list");
        Activity home = HomeTabTest.startHome();
        click(text(layout(home), "头条"));
        TaoHeadlinesActivity a = Robolectric.buildActivity(TaoHeadlinesActivity.class, next(home, TaoHeadlinesActivity.class)).setup().get();
        waitFor(() -> texts(layout(a), R.id.title_tv).size() == expected.size());
        assertEquals(field(expected, "title"), texts(layout(a), R.id.title_tv));

        // Uses row 1 rather than 0, so a detail screen that always showed the first headline would
        // fail.
        String title = expected.getJSONObject(1).getString("title");
        tapRow(layout(a), title, R.id.base_ll);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(TaoHeadlinesDetailActivity.class.getName(), next.getComponent().getClassName());

        TaoHeadlinesDetailActivity d = Robolectric.buildActivity(TaoHeadlinesDetailActivity.class, next).setup().get();
        assertNotNull(text(layout(d), title));
        String url = shadowOf((WebView) d.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertEquals(server.baseUrl() + "h5/information?id=" + expected.getJSONObject(1).getIntValue("id"), url);
        // A plain URL request, because Robolectric's WebView records the loaded URL but does not
        // fetch it; this checks the server's HTML for the title.
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains(title));
        }
    }
}
