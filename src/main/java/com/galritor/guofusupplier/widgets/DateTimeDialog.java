/*
 * Shows a bottom-anchored calendar picker as one app-wide dialog and passes each date the embedded
 * CalendarList picks straight on to the caller's listener. The static show() builds, sizes and
 * shows the dialog, and returns the one already visible instead of stacking a second. The static
 * dismiss() closes it and clears the shared reference. Both buttons go through dismiss(), and a
 * dismiss listener set in init() clears the reference when the dialog closes some other way, so
 * the next show() creates a fresh instance.
 */
package com.galritor.guofusupplier.widgets;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.galritor.guofusupplier.R;
import com.galritor.guofusupplier.view.calendarlist.CalendarList;

/**
 * 时间选择器
 */
public class DateTimeDialog extends Dialog {
    /**
     * One shared instance for the whole app: show() reuses it while it is visible, and dismiss()
     * always clears it, as does closing it by the back key or an outside tap.
     */
    private static DateTimeDialog timeDialog;
    /**
     * Found in the inflated layout during init(); ForwardDateSelected passes on its selections.
     */
    CalendarList calendarList;
    /**
     * Caller's callback, invoked by ForwardDateSelected with each month and day string the
     * calendar reports.
     */
    CalendarList.OnDateSelected listener;
    private boolean isShowMonth;

    public DateTimeDialog(Context context, CalendarList.OnDateSelected listener, boolean isShowMonth) {
        super(context, R.style.MyDialog);
        this.listener = listener;
        this.isShowMonth = isShowMonth;
        init();
    }

    private void init() {
        // The view lookups below only work after setContentView has inflated the layout.
        setContentView(R.layout.dialog_datetime);
        calendarList = (CalendarList) findViewById(R.id.calendarlist);
        ((TextView) findViewById(R.id.cancel)).setOnClickListener(new DismissOnCancel(this));
        ((TextView) findViewById(R.id.confirm)).setOnClickListener(new DismissOnConfirm(this));
        calendarList.setOnDateSelected(new ForwardDateSelected(this));
        // Comparing with this stops an older instance's late dismissal from clearing a newer
        // dialog that show() has already stored.
        setOnDismissListener(d -> {
            if (timeDialog == this) timeDialog = null;
        });
    }

    /**
     * 展示一个自定义的DatetimePicker
     */
    public static DateTimeDialog show(Context context, CalendarList.OnDateSelected mListener, boolean isShowMonth) {
        // A finishing activity gets no new window, so null is returned and callers must handle it.
        if (context instanceof Activity && ((Activity) context).isFinishing())
            return null;
        // While one is visible, a second call returns it unchanged and ignores the new listener
        // and flag.
        if (null != timeDialog && timeDialog.isShowing())
            return timeDialog;

        timeDialog = new DateTimeDialog(context, mListener, isShowMonth);
        WindowManager.LayoutParams wl = timeDialog.getWindow().getAttributes();
        // Sizes are given in dp and converted, e.g. at density 2.0, 380 dp gives 760 px wide and
        // 520 dp gives 1040 px high.
        wl.width = dp2px(context, 380);
        wl.height = dp2px(context, 520);
        timeDialog.getWindow().setAttributes(wl);
        timeDialog.getWindow().setGravity(Gravity.BOTTOM);
        timeDialog.show();
        return timeDialog;
    }

    /**
     * 关闭弹窗
     */
    public static void dismiss(Context context) {
        try {
            // If the caller's activity is finishing, only the reference is dropped and the
            // dialog's own dismiss() is not called.
            if (context instanceof Activity && ((Activity) context).isFinishing()) {
                timeDialog = null;
                return;
            }

            if (null != timeDialog && timeDialog.isShowing()) {
                // Dismisses only when the dialog's own context is not a finishing activity;
                // otherwise it just clears the reference.
                if (!(timeDialog.getContext() instanceof Activity) ||
                        (!((Activity) (timeDialog.getContext())).isFinishing())) {
                    timeDialog.dismiss();
                    timeDialog = null;
                } else {
                    timeDialog = null;
                    return;
                }
            }
        } catch (Exception e) {
        } finally {
            // Runs on every path, including early returns and a swallowed exception, so the shared
            // reference is null after every call.
            timeDialog = null;
        }
    }

    private static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds to the nearest pixel: 1 dp at density 1.5 is 1.5 +
        // 0.5 = 2.0, giving 2 px rather than 1.
        return (int) (dpValue * scale + 0.5f);
    }

    static class DismissOnCancel implements View.OnClickListener {
        final DateTimeDialog dialog;

        DismissOnCancel(DateTimeDialog dateTimeDialog) {
            dialog = dateTimeDialog;
        }

        @Override
        public void onClick(View v) {
            // Uses the static path so the window closes and the shared reference is cleared
            // together.
            DateTimeDialog.dismiss(dialog.getContext());
        }
    }

    static class DismissOnConfirm implements View.OnClickListener {
        final DateTimeDialog dialog;

        DismissOnConfirm(DateTimeDialog dateTimeDialog) {
            dialog = dateTimeDialog;
        }

        @Override
        public void onClick(View v) {
            DateTimeDialog.dismiss(dialog.getContext());
            // Also closes this instance directly, which covers the case where the shared reference
            // pointed at another dialog or was already cleared.
            dialog.dismiss();
        }
    }

    static class ForwardDateSelected implements CalendarList.OnDateSelected {
        final DateTimeDialog dialog;

        ForwardDateSelected(DateTimeDialog dateTimeDialog) {
            dialog = dateTimeDialog;
        }

        @Override
        public void selected(String month, String day) {
            // Each selection reaches the caller as soon as the calendar reports it, before any
            // confirm click.
            dialog.listener.selected(month, day);
        }
    }
}
