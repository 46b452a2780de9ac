/*
 * Drives the message screen end to end in one test, because each step depends on what the one
 * before left on the server and on screen. It logs in and seeds two messages for the phone: one
 * with no order id, and one tied to the first order of the indentType 60 list. It then reads the
 * server's message list as the expected content. MessageActivity is reached as a user reaches it,
 * through MainActivity's mine tab and the bell in that tab's title bar. The test then taps each
 * row to see where it leads and clears the list through the confirm dialog.
 */
package com.galritor.guofusupplier.view.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;

import com.aries.ui.view.title.TitleBarView;

import com.alibaba.fastjson.JSONArray;
import com.galritor.guofusupplier.R;
import com.galritor.guofusupplier.view.ui.MainActivity;
import com.galritor.guofusupplier.view.ui.mine.MineFragment;
import com.galritor.guofusupplier.view.ui.mine.SettingActivity;
import com.galritor.guofusupplier.view.ui.order.OrderDetailActivity;
import com.jalravex.common.utils.SpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** My messages, opened by the mine tab's bell: the list, opening a review notice and an order message, and clearing them all. */
public class MessageActivityTest extends HomeTestBase {

    @Test
    public void messagesListOpenAndClear() {
        login();
        JSONArray orders = list("orderTwice2/orderList", "indentType=60&pageNo=1&pageSize=15");
        String orderId = orders.getJSONObject(0).getString("id");
        server.addMessage(PHONE, 1, "认证资料已审核", null);
        server.addMessage(PHONE, 2, "您的订单已发车", orderId);
        JSONArray messages = list("personal/userMessageList", "pageNo=1&pageSize=10");
        // The "status" preference is written before MainActivity is built, so the screen starts
        // with that value already in place.
        SpUtils.putString(RuntimeEnvironment.getApplication(), "status", "1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Child 3 of the R.id.tl layout is the mine tab; idle lets the tab switch run so
        // MineFragment has a view before it is searched.
        click(((ViewGroup) main.findViewById(R.id.tl)).getChildAt(3));
        idle();
        // MineFragment is found by type among the manager's fragments, and the bell is the last
        // child of the title bar's right-gravity layout.
        ViewGroup bar = ((TitleBarView) main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MineFragment)
                .findFirst().get().getView().findViewById(R.id.title_bar)).getLinearLayout(Gravity.RIGHT);
        click(bar.getChildAt(bar.getChildCount() - 1));
        // The intent the bell started is used to build the screen, so MessageActivity gets exactly
        // what MainActivity sent.
        MessageActivity a = Robolectric.buildActivity(MessageActivity.class, next(main, MessageActivity.class)).setup().get();
        RecyclerView rows = a.findViewById(R.id.recycler_view);
        // Rows load asynchronously; the wait ends only when the shown contents equal the server's
        // messageContent values in the same order.
        waitFor(() -> texts(layout(a), R.id.content_tv).equals(field(messages, "messageContent")));
        assertTrue(texts(layout(a), R.id.message_type_tv).contains("审核通知"));

        tapRow(layout(a), "您的订单已发车", R.id.base_ll);
        Intent order = next(a, OrderDetailActivity.class);
        assertEquals(orderId, order.getStringExtra("ordersId"));
        assertEquals("1", order.getStringExtra("type"));
        // The message seeded with a null order id leads to SettingActivity rather than to the
        // order detail.
        tapRow(layout(a), "认证资料已审核", R.id.base_ll);
        next(a, SettingActivity.class);

        click(text(layout(a), "清空"));
        Dialog confirm = ShadowDialog.getLatestDialog();
        click(confirm.findViewById(R.id.ok_tv));
        // The empty text appears only after the delete has been confirmed and the list reloaded,
        // so the row count and the server list are checked after it.
        waitFor(() -> text(layout(a), "暂无消息") != null);
        assertEquals(0, rows.getAdapter().getItemCount());
        assertTrue(list("personal/userMessageList", "pageNo=1&pageSize=10").isEmpty());
        // the empty layout stands under the title bar, whose 清空 now says there is nothing
        click(text(layout(a), "清空"));
        assertEquals("暂无消息", ShadowToast.getTextOfLatestToast());
    }
}
