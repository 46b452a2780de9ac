/*
 * Helpers shared by the home and offer screen tests. layout forces a measure and layout on a 720
 * by 6000 pixel window, so lists bind rows a phone-sized window would leave unbound. texts, text
 * and tapRow then walk the visible view tree through collect, matching by id or by exact text.
 * next and field turn the started Intent and the server's JSON into the values the screens are
 * compared against.
 */
package com.galritor.guofusupplier.view.ui.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.galritor.guofusupplier.AppTestBase;

import java.util.ArrayList;
import java.util.List;

/** Helpers of the home and offer screen tests: lay a screen out and read or tap what it shows. */
public abstract class HomeTestBase extends AppTestBase {

    /** The screen a started, which must be of the expected class. */
    public static Intent next(Activity a, Class<?> expected) {
        // Each call takes the next started Intent off Robolectric's record, so two calls return
        // two successive launches. A null means nothing was started, and the check on the next
        // line then fails.
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** results.list of a stand-in answer. */
    public static JSONArray list(String path, String form) {
        return post(path, form).getJSONObject("results").getJSONArray("list");
    }

    /** Lays the window out on a tall screen, so that lists bind all their rows, and returns its root. */
    public static View layout(Activity a) {
        // idle comes first, so whatever work it runs is reflected in the measured views.
        idle();
        View root = a.getWindow().getDecorView();
        // The 6000-pixel height lets a list of dozens of rows lay them all out instead of only a
        // screenful.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 6000);
        return root;
    }

    /** The texts of the shown views with this id, in layout order. */
    public static List<String> texts(View root, int id) {
        List<String> out = new ArrayList<>();
        collect(root, id, null, out, new ArrayList<>());
        return out;
    }

    /** The shown TextView with this text (null if none). */
    public static TextView text(View root, String text) {
        List<View> found = new ArrayList<>();
        collect(root, 0, text, new ArrayList<>(), found);
        return found.isEmpty() ? null : (TextView) found.get(0);
    }

    /** Taps the first row (a view with rowId) that shows this text, once one shows it. */
    public static void tapRow(View root, String text, int rowId) {
        waitFor(() -> text(root, text) != null);
        List<View> found = new ArrayList<>();
        collect(root, 0, text, new ArrayList<>(), found);
        for (View v : found) {
            while (v != root && v.getId() != rowId) v = (View) v.getParent();
            if (v != root) {
                click(v);
                return;
            }
        }
        // Reached when the text is shown but none of its matches lies inside a view with rowId.
        throw new AssertionError("no row shows " + text);
    }

    /** A field of every object of the stand-in's answer. */
    public static List<String> field(JSONArray array, String key) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < array.size(); i++) out.add(array.getJSONObject(i).getString(key));
        return out;
    }

    /**
     * Depth first, each view before its children, so results come in layout-tree order; an
     * invisible or gone view cuts off its whole subtree. A non-zero id matches by id; otherwise
     * the TextView's text must equal text exactly, so text must not be null when id is 0.
     */
    private static void collect(View v, int id, String text, List<String> texts, List<View> views) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && (id != 0 ? v.getId() == id : text.contentEquals(((TextView) v).getText()))) {
            texts.add(((TextView) v).getText().toString());
            views.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), id, text, texts, views);
        }
    }
}
