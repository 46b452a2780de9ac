/*
 * Wraps a full-width, bottom-anchored date picker dialog in builder style. The constructor keeps
 * the context; builder() inflates the layout, configures the picker and creates the Dialog, and
 * the setters, show() and dimiss() all act on that Dialog or picker, so builder() must be called
 * before them. The done button passes the picker's current date to the listener, if one is set,
 * and then closes; cancel only closes. Every close, by either button or by the dialog's own cancel
 * handling, reaches the optional dismiss listener through ForwardDismiss.
 */
package com.galritor.guofusupplier.widgets;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.galritor.guofusupplier.R;

import java.util.Calendar;

import top.defaults.view.DateTimePickerView;

public class FastDateDialog {
    private Context mContext;
    private Display mDisplay;
    Dialog dialog;
    private TextView mDoneTv;
    private TextView mCancelTv;
    DateTimePickerView mPickerView;
    listener mListener;
    DialogInterface.OnDismissListener mDismissListener;
    /**
     * 当前选中的日期
     */
    private Calendar mSelectedDate = Calendar.getInstance();

    public FastDateDialog(Context context) {
        this.mContext = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        mDisplay = windowManager.getDefaultDisplay();
    }

    public FastDateDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(mContext).inflate(
                R.layout.dialog_date, null);
        mPickerView = view.findViewById(R.id.datePicker);
        mDoneTv = view.findViewById(R.id.done);
        mCancelTv = view.findViewById(R.id.cancel);
        // Start date and selected date are both the moment builder() runs; type 1 and the
        // ten-minute interval are passed straight to the picker library.
        mPickerView.setStartDate(Calendar.getInstance());
        mPickerView.setSelectedDate(Calendar.getInstance());
        mPickerView.setCurved(false);
        mPickerView.setType(1);
        mPickerView.setMinutesInterval(10);

        mCancelTv.setOnClickListener(new DismissOnCancel(this));
        mDoneTv.setOnClickListener(new AffirmSelectedDate(this));

        // The dialog is created only here, so any method that touches it throws
        // NullPointerException before builder() has run.
        dialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);
        dialog.setOnDismissListener(new ForwardDismiss(this));
        // 设置Dialog宽度为屏幕宽度
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM
                | Gravity.CENTER_HORIZONTAL);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0; // 新位置X坐标
        lp.y = 0; // 新位置Y坐标
        // Width is the display width in pixels, e.g. 1080 on a 1080-pixel-wide screen, so the
        // sheet spans edge to edge.
        lp.width = mContext.getResources().getDisplayMetrics().widthPixels;
        dialogWindow.setAttributes(lp);
        return this;
    }

    public FastDateDialog setCancleable(boolean cancleable) {
        dialog.setCancelable(cancleable);
        return this;
    }

    public FastDateDialog setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        return this;
    }

    public FastDateDialog setSelectedDate(Calendar calendar) {
        // Null is ignored and both the field and the picker stay as they were; otherwise the date
        // is stored and handed to the picker.
        if (calendar != null) {
            this.mSelectedDate = calendar;
            mPickerView.setSelectedDate(mSelectedDate);
        }
        return this;
    }

    public void show() {
        dialog.show();
    }

    public void dimiss() {
        // Closing here also fires ForwardDismiss.
        dialog.dismiss();
    }

    /**
     * Receives the picker's selected date when done is pressed.
     */
    public interface listener {
        void affirm(Calendar calendar);
    }

    public FastDateDialog setDismissListener(DialogInterface.OnDismissListener mDismissListener) {
        // May be set before or after builder(), since ForwardDismiss reads this field only when
        // the dialog closes.
        this.mDismissListener = mDismissListener;
        return this;
    }

    public FastDateDialog setListener(listener mListener) {
        // Read at click time, so it may also be set after builder().
        this.mListener = mListener;
        return this;
    }

    static class DismissOnCancel implements View.OnClickListener {
        final FastDateDialog dialog;

        DismissOnCancel(FastDateDialog fastDateDialog) {
            dialog = fastDateDialog;
        }

        @Override
        public void onClick(View v) {
            dialog.dialog.dismiss();
        }
    }

    static class AffirmSelectedDate implements View.OnClickListener {
        final FastDateDialog dialog;

        AffirmSelectedDate(FastDateDialog fastDateDialog) {
            dialog = fastDateDialog;
        }

        @Override
        public void onClick(View v) {
            // The listener is optional; the dialog closes either way, and the close then reaches
            // ForwardDismiss too.
            if (dialog.mListener != null)
                dialog.mListener.affirm(dialog.mPickerView.getSelectedDate());
            dialog.dimiss();
        }
    }

    static class ForwardDismiss implements DialogInterface.OnDismissListener {
        final FastDateDialog dialog;

        ForwardDismiss(FastDateDialog fastDateDialog) {
            dialog = fastDateDialog;
        }

        @Override
        public void onDismiss(DialogInterface dialog1) {
            // Passes on the DialogInterface that was dismissed, which is the inner Dialog, not
            // this wrapper.
            if (dialog.mDismissListener != null)
                dialog.mDismissListener.onDismiss(dialog1);
        }
    }
}
