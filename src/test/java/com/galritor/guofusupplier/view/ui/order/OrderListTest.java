/*
 * Tests the order list fragments and the order search screen. Each test logs in or not, hosts a
 * fragment and waits until the shown order ids equal the server's ids for the given statuses. It
 * then taps card buttons and reads the order back from the server. The assertions show which
 * statuses each tab holds: tab 0 holds 18, 19 and 22, tab 2 holds 30, tab 3 holds 34 and 38, and
 * tab 4 holds 42 and 48. The host field is what card and row search, so each test sets it before
 * reading cards.
 */
package com.galritor.guofusupplier.view.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.galritor.guofusupplier.R;
import com.galritor.guofusupplier.view.ui.login.LoginActivity;
import com.galritor.guofusupplier.view.ui.order.orderlist.OrderListNewFragment;
import com.jalravex.common.common.springview.widget.SpringView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The order lists, search, and the card buttons that act at once. */
public class OrderListTest extends OrderTestBase {
    @Test
    public void browsesOrdersByStatusTab() {
        login();
        OrderListNewFragment tabs = OrderListNewFragment.newInstance(0);
        host = host(tabs);
        // The null check comes first so that ids is never given a list the tab has not built yet.
        waitFor(() -> tabList(tabs, 22) != null && ids(tabList(tabs, 22)).equals(serverIds(18, 19, 22)));
        // Child 2 of the tab row is the tab whose list holds status 30. Laying out again gives the
        // newly shown page sizes.
        click(((ViewGroup) host.findViewById(R.id.tl)).getChildAt(2));
        layout(host);
        waitFor(() -> tabList(tabs, 30) != null && ids(tabList(tabs, 30)).equals(serverIds(30)));
        RecyclerView list = tabList(tabs, 30);
        String id = serverIds(30).get(0);
        assertEquals("运输中", text(card(host, list, id, R.id.order_type_tv)));
        // A card in status 30 shows the logistics button and hides the cancel button.
        assertEquals(View.VISIBLE, card(host, list, id, R.id.look_logistics_tvll10).getVisibility());
        assertEquals(View.GONE, card(host, list, id, R.id.cancel_order_tvll10).getVisibility());
    }

    @Test
    public void ordersWithNoDriverYetStillShow() {
        login();
        OrderListNewFragment tabs = OrderListNewFragment.newInstance(5);
        host = host(tabs);
        waitFor(() -> tabList(tabs, 60) != null && !cards(tabList(tabs, 60)).isEmpty());
        // all orders on one page, as a server sends them where no order has a driver yet
        JSONObject reply = post("orderTwice2/orderList", "pageSize=100&pageNo=1&indentType=60");
        // driverId is removed from every order to match such a reply. The reply is then fed
        // straight to the page's onSuccess, so no request is involved.
        reply.getJSONObject("results").getJSONArray("list").forEach(o -> ((JSONObject) o).remove("driverId"));
        page(tabs, 60).onSuccess(reply, "orderTwice2/orderList");
        RecyclerView list = tabList(tabs, 60);
        // Cards still get their status text when no order has a driver.
        assertEquals("待接单", text(card(host, list, serverIds(22).get(0), R.id.order_type_tv)));
        assertEquals("已取消", text(card(host, list, serverIds(16).get(0), R.id.order_type_tv)));
    }

    @Test
    public void failedLoadMoreKeepsTheListAndAsksForThatPageAgain() {
        login();
        // Every status expected once the second page has loaded.
        Integer[] all = {16, 18, 19, 22, 26, 30, 34, 38, 42, 46, 48};
        while (server.orders(PHONE).size() <= 15) newOrder();
        OrderListNewFragment tabs = OrderListNewFragment.newInstance(5);
        host = host(tabs);
        waitFor(() -> tabList(tabs, 60) != null && cards(tabList(tabs, 60)).size() == 15);
        RecyclerView list = tabList(tabs, 60);
        SpringView spring = (SpringView) list.getParent();
        // the login ends elsewhere, so loading page 2 fails
        post("loginregister/loginOut", "");
        // Row 14 is the last card of the first page, and it is reached before the drag that loads
        // more.
        row(host, list, 14, R.id.base_cv);
        drag(spring, 500, 100);
        waitFor(() -> "登录已失效，请重新登录".equals(toast()));
        idle();
        // The spring view is still attached and all 15 cards remain, so the failure neither
        // removes nor empties the list.
        assertNotNull(spring.getParent());
        assertEquals(15, cards(list).size());
        login();
        row(host, list, 14, R.id.base_cv);
        drag(spring, 500, 100);
        // After logging in again, the same drag requests page 2 again, and the list then holds
        // every order.
        waitFor(() -> ids(list).equals(serverIds(all)));
    }

    @Test
    public void tabsStaySixWhenTheViewIsMadeAgain() {
        OrderListNewFragment tabs = OrderListNewFragment.newInstance(0);
        host = host(tabs);
        // Detaching and attaching rebuilds the fragment's view in place. The tab row must then
        // have 6 tabs, not old ones added to new ones.
        host.getSupportFragmentManager().beginTransaction().detach(tabs).commitNow();
        host.getSupportFragmentManager().beginTransaction().attach(tabs).commitNow();
        layout(host);
        assertEquals(6, ((ViewGroup) host.findViewById(R.id.tl)).getChildCount());
    }

    @Test
    public void loggedOutListAsksToLogIn() {
        OrderListNewFragment tabs = OrderListNewFragment.newInstance(0);
        host = host(tabs);
        idle();
        // With no login, the new list shows the prompt in its empty status and starts no activity.
        assertEquals("请登录后查看订单", text(host.findViewById(R.id.status_empty_tv)));
        assertNull(started());
    }

