/*
 * Hosts MineFragment alone in a bare AppCompatActivity and checks what it shows and where its taps
 * lead, against the server's supplier info for the test phone. Most tests log in, open the
 * fragment and wait in loaded until the balance equals the server's bankMoney before asserting.
 * Screens the tab starts are taken from the host's started-activity queue and, where a flow goes
 * on, built from that intent. Picker results are fed back by calling the fragment's
 * onActivityResult. The cache test also collects uncaught exceptions to catch crashes after the
 * fragment is removed.
 */
package com.galritor.guofusupplier.view.ui.mine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.galritor.guofusupplier.R;
import com.galritor.guofusupplier.app.App;
import com.galritor.guofusupplier.view.entity.mine.RealNameAuthenticationEntity;
import com.galritor.guofusupplier.view.ui.home.HomeTestBase;
import com.galritor.guofusupplier.view.ui.home.MessageActivity;
import com.galritor.guofusupplier.view.ui.login.LoginActivity;
import com.galritor.guofusupplier.view.ui.order.ContractListActivity;
import com.galritor.guofusupplier.widgets.Loading2Dialog;
import com.jalravex.common.utils.SpUtils;
import com.jalravex.common.utils.StringUtils;
import com.luck.picture.lib.PictureSelector;

import java.awt.image.BufferedImage;
import java.io.File;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The mine tab: the dashboard, its entries, the head image, a withdrawal, the balance shown, the details, the call, the cache and the legal statement. */
public class MineFragmentTest extends MineTestBase {
    /**
     * An empty activity lets the fragment run without MainActivity's tabs and other fragments.
     */
    public static class Host extends AppCompatActivity {
    }

    /**
     * Set by open and read by the tests to see which screens the fragment started.
     */
    private Host host;

    /** The tab as MainActivity holds it; picker results reach it as MainActivity forwards them. */
    private MineFragment open() {
        host = Robolectric.buildActivity(Host.class).setup().get();
        MineFragment f = MineFragment.newInstance();
        // commitNow attaches the fragment synchronously, so its view exists when open returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        return f;
    }

    private static MineFragment loaded(MineFragment f) {
        // The balance equalling the server's bankMoney is taken as the sign that the supplier info
        // has been applied.
        String money = server.supplierInfo(PHONE).getString("bankMoney");
        waitFor(() -> money.equals(f.mMoneyText.getText().toString()));
        return f;
    }

    @Test
    public void dashboardShowsTheServersFigures() {
        login();
        MineFragment f = loaded(open());
        JSONObject info = server.supplierInfo(PHONE);
        assertEquals(info.getString("companyName"), f.mNameTv.getText().toString());
        assertEquals(StringUtils.phone(PHONE), f.mPhoneTv.getText().toString());
        // Each figure is compared through BigDecimal's toString of the server's string, so the
        // text must show the value as that decimal string.
        assertEquals(new BigDecimal(info.getString("inTransportTunnage")).toString(), f.numOnroadingTv.getText().toString());
        assertEquals(new BigDecimal(info.getString("totalShipment")).toString(), f.numtotalTv.getText().toString());
        assertEquals(new BigDecimal(info.getString("amountToBeSettled")).toString(), f.WaitingForSettlementTv.getText().toString());
        assertEquals(new BigDecimal(info.getString("settledAmount")).toString(), f.forSettlementTv.getText().toString());
        // a valid contract: no banner, the wallet shows
        assertEquals(View.GONE, f.mRemindAuthenication.getVisibility());
        assertEquals(View.VISIBLE, f.all_wallet_ll.getVisibility());
        // After loading, the current user's attestation type and the saved real-name entity's pass
        // type both read 2.
        assertEquals(2, App.getCurrentUser().getAttestationType1());
        assertEquals(2, SpUtils.getDataEntity("RealNameAuthentication", RealNameAuthenticationEntity.class).getPassType());
    }

