/*
 * Shared tools for the supply tests: they collect every EventBus event into events for the length
 * of one test, build the activity a screen asked the system to start, and tap rows of
 * RecyclerViews and entries of NumberPicker dialogs. Each helper waits with waitFor until its
 * target is ready, because screens load their data in the background. Rows exist only after a
 * layout pass, so row() lays the list out before looking a row up, and both clickRow and
 * clickProvince go through it.
 */
package com.galritor.guofusupplier.view.ui.supply;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.galritor.guofusupplier.AppTestBase;
import com.galritor.guofusupplier.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Helpers of the supply tests: the events the screens post, the screen a screen starts, list rows
 * and picker dialogs. ARouter finds its routes through ShadowRouteScan (robolectric.properties).
 */
public abstract class SupplyTestBase extends AppTestBase {
    /**
     * Filled by onEvent in posting order; JUnit builds one test instance per test, so each test
     * starts with an empty list.
     */
    protected final List<Object> events = new ArrayList<>();

    @Before
    public void listen() {
        // Registers this instance's onEvent before each test runs.
        EventBus.getDefault().register(this);
    }

    @After
    public void stopListening() {
        // Without this, the process-wide default bus would still hold this instance and its list
        // after the test ends.
        EventBus.getDefault().unregister(this);
    }

    /**
     * A parameter of type Object receives every posted event, because EventBus by default also
     * delivers an event to subscribers of its supertypes.
     */
    @Subscribe
    public void onEvent(Object event) {
        events.add(event);
    }

    /** The last event of that class posted so far, or null. */
    protected <T> T last(Class<T> cls) {
        // Scans backwards so the newest match wins: with events [car A, a string, car B],
        // last(CarEntity.class) gives car B, and no match gives null.
        for (int i = events.size() - 1; i >= 0; i--) if (cls.isInstance(events.get(i))) return cls.cast(events.get(i));
        return null;
    }

    /** Starts the screen that `from` asked for last, as the system does, after checking its class. */
    public static <T extends Activity> T next(Activity from, Class<T> cls) {
        // Peeks first so the wait does not use up the intent.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        // Takes the intent off the shadow's queue, so a later next() on the same activity sees the
        // following start.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // setup() runs create, start and resume with the recorded intent, so its extras reach the
        // screen as they would in a real launch.
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return activity;
    }

    /** Taps view `id` of row `position` (the row itself for 0) once the list has that row. */
    public static void clickRow(RecyclerView list, int position, int id) {
        View row = row(list, position);
        // An id of 0 taps the whole row view; for any other id the view must exist in the row,
        // because findViewById gives null otherwise.
        click(id == 0 ? row : row.findViewById(id));
    }

    /** Taps the province of that name on the province picker's list, which runs A to Z. */
    public static void clickProvince(RecyclerView list, String name) {
        // Waits until at least one province has loaded before scanning.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            TextView tv = row(list, i).findViewById(R.id.city_tv);
            // contentEquals compares the String with the TextView's CharSequence, which need not
            // be a String.
            if (name.contentEquals(tv.getText())) {
                click(tv);
                return;
            }
        }
        // Reached only when no row's text matches the name.
        throw new AssertionError("no province " + name);
    }

    /** Row `position` of a list, laid out, once the list has it. */
    public static View row(RecyclerView list, int position) {
        // Waits until the adapter has row `position`; an empty or shorter list keeps the wait
        // going.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        // RecyclerView binds rows only during layout, so without this 720 by 4000 pass
        // findViewHolderForAdapterPosition would return null; a row that falls below 4000 pixels
        // still has no holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Chooses entry `position` of the open option dialog and confirms it. */
    public static void pick(int position) {
        // The dialog must be showing and hold the picker view, since this helper reads the latest
        // dialog Robolectric saw.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.pickerView) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((NumberPicker) dialog.findViewById(R.id.pickerView)).setValue(position);
        click(dialog.findViewById(R.id.done));
    }

    /** Opens the option dialog of `row` until its list (loaded in the background) is there, then picks. */
    public static void pickFrom(View row, int position) {
        // Each try taps the row to open the dialog and accepts it only once the picker has enough
        // entries and a non-empty first label, meaning the background list has arrived.
        waitFor(() -> {
            click(row);
            Dialog dialog = ShadowDialog.getLatestDialog();
            NumberPicker picker = dialog.findViewById(R.id.pickerView);
            if (picker.getMaxValue() >= position && !picker.getDisplayedValues()[0].isEmpty()) return true;
            // Closing the early dialog lets the next try open a fresh one that holds the loaded
            // list.
            dialog.dismiss();
            return false;
        });
        // The accepted dialog is still open, so pick() finds it as the latest dialog.
        pick(position);
    }
}
