/*
 * Applies for supply through the supply tab of MainActivity and through ApplySupplyActivity built
 * from an intent, then checks the order the server stores. showTab must run before view, fillTab
 * and driver, since they read the tab field it sets. fillTab fills mill, supplier, code, material,
 * weight, car and date; driver adds a driver; and apply taps the button and waits for the server's
 * new order. The other tests cover the form's refusals, the weight limits and the screens the form
 * sends the user to.
 */
package com.galritor.guofusupplier.view.ui.supply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.galritor.guofusupplier.R;
import com.galritor.guofusupplier.app.App;
import com.galritor.guofusupplier.view.entity.UserInfoEntity;
import com.galritor.guofusupplier.view.ui.MainActivity;
import com.galritor.guofusupplier.view.ui.mine.MyBankCardActivity;
import com.galritor.guofusupplier.view.ui.mine.RealNameAuthenticationChooseTypeActivity;
import com.galritor.guofusupplier.view.ui.order.ContractActivity;
import com.jalravex.common.helper.utils.AppConfig;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Applying for supply from the supply tab and from ApplySupplyActivity against the server stand-in:
 * the picks come back to the form and the application ends in an order the orders list shows.
 */
public class SupplyFormTest extends SupplyTestBase {
    MainActivity host;
    SupplyFragment tab;

    /** The app started and its supply tab tapped. */
    void showTab() {
        host = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // Child 1 of the tab layout opens the supply tab, whose fragment is then found among the
        // screen's fragments.
        click(((ViewGroup) host.findViewById(R.id.tl)).getChildAt(1));
        for (Fragment f : host.getSupportFragmentManager().getFragments()) if (f instanceof SupplyFragment) tab = (SupplyFragment) f;
        // The tab must be showing, not only added.
        assertTrue(tab.isVisible());
    }

    View view(int id) {
        return tab.getView().findViewById(id);
    }

    void car(Activity from) {
        CarLengthAndTypeActivity car = next(from, CarLengthAndTypeActivity.class);
        // Length row 13 and type row 0 give "13米 平板", as applyFromTheTab checks.
        clickRow(car.mCarLengthRv, 13, R.id.base_ll);
        clickRow(car.mCarTypeRv, 0, R.id.base_ll);
        click(car.mOkTv);
    }

    void date() {
        // The date dialog may come later, so the test waits for its picker before accepting the
        // shown date with done.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.datePicker) != null);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.done));
    }

    /** Mill 1, first-level supplier `supplier`, its first code and material, 30 t, 13米 平板 and a date. */
    void fillTab(int supplier) {
        click(view(R.id.name_rl));
        pick(0);
        // Supplier index 0 is stored as oneSupplierId 101 and index 1 as 102, as the tests check.
        pickFrom(view(R.id.supplier_name_rl), supplier);
        pickFrom(view(R.id.service_code_rl), 0);
        click(view(R.id.material_type_rl));
        clickRow(next(host, SelectMaterialTypeActivity.class).mRecyclerView, 0, R.id.base_ll);
        tab.mSupplyWeightEt.setText("30");
        click(view(R.id.car_rl));
        car(host);
        click(view(R.id.time_rl));
        date();
    }

    /** The driver 王建国 through 指定司机. */
    void driver(Activity from, View row) {
        click(row);
        // Choice 1 of the sheet opens the driver list; choice 2 opens the logistics companies
        // instead.
        pick(1);
        // The first driver gives "王建国 13900000001" and driverId 2001.
        clickRow(next(from, SelectDriverActivity.class).mRecyclerView, 0, R.id.select_ta_tv);
    }

    /** Taps apply and answers the newest order the server holds, checking that the orders list shows it. */
    JSONObject apply(View button, int count) {
        click(button);
        // count must be the size before the click, so the wait ends on exactly one new order.
        waitFor(() -> server.orders(PHONE).size() == count + 1);
        // The newest order is the one with the largest numeric id.
        JSONObject order = server.orders(PHONE).stream().max((a, b) -> Long.compare(a.getLongValue("id"), b.getLongValue("id"))).get();
        // The new order must also come back from orderList queried with indentType 60.
        JSONObject list = post("orderTwice2/orderList", "pageNo=1&pageSize=15&indentType=60");
        assertTrue(list.getJSONObject("results").getJSONArray("list").toJSONString().contains(order.getString("id")));
        return order;
    }

