/*
 * Drives the home tab, HomeSunGangFragment, hosted in a bare AppCompatActivity, together with the
 * screens it opens. What each screen shows is compared with answers fetched directly from the test
 * server for the same form. Robolectric does not start the opened screens, so next reads the
 * Intent the host started and a fresh activity is built from it; every hop is therefore checked by
 * class and extras. The tests cover the headline banner, the mill list and its region chips, and
 * the price search by date, region and text. They also cover paging and new searches on
 * PriceParityActivity, its empty view, the mainstream prices with their material chips, and
 * HomeFragment's notices and failed refresh.
 */
package com.galritor.guofusupplier.view.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.galritor.guofusupplier.R;
import com.galritor.guofusupplier.view.ui.offer.QuotationDetailActivity;
import com.galritor.guofusupplier.view.ui.order.SelectCityActivity;
import com.galritor.guofusupplier.view.ui.order.SelectProvinceActivity;
import com.jalravex.common.helper.utils.AppConfig;
import com.jalravex.common.utils.DateUtils;
import com.jalravex.common.utils.ResourcesUtils;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The home tab, the price comparison it opens and the mainstream prices. */
public class HomeTabTest extends HomeTestBase {
    /**
     * Set by each test that starts the home tab; JUnit creates a new instance per test, so it
     * never leaks between tests.
     */
    private AppCompatActivity host;