    @Test
    public void eachEntryOpensItsScreen() {
        login();
        MineFragment f = loaded(open());
        View v = f.getView();
        // The gear and bell are read from the end of the right part, counting back from n
        // children.
        int n = f.titleRightLayout.getChildCount();
        // the title bar's gear and bell come last in its right part
        View[] taps = {f.titleRightLayout.getChildAt(n - 2), f.titleRightLayout.getChildAt(n - 1), v.findViewById(R.id.setting), f.realNameAuthentication,
                f.myBankCard, f.updatePwd, v.findViewById(R.id.mine_comment_layout), v.findViewById(R.id.mine_contract_layout), f.feedback, f.aboutApp};
        // screens[i] is the target expected for taps[i]; the two arrays must keep the same length
        // and order.
        Class<?>[] screens = {SettingActivity.class, MessageActivity.class, SettingActivity.class, CompanyRealNameAuhenticationActivity.class,
                MyBankCardActivity.class, UpdatePasswordActivity.class, CommentListActivity.class, ContractListActivity.class, FeedbackActivity.class, AboutAppActivity.class};
        // the gear and bell say what they open and sit whole inside the bar
        assertEquals(host.getString(R.string.setting), ((TextView) taps[0]).getText().toString());
        assertEquals(host.getString(R.string.mine_message), ((TextView) taps[1]).getText().toString());
        // Laying out the host gives the views real positions, which the location check needs.
        HomeTestBase.layout(host);
        int[] bell = new int[2], bar = new int[2];
        taps[1].getLocationInWindow(bell);
        f.mTitleBar.getLocationInWindow(bar);
        // The bell's right edge must fall short of the title bar's right edge.
        assertTrue(bell[0] + taps[1].getWidth() < bar[0] + f.mTitleBar.getWidth());
        for (int i = 0; i < taps.length; i++) {
            click(taps[i]);
            Intent next = started(host);
            // A tap that starts nothing is reported as "nothing", so the failure names the missing
            // screen.
            assertEquals(screens[i].getName(), next == null ? "nothing" : next.getComponent().getClassName());
        }
    }

    @Test
    public void loggedOutShowsLogin() {
        // the last user logs out (as Settings does) and the tab comes back
        login();
        MineFragment f = loaded(open());
        // At least one amount is non-zero before logout, so the zeros below show the amounts were
        // reset.
        assertFalse("0".equals(f.WaitingForSettlementTv.getText().toString()) && "0".equals(f.forSettlementTv.getText().toString()));
        // Clearing App's user and calling onResume is how the tab learns of the logout here.
        App.setUser(null);
        f.onResume();
        assertEquals(View.VISIBLE, f.mNoLoginLl.getVisibility());
        // the amounts shown are a new account's, not the last user's
        assertEquals("0", f.WaitingForSettlementTv.getText().toString());
        assertEquals("0", f.forSettlementTv.getText().toString());
        assertEquals(View.GONE, f.mLoginLl.getVisibility());
        click(f.mNoLoginLl);
        assertEquals(LoginActivity.class.getName(), started(host).getComponent().getClassName());
    }

