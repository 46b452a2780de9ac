package com.galritor.guofusupplier.view.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.galritor.guofusupplier.AppTestBase;
import com.galritor.guofusupplier.R;
import com.galritor.guofusupplier.app.App;
import com.galritor.guofusupplier.util.NoFastClickUtils;
import com.galritor.guofusupplier.view.entity.UserInfoEntity;
import com.galritor.guofusupplier.view.ui.order.SelectAreaActivity;
import com.galritor.guofusupplier.view.ui.order.SelectCityActivity;
import com.galritor.guofusupplier.view.ui.order.SelectProvinceActivity;
import com.galritor.guofusupplier.view.ui.supply.SupplyTestBase;
import com.jalravex.common.helper.utils.AppConfig;
import com.jalravex.common.utils.AppUtils;
import com.jalravex.common.utils.SpUtils;
import com.luck.picture.lib.PictureSelector;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Random;

/** Helpers of the real-name tests: a fresh supplier, photos from the picker stand-in, the screens' private state. */
abstract class RealNameTestBase extends AppTestBase {

    /** Registers a new supplier on the stand-in (SMS code, register) and logs it in as a login does. */
    static String newSupplier() {
        String phone = "139" + (10000000 + new Random().nextInt(89999999));
        assertEquals(200, post("loginregister/sendCode", "type=1&phone=" + phone).getIntValue("code"));
        assertEquals(200, post("loginregister/register", "phone=" + phone + "&password=123456&code=" + server.lastSmsCode(phone)).getIntValue("code"));
        UserInfoEntity user = post("loginregister/login", "phone=" + phone + "&password=123456").getObject("results", UserInfoEntity.class);
        App.setUser(user);
        AppConfig.setAuthorization(user.getToken());
        SpUtils.putString(AppUtils.getContext(), "Authorization", user.getToken());
        return phone;
    }

    static JSONObject info(String phone) {
        return server.supplierInfo(phone);
    }

    /** Taps a control that drops taps within a second of the last one. */
    static void submit(View view) {
        set(NoFastClickUtils.class, null, "lastClickTime", 0L);
        click(view);
    }

    /** Taps the trigger, picks the action sheet's item, and answers the picker's request with a new picture. */
    static void pick(Activity activity, View trigger, String item) throws Exception {
        PictureSelector.lastRequest = null;
        click(trigger);
        Dialog sheet = ShadowDialog.getLatestDialog();
        ArrayList<View> found = new ArrayList<>();
        sheet.getWindow().getDecorView().findViewsWithText(found, item, View.FIND_VIEWS_WITH_TEXT);
        click(found.get(0));
        assertNotNull(PictureSelector.lastRequest);
        File file = File.createTempFile("photo", ".png", activity.getCacheDir());
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        activity.getClass().getMethod("onActivityResult", int.class, int.class, Intent.class)
                .invoke(activity, PictureSelector.lastRequest.requestCode, Activity.RESULT_OK, PictureSelector.resultIntent(file.getPath()));
        idle();
    }

    /** Taps the trigger and picks 山东省, 青岛市 (and 市南区 when the picker asks for an area) on the region screens it opens. */
    static void region(Activity form, View trigger, int type) {
        click(trigger);
        Activity provinces = SupplyTestBase.next(form, SelectProvinceActivity.class);
        assertEquals(type, provinces.getIntent().getIntExtra("type", 0));
        SupplyTestBase.clickRow(provinces.findViewById(R.id.address_rv), 0, R.id.city_tv);
        Activity cities = SupplyTestBase.next(provinces, SelectCityActivity.class);
        SupplyTestBase.clickRow(cities.findViewById(R.id.recycler_view), 1, R.id.base_ll);
        if (type == 4) SupplyTestBase.clickRow(SupplyTestBase.next(cities, SelectAreaActivity.class).findViewById(R.id.recycler_view), 0, R.id.base_ll);
        idle();
    }

    /** No loading dialog is up: every request the screen made has been answered. */
    static void settle() {
        waitFor(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @SuppressWarnings("unchecked")
    static <T> T get(Object owner, String name) {
        try {
            Field f = owner.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return (T) f.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static void set(Class<?> c, Object owner, String name, Object value) {
        try {
            Field f = c.getDeclaredField(name);
            f.setAccessible(true);
            f.set(owner, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
