// Stand-in for TextBannerView: a one-line text that shows the given lines one after the other,
// moving on every 3 s while started; a tap reports the line shown and its index.
package com.superluo.textbannerlibrary;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class TextBannerView extends TextView {
    private static final long INTERVAL = 3000;
    private List<String> datas = new ArrayList<>();
    private int index;
    private boolean started;
    private ITextBannerItemClickListener listener;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (!datas.isEmpty()) show((index + 1) % datas.size());
            postDelayed(this, INTERVAL);
        }
    };

    public TextBannerView(Context context) {
        this(context, null);
    }

    public TextBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.END);
        setOnClickListener(v -> {
            if (listener != null && index < datas.size()) listener.onItemClick(datas.get(index), index);
        });
    }

    public void setDatas(List<String> data) {
        datas = new ArrayList<>(data);
        show(0);
    }

    /**
     * Each change just swaps the text. TextBannerView animates the old line out and the new one
     * in.
     */
    private void show(int i) {
        index = i;
        setText(datas.isEmpty() ? "" : datas.get(i));
    }

    public void startViewAnimator() {
        if (started) return;
        started = true;
        postDelayed(next, INTERVAL);
    }

    public void stopViewAnimator() {
        started = false;
        removeCallbacks(next);
    }

    public void setItemOnClickListener(ITextBannerItemClickListener listener) {
        this.listener = listener;
    }
}