    @Test
    public void headImageIsUploadedAndKept() throws Exception {
        login();
        MineFragment f = loaded(open());
        String old = server.headImg(PHONE);
        click(f.mHeadImg);
        // The head image shows a choice dialog: its first item is "拍照" and its second opens the
        // picker.
        ViewGroup items = ShadowDialog.getLatestDialog().findViewById(R.id.content_ll);
        assertEquals("拍照", ((TextView) items.getChildAt(0)).getText().toString());
        click(items.getChildAt(1));
        // lastRequest records the picker launch; the same request code is passed back to
        // onActivityResult below.
        assertEquals(188, PictureSelector.lastRequest.requestCode);

        File png = new File(RuntimeEnvironment.getApplication().getFilesDir(), "head.png");
        // A real 40 by 40 PNG gives the upload image bytes to send and a file to compare byte for
        // byte.
        ImageIO.write(new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB), "png", png);
        f.onActivityResult(188, Activity.RESULT_OK, PictureSelector.resultIntent(png.getPath()));
        // Waits until the server's stored head image has changed and App's user holds the same new
        // path.
        waitFor(() -> !old.equals(server.headImg(PHONE)) && server.headImg(PHONE).equals(App.getCurrentUser().getHeadImg()));
        assertEquals("头像修改成功", toast());
        // The server's stored file must equal the written PNG exactly.
        assertArrayEquals(Files.readAllBytes(png.toPath()), server.file(server.headImg(PHONE)));
    }

    @Test
    public void withdrawalLowersTheBalanceShown() {
        login();
        MineFragment f = loaded(open());
        BigDecimal before = server.balance(PHONE);
        click(f.getView().findViewById(R.id.withdraw_ll));
        Intent i = started(host);
        // The withdrawal screen gets the balance text exactly as the tab shows it.
        assertEquals(f.mMoneyText.getText().toString(), i.getStringExtra("bankMoney"));
        WithdrawActivity w = start(WithdrawActivity.class, i);
        // cards is filled from the server, and the picker is opened only after that.
        waitFor(() -> w.cards != null);
        click(w.findViewById(R.id.bank_card_rl));
        clickInDialog(R.id.done);
        ((EditText) w.findViewById(R.id.amount_et)).setText("50");
        click(w.findViewById(R.id.submit_tv));
        // The expected balance is the server's figure minus 50 at two decimals; for example 200
        // becomes "150.00".
        String after = before.subtract(BigDecimal.valueOf(50)).setScale(2).toPlainString();
        // The tab shows the new balance without onResume being called here.
        waitFor(() -> after.equals(f.mMoneyText.getText().toString()));
        assertTrue(w.isFinishing());

        click(f.getView().findViewById(R.id.withdraw_detailed_ll));
        WithdrawDetailsListActivity list = start(WithdrawDetailsListActivity.class, started(host));
        // The details list needs one row per server withdrawal, and row 0 holds this withdrawal.
        waitFor(() -> list(list).getAdapter().getItemCount() == server.withdrawals(PHONE).size());
        assertEquals("供应商提现", rowText(list(list), 0, R.id.withdraw));
        assertEquals("50.00", rowText(list(list), 0, R.id.money_text));
        assertEquals(after, rowText(list(list), 0, R.id.withdraw_money_num_text));
    }

    @Test
    public void customerServiceIsCalled() {
        login();
        MineFragment f = loaded(open());
        String number = server.supplierInfo(PHONE).getString("serviceNumber");
        click(f.myCustomer);
        clickInDialog(R.id.ok_tv);
        // Without CALL_PHONE, confirming only shows the number as a toast and starts nothing.
        assertEquals(number, toast());
        assertNull(started(host));

        // Once the permission is granted, the same confirm starts ACTION_CALL with a tel: URI of
        // the number.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(f.myCustomer);
        clickInDialog(R.id.ok_tv);
        Intent call = started(host);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + number, call.getDataString());
    }

    @Test
    public void legalStatementOpensTheServersPage() {
        // No login here: the legal-statement entry works while logged out.
        MineFragment f = open();
        click(f.state);
        Intent page = started(host);
        // The page address reaches the web screen as the "web_url" extra built from the server's
        // base URL.
        assertEquals(server.baseUrl() + "file/law/law.html", page.getStringExtra("web_url"));
    }

    @Test
    public void cacheIsCleared() throws Exception {
        login();
        MineFragment f = open();
        File junk = new File(RuntimeEnvironment.getApplication().getCacheDir(), "junk.tmp");
        // A 1 KB file in the cache directory gives the clearing something to delete.
        Files.write(junk.toPath(), new byte[1024]);
        click(f.clearCache);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof Loading2Dialog && d.isShowing());
        // The file is already gone while the dialog shows, before its text changes to "清除完成".
        assertFalse(junk.exists());
        waitFor(() -> "清除完成".equals(((TextView) d.findViewById(R.id.loading_tv)).getText().toString()));

        // cleared again, and the page is left before the two seconds are up
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        // The previous default handler is kept and put back in finally. Meanwhile exceptions from
        // any thread are collected instead of ending the run.
        Thread.UncaughtExceptionHandler was = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> crashes.add(e));
        try {
            click(f.clearCache);
            // The fragment is removed right after the second tap, while the dialog is still
            // pending.
            host.getSupportFragmentManager().beginTransaction().remove(f).commitNow();
            // Sleeping 2.5 seconds passes the two-second delay, and idle then runs what the main
            // looper has queued.
            Thread.sleep(2500);
            idle();
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(was);
        }
        // Any exception thrown after the fragment left shows up here as a non-empty list.
        assertEquals(List.of(), crashes);
    }
}
