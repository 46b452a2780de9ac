/*
 * Connects PhotosDetailActivity's six view fields to their layout ids, and clears them in unbind.
 * The one-argument constructor searches the activity window's decor view, and the two-argument one
 * searches whatever root the caller supplies. Every lookup must succeed, because a missing id or a
 * view of the wrong type throws during construction with the field's name in the message. unbind
 * may be called once, and a repeat throws IllegalStateException.
 */
package com.galritor.guofusupplier.view.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aries.ui.view.title.TitleBarView;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.jalravex.common.common.photoView.PhotoView;
import com.jalravex.common.widgets.PullBackLayout;
import com.galritor.guofusupplier.R;

public class PhotosDetailActivity_ViewBinding implements Unbinder {
    private PhotosDetailActivity target;

    @UiThread
    public PhotosDetailActivity_ViewBinding(PhotosDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PhotosDetailActivity_ViewBinding(PhotosDetailActivity target, View source) {
        this.target = target;

        target.photoTouchIv = Utils.findRequiredViewAsType(source, R.id.photo_touch_iv, "field 'photoTouchIv'", PhotoView.class);
        target.pullBackLayout = Utils.findRequiredViewAsType(source, R.id.pull_back_layout, "field 'pullBackLayout'", PullBackLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", RelativeLayout.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
        // After unbind this field is null, which the activity's Glide callback checks before
        // setting the image.
        target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", SubsamplingScaleImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PhotosDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so the check above catches any repeated call.
        this.target = null;

        target.photoTouchIv = null;
        target.pullBackLayout = null;
        target.toolbar = null;
        target.background = null;
        target.titleBar = null;
        target.imageView = null;
    }
}
