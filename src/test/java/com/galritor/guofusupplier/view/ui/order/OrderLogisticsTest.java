/*
 * Tests the logistics actions on an order. SubscribeLogisticsActivity edits the weight, loading
 * time and driver, SelectFreightActivity picks a freight quote that a card button then confirms,
 * and the driver pool handles favouriting and search. Every outcome is checked on the server's
 * copy of the order. modify opens the edit screen from tab 0 and waits until it shows the server's
 * weight. quoted gives an order a logistics company through server calls alone, so that two
 * drivers quote on it.
 */
package com.galritor.guofusupplier.view.ui.order;

import org.robolectric.shadows.ShadowDialog;
import java.util.Calendar;
import android.widget.NumberPicker;
import android.view.ViewGroup;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.galritor.guofusupplier.R;
import com.galritor.guofusupplier.view.adapter.order.SelectDriverAdapter;
import com.galritor.guofusupplier.view.entity.order.SelectDriverEntity;
import com.galritor.guofusupplier.view.ui.supply.SelectFreightActivity;
import com.jalravex.common.widgets.FastBaseAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.SubscriberExceptionEvent;

/** Modify an order's logistics, take a driver's freight quote, pick a driver from the pool. */
public class OrderLogisticsTest extends OrderTestBase {

    /**
     * The wait until the weight equals the server's value means the form has been filled from the
     * order. Values the tests set afterwards are therefore not overwritten by that load.
     */
    private SubscribeLogisticsActivity modify(String id) {
        RecyclerView list = openTab(0, 18, 19, 22);
        tap(card(host, list, id, R.id.update_logistics_tvll10));
        SubscribeLogisticsActivity modify = next(SubscribeLogisticsActivity.class);
        waitFor(() -> text(modify.mSupplyWeightEt).equals(order(id).getString("cargoWeight")));
        return modify;
    }

    /** The order handed to a logistics company outside the app; two of its drivers quote. */
    private static String quoted() {
        String id = newOrder();
        JSONObject o = order(id);
        // The first company on the first page of logistics companies is used.
        String company = post("orderTwice2/selectLogistics", "pageNo=1&pageSize=15").getJSONObject("results").getJSONArray("list").getJSONObject(0).getString("id");
        StringBuilder form = new StringBuilder("orderId=" + id + "&logisticsId=" + company);
        // The order's own values are sent back unchanged, so the request changes only the
        // logistics company.
        for (String k : List.of("cargoWeight", "twoBankcardId", "transportationDate", "transportationCost", "carLength", "carType")) {
            form.append('&').append(k).append('=').append(enc(o.getString(k)));
        }
        // Code 200 is checked so that a rejected update fails here instead of later in the test.
        assertEquals(200, post("orderTwice2/updateLogistics", form.toString()).getIntValue("code"));
        return id;
    }

    /** What the bus's subscribers threw while it was registered. */
    public static class Thrown {
        final List<Throwable> seen = new ArrayList<>();

