/*
 * Static helpers for the mine tests, built over the AppTestBase server and login. They register
 * and log in a fresh supplier and build activities to the resumed state. They read texts and force
 * a RecyclerView layout so its rows exist as children. They also read the latest dialog, toast and
 * started intent that Robolectric recorded.
 */
package com.galritor.guofusupplier.view.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.galritor.guofusupplier.AppTestBase;
import com.galritor.guofusupplier.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Random;

/** Helpers of the mine tests: a new supplier, start a screen, read a view's text, lay out list rows, answer dialogs. */
abstract class MineTestBase extends AppTestBase {

    /** Registers a new supplier on the stand-in (SMS code, register) and logs it in. */
    static String newSupplier() {
        // nextInt(89999999) gives 0..89999998, so the suffix runs from 10000000 to 99999998 and
        // always has eight digits. For example, 2345678 gives 13912345678, eleven digits, whose
        // last four (5678) the real-name tests reuse as a tail.
        String phone = "139" + (10000000 + new Random().nextInt(89999999));
        assertEquals(200, post("loginregister/sendCode", "type=1&phone=" + phone).getIntValue("code"));
        // The code is read back from the server after sendCode, so the two posts must run in this
        // order.
        assertEquals(200, post("loginregister/register", "phone=" + phone + "&password=123456&code=" + server.lastSmsCode(phone)).getIntValue("code"));
        login(phone);
        return phone;
    }


    /** A getSupplierInfo reply with no record in it, as for a supplier who never submitted one. */
    static JSONObject noRecord() {
        return JSONObject.parseObject("{\"code\":200,\"message\":\"成功\",\"results\":null}");
    }

    static <T extends Activity> T start(Class<T> cls, Intent intent) {
        // With no intent given, an explicit one to cls is made; setup() takes the activity through
        // create, start and resume so its views exist.
        return Robolectric.buildActivity(cls, intent == null ? new Intent(RuntimeEnvironment.getApplication(), cls) : intent).setup().get();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static RecyclerView list(Activity a) {
        return a.findViewById(R.id.recycler_view);
    }

    /** The row at index i once the list is laid out. */
    static View row(RecyclerView rv, int i) {
        // A RecyclerView has no children until it is measured and laid out, and the fixed 720 by
        // 4000 box forces that. Because i counts laid-out children, a row outside the box is not
        // reachable.
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 720, 4000);
        return rv.getChildAt(i);
    }

    static String rowText(RecyclerView rv, int i, int id) {
        return ((TextView) row(rv, i).findViewById(id)).getText().toString();
    }

    /** Taps the view of the dialog shown last. */
    static void clickInDialog(int id) {
        Dialog d = ShadowDialog.getLatestDialog();
        click(d.findViewById(id));
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static Intent started(Activity a) {
        // This pops the next recorded start, so a second call sees only later starts, and null
        // when there are none.
        return shadowOf(a).getNextStartedActivity();
    }
}
