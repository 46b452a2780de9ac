/*
 * Logs in before each test and works the bank-card screens against the server's card list for the
 * phone, which starts with one card. MyBankCardActivity stays open while AddBankCardActivity adds
 * or edits, so the test sees the list refresh after the form closes. Each change is checked both
 * in the server's data and in the list. Another test makes pull-to-refresh fail, first on the
 * network and then on a refused token, and checks that the spinner closes both times. The last
 * test shows an empty card number stops the form before any request.
 */
package com.galritor.guofusupplier.view.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.galritor.guofusupplier.R;
import com.galritor.guofusupplier.view.ui.home.HomeTestBase;
import com.jalravex.common.helper.utils.AppConfig;

import org.junit.Before;
import org.junit.Test;

/** List, add, edit and delete bank cards. */
public class BankCardTest extends MineTestBase {

    @Before
    public void logIn() {
        login();
    }

    /**
     * Writes the three text fields only; the caller picks the bank through the picker dialog.
     */
    private static void fill(AddBankCardActivity a, String info, String name, String number) {
        ((EditText) a.findViewById(R.id.opening_bank_et)).setText(info);
        ((EditText) a.findViewById(R.id.name_et)).setText(name);
        ((EditText) a.findViewById(R.id.card_numbers_et)).setText(number);
    }

    @Test
    public void listAddEditDelete() {
        MyBankCardActivity list = start(MyBankCardActivity.class, null);
        waitFor(() -> list.mRecyclerView.getAdapter().getItemCount() == 1);
        assertTrue(rowText(list.mRecyclerView, 0, R.id.card_address_tv).startsWith("工商银行"));

        click(list.mAddBanKCardTv);
        Intent add = started(list);
        // The add button sends type 0; the edit button below sends type 1 for the same form.
        assertEquals(0, add.getIntExtra("type", -1));
        AddBankCardActivity form = start(AddBankCardActivity.class, add);
        click(form.findViewById(R.id.select_bank_rl));
        // Confirming the picker as it opens selects the bank the next assertion expects.
        clickInDialog(R.id.done);
        assertEquals("中国工商银行", text(form, R.id.select_bank_tv));
        assertEquals("企业名称", text(form, R.id.nametype));
        fill(form, "中国工商银行青岛分行", "济南鑫源再生资源有限公司", "6222020000001111");
        click(form.findViewById(R.id.submit_tv));
        // The server's add and the list's reload finish at different times, so both are awaited
        // together.
        waitFor(() -> server.bankCards(PHONE).size() == 2 && list.mRecyclerView.getAdapter().getItemCount() == 2);
        assertTrue(form.isFinishing());
        // The new card is appended after the existing one, at index 1.
        assertEquals("6222020000001111", server.bankCards(PHONE).get(1).getString("bankCard"));

        click(row(list.mRecyclerView, 1).findViewById(R.id.update_tv));
        Intent edit = started(list);
        assertEquals(1, edit.getIntExtra("type", -1));
        AddBankCardActivity editForm = start(AddBankCardActivity.class, edit);
        assertEquals("6222020000001111", text(editForm, R.id.card_numbers_et));
        ((EditText) editForm.findViewById(R.id.opening_bank_et)).setText("中国工商银行济南分行");
        click(editForm.findViewById(R.id.submit_tv));
        // The edit form finishing is not enough: the list row must also end with the new branch.
        waitFor(() -> editForm.isFinishing() && rowText(list.mRecyclerView, 1, R.id.card_address_tv).endsWith("中国工商银行济南分行"));
        assertEquals("中国工商银行济南分行", server.bankCards(PHONE).get(1).getString("bankInfo"));

        // Deleting asks for confirmation, and only the dialog's ok button sends the delete.
        click(row(list.mRecyclerView, 1).findViewById(R.id.delete_tv));
        clickInDialog(R.id.ok_tv);
        waitFor(() -> server.bankCards(PHONE).size() == 1 && list.mRecyclerView.getAdapter().getItemCount() == 1);
        // The card left is the original one.
        assertEquals("工商银行", server.bankCards(PHONE).get(0).getString("bankName"));
    }

    @Test
    public void aFailedRefreshEndsItsSpinner() {
        MyBankCardActivity list = start(MyBankCardActivity.class, null);
        waitFor(() -> list.mRecyclerView.getAdapter().getItemCount() == 1);
        HomeTestBase.layout(list);
        String url = AppConfig.getBaseUrl();
        // The base URL is pointed at a local port the refresh cannot reach, so it fails with the
        // network toast. The finally block restores the URL so later requests reach the server
        // again.
        AppConfig.setBaseUrl("http://127.0.0.1:1/");
        try {
            drag(list.mSpringView, 100, 500);
            waitFor(() -> "网络连接失败，请稍后重试".equals(toast()));
        } finally {
            AppConfig.setBaseUrl(url);
        }
        // After the failure the spinner must close, which shows as the SpringView scrolling back
        // to 0.
        waitFor(() -> list.mSpringView.getScrollY() == 0);

        // the server refuses (a stale token)
        AppConfig.setAuthorization("stale");
        // This drag reaches the server, which answers with the expired-login message; the spinner
        // must close in this case too.
        drag(list.mSpringView, 100, 500);
        waitFor(() -> "登录已失效，请重新登录".equals(toast()));
        waitFor(() -> list.mSpringView.getScrollY() == 0);
    }

    @Test
    public void emptyCardNumberIsNotSent() {
        int before = server.bankCards(PHONE).size();
        AddBankCardActivity form = start(AddBankCardActivity.class, null);
        click(form.findViewById(R.id.select_bank_rl));
        clickInDialog(R.id.done);
        fill(form, "招商银行青岛分行", "张伟", "");
        click(form.findViewById(R.id.submit_tv));
        assertEquals("请输入银行卡号", toast());
        // The submit button stays visible, the server's card count is unchanged and the form stays
        // open, so the check ran before any request.
        assertEquals(View.VISIBLE, form.findViewById(R.id.submit_tv).getVisibility());
        assertEquals(before, server.bankCards(PHONE).size());
        assertTrue(!form.isFinishing());
    }
}
