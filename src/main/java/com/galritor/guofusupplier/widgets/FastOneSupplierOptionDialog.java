/*
 * Shows a full-width, bottom-anchored list of suppliers in which the user marks one and confirms
 * it. builder() inflates the layout, sets up the RecyclerView with a divider and the adapter,
 * wires the buttons and row clicks, and creates the Dialog. The setters, show() and dimiss() use
 * what builder() creates, so it must run first. Tapping a row makes that row's supplier id the
 * adapter's selection, and nothing is reported yet. Done then looks the id up in the adapter's
 * data, reports each match to the listener and closes. Every close reaches the optional dismiss
 * listener through ForwardDismiss.
 */
package com.galritor.guofusupplier.widgets;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.jalravex.common.widgets.FastBaseAdapter;
import com.galritor.guofusupplier.R;
import com.galritor.guofusupplier.view.adapter.FastOneSupplierOptionAdapter;
import com.galritor.guofusupplier.view.entity.supply.SelectOneSupplierEntity;

import java.util.ArrayList;
import java.util.List;

public class FastOneSupplierOptionDialog {
    private Context mContext;
    private Display mDisplay;
    Dialog dialog;
    private TextView mDoneTv;
    private TextView mCancelTv;
    private RecyclerView mPickerView;
    FastOptionDialog.listener mListener;
    DialogInterface.OnDismissListener mDismissListener;
    FastOneSupplierOptionAdapter adapter;

    /**
     * Starts as an empty list so builder() can hand the adapter a list before setData() is called.
     */
    private List<SelectOneSupplierEntity> data = new ArrayList<>();

    /**
     * 当前选中的position值
     */
    private int mSelectedItemPosition;

    public FastOneSupplierOptionDialog(Context context) {
        this.mContext = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        mDisplay = windowManager.getDefaultDisplay();
    }

    public FastOneSupplierOptionDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(mContext).inflate(
                R.layout.dialog_one_supplier, null);
        mPickerView = view.findViewById(R.id.pickerView);
        // Draws a divider between the rows of the vertical list.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        mPickerView.addItemDecoration(itemDecoration);
        adapter = new FastOneSupplierOptionAdapter();
        // The adapter gets the starting list here; setData() later passes a replacement to the
        // same method.
        adapter.setDataFirst(data);
        mPickerView.setLayoutManager(new LinearLayoutManager(mContext));
        mPickerView.setAdapter(adapter);

        mDoneTv = view.findViewById(R.id.done);
        mCancelTv = view.findViewById(R.id.cancel);

        mCancelTv.setOnClickListener(new DismissOnCancel(this));
        // Row clicks only change the selection; done is what reports it.
        adapter.setOnFastItemClickListener(new SelectSupplier(this));
        mDoneTv.setOnClickListener(new AffirmSelectedSupplier(this));

        dialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);
        // Every close reaches ForwardDismiss, including cancel and done.
        dialog.setOnDismissListener(new ForwardDismiss(this));
        // 设置Dialog宽度为屏幕宽度
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM
                | Gravity.CENTER_HORIZONTAL);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0; // 新位置X坐标
        lp.y = 0; // 新位置Y坐标
        // Width is the display width in pixels, e.g. 1080 on a 1080-pixel-wide screen, so the list
        // spans edge to edge.
        lp.width = mContext.getResources().getDisplayMetrics().widthPixels;
        dialogWindow.setAttributes(lp);
        return this;
    }

    public FastOneSupplierOptionDialog setCancleable(boolean cancleable) {
        dialog.setCancelable(cancleable);
        return this;
    }

    public FastOneSupplierOptionDialog setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        return this;
    }

    public FastOneSupplierOptionDialog setData(List<SelectOneSupplierEntity> data) {
        // Replaces the list reference, passes it to the adapter and rebinds every row; the adapter
        // exists only after builder(), so calling this earlier throws NullPointerException.
        this.data = data;
        adapter.setDataFirst(this.data);
        adapter.notifyDataSetChanged();
        return this;
    }

    public FastOneSupplierOptionDialog setSelectedItemPosition(int selectedItemPosition) {
        mSelectedItemPosition = selectedItemPosition;
        return this;
    }

    public void show() {
        dialog.show();
    }

    public void dimiss() {
        dialog.dismiss();
    }

    public FastOneSupplierOptionDialog setDismissListener(DialogInterface.OnDismissListener mDismissListener) {
        // Read only when the dialog closes, so it may be set before or after builder().
        this.mDismissListener = mDismissListener;
        return this;
    }

    public FastOneSupplierOptionDialog setListener(FastOptionDialog.listener mListener) {
        // The done button calls this listener with each matching entity and its row index.
        this.mListener = mListener;
        return this;
    }

    /**
     * Callback shape taking a selected item and its position.
     */
    public interface listener<T> {
        void affirm(T selectedItem, int selectedItemPosition);
    }

    static class DismissOnCancel implements View.OnClickListener {
        final FastOneSupplierOptionDialog dialog;

        DismissOnCancel(FastOneSupplierOptionDialog fastOneSupplierOptionDialog) {
            dialog = fastOneSupplierOptionDialog;
        }

        @Override
        public void onClick(View v) {
            // Closing here fires ForwardDismiss but reports no selection.
            dialog.dialog.dismiss();
        }
    }

    static class SelectSupplier implements FastBaseAdapter.onFastItemClickListener<SelectOneSupplierEntity> {
        final FastOneSupplierOptionDialog dialog;

        SelectSupplier(FastOneSupplierOptionDialog fastOneSupplierOptionDialog) {
            dialog = fastOneSupplierOptionDialog;
        }

        @Override
        public void onItemClick(SelectOneSupplierEntity item) {
            // The selection is kept by supplier id, not by position; notifyDataSetChanged rebinds
            // every row so all rows show the new selection.
            dialog.adapter.setSelection(item.getSupplierId());
            dialog.adapter.notifyDataSetChanged();
        }
    }

    static class AffirmSelectedSupplier implements View.OnClickListener {
        final FastOneSupplierOptionDialog dialog;

        AffirmSelectedSupplier(FastOneSupplierOptionDialog fastOneSupplierOptionDialog) {
            dialog = fastOneSupplierOptionDialog;
        }

        @Override
        public void onClick(View v) {
            if (dialog.mListener != null) {
                // Reads the list from the adapter, not from the data field.
                List<SelectOneSupplierEntity> data = dialog.adapter.getData();
                for (SelectOneSupplierEntity entity : data) {
                    // Reports each entity whose supplier id equals the adapter's selection, with its row:
                    // none if nothing matches, several if ids repeat.
                    if (entity.getSupplierId().equals(dialog.adapter.getSelection())) {
                        // indexOf finds the row by equality and returns the first equal element's
                        // position.
                        dialog.mListener.affirm(entity, data.indexOf(entity));
                    }
                }
            }
            // Closes whether or not a listener is set and whether or not any entity matched.
            dialog.dimiss();
        }
    }

    static class ForwardDismiss implements DialogInterface.OnDismissListener {
        final FastOneSupplierOptionDialog dialog;

        ForwardDismiss(FastOneSupplierOptionDialog fastOneSupplierOptionDialog) {
            dialog = fastOneSupplierOptionDialog;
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
