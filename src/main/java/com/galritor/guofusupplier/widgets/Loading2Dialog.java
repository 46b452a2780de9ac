/*
 * A dialog that shows a progress indicator and a text until setClearOver swaps in a finished
 * message.
 */
package com.galritor.guofusupplier.widgets;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.galritor.guofusupplier.R;

/**
 * 清除缓存的进度框。setClearOver()显示完成，1秒后自动关闭
 */
public class Loading2Dialog extends Dialog {

    public Loading2Dialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_loading2);
    }

    public void setClearOver() {
        findViewById(R.id.loading_pb).setVisibility(View.GONE);
        TextView loadingTv = findViewById(R.id.loading_tv);
        loadingTv.setText(R.string.widgets_clear_over);
        // The dismiss is posted on the text view, so it runs on the UI thread 1000 ms later.
        loadingTv.postDelayed(this::dismiss, 1000);
    }
}