    @Test
    public void applyFromTheTab() {
        login();
        showTab();
        fillTab(0);
        assertEquals("13米 平板", tab.mCartv.getText().toString());
        assertTrue(tab.mMaterialTypeTv.getText().length() > 0);
        driver(host, view(R.id.driver_rl));
        assertEquals("王建国 13900000001", tab.mDriverEt.getText().toString());
        // The count is read before apply's click runs, since arguments are evaluated first.
        JSONObject order = apply(view(R.id.apply_btn), server.orders(PHONE).size());
        waitFor(() -> "申请供货成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(22, order.getIntValue("indentType"));
        assertEquals("1", order.getString("steelMillId"));
        assertEquals("101", order.getString("oneSupplierId"));
        assertEquals("30", order.getString("cargoWeight"));
        assertEquals("2001", order.getString("driverId"));
        assertEquals("13米", order.getString("carLength"));
    }

    @Test
    public void applyFromAQuotedMaterialWithALogisticsCompany() {
        login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApplySupplyActivity.class).putExtra("MillId", 1)
                .putExtra("SteelMillName", "济南联合钢铁").putExtra("materialId", 114).putExtra("materialType", "料型")
                .putExtra("mSupplierNameId", "101").putExtra("supplierName", "供应商").putExtra("Weight", "40");
        ApplySupplyActivity form = Robolectric.buildActivity(ApplySupplyActivity.class, intent).setup().get();
        pickFrom(form.findViewById(R.id.service_code_rl), 1);
        form.mSupplyWeightEt.setText("50");
        // The Weight extra of 40 is this material's limit, so 50 is refused with a toast.
        assertEquals("供货重量大于限额", ShadowToast.getTextOfLatestToast());
        form.mSupplyWeightEt.setText("35.5");
        click(form.findViewById(R.id.car_rl));
        car(form);
        click(form.findViewById(R.id.time_rl));
        date();
        click(form.findViewById(R.id.driver_rl));
        pick(2);
        clickRow(next(form, ChooseLogisticsCompanyActivity.class).recyclerView, 0, R.id.base_ll);
        assertEquals("顺达物流有限公司", form.mDriverEt.getText().toString());
        JSONObject order = apply(form.findViewById(R.id.apply_btn), server.orders(PHONE).size());
        // A logistics company in place of a driver gives state 18 and logisticsId 3001, where a
        // driver gave 22.
        assertEquals(18, order.getIntValue("indentType"));
        assertEquals("3001", order.getString("logisticsId"));
        assertEquals("114", order.getString("steelMaterialId"));
        assertEquals("35.5", order.getString("cargoWeight"));
        waitFor(form::isFinishing);
    }