        @Subscribe
        public void on(SubscriberExceptionEvent event) {
            seen.add(event.throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static List<SelectDriverEntity> drivers(RecyclerView rows) {
        return ((SelectDriverAdapter) rows.getAdapter()).getData();
    }

    @Test
    public void modifiesAnOrdersLogistics() {
        login();
        String id = newOrder();
        SubscribeLogisticsActivity modify = modify(id);
        modify.mSupplyWeightEt.setText("25");
        click(modify.findViewById(R.id.time_rl));
        // The dialog holds three wheels. The values 2, 9 and 3 yield two days from today at 09:30,
        // as the expected text shows.
        ViewGroup wheels = ShadowDialog.getLatestDialog().findViewById(R.id.datePicker);
        ((NumberPicker) wheels.getChildAt(0)).setValue(2);
        ((NumberPicker) wheels.getChildAt(1)).setValue(9);
        ((NumberPicker) wheels.getChildAt(2)).setValue(3);
        clickInDialog(R.id.done);
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 2);
        // %tF prints the date as year-month-day, and the fixed time follows it.
        String time = String.format("%tF 09:30", day);
        assertEquals(time, text(modify.mTimeEt));
        click(modify.findViewById(R.id.apply_btn));
        waitFor(() -> "订单修改成功".equals(toast()));
        assertEquals("25", order(id).getString("cargoWeight"));
        assertEquals(time, order(id).getString("transportationDate"));
    }

    @Test
    public void modifyingWantsALoadingTime() {
        login();
        String id = newOrder();
        SubscribeLogisticsActivity modify = modify(id);
        String before = order(id).getString("cargoWeight");
        // The time field is emptied after modify has filled it. The refused submit must then leave
        // the server's weight unchanged.
        modify.mTimeEt.setText("");
        modify.mSupplyWeightEt.setText("25");
        click(modify.findViewById(R.id.apply_btn));
        assertEquals("运输时间不能为空", toast());
        assertEquals(before, order(id).getString("cargoWeight"));
    }

    @Test
    public void confirmsADriversFreightQuote() {
        login();
        String id = quoted();
        RecyclerView list = openTab(0, 18, 19, 22);
        tap(card(host, list, id, R.id.look_more_offer_tvll10));
        SelectFreightActivity quotes = next(SelectFreightActivity.class);
        RecyclerView rows = field(quotes, "mRecyclerView");
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        // the pick reaches every order tab, the next one too, which looked at no quotes
        Thrown thrown = new Thrown();
        EventBus.getDefault().register(thrown);
        // Picking quote 1 posts an event to every order tab. Any subscriber that throws on it
        // lands in thrown.seen, which must stay empty.
        click(row(quotes, rows, 1, R.id.base_ll));
        EventBus.getDefault().unregister(thrown);
        assertEquals(List.of(), thrown.seen);
        // Index 1 of driverQuoteList is the quote in row 1 picked above.
        JSONObject quote = order(id).getJSONArray("driverQuoteList").getJSONObject(1);
        tap(card(host, list, id, R.id.confirmation_freight_tvll10));
        waitFor(() -> quote.getString("driverId").equals(order(id).getString("driverId")));
        assertEquals(22, order(id).getIntValue("indentType"));
        // Confirming copies the quote's driver and freight price onto the order and sets status
        // 22.
        assertEquals(quote.getString("freightPrice"), order(id).getString("transportationCost"));
        // the list is read again: the card reads 待接单
        waitFor(() -> "待接单".equals(text(card(host, list, id, R.id.order_type_tv))));
    }

    @Test
    public void confirmingFreightWithoutAQuotePickedSendsNothing() throws Exception {
        login();
        String id = quoted();
        RecyclerView list = openTab(0, 18, 19, 22);
        // No quote has been picked, so the confirm must send nothing. The sleep and idle give a
        // request time to arrive, and the status stays 18, where quoted left it.
        tap(card(host, list, id, R.id.confirmation_freight_tvll10));
        Thread.sleep(300);
        idle();
        assertEquals(18, order(id).getIntValue("indentType"));
    }

    @Test
    public void modifyingPicksADriverOfTheCar() {
        login();
        String id = newOrder();
        SubscribeLogisticsActivity modify = modify(id);
        click(modify.findViewById(R.id.driver_rl));
        // Done, with the dialog's own selection, routes to the supply package's
        // SelectDriverActivity with type 5.
        clickInDialog(R.id.done);
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent route = started();
        assertEquals(5, route.getIntExtra("type", 0));
        assertEquals(com.galritor.guofusupplier.view.ui.supply.SelectDriverActivity.class.getName(), route.getComponent().getClassName());
        // The supply package's driver screen, not this package's SelectDriverActivity, is built
        // from the routed intent.
        Activity pool = Robolectric.buildActivity(com.galritor.guofusupplier.view.ui.supply.SelectDriverActivity.class, route).setup().get();
        RecyclerView rows = field(pool, "mRecyclerView");
        waitFor(() -> rows.getAdapter().getItemCount() > 0);
        // Its rows hold the supply package's SelectDriverEntity, a type other than the one drivers
        // returns, so the raw FastBaseAdapter is read and cast.
        com.galritor.guofusupplier.view.entity.supply.SelectDriverEntity pick = (com.galritor.guofusupplier.view.entity.supply.SelectDriverEntity) ((FastBaseAdapter) rows.getAdapter()).getData().get(0);
        click(row(pool, rows, 0, R.id.select_ta_tv));
        // The modify screen, still open beneath, shows the chosen driver as the name, a space and
        // the phone.
        assertEquals(pick.getRealName() + " " + pick.getPhone(), text(modify.mDriverEt));
        click(modify.findViewById(R.id.apply_btn));
        // the app's answer is in (the screen closes), so no reply is left for the next test
        waitFor(modify::isFinishing);
        assertEquals(pick.getUserId(), order(id).getString("driverId"));
    }

    @Test
    public void choosesADriverFromThePool() {
        login();
        String id = newOrder();
        SubscribeLogisticsActivity modify = modify(id);
        SelectDriverActivity pool = Robolectric.setupActivity(SelectDriverActivity.class);
        RecyclerView rows = field(pool, "mRecyclerView");
        waitFor(() -> rows.getAdapter().getItemCount() > 1);
        List<SelectDriverEntity> drivers = drivers(rows);
        // The last driver is picked so that favouriting has to move it up. Row 0 after the reload
        // then proves the move.
        SelectDriverEntity pick = drivers.get(drivers.size() - 1);
        click(row(pool, rows, drivers.size() - 1, R.id.collect_tv));
        // The favourite must reach the server before the list order is checked.
        waitFor(() -> server.favouriteDrivers(PHONE).contains(pick.getUserId()));
        waitFor(() -> drivers(rows).get(0).getUserId().equals(pick.getUserId()));
        click(row(pool, rows, 0, R.id.select_ta_tv));
        // Selecting closes the pool, and the modify screen opened before it shows the driver.
        assertTrue(pool.isFinishing());
        assertEquals(pick.getRealName() + " " + pick.getPhone(), text(modify.mDriverEt));
        click(modify.findViewById(R.id.apply_btn));
        // the app's answer is in (the screen closes), so no reply is left for the next test
        waitFor(modify::isFinishing);
        assertEquals(pick.getUserId(), order(id).getString("driverId"));
    }

    @Test
    public void driverSearchIsTrimmed() {
        login();
        SelectDriverActivity pool = Robolectric.setupActivity(SelectDriverActivity.class);
        RecyclerView rows = field(pool, "mRecyclerView");
        waitFor(() -> rows.getAdapter().getItemCount() > 1);
        SelectDriverEntity last = drivers(rows).get(rows.getAdapter().getItemCount() - 1);
        // The name is padded with spaces on both sides. One matching row, with the list visible,
        // shows the search trimmed them.
        pool.mSearchEt.setText("  " + last.getRealName() + " ");
        click(pool.findViewById(R.id.search_tv));
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals(last.getUserId(), drivers(rows).get(0).getUserId());
        assertEquals(View.VISIBLE, rows.getVisibility());
    }
}
