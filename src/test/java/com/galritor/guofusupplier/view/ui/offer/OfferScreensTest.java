/*
 * Drives the mill, quotation and offer-info screens. Each expected list is read first by posting
 * the same form the screen sends, and then the test waits until the screen's rows equal it. The
 * helpers turn server rows into shown prices, lay out popups that were never shown so their rows
 * can be found, and reopen a picker until its data has come. Two tests change the shared base URL
 * in AppConfig and set it back at the end. The tests that apply log in first so that the apply
 * taps open the supply form.
 */
package com.galritor.guofusupplier.view.ui.offer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.galritor.guofusupplier.R;
import com.galritor.guofusupplier.view.ui.home.HomeTabTest;
import com.galritor.guofusupplier.view.ui.home.HomeTestBase;
import com.galritor.guofusupplier.view.ui.login.LoginActivity;
import com.galritor.guofusupplier.view.ui.supply.ApplySupplyActivity;
import com.jalravex.common.helper.utils.AppConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Mills by region, a mill's quotation, switching the supplier, phoning, the quotation
 *  list with its filters, the offer info and a supply started from a quoted material. */
public class OfferScreensTest extends HomeTestBase {

    /**
     * The view is cast, so id must name a TextView or its subclass.
     */
    private static String shown(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Builds the strings the price column shows, in row order. For example, a row price of 1200
     * becomes ￥1200, so the list can be compared directly with the price_tv texts.
     */
    private static List<String> prices(JSONArray rows) {
        List<String> out = new ArrayList<>();
        for (String p : field(rows, "price")) out.add("￥" + p);
        return out;
    }

    /**
     * Only the results object is taken from the reply; no reply code is checked here.
     */
    private static JSONObject results(String path, String form) {
        return post(path, form).getJSONObject("results");
    }

    /** Lays out the content of a popup or dialog and returns it. */
    private static View content(View v) {
        // Width is fixed at exactly 720 and height is capped at 3000, so a view that was never
        // attached gets sizes and children. The layout then uses the measured height, so rows can
        // be found and clicked by their text.
        v.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, 720, v.getMeasuredHeight());
        return v;
    }

    /**
     * Taps the opener until its dialog is ready. A picker lists what the screen's own request
     * brought, and that request can answer after the rest of the screen, so an empty one is closed.
     */
    private static Dialog reopenUntil(View opener, Predicate<Dialog> ready) {
        // A one-slot array lets the lambda hand the dialog out, since a lambda cannot assign to a
        // local variable.
        Dialog[] dialog = new Dialog[1];
        waitFor(() -> {
            click(opener);
            dialog[0] = ShadowDialog.getLatestDialog();
            // A ready dialog stays open and is returned. Any other is dismissed, so the next click
            // opens a fresh one built from data that may have arrived since.
            if (ready.test(dialog[0])) return true;
            dialog[0].dismiss();
            return false;
        });
        return dialog[0];
    }

    @Test
    public void millsByRegion() {
        Activity home = HomeTabTest.startHome();
        click(home.findViewById(R.id.base_cv));
        OfferListActivity a = Robolectric.buildActivity(OfferListActivity.class, next(home, OfferListActivity.class)).setup().get();
        // This is the same form as the screen's first page for the whole-country region, so both
        // lists hold the same mills in the same order.
        JSONArray all = list("supplierOffer/getMillList", "pageNo=1&pageSize=14&province=" + enc("全国"));
        waitFor(() -> texts(layout(a), R.id.name_tv).equals(field(all, "steelMillName")));

        JSONArray jiangzhehu = list("supplierOffer/getMillList", "pageNo=1&pageSize=14&province=" + enc("江浙沪"));
        // The region must have mills, because its first mill is tapped at the end.
        assertFalse(jiangzhehu.isEmpty());
        tapRow(layout(a), "江浙沪", R.id.base_ll);
        waitFor(() -> texts(layout(a), R.id.name_tv).equals(field(jiangzhehu, "steelMillName")));
        // This region is expected to have no mills, so the screen shows its empty text instead of
        // rows.
        tapRow(layout(a), "福建/江西", R.id.base_ll);
        waitFor(() -> text(layout(a), "暂无钢厂") != null);

        // The test returns to the non-empty region so that a mill row exists to tap. The detail
        // intent must then carry that mill's id as millId.
        tapRow(layout(a), "江浙沪", R.id.base_ll);
        waitFor(() -> !texts(layout(a), R.id.name_tv).isEmpty());
        tapRow(layout(a), jiangzhehu.getJSONObject(0).getString("steelMillName"), R.id.base_ll);
        assertEquals(jiangzhehu.getJSONObject(0).getString("id"), next(a, QuotationDetailActivity.class).getStringExtra("millId"));
    }