    @Test
    public void aMaterialWithoutALimitLiftsTheLimitOfTheOneBefore() {
        login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApplySupplyActivity.class).putExtra("MillId", 1)
                .putExtra("SteelMillName", "济南联合钢铁").putExtra("mSupplierNameId", "101").putExtra("supplierName", "供应商");
        ApplySupplyActivity form = Robolectric.buildActivity(ApplySupplyActivity.class, intent).setup().get();
        click(form.findViewById(R.id.material_type_rl));
        clickRow(next(form, SelectMaterialTypeActivity.class).mRecyclerView, 3, R.id.base_ll);
        // Material row 3 carries a limit of 40, shown in weight_tv.
        assertEquals("40", form.weight_tv.getText().toString());
        click(form.findViewById(R.id.material_type_rl));
        clickRow(next(form, SelectMaterialTypeActivity.class).mRecyclerView, 0, R.id.base_ll);
        form.mSupplyWeightEt.setText("50");
        // Material row 0 has no limit, so 50 is kept rather than refused against the earlier 40.
        assertEquals("50", form.mSupplyWeightEt.getText().toString());
    }

    @Test
    public void settlementCardPickedInTheForm() {
        login();
        // A second card is added on the server before the tab loads its cards.
        post("personal/addBankCard", "bankName=" + enc("建设银行") + "&bankInfo=" + enc("建设银行青岛分行") + "&name=" + enc("张伟") + "&bankCard=6217000000009876");
        showTab();
        // The tab first shows the seeded card ending 4567; index 1 then picks the new one.
        waitFor(() -> tab.mBankCardTv.getText().toString().equals("工商银行(尾号4567)"));
        pickFrom(view(R.id.bank_card_rl), 1);
        assertEquals("建设银行(尾号9876)", tab.mBankCardTv.getText().toString());
        fillTab(0);
        driver(host, view(R.id.driver_rl));
        JSONObject order = apply(view(R.id.apply_btn), server.orders(PHONE).size());
        // The order carries the full number of the picked card.
        assertEquals("6217000000009876", order.getString("bankCard"));
    }

    @Test
    public void contractSignedBeforeTheApplicationGoes() {
        login();
        showTab();
        fillTab(1);
        driver(host, view(R.id.driver_rl));
        int count = server.orders(PHONE).size();
        click(view(R.id.apply_btn));
        ContractActivity contract = next(host, ContractActivity.class);
        // Supplier 102 needs a signed contract, so the tap opens ContractActivity for that
        // supplier and makes no order yet.
        assertEquals("102", contract.getIntent().getStringExtra("oneSupplierId"));
        assertEquals(count, server.orders(PHONE).size());
        click(contract.findViewById(R.id.sign_tv));
        // Signing sends the application and records the contract.
        waitFor(() -> server.orders(PHONE).size() == count + 1);
        assertTrue(server.contracts(PHONE).stream().anyMatch(c -> "102".equals(c.getString("oneSupplierId"))));
        assertTrue(contract.isFinishing());
    }

    @Test
    public void formChecksStopTheApplication() {
        String phone = "13800000099";
        post("loginregister/sendCode", "phone=" + phone + "&type=1");
        post("loginregister/register", "phone=" + phone + "&code=" + server.lastSmsCode(phone) + "&password=123456");
        UserInfoEntity user = post("loginregister/login", "phone=" + phone + "&password=123456").getObject("results", UserInfoEntity.class);
        App.setUser(user);
        // The freshly registered user becomes the current user and their token authorizes the
        // app's requests; this user has no bank card.
        AppConfig.setAuthorization(user.getToken());
        showTab();
        click(view(R.id.apply_btn));
        // With nothing filled, the first refusal is the missing transport time.
        assertEquals("运输时间不能为空", ShadowToast.getTextOfLatestToast());
        fillTab(0);
        tab.mSupplyWeightEt.setText("");
        click(view(R.id.apply_btn));
        assertEquals("请填写供货重量", ShadowToast.getTextOfLatestToast());
        tab.mSupplyWeightEt.setText("30");
        click(view(R.id.apply_btn));
        // With the weight filled, the missing settlement card is refused next.
        assertEquals("请选择结算时银行卡", ShadowToast.getTextOfLatestToast());
        click(view(R.id.bank_card_rl));
        // With no card, the card row offers to add one, and OK opens the card screen.
        assertEquals("是否去添加银行卡？", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.content_tv)).getText().toString());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ok_tv));
        next(host, MyBankCardActivity.class);

        // The seeded user, who has a card, is used for the remaining checks.
        login();
        showTab();
        waitFor(() -> tab.mBankCardTv.getText().length() > 0);
        fillTab(0);
        // Clearing carType makes the car check fail although everything else is filled.
        tab.carType = null;
        click(view(R.id.apply_btn));
        assertEquals("请选择车型车长", ShadowToast.getTextOfLatestToast());
        click(view(R.id.car_rl));
        car(host);
        // An attestationType1 of 0 on the current user stops the application with a dialog that
        // leads to identity verification.
        App.getCurrentUser().setAttestationType1(0);
        int count = server.orders(PHONE).size();
        click(view(R.id.apply_btn));
        Dialog verify = ShadowDialog.getLatestDialog();
        assertEquals("请先完成实名认证后再申请供货", ((TextView) verify.findViewById(R.id.content_tv)).getText().toString());
        click(verify.findViewById(R.id.ok_tv));
        next(host, RealNameAuthenticationChooseTypeActivity.class);
        // None of the refused taps made an order.
        assertEquals(count, server.orders(PHONE).size());
    }
}
