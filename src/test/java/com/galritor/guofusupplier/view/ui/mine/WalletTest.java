/*
 * Checks that the withdrawal screen refuses an amount above the balance. withdraw opens the screen
 * with the server's balance as the bankMoney extra, waits for the cards to load and picks the
 * first one. The test then types the balance plus one and submits.
 */
package com.galritor.guofusupplier.view.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.EditText;

import com.galritor.guofusupplier.R;

import java.math.BigDecimal;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The withdrawal form's check of the amount (the withdrawal itself is in MineFragmentTest). */
public class WalletTest extends MineTestBase {

    @Before
    public void logIn() {
        login();
    }

    /**
     * The login run by logIn must come first, because the balance and the bank cards are both read
     * for PHONE. The card the dialog's done selects is the server's first card for that phone.
     */
    private static WithdrawActivity withdraw(BigDecimal balance) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), WithdrawActivity.class).putExtra("bankMoney", balance.toPlainString());
        WithdrawActivity a = start(WithdrawActivity.class, i);
        assertEquals(balance.toPlainString(), text(a, R.id.balance_tv));
        waitFor(() -> a.cards != null);
        click(a.findViewById(R.id.bank_card_rl));
        clickInDialog(R.id.done);
        assertEquals(server.bankCards(PHONE).get(0).getString("text"), text(a, R.id.bank_card_tv));
        return a;
    }

    @Test
    public void amountOverTheBalanceIsNotSent() {
        BigDecimal before = server.balance(PHONE);
        WithdrawActivity a = withdraw(before);
        ((EditText) a.findViewById(R.id.amount_et)).setText(before.add(BigDecimal.ONE).toPlainString());
        click(a.findViewById(R.id.submit_tv));
        assertEquals("提现金额不能大于可提现余额", toast());
        assertFalse(a.isFinishing());
        // The server balance is compared as well as the toast, so a request sent anyway would make
        // this assertion fail.
        assertEquals(before, server.balance(PHONE));
    }
}