    /** The home tab (HomeSunGangFragment) in a plain activity, as MainActivity hosts it. */
    public static AppCompatActivity startHome() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow adds the fragment synchronously, so its views exist when layout runs on the
        // next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, HomeSunGangFragment.newInstance()).commitNow();
        // One layout pass on the tall window binds the fragment's list rows before the caller
        // reads them.
        layout(host);
        return host;
    }

    @Test
    public void homeShowsHeadlineBannerMainstreamPricesAndMillsByRegion() {
        login();
        // The expected lists are fetched with the same page sizes the tab is compared at: five
        // prices, and fourteen mills for 全国.
        JSONArray headlines = post("supplierIndex/supplierIndexData", "").getJSONObject("results").getJSONArray("informationList");
        JSONArray prices = post("supplierIndex/transactionPriceDetails", "paras=&pageNumber=1&pageSize=5").getJSONArray("results");
        JSONArray mills = list("supplierOffer/getMillList", "pageNo=1&pageSize=14&province=" + enc("全国"));
        host = startHome();
        waitFor(() -> texts(layout(host), R.id.name_tv).equals(field(mills, "steelMillName")));
        waitFor(() -> texts(layout(host), R.id.gangchangname1).equals(field(prices, "steelMillName")));
        assertEquals(field(prices, "materialTypeName"), texts(layout(host), R.id.lx_name));
        // The banner's ViewPager is the first child of banner_guide_content, and its adapter is
        // expected to hold one page per headline.
        ViewPager banner = (ViewPager) ((ViewGroup) host.findViewById(R.id.banner_guide_content)).getChildAt(0);
        assertEquals(headlines.size(), banner.getAdapter().getCount());

        // a region chip asks for that region's mills
        JSONArray tangshan = list("supplierOffer/getMillList", "pageNo=1&pageSize=14&province=" + enc("唐山"));
        // A non-empty 唐山 list keeps the next waitFor from passing on an empty list, and it
        // provides a first mill to tap.
        assertFalse(tangshan.isEmpty());
        tapRow(layout(host), "唐山", R.id.base_ll);
        waitFor(() -> texts(layout(host), R.id.name_tv).equals(field(tangshan, "steelMillName")));
        tapRow(layout(host), tangshan.getJSONObject(0).getString("steelMillName"), R.id.base_ll);
        // The mill row opens QuotationDetailActivity with the mill's id passed as the millId
        // extra.
        assertEquals(tangshan.getJSONObject(0).getString("id"), next(host, QuotationDetailActivity.class).getStringExtra("millId"));

        // a banner page shows its headline's title and opens it
        layout(host);
        assertNotNull(text(banner.getChildAt(0), headlines.getJSONObject(0).getString("title")));
        click(banner.getChildAt(0));
        Intent detail = next(host, TaoHeadlinesDetailActivity.class);
        assertEquals(headlines.getJSONObject(0).getIntValue("id"), detail.getIntExtra("id", -1));
    }

    /** Picks 山东省, then 济南市, on the region screens that pick opens. */
    private static void pickJinan(Intent pick) {
        // Each picker is built from the Intent its previous screen started. The province is
        // clicked by its text, while the city is tapped through its base_ll row. The caller checks
        // where the picked city ends up.
        SelectProvinceActivity province = Robolectric.buildActivity(SelectProvinceActivity.class, pick).setup().get();
        waitFor(() -> text(layout(province), "山东省") != null);
        click(text(layout(province), "山东省"));
        SelectCityActivity city = Robolectric.buildActivity(SelectCityActivity.class, next(province, SelectCityActivity.class)).setup().get();
        waitFor(() -> text(layout(city), "济南市") != null);
        tapRow(layout(city), "济南市", R.id.base_ll);
    }

    @Test
    public void indexScreenDropsGoneNoticesAndClosesAFailedRefresh() {
        // Hosts HomeFragment on its own and waits for the notice banner's first text, which shows
        // that the first answer has arrived.
        AppCompatActivity a = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        HomeFragment home = HomeFragment.newInstance();
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        TextView banner = a.findViewById(R.id.tv_banner);
        waitFor(() -> banner.getText().length() > 0);
        // a later answer without notices: the banner shows none and a tap opens nothing
        home.onSuccess(JSON.parseObject("{\"code\":200,\"results\":{\"noticeList\":[]}}"), "supplierIndex/supplierIndexData");
        click(banner);
        assertNull(shadowOf(a).getNextStartedActivity());

        // a pull to refresh whose request fails (a failure reply, then no server) closes the header and says why
        View spring = a.findViewById(R.id.spring_view);
        for (String url : new String[]{server.baseUrl() + "gone/", "http://127.0.0.1:1/"}) {
            AppConfig.setBaseUrl(url);
            // Reset so the toast checked below belongs to this round and not to the previous one.
            ShadowToast.reset();
            layout(a);
            drag(spring, 100, 600);
            // A negative scrollY after the drag from 100 to 600 shows the header is open, so the
            // later return to 0 is a real close.
            assertTrue(spring.getScrollY() < 0);
            waitFor(() -> spring.getScrollY() == 0);
            assertNotNull(ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void priceSearchTakesDateRegionAndTextAndAChipChangesTheSearch() {
        host = startHome();
        // Chooses today, whose date the search then sends as both startDate and endDate.
        click(host.findViewById(R.id.todayTv));
        // region: province, then city, through the picker screens
        click(host.findViewById(R.id.loca));
        Intent pick = next(host, SelectProvinceActivity.class);
        // The picker is opened with REGION_TYPE as its type extra.
        assertEquals(HomeSunGangFragment.REGION_TYPE, pick.getIntExtra("type", 0));
        pickJinan(pick);
        assertEquals("济南市", ((TextView) host.findViewById(R.id.dingwei)).getText().toString());

        ((TextView) host.findViewById(R.id.search_et)).setText("重型废钢");
        click(host.findViewById(R.id.search_btn));
        Intent search = next(host, PriceParityActivity.class);
        // DateUtils.getTime() gives the string that the date extras and the expected form use.
        String today = DateUtils.getTime();
        assertEquals("重型废钢", search.getStringExtra("param"));
        assertEquals(today, search.getStringExtra("startDate"));
        assertEquals(today, search.getStringExtra("endDate"));
        assertEquals("济南市", search.getStringExtra("searchProvince"));

        // Built from the same search fields as the extras, with region 济南市, so the screen's rows
        // can be compared in order.
        JSONArray expected = post("supplierIndex/steelPriceComparison", "pageNumber=1&pageSize=10&param=" + enc("重型废钢")
                + "&startDate=" + enc(today) + "&endDate=" + enc(today) + "&region=" + enc("济南市")).getJSONArray("results");
        assertFalse(expected.isEmpty());
        PriceParityActivity p = Robolectric.buildActivity(PriceParityActivity.class, search).setup().get();
        waitFor(() -> !texts(layout(p), R.id.name).isEmpty());
        assertEquals(field(expected, "steelMillName"), texts(layout(p), R.id.name));
        assertEquals(field(expected, "materialTypeName"), texts(layout(p), R.id.cailiao_tv));
        // the region searched in shows, and no chip is chosen for typed text
        assertEquals("济南市", ((TextView) p.findViewById(R.id.diqu)).getText().toString());
        waitFor(() -> text(layout(p), "全部") != null);
        // cFE5F04 is the chosen chip's colour, so 全部 lacking it means typed text picks no chip.
        assertNotEquals(ResourcesUtils.getColor(R.color.cFE5F04), text(layout(p), "全部").getCurrentTextColor());

        // a material chip becomes the search text and asks again
        JSONArray broken = post("supplierIndex/steelPriceComparison", "pageNumber=1&pageSize=10&param=" + enc("破碎料")
                + "&startDate=" + enc(today) + "&endDate=" + enc(today) + "&region=" + enc("济南市")).getJSONArray("results");
        // Expected rows for 破碎料 in 济南市, which clicking the chip must request.
        assertFalse(broken.isEmpty());
        waitFor(() -> text(layout(p), "破碎料") != null);
        click(text(layout(p), "破碎料"));
        waitFor(() -> texts(layout(p), R.id.cailiao_tv).equals(field(broken, "materialTypeName")));
        // The chip's text replaces the typed 重型废钢 in the search box.
        assertEquals("破碎料", ((TextView) p.findViewById(R.id.search_et)).getText().toString());
    }

    private static JSONArray comparison(String param, String region) {
        // Dates are left empty, matching a PriceParityActivity opened with empty date extras.
        return post("supplierIndex/steelPriceComparison", "pageNumber=1&pageSize=10&param=" + enc(param) + "&startDate=&endDate=&region=" + enc(region)).getJSONArray("results");
    }

    /** Pulls the comparison up for its next page and waits for the answer. */
    private static void nextPage(PriceParityActivity p) {
        // Laid out first so the spring view has a size to drag in. The drag from 500 up to 100
        // pulls the footer, and scrollY back at 0 marks the load as done.
        layout(p);
        drag(p.mSpringView, 500, 100);
        waitFor(() -> p.mSpringView.getScrollY() == 0);
    }

    @Test
    public void aNewSearchOrRegionAfterALaterPageShowsItsFirstPage() {
        // Empty extras open the unfiltered comparison, whose first page fills all ten rows.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), PriceParityActivity.class)
                .putExtra("param", "").putExtra("startDate", "").putExtra("endDate", "").putExtra("searchProvince", "");
        PriceParityActivity p = Robolectric.buildActivity(PriceParityActivity.class, open).setup().get();
        waitFor(() -> texts(layout(p), R.id.name).size() == 10);
        nextPage(p);
        // Ten rows plus a second page of ten gives twenty, so the screen is on page two before the
        // new search.
        assertEquals(20, texts(layout(p), R.id.name).size());

        ((TextView) p.findViewById(R.id.search_et)).setText("重型废钢");
        click(p.findViewById(R.id.search_tv));
        JSONArray heavy = comparison("重型废钢", "");
        // Matching exactly the new search's first page shows that page two's rows were dropped and
        // paging restarted.
        waitFor(() -> texts(layout(p), R.id.name).equals(field(heavy, "steelMillName")));

        // Moves to a later page again before the region change, so that change is also checked to
        // restart from page one.
        nextPage(p);
        click(p.findViewById(R.id.diqulayout));
        pickJinan(next(p, SelectProvinceActivity.class));
        JSONArray jinan = comparison("重型废钢", "济南市");
        assertFalse(jinan.isEmpty());
        waitFor(() -> texts(layout(p), R.id.name).equals(field(jinan, "steelMillName")));
        assertEquals("济南市", ((TextView) p.findViewById(R.id.diqu)).getText().toString());
    }

    @Test
    public void aPriceSearchThatFindsNothingShowsTheEmptyView() {
        host = startHome();
        ((TextView) host.findViewById(R.id.search_et)).setText("不锈钢");
        click(host.findViewById(R.id.search_btn));
        PriceParityActivity p = Robolectric.buildActivity(PriceParityActivity.class, next(host, PriceParityActivity.class)).setup().get();
        // 不锈钢 finds nothing on the test server, so the empty view's text appears and no name rows
        // are bound.
        waitFor(() -> text(layout(p), "暂无数据，换个搜索内容或地区试试") != null);
        assertEquals(0, texts(layout(p), R.id.name).size());
    }

    @Test
    public void mainstreamPricesListTheStandInsPricesAndAChipFiltersThem() {
        host = startHome();
        click(host.findViewById(R.id.more_zlbj_layout));
        Intent more = next(host, MoreZhuLiuBaojiaActivity.class);
        // The more button opens the mainstream prices with type 全部; the expected answer below uses
        // an empty paras for it.
        assertEquals("全部", more.getStringExtra("type"));
        MoreZhuLiuBaojiaActivity m = Robolectric.buildActivity(MoreZhuLiuBaojiaActivity.class, more).setup().get();
        JSONArray all = post("supplierIndex/transactionPriceDetails", "paras=&pageNumber=1&pageSize=10").getJSONArray("results");
        waitFor(() -> texts(layout(m), R.id.name).equals(field(all, "steelMillName")));
        assertNotNull(text(layout(m), "废钢成交价"));

        JSONArray tongliao = post("supplierIndex/transactionPriceDetails", "paras=" + enc("统料") + "&pageNumber=1&pageSize=10").getJSONArray("results");
        assertFalse(tongliao.isEmpty());
        click(text(layout(m), "统料"));
        waitFor(() -> texts(layout(m), R.id.cailiao_tv).equals(field(tongliao, "materialTypeName")));
        List<String> prices = texts(layout(m), R.id.price_tvz);
        // Prices are shown as the server's price string with a ¥ prefix.
        assertEquals("¥" + tongliao.getJSONObject(0).getString("price"), prices.get(0));
        tapRow(layout(m), tongliao.getJSONObject(0).getString("steelMillName"), R.id.base_ll);
        // These rows carry a millId field, unlike the mill list's id, and that value becomes
        // QuotationDetailActivity's millId extra.
        assertEquals(tongliao.getJSONObject(0).getString("millId"), next(m, QuotationDetailActivity.class).getStringExtra("millId"));

        // a mainstream price row of the home tab opens them with its material's chip chosen
        HomeSunGangFragment home = (HomeSunGangFragment) host.getSupportFragmentManager().getFragments().get(0);
        // Waits for materialTypes to fill as well as the price rows before tapping, so the opened
        // screen has chips to mark.
        waitFor(() -> !home.materialTypes.isEmpty() && !texts(layout(host), R.id.lx_name).isEmpty());
        String material = texts(layout(host), R.id.lx_name).get(0);
        tapRow(layout(host), material, R.id.base_cv);
        MoreZhuLiuBaojiaActivity one = Robolectric.buildActivity(MoreZhuLiuBaojiaActivity.class, next(host, MoreZhuLiuBaojiaActivity.class)).setup().get();
        waitFor(() -> !texts(layout(one), R.id.cailiao_tv).isEmpty());
        // The tapped row's material is shown in the chosen colour on the screen it opened.
        assertEquals(ResourcesUtils.getColor(R.color.cFE5F04), text(layout(one), material).getCurrentTextColor());
    }
}
