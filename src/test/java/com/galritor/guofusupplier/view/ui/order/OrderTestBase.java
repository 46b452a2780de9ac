/*
 * Shared helpers for the order tests, built on AppTestBase's server, login and click helpers.
 * openTab hosts the orders tab fragment in Host, finds the page for the sub-tab's order type and
 * waits until its list matches the server; card and row then lay out and scroll that list to hand
 * back one view of an order's row. next and started read the intents the app launched and build
 * the next screen from them, while newOrder and photo create the data the steps need. The host
 * field is set by openTab and read by the tests' card lookups, so openTab must run first.
 */
package com.galritor.guofusupplier.view.ui.order;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.galritor.guofusupplier.AppTestBase;
import com.galritor.guofusupplier.R;
import com.galritor.guofusupplier.view.adapter.order.OrderAdapter;
import com.galritor.guofusupplier.view.entity.order.SourceItemEntity;
import com.galritor.guofusupplier.view.ui.order.orderlist.OrderItemFragment;
import com.galritor.guofusupplier.view.ui.order.orderlist.OrderListNewFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.stream.Collectors;

/** Helpers of the orders tab's tests: a host for the list fragments, order cards, dialogs, new orders. */
abstract class OrderTestBase extends AppTestBase {

    /** A plain screen that holds one fragment, as the app's tab screen does. */
    public static class Host extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The theme is set before super.onCreate so the AppCompat screen has it during
            // creation; the frame's id is the container host adds fragments to.
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
            FrameLayout frame = new FrameLayout(this);
            frame.setId(R.id.frg);
            setContentView(frame);
        }
    }

    static Host host(Fragment fragment) {
        Host host = Robolectric.setupActivity(Host.class);
        // commitNow adds the fragment synchronously, so its view exists when host returns, and
        // layout gives it a size.
        host.getSupportFragmentManager().beginTransaction().add(R.id.frg, fragment).commitNow();
        layout(host);
        return host;
    }

    Host host;

    /** The orders tab on the given sub-tab, once that tab's list shows the server's orders in states. */
    RecyclerView openTab(int tab, Integer... states) {
        OrderListNewFragment tabs = OrderListNewFragment.newInstance(tab);
        host = host(tabs);
        // The sub-tab index selects the order type of its page: 0→22, 1→26, 2→30, 3→38, 4→42,
        // 5→60; an index past 5 throws.
        int type = new int[]{22, 26, 30, 38, 42, 60}[tab];
        // The wait ends only once the page exists and its ids equal serverIds(states) in the same
        // order, so a list with the right orders in another order keeps waiting.
        waitFor(() -> tabList(tabs, type) != null && ids(tabList(tabs, type)).equals(serverIds(states)));
        return tabList(tabs, type);
    }

    /** The screen the app started last, checked to be cls, built and resumed. */
    static <T extends Activity> T next(Class<T> cls) {
        // Takes the next intent off the application's started queue, so each launched screen can
        // be taken only once.
        Intent intent = started();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // Building from the started intent passes its extras on, and setup runs create, start and
        // resume.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // A fixed exact measure of 720 by 1280 gives every view a size, so lists create rows and
        // drags have room.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
    }

    /** The list of the orders tab whose status is type, once that tab's page exists. */
    static RecyclerView tabList(OrderListNewFragment tabs, int type) {
        OrderItemFragment page = page(tabs, type);
        return page == null ? null : field(page, "mRecyclerView");
    }

    /** The list page of the orders tab whose status is type, once it exists. */
    static OrderItemFragment page(OrderListNewFragment tabs, int type) {
        for (Fragment page : tabs.getChildFragmentManager().getFragments()) {
            // Pages are told apart by the type argument each one holds; the first match wins.
            if (page.getArguments().getInt("type") == type) return (OrderItemFragment) page;
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    static <T> T field(Object owner, String name) {
        try {
            // Searches the runtime class, then each superclass, so private fields declared higher
            // up are found; the most derived match wins.
            for (Class<?> c = owner.getClass(); ; c = c.getSuperclass()) {
                for (java.lang.reflect.Field f : c.getDeclaredFields()) {
                    if (f.getName().equals(name)) {
                        f.setAccessible(true);
                        return (T) f.get(owner);
                    }
                }
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    static List<SourceItemEntity> cards(RecyclerView list) {
        return ((OrderAdapter) list.getAdapter()).getData();
    }

    static List<String> ids(RecyclerView list) {
        return cards(list).stream().map(SourceItemEntity::getId).collect(Collectors.toList());
    }

    /** The ids of the server's orders whose state is one of states, newest first as the lists show them. */
    static List<String> serverIds(Integer... states) {
        List<Integer> in = List.of(states);
        // Keeps the server's order and only filters by state; states 34 and 38, for example, keep
        // every order in either state.
        return server.orders(PHONE).stream().filter(o -> in.contains(o.getIntValue("indentType"))).map(o -> o.getString("id")).collect(Collectors.toList());
    }

    static JSONObject order(String id) {
        return server.order(id);
    }

    /** A view of the card showing order id (after layout). */
    static View card(Activity activity, RecyclerView list, String id, int viewId) {
        // The order must be in the list, since its index in the adapter data is used as the
        // position.
        return row(activity, list, ids(list).indexOf(id), viewId);
    }

    static View row(Activity activity, RecyclerView list, int position, int viewId) {
        layout(activity);
        // The list must be laid out before it can scroll, and the second layout binds the row at
        // position so its view holder can be found.
        list.scrollToPosition(position);
        layout(activity);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(viewId);
    }

    /** Taps a button of a card, which must be showing. */
    static void tap(View button) {
        // A hidden button could still take a click, so visibility is asserted first.
        assertEquals(View.VISIBLE, button.getVisibility());
        click(button);
    }

    static void clickInDialog(int id) {
        click(ShadowDialog.getLatestDialog().findViewById(id));
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** A new order of the seeded supplier with a named driver (待接单), placed outside the app. */
    static String newOrder() {
        // A seeded order whose driverId is neither "1" nor empty lends its fields to the new
        // order.
        JSONObject o = server.orders(PHONE).stream().filter(x -> !"1".equals(x.getString("driverId")) && !x.getString("driverId").isEmpty())
                .findFirst().get();
        StringBuilder form = new StringBuilder();
        for (String k : List.of("steelMillId", "oneSupplierId", "steelBusinessId", "steelMaterialId", "cargoWeight", "twoBankcardId",
                "transportationDate", "transportationCost", "carLength", "carType", "driverId")) {
            // Each value goes through enc, and the trailing & is left on the form.
            form.append(k).append('=').append(enc(o.getString(k))).append('&');
        }
        JSONObject reply = post("orderTwice2/applySupplierMaterial", form.toString());
        // The server's message becomes the failure text if the code is not 200, and results holds
        // the new order's id.
        assertEquals(reply.getString("message"), 200, reply.getIntValue("code"));
        return reply.getString("results");
    }

    /** A picture file for the picker stand-in to hand back. */
    static String photo(String name) throws Exception {
        // createTempFile adds a unique part to name, so repeated calls give distinct files.
        File file = File.createTempFile(name, ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 1, 2, 3, (byte) 0xFF, (byte) 0xD9});
        }
        return file.getPath();
    }
}