    @Test
    public void aFailedLoadMoreEndsItsSpinnerAndItsRetryShowsTheListAgain() {
        OfferListActivity a = Robolectric.buildActivity(OfferListActivity.class).setup().get();
        waitFor(() -> !texts(layout(a), R.id.name_tv).isEmpty());
        // The working base URL is kept so it can be restored after the forced failures.
        String up = AppConfig.getBaseUrl();
        // the server stand-in knows no path under down/: every request now fails
        AppConfig.setBaseUrl(up + "down/");
        // The drag asks for the next page, and that request fails under the changed base URL.
        drag(a.mSpringView, 500, 100);
        waitFor(() -> text(layout(a), "点击重试") != null);
        // A scroll of 0 means the failed load ended its spinner rather than leaving it pulled.
        assertEquals(0, a.mSpringView.getScrollY());
        AppConfig.setBaseUrl(up);
        // The base URL is restored first, so the retry started through the text's parent view
        // succeeds.
        click((View) text(layout(a), "点击重试").getParent());
        // the status layouts give their place back to the list's own (empty) status view
        waitFor(() -> a.nodate_ll.getParent() != null);
        // with no server at all the spinner ends too
        AppConfig.setBaseUrl("http://127.0.0.1:1/");
        // The list is laid out again so the drag below reaches a measured view.
        layout(a);
        drag(a.mSpringView, 500, 100);
        // A nonzero scroll right after the drag proves the spinner did start. The later wait for 0
        // therefore shows it ended, rather than that it never began.
        assertNotEquals(0, a.mSpringView.getScrollY());
        waitFor(() -> a.mSpringView.getScrollY() == 0);
        AppConfig.setBaseUrl(up);
    }

