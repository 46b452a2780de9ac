/*
 * Logs in before each test, then checks the evaluation list and the contract list. The evaluation
 * list's two tabs count unevaluated and evaluated orders. The evaluation test sends the evaluation
 * straight to the server rather than through the comment screen, then pauses and resumes the list
 * so both pages reload and the counts move across. The contract test compares rows with the
 * server's contracts, then signs the expired one, after which every contract shows as signed.
 */
package com.galritor.guofusupplier.view.ui.mine;

import android.view.View;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.flyco.tablayout.SlidingTabLayout;
import com.galritor.guofusupplier.R;
import com.galritor.guofusupplier.view.ui.order.ContractActivity;
import com.galritor.guofusupplier.view.ui.order.ContractListActivity;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** My evaluations (both pages) and my contracts. */
public class CommentContractTest extends MineTestBase {

    @Before
    public void logIn() {
        login();
    }

    /**
     * Gives tab i's title, or an empty string while the tabs are not built yet, so a wait can poll
     * it without throwing.
     */
    private static String tab(SlidingTabLayout tl, int i) {
        return tl.getChildCount() > i ? ((TextView) tl.getChildAt(i)).getText().toString() : "";
    }

    /**
     * Gives -1 while the page has no view, 0 when its view holds no recycler view because only the
     * empty layout shows, and otherwise the adapter's row count.
     */
    private static int rows(CommentListActivity a, int page) {
        View v = a.fragments.get(page).getView();
        RecyclerView list = v == null ? null : v.findViewById(R.id.recycler_view);
        return v == null ? -1 : list == null ? 0 : list.getAdapter().getItemCount();
    }

    @Test
    public void evaluationPages() {
        // The order with indentType 42 is the one listed as unevaluated; its id links the row, the
        // comment intent and the submit.
        String orderId = server.orders(PHONE).stream().filter(o -> o.getIntValue("indentType") == 42).findFirst().get().getString("id");
        ActivityController<CommentListActivity> c = Robolectric.buildActivity(CommentListActivity.class).setup();
        CommentListActivity a = c.get();
        SlidingTabLayout tl = a.findViewById(R.id.tl);
        // Tab titles join label and count, as "未评价1" for one unevaluated order.
        waitFor(() -> "未评价1".equals(tab(tl, 0)) && "已评价0".equals(tab(tl, 1)));
        RecyclerView unvalued = a.fragments.get(0).getView().findViewById(R.id.recycler_view);
        waitFor(() -> unvalued.getAdapter().getItemCount() == 1);
        assertEquals("运单号：" + orderId, rowText(unvalued, 0, R.id.order_no_tv));
        click(row(unvalued, 0).findViewById(R.id.to_comment_tv));
        Intent comment = started(a);
        assertEquals(SubmitCommentActivity.class.getName(), comment.getComponent().getClassName());
        assertEquals(orderId, comment.getStringExtra("ordersId"));

        // the evaluated page's first answer (none: its empty layout) is in before the evaluation is sent
        waitFor(() -> a.fragments.get(1).getView() != null && a.fragments.get(1).getView().findViewById(R.id.recycler_view) == null);
        // the evaluation is sent on the comment screen; back here both pages follow
        post("logistics/evaluate/submit", "ordersId=" + orderId + "&serviceAttitude=5&cargoSafety=4&transportSpeed=5&workStandard=3&evaluateType=0&isAnonymous=0&content=" + enc("准时送达"));
        // Pausing and resuming makes the list reload, as a return from the comment screen would.
        c.pause().resume();
        waitFor(() -> "未评价0".equals(tab(tl, 0)) && "已评价1".equals(tab(tl, 1)));
        // the pages' views may be made anew, and an empty page shows its empty layout: look them up each time
        waitFor(() -> rows(a, 1) == 1 && rows(a, 0) == 0);
        // The view is looked up only after the wait, since the page may have been rebuilt.
        RecyclerView valued = a.fragments.get(1).getView().findViewById(R.id.recycler_view);
        assertEquals("准时送达", rowText(valued, 0, R.id.comment_msg));
        assertEquals("服务态度：5分", rowText(valued, 0, R.id.service_score_tv));
        assertEquals("正常评价", rowText(valued, 0, R.id.comment_type));
    }

    @Test
    public void contractsList() {
        ContractListActivity a = start(ContractListActivity.class, null);
        List<JSONObject> contracts = server.contracts(PHONE);
        waitFor(() -> list(a).getAdapter().getItemCount() == contracts.size());
        assertEquals(contracts.get(0).getString("title"), rowText(list(a), 0, R.id.title_tv));
        // The first contract shows as signed and the second as expired, matching the server's
        // contracts.
        assertEquals("合同状态：已签署", rowText(list(a), 0, R.id.type_tv));
        assertEquals("合同状态：已过期", rowText(list(a), 1, R.id.type_tv));
        assertEquals("有效期至：" + contracts.get(1).getString("endTime"), rowText(list(a), 1, R.id.time_tv));

        click(row(list(a), 1));
        Intent open = started(a);
        assertEquals(ContractActivity.class.getName(), open.getComponent().getClassName());
        // The row passes the contract's image as "img" and its oneSupplierId, which the sign
        // screen receives.
        assertEquals(contracts.get(1).getString("image"), open.getStringExtra("img"));
        assertEquals(contracts.get(1).getString("oneSupplierId"), open.getStringExtra("oneSupplierId"));

        // signing the expired one anew reads the list again: none is expired now
        ContractActivity sign = Robolectric.buildActivity(ContractActivity.class, open).setup().get();
        click(sign.findViewById(R.id.sign_tv));
        waitFor(() -> "签署成功".equals(toast()));
        // Signing refreshes the list that is still open, with no pause or resume here.
        waitFor(() -> "合同状态：已签署".equals(rowText(list(a), 0, R.id.type_tv)) && "合同状态：已签署".equals(rowText(list(a), 1, R.id.type_tv)));
    }
}
