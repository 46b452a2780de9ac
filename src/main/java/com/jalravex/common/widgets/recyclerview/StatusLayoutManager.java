/*
 * Swaps views within the content view's parent: show() takes out whatever view is in place and
 * puts the new one at the same index with the content's layout params, so each state view fills
 * exactly the content's slot. The loading, empty and error views are inflated lazily once and then
 * reused, and mCurrentView always names the attached one. The Builder fixes the content view and
 * listener at build time.
 */
package com.jalravex.common.widgets.recyclerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galritor.guofusupplier.R;

/**
 * Puts a loading, empty or error layout in the place of a content view within its parent, and the
 * content back on showSuccessLayout. A tap on the empty or error layout reaches the listener.
 */
public class StatusLayoutManager {
    private final View mContentView;
    private final OnStatusChildClickListener mListener;
    private View mCurrentView, mLoadingView, mEmptyView, mErrorView;
    /**
     * Text and image live in fields, so values set before the empty view exists are applied when
     * it is first inflated.
     */
    private String mEmptyText = "暂无数据";
    private int mEmptyImage;

    private StatusLayoutManager(Builder builder) {
        mContentView = builder.contentView;
        mCurrentView = builder.contentView;
        mListener = builder.listener;
    }

    public void showLoadingLayout() {
        if (mLoadingView == null) mLoadingView = inflate(R.layout.fast_layout_status_loading);
        show(mLoadingView);
    }

    public void showEmptyLayout() {
        if (mEmptyView == null) {
            mEmptyView = inflate(R.layout.fast_layout_status_empty);
            mEmptyView.setOnClickListener(v -> {
                if (mListener != null) mListener.onEmptyChildClick(v);
            });
            // Applies any text or image set before this first inflation.
            updateEmptyView();
        }
        show(mEmptyView);
    }

    public void showErrorLayout() {
        if (mErrorView == null) {
            mErrorView = inflate(R.layout.fast_layout_status_error);
            mErrorView.setOnClickListener(v -> {
                if (mListener != null) mListener.onErrorChildClick(v);
            });
        }
        show(mErrorView);
    }

    public void showSuccessLayout() {
        show(mContentView);
    }

    public StatusLayoutManager setDefaultEmptyText(String text) {
        mEmptyText = text;
        updateEmptyView();
        return this;
    }

    public StatusLayoutManager setDefaultEmptyImage(int imageRes) {
        mEmptyImage = imageRes;
        updateEmptyView();
        return this;
    }

    private void updateEmptyView() {
        // Until the empty view exists only the fields change; showEmptyLayout applies them later.
        if (mEmptyView == null) return;
        ((TextView) mEmptyView.findViewById(R.id.status_empty_tv)).setText(mEmptyText);
        ImageView image = mEmptyView.findViewById(R.id.status_empty_iv);
        // 0 means no image, so the icon is hidden rather than left showing the layout's own
        // drawable.
        image.setVisibility(mEmptyImage == 0 ? View.GONE : View.VISIBLE);
        if (mEmptyImage != 0) image.setImageResource(mEmptyImage);
    }

    private View inflate(int layout) {
        // Inflated with no parent, so root layout params in the status layouts are dropped, and
        // show() supplies the content's params instead.
        return LayoutInflater.from(mContentView.getContext()).inflate(layout, null);
    }

    private void show(View view) {
        ViewGroup parent = (ViewGroup) mCurrentView.getParent();
        // Showing the view already in place does nothing, and so does a content view not yet in a
        // parent; such a call is lost, so call these only once the content is attached.
        if (view == mCurrentView || parent == null) return;
        // Example: content at index 2 of a LinearLayout; showLoadingLayout removes index 2 and
        // inserts the loading view at 2, so the siblings keep their order.
        int index = parent.indexOfChild(mCurrentView);
        parent.removeViewAt(index);
        // The content's params are reused even while it is detached, so every state view takes its
        // size and weight.
        parent.addView(view, index, mContentView.getLayoutParams());
        mCurrentView = view;
    }

    public static class Builder {
        private final View contentView;
        private OnStatusChildClickListener listener;

        public Builder(View contentView) {
            this.contentView = contentView;
        }

        public Builder setOnStatusChildClickListener(OnStatusChildClickListener listener) {
            this.listener = listener;
            return this;
        }

        public StatusLayoutManager build() {
            return new StatusLayoutManager(this);
        }
    }
}
