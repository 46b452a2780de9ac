/*
 * Builds a bottom sheet: option rows go one by one into a vertical container above a cancel row,
 * and the window is pinned to the bottom at full screen width. The constructor only keeps the
 * context, while builder() inflates the layout and creates the Dialog, so every other method
 * dereferences fields that are null until builder() has run. Every setter returns this for
 * chaining, and show() ends the chain.
 */
package com.jalravex.common.widgets;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galritor.guofusupplier.R;

/**
 * 底部弹出的选项菜单。先调用builder()，再添加选项和show()
 */
public class ActionSheetDialog {
    private Context mContext;
    private Dialog mDialog;
    private TextView mTitleTv;
    private LinearLayout mContentLl;

    public ActionSheetDialog(Context context) {
        mContext = context;
    }

    public ActionSheetDialog builder() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_action_sheet, null);
        mTitleTv = view.findViewById(R.id.title_tv);
        mContentLl = view.findViewById(R.id.content_ll);
        // The lambda reads mDialog when clicked, so it sees the Dialog created on the next line.
        view.findViewById(R.id.cancel_tv).setOnClickListener(v -> mDialog.dismiss());
        mDialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
        mDialog.setContentView(view);
        Window window = mDialog.getWindow();
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        WindowManager.LayoutParams lp = window.getAttributes();
        // The window width is set to the display width in pixels, so the sheet spans the screen
        // whatever the dialog style gives.
        lp.width = mContext.getResources().getDisplayMetrics().widthPixels;
        window.setAttributes(lp);
        return this;
    }

    public ActionSheetDialog setTitle(String title) {
        // Visibility is set here, so a sheet without setTitle keeps whatever visibility the layout
        // gives the title.
        mTitleTv.setText(title);
        mTitleTv.setVisibility(View.VISIBLE);
        return this;
    }

    public ActionSheetDialog setCancleable(boolean cancleable) {
        mDialog.setCancelable(cancleable);
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        mDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        return this;
    }

    /**
     * 点击选项先回调，再关闭菜单
     */
    public ActionSheetDialog addSheetItem(String text, SheetItemColor color, OnSheetItemClickListener listener) {
        // Counts the rows already added and captures the count now, so the first row gets position
        // 0 and which 1, the second position 1 and which 2.
        int position = mContentLl.getChildCount();
        // Inflated against the container without attaching, so the row gets the container's layout
        // params; addView below attaches it.
        TextView item = (TextView) LayoutInflater.from(mContext).inflate(R.layout.dialog_action_sheet_item, mContentLl, false);
        item.setText(text);
        // A null color falls back to Blue.
        item.setTextColor((color == null ? SheetItemColor.Blue : color).color);
        // The listener runs before dismiss, so it can still use the dialog it receives.
        item.setOnClickListener(v -> {
            if (listener != null)
                listener.onClick(position + 1, position, mDialog);
            mDialog.dismiss();
        });
        mContentLl.addView(item);
        return this;
    }

    public void show() {
        mDialog.show();
    }

    public enum SheetItemColor {
        Blue(0xFF037BFF), Red(0xFFFD4A2E);
        final int color;

        SheetItemColor(int color) {
            this.color = color;
        }
    }

    public interface OnSheetItemClickListener {
        void onClick(int which, int position, Dialog dialog);
    }
}
