/*
 * A confirmation dialog with two actions: cancel only closes it, and confirm calls the optional
 * listener and then closes it.
 */
package com.galritor.guofusupplier.widgets;

import android.content.Context;
import android.os.Bundle;

import com.jalravex.common.utils.annotations.ContentView;
import com.jalravex.common.widgets.BaseDialog;
import com.galritor.guofusupplier.R;

/**
 * 退出登录确认框
 */
@ContentView(R.layout.dialog_logout)
public class LogoutDialog extends BaseDialog {
    private listener mListener;

    public LogoutDialog(Context context) {
        super(context);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The dialog is made 80% of the display width, for example 864 px on a screen 1080 px
        // wide.
        getWindow().getAttributes().width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8);
        findViewById(R.id.cancel_tv).setOnClickListener(v -> dismiss());
        findViewById(R.id.ok_tv).setOnClickListener(v -> {
            // The listener runs before dismiss; without a listener, confirm just closes the
            // dialog.
            if (mListener != null)
                mListener.affirm();
            dismiss();
        });
    }

    public interface listener {
        void affirm();
    }

    public LogoutDialog setListener(listener listener) {
        mListener = listener;
        return this;
    }
}