    @Test
    public void searchesInTransitOrders() {
        login();
        SearchTypeActivity filter = Robolectric.setupActivity(SearchTypeActivity.class);
        click(filter.findViewById(R.id.choose_ysz));
        click(filter.findViewById(R.id.search_btn));
        SearchOrderActivity result = next(SearchOrderActivity.class);
        int count = serverIds(30).size();
        // The count text and the list ids must both match the server's status-30 orders.
        waitFor(() -> text(result.num).equals(String.valueOf(count)) && ids(field(result, "mRecyclerView")).equals(serverIds(30)));
    }

    @Test
    public void searchWithoutAnyFilterIsRefused() {
        login();
        SearchTypeActivity filter = Robolectric.setupActivity(SearchTypeActivity.class);
        click(filter.findViewById(R.id.search_btn));
        assertEquals("请输入筛选条件", toast());
        assertNull(started());
    }

    @Test
    public void cancelsAnOrder() {
        login();
        String id = newOrder();
        RecyclerView list = openTab(0, 18, 19, 22);
        // The cancel button opens a confirm dialog, and only ok sends the request, after which the
        // order's status is 16.
        tap(card(host, list, id, R.id.cancel_order_tvll10));
        clickInDialog(R.id.ok_tv);
        waitFor(() -> "取消成功".equals(toast()));
        assertEquals(16, order(id).getIntValue("indentType"));
    }

    @Test
    public void cancelDialogDismissedSendsNothing() throws Exception {
        login();
        String id = newOrder();
        RecyclerView list = openTab(0, 18, 19, 22);
        tap(card(host, list, id, R.id.cancel_order_tvll10));
        clickInDialog(R.id.cancel_tv);
        // The sleep and idle give any request time to arrive before the status is read. The status
        // stays 22, the one the new order starts in.
        Thread.sleep(300);
        idle();
        assertEquals(22, order(id).getIntValue("indentType"));
    }

    @Test
    public void phonesTheDriver() {
        login();
        // CALL_PHONE is granted here. phoningWithoutPermissionOnlyTells leaves it out, so there
        // the app only shows a toast.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        RecyclerView list = openTab(2, 30);
        JSONObject o = order(serverIds(30).get(0));
        // content_tv_ll10 is the button that phones the order's driver, as the expected tel:
        // number shows.
        tap(card(host, list, o.getString("id"), R.id.content_tv_ll10));
        clickInDialog(R.id.ok_tv);
        Intent call = started();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + o.getString("driverPhone"), call.getDataString());
    }

    @Test
    public void phoningWithoutPermissionOnlyTells() {
        login();
        RecyclerView list = openTab(2, 30);
        tap(card(host, list, serverIds(30).get(0), R.id.content_tv_ll10));
        clickInDialog(R.id.ok_tv);
        assertEquals("你没有开通拨打电话权限,请前往设置开启此权限", toast());
        assertNull(started());
    }

    @Test
    public void appliesForSettlement() {
        login();
        RecyclerView list = openTab(3, 34, 38);
        String id = serverIds(38).get(0);
        // Applying for settlement on a status-38 order moves it to 42.
        tap(card(host, list, id, R.id.apply_settlement_tvll10));
        waitFor(() -> "申请结算成功".equals(toast()));
        assertEquals(42, order(id).getIntValue("indentType"));
    }

    @Test
    public void opensTheOrdersContract() {
        login();
        RecyclerView list = openTab(4, 42, 48);
        String id = serverIds(42).get(0);
        tap(card(host, list, id, R.id.contract_tvll10));
        Intent contract = started();
        assertEquals(ContractActivity.class.getName(), contract.getComponent().getClassName());
        assertEquals(id, contract.getStringExtra("orderId"));
    }

    @Test
    public void legacyListFiltersByItsMenu() {
        login();
        OrderFragment legacy = OrderFragment.newInstance();
        host = host(legacy);
        RecyclerView list = legacy.mRecyclerView;
        waitFor(() -> ids(list).equals(serverIds(16, 18, 19, 22, 26, 30, 34, 38, 42, 46, 48)));
        // Clicking the title's parent opens the menu popup.
        click((View) legacy.mTitleViewTv.getParent());
        RecyclerView menu = legacy.mPopupWindow.getContentView().findViewById(R.id.menu_rv);
        // The popup was never laid out, so its RecyclerView has no children until it is measured
        // and laid out here. Without that, the holder lookup below would find nothing.
        menu.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        menu.layout(0, 0, 720, menu.getMeasuredHeight());
        // Menu position 7 is the entry that leaves statuses 42 and 48, and the title takes its
        // text.
        click(menu.findViewHolderForAdapterPosition(7).itemView);
        assertEquals("已完成", text(legacy.mTitleViewTv));
        waitFor(() -> ids(list).equals(serverIds(42, 48)));
        String id = serverIds(42).get(0);
        tap(card(host, list, id, R.id.base_cv));
        Intent detail = started();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail intent carries the id as ordersId and the status as the string type.
        assertEquals(id, detail.getStringExtra("ordersId"));
        assertEquals("42", detail.getStringExtra("type"));
    }

    @Test
    public void legacyListLoggedOutOpensLogin() {
        OrderFragment legacy = OrderFragment.newInstance();
        host = host(legacy);
        idle();
        // Unlike the new list, the legacy list opens LoginActivity when no one is logged in, and
        // it shows the same prompt.
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
        assertEquals("请登录后查看订单", text(host.findViewById(R.id.status_empty_tv)));
    }
}
