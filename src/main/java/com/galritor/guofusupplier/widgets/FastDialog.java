/*
 * Shows a centred confirmation dialog with an optional image, a message and two buttons whose
 * texts can be replaced. The builder-style setters store values in fields, and initView() copies
 * them onto the bound views, so a value set after initView() has run never reaches the screen.
 * Button clicks arrive at onViewClicked() through the generated binding. Cancel notifies the
 * cancel listener and then the confirm listener with false, and ok notifies the plain listener and
 * then the confirm listener with true; both buttons then close the dialog.
 */
package com.galritor.guofusupplier.widgets;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalravex.common.utils.AppUtils;
import com.jalravex.common.utils.ResourcesUtils;
import com.jalravex.common.utils.StringUtils;
import com.jalravex.common.utils.annotations.ContentView;
import com.jalravex.common.widgets.BaseDialog;
import com.galritor.guofusupplier.R;

@ContentView(R.layout.dialog_fast)
public class FastDialog extends BaseDialog {
    @BindView(R.id.img_tv)
    ImageView mImgTv;
    @BindView(R.id.content_tv)
    TextView mContentTv;
    @BindView(R.id.ok_tv)
    TextView mOkTv;
    @BindView(R.id.cancel_tv)
    TextView mCancelTv;
    /**
     * -1 means no image was chosen, and the layout's own image then stays.
     */
    private int mImageRes = -1;
    private String mContent;
    private String mAffirmText;
    private String mCancelText;
    private listener mListener;

    public FastDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Window window = getWindow();
        assert window != null;
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Width is 80 percent of the display width, truncated: a 1080-pixel screen gives 864.
        attributes.width = (int) (AppUtils.getContext().getResources().getDisplayMetrics().widthPixels * 0.8);
        attributes.gravity = Gravity.CENTER;

        // Only a resource chosen through setImageRes replaces the layout's image.
        if (mImageRes != -1) {
            mImgTv.setImageResource(mImageRes);
        }

        // Only texts that StringUtils reports as non-empty replace the layout's default text.
        if (!StringUtils.isEmpty(mContent))
            mContentTv.setText(mContent);
        if (!StringUtils.isEmpty(mAffirmText))
            mOkTv.setText(mAffirmText);
        if (!StringUtils.isEmpty(mCancelText))
            mCancelTv.setText(mCancelText);
    }

    @OnClick({R.id.cancel_tv, R.id.ok_tv})
    public void onViewClicked(View view) {
        // Both buttons share this method; the view id tells them apart.
        switch (view.getId()) {
            case R.id.cancel_tv:
                // Cancel and confirm listeners are independent: each one that is set is called, in
                // this order, before the dialog closes.
                if (mListenerCancel != null)
                    mListenerCancel.cancel();
                if (mListenerConfirm != null)
                    mListenerConfirm.affirm(false);
                this.dismiss();
                break;
            case R.id.ok_tv:
                // Ok calls the plain listener before the boolean one.
                if (mListener != null)
                    mListener.affirm();
                if (mListenerConfirm != null)
                    mListenerConfirm.affirm(true);
                this.dismiss();
                break;
        }
    }

    public interface listenerCancel {
        void cancel();
    }
    public interface listener {
        void affirm();
    }
    public interface listenerConfirm {
        void affirm(boolean confirm);
    }

    private listenerCancel mListenerCancel;

    public FastDialog setListenerCancel(listenerCancel listenerCancel) {
        mListenerCancel = listenerCancel;
        return this;
    }

    /**
     * This overload and the one taking listenerConfirm store different fields, so both may be set
     * and both fire on ok.
     */
    public FastDialog setListener(listener listener) {
        mListener = listener;
        return this;
    }

    private listenerConfirm mListenerConfirm;

    /**
     * Called with true on ok and false on cancel.
     */
    public FastDialog setListener(listenerConfirm listener) {
        mListenerConfirm = listener;
        return this;
    }

    public FastDialog setImageRes(@DrawableRes int imageRes) {
        mImageRes = imageRes;
        return this;
    }

    public FastDialog setContent(String content) {
        mContent = content;
        return this;
    }

    public FastDialog setContent(@StringRes int content) {
        // The resource is turned into text at once, so the stored value does not follow later
        // changes to the resource.
        mContent = ResourcesUtils.getString(content);
        return this;
    }

    public FastDialog setAffirmText(String affirmText) {
        mAffirmText = affirmText;
        return this;
    }

    public FastDialog setAffirmText(@StringRes int affirmText) {
        mAffirmText = ResourcesUtils.getString(affirmText);
        return this;
    }

    public FastDialog setCancelText(String cancelText) {
        mCancelText = cancelText;
        return this;
    }

    public FastDialog setCancelText(@StringRes int cancelText) {
        mCancelText = ResourcesUtils.getString(cancelText);
        return this;
    }
}