    @Test
    public void applyWithNoUserWhileTheLoginScreenIsInFrontOpensNothing() {
        // Both screens load their rows while no one is logged in. The rows must be shown before
        // the login screen is built, so the apply buttons have data behind them.
        OfferInfoActivity info = Robolectric.buildActivity(OfferInfoActivity.class, new Intent().putExtra("millId", "2")).setup().get();
        QuotationDetailActivity detail = Robolectric.buildActivity(QuotationDetailActivity.class, new Intent().putExtra("millId", "1")).setup().get();
        waitFor(() -> !texts(layout(info), R.id.model_tv).isEmpty() && !texts(layout(detail), R.id.xh_tv).isEmpty());
        // Building LoginActivity puts the login screen in front. After that, neither apply tap may
        // start any activity, whether the supply form or a second login.
        Robolectric.buildActivity(LoginActivity.class).setup();
        click(info.findViewById(R.id.apply_tv));
        click(detail.findViewById(R.id.apply_supply_tv));
        assertNull(shadowOf(info).getNextStartedActivity());
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void millQuotationWithContactsSwitchSupplierPhoneAndSupply() {
        login();
        // The expected offer is fetched with an empty supplierId, which matches the screen opened
        // with millId 1 alone.
        JSONObject offer = results("supplierOffer/offerInfoTwo", "millId=1&supplierId=");
        JSONArray contacts = offer.getJSONObject("steelMasterPorterDto").getJSONArray("steelMasterPorterEntityList");
        QuotationDetailActivity a = Robolectric.buildActivity(QuotationDetailActivity.class, new Intent().putExtra("millId", "1")).setup().get();
        waitFor(() -> texts(layout(a), R.id.xh_tv).equals(field(offer.getJSONArray("list"), "materialTypeModel")));
        assertEquals(offer.getJSONObject("offerDetailInfoDto").getString("steelMillName"), shown(a, R.id.type_name_tv));
        assertEquals(offer.getJSONObject("offerDetailInfoDto").getString("companyName"), shown(a, R.id.supplier_name_tv));
        assertEquals(field(offer.getJSONArray("list"), "materialTypeName"), texts(layout(a), R.id.name_tv));
        // The second contact, index 1, fills the views whose ids end in 22.
        assertEquals(contacts.getJSONObject(1).getString("masterPorterName"), shown(a, R.id.name22));
        assertEquals(contacts.getJSONObject(1).getString("masterPorterPhone"), shown(a, R.id.phone22));

        // phone the second contact
        click(a.findViewById(R.id.call_phone_tv22));
        // The phone tap opens a confirm dialog, and only its ok starts the call intent.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ok_tv));
        Intent call = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + contacts.getJSONObject(1).getString("masterPorterPhone"), call.getDataString());

        // switch to the mill's other first-level supplier
        JSONArray suppliers = post("SupplierOrder/switchOneSupplier", "steelMillId=1").getJSONArray("results");
        // Index 1 is taken as the supplier other than the one shown, so mill 1 must have at least
        // two suppliers.
        JSONObject other = suppliers.getJSONObject(1);
        JSONObject switched = results("supplierOffer/offerInfoTwo", "millId=1&supplierId=" + other.getString("supplierId"));
        // The picker lists what the screen's own supplier request returned. It is reopened until
        // the other supplier's name appears in its laid-out content.
        Dialog picker = reopenUntil(a.findViewById(R.id.switch_tv), d -> text(content(d.getWindow().getDecorView()), other.getString("supplierName")) != null);
        View sheet = content(picker.getWindow().getDecorView());
        tapRow(sheet, other.getString("supplierName"), R.id.base_cv);
        // Tapping the row only selects the supplier; done applies the choice, after which the name
        // and the material rows change.
        click(sheet.findViewById(R.id.done));
        waitFor(() -> shown(a, R.id.supplier_name_tv).equals(other.getString("supplierName")));
        waitFor(() -> texts(layout(a), R.id.xh_tv).equals(field(switched.getJSONArray("list"), "materialTypeModel")));

        // a quoted material opens the supply form
        JSONObject row = switched.getJSONArray("list").getJSONObject(0);
        tapRow(layout(a), row.getString("materialTypeModel"), R.id.base_cv);
        // The activity start may come after the tap returns, so it is awaited before next reads
        // it.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent apply = next(a, ApplySupplyActivity.class);
        // MillId arrives as an int extra, although the screen itself was opened with millId as a
        // string.
        assertEquals(1, apply.getIntExtra("MillId", 0));
        assertEquals(row.getIntValue("id"), apply.getIntExtra("materialId", 0));
        // The supplier id sent to the supply form comes from the switched offer, so the switch
        // changes what the form receives.
        assertEquals(switched.getJSONObject("offerDetailInfoDto").getString("oneSupplierId"), apply.getStringExtra("mSupplierNameId"));
    }

