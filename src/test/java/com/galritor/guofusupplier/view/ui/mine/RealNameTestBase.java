/*
 * Helpers for the real-name tests, built on MineTestBase. They read a supplier's record from the
 * server and tap controls guarded by NoFastClickUtils. They answer the photo picker with a
 * generated image and walk the province and city screens. They also wait for loading dialogs to
 * close and read or write private fields by reflection.
 */
package com.galritor.guofusupplier.view.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.galritor.guofusupplier.R;
import com.galritor.guofusupplier.util.NoFastClickUtils;
import com.galritor.guofusupplier.view.ui.order.SelectAreaActivity;
import com.galritor.guofusupplier.view.ui.order.SelectCityActivity;
import com.galritor.guofusupplier.view.ui.order.SelectProvinceActivity;
import com.galritor.guofusupplier.view.ui.supply.SupplyTestBase;
import com.luck.picture.lib.PictureSelector;

import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;

/** Helpers of the real-name tests: photos from the picker stand-in, the screens' private state. */
abstract class RealNameTestBase extends MineTestBase {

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
        // This is cleared first so that the non-null check proves this tap made a new picker
        // request.
        PictureSelector.lastRequest = null;
        click(trigger);
        Dialog sheet = ShadowDialog.getLatestDialog();
        ArrayList<View> found = new ArrayList<>();
        // The first view whose text contains item, ignoring case, is tapped; found.get(0) throws
        // if none matches.
        sheet.getWindow().getDecorView().findViewsWithText(found, item, View.FIND_VIEWS_WITH_TEXT);
        click(found.get(0));
        assertNotNull(PictureSelector.lastRequest);
        File file = File.createTempFile("photo", ".png", activity.getCacheDir());
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // onActivityResult is called by reflection with the request code the picker recorded and
        // RESULT_OK, as the platform would on return; idle then runs whatever the screen posted.
        activity.getClass().getMethod("onActivityResult", int.class, int.class, Intent.class)
                .invoke(activity, PictureSelector.lastRequest.requestCode, Activity.RESULT_OK, PictureSelector.resultIntent(file.getPath()));
        idle();
    }

    /** Taps the trigger and picks 山东省, 青岛市 (and 市南区 when the picker asks for an area) on the region screens it opens. */
    static void region(Activity form, View trigger, int type) {
        click(trigger);
        Activity provinces = SupplyTestBase.next(form, SelectProvinceActivity.class);
        // The form must pass its type to the province screen, and only type 4 goes on to the area
        // screen.
        assertEquals(type, provinces.getIntent().getIntExtra("type", 0));
        SupplyTestBase.clickProvince(provinces.findViewById(R.id.address_rv), "山东省");
        Activity cities = SupplyTestBase.next(provinces, SelectCityActivity.class);
        // City row 1 and area row 0 are positions, so the expected names hold only while the lists
        // keep that order.
        SupplyTestBase.clickRow(cities.findViewById(R.id.recycler_view), 1, R.id.base_ll);
        if (type == 4) SupplyTestBase.clickRow(SupplyTestBase.next(cities, SelectAreaActivity.class).findViewById(R.id.recycler_view), 0, R.id.base_ll);
        idle();
    }

    /** No loading dialog is up: every request the screen made has been answered. */
    static void settle() {
        // Settled means either no dialog was ever shown or the latest one has closed; only the
        // latest dialog is looked at.
        waitFor(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    @SuppressWarnings("unchecked")
    static <T> T get(Object owner, String name) {
        try {
            // getDeclaredField looks only at the object's own class, not its superclasses, and a
            // missing field becomes an IllegalStateException.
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
