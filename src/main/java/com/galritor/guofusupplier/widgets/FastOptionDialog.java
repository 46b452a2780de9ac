/*
 * Shows a full-width dialog at the bottom of the screen holding a NumberPicker whose rows are the
 * items' texts, and hands the chosen item to a listener. builder() inflates the layout and creates
 * the Dialog and picker that every other method uses. setData then fills the picker and
 * setSelectedItemPosition moves it. The done button passes the item at the picker's value, with
 * that index, to affirm and then dismisses. Cancel only dismisses.
 */
package com.galritor.guofusupplier.widgets;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.NumberPicker;

import com.galritor.guofusupplier.R;

import java.util.ArrayList;
import java.util.List;

import top.defaults.view.PickerView;

/**
 * Bottom sheet single-choice picker showing each item's getText(). builder() must run before any
 * setter or show().
 */
public class FastOptionDialog<T extends PickerView.PickerItem> {
    private Context mContext;
    private Dialog dialog;
    private NumberPicker mPickerView;
    private listener<T> mListener;
    private List<? extends T> data = new ArrayList<>();

    public FastOptionDialog(Context context) {
        this.mContext = context;
    }

    public FastOptionDialog<T> builder() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_option, null);
        mPickerView = view.findViewById(R.id.pickerView);
        // Blocking descendant focus keeps the picker's inner text field from taking focus and
        // opening the keyboard; with wrapping off, the wheel stops at the first and last rows.
        mPickerView.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        mPickerView.setWrapSelectorWheel(false);
        view.findViewById(R.id.cancel).setOnClickListener(v -> dialog.dismiss());
        view.findViewById(R.id.done).setOnClickListener(v -> {
            // An empty list reports nothing.
            int position = mPickerView.getValue();
            if (mListener != null && position < data.size())
                mListener.affirm(data.get(position), position);
            dialog.dismiss();
        });

        dialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Setting the window width to the display width makes the sheet span the whole screen.
        lp.width = mContext.getResources().getDisplayMetrics().widthPixels;
        dialogWindow.setAttributes(lp);
        return this;
    }

    public FastOptionDialog<T> setData(List<? extends T> data) {
        this.data = data;
        // The array always has at least one slot, so the picker keeps a valid range when the list
        // is empty; for example, three items give range 0..2, and an empty list gives one blank
        // row at 0..0.
        String[] texts = new String[Math.max(1, data.size())];
        texts[0] = "";
        for (int i = 0; i < data.size(); i++)
            texts[i] = data.get(i).getText();
        // Clearing the old labels before the range changes keeps an array sized for the previous
        // list from being read against the new range.
        mPickerView.setDisplayedValues(null);
        mPickerView.setMinValue(0);
        mPickerView.setMaxValue(texts.length - 1);
        mPickerView.setDisplayedValues(texts);
        return this;
    }

    /**
     * Call after setData; out-of-range positions are clamped to the list.
     */
    public FastOptionDialog<T> setSelectedItemPosition(int selectedItemPosition) {
        mPickerView.setValue(selectedItemPosition);
        return this;
    }

    public FastOptionDialog<T> setListener(listener<T> mListener) {
        this.mListener = mListener;
        return this;
    }

    public void show() {
        dialog.show();
    }

    /**
     * Receives the chosen item and its index in the list given to setData.
     */
    public interface listener<T> {
        void affirm(T selectedItem, int selectedItemPosition);
    }
}