    @Test
    public void aMillTheServerDoesNotKnowToastsItsError() {
        // Mill 999 has no record, and the server's message reaches the user only as a toast.
        Robolectric.buildActivity(QuotationDetailActivity.class, new Intent().putExtra("millId", "999")).setup();
        waitFor(() -> "钢厂不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void quotationListWithTypeAndModelFilters() {
        Activity home = HomeTabTest.startHome();
        click(home.findViewById(R.id.yaxin_cv));
        QuotationListActivity a = Robolectric.buildActivity(QuotationListActivity.class, next(home, QuotationListActivity.class)).setup().get();
        JSONArray all = list("supplierOffer/getOfferList", "pageNo=1&pageSize=10");
        // The test waits for the row count first, then compares the mill names in order.
        waitFor(() -> texts(layout(a), R.id.company_tv).size() == all.size());
        assertEquals(field(all, "steelMillName"), texts(layout(a), R.id.name_tv));

        click(a.findViewById(R.id.model_ll));
        // Before a type is chosen, tapping the model filter only shows a toast.
        assertEquals("请先选择料型", ShadowToast.getTextOfLatestToast());

        JSONArray broken = list("supplierOffer/getOfferList", "pageNo=1&pageSize=10&materialTypeName=" + enc("破碎料"));
        click(a.findViewById(R.id.type_ll));
        // The type popup's content is laid out off screen so that its row can be tapped by text.
        tapRow(content(a.mtypePw.getContentView()), "破碎料", R.id.base_ll);
        waitFor(() -> texts(layout(a), R.id.price_tv).equals(prices(broken)));
        assertEquals(field(broken, "materialTypeDescription"), texts(layout(a), R.id.content_tv));

        JSONArray first = list("supplierOffer/getOfferList", "pageNo=1&pageSize=10&materialTypeName=" + enc("破碎料") + "&materialTypeModel=" + enc("一级"));
        assertFalse(first.isEmpty());
        // The model list fills from a request made after the type was chosen. More than one entry
        // is awaited before the popup opens, so the model row exists to tap.
        waitFor(() -> a.mModelList.size() > 1);
        click(a.findViewById(R.id.model_ll));
        tapRow(content(a.mModelPw.getContentView()), "一级", R.id.base_ll);
        waitFor(() -> texts(layout(a), R.id.price_tv).equals(prices(first)));
        assertEquals("一级", shown(a, R.id.model_tv));

        JSONObject row = first.getJSONObject(0);
        // Rows are found by the prefixed company text each offer shows. The detail screen then
        // opens with that row's millId.
        tapRow(layout(a), "一级供应商：" + row.getString("companyName"), R.id.base_ll);
        assertEquals(row.getString("millId"), next(a, QuotationDetailActivity.class).getStringExtra("millId"));
    }

    @Test
    public void offerInfoWithDescriptionSwitchPhoneAndApply() {
        login();
        JSONObject info = results("supplierOffer/offerInfo", "millId=2&supplierId=");
        // Only the first group in millList is checked against the screen.
        JSONObject group = info.getJSONArray("millList").getJSONObject(0);
        OfferInfoActivity a = Robolectric.buildActivity(OfferInfoActivity.class, new Intent().putExtra("millId", "2")).setup().get();
        waitFor(() -> !texts(layout(a), R.id.model_tv).isEmpty());
        assertEquals(info.getJSONObject("offerDetailInfoDto").getString("steelMillName"), shown(a, R.id.mill_name_tv));
        assertEquals(info.getJSONObject("offerDetailInfoDto").getString("companyName"), shown(a, R.id.supplier_name_tv));
        assertNotNull(text(layout(a), "型号：" + group.getJSONArray("list").getJSONObject(0).getString("materialTypeModel")));

        click(a.findViewById(R.id.detail_tv));
        // The description dialog shows the first group's materialTypeDescription in its own
        // detail_tv.
        assertEquals(group.getString("materialTypeDescription"), ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.detail_tv)).getText().toString());

        click(a.findViewById(R.id.call_phone_tv));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ok_tv));
        Intent call = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + info.getJSONObject("offerDetailInfoDto").getString("phone"), call.getDataString());

        JSONObject other = post("SupplierOrder/switchOneSupplier", "steelMillId=2").getJSONArray("results").getJSONObject(1);
        // This picker is a NumberPicker. A max value of at least 1 means a second supplier is
        // listed, which the setValue(1) below needs.
        Dialog picker = reopenUntil(a.findViewById(R.id.switch_tv), d -> ((NumberPicker) d.findViewById(R.id.pickerView)).getMaxValue() >= 1);
        View sheet = picker.getWindow().getDecorView();
        ((NumberPicker) sheet.findViewById(R.id.pickerView)).setValue(1);
        click(sheet.findViewById(R.id.done));
        waitFor(() -> shown(a, R.id.supplier_name_tv).equals(other.getString("supplierName")));

        click(a.findViewById(R.id.apply_tv));
        Intent apply = next(a, ApplySupplyActivity.class);
        assertEquals(2, apply.getIntExtra("MillId", 0));
        // The supply form receives the chosen supplier's id, not the one the screen opened with.
        assertEquals(other.getString("supplierId"), apply.getStringExtra("mSupplierNameId"));
    }
}
