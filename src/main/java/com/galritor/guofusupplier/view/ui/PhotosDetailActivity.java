/*
 * Shows one image full screen with zoom. startAction puts the image path in the "url" extra,
 * initView reads it back, and Glide decodes it to a bitmap that is handed to a
 * SubsamplingScaleImageView, which can be zoomed between 1x and 10x from a start-anchored minimum.
 */
package com.galritor.guofusupplier.view.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.aries.ui.view.title.TitleBarView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.jalravex.common.base.activity.BaseActivity;
import com.jalravex.common.common.photoView.PhotoView;
import com.jalravex.common.utils.annotations.ContentView;
import com.jalravex.common.widgets.PullBackLayout;
import com.galritor.guofusupplier.R;

@ContentView(R.layout.photos_detail_activity)
public class PhotosDetailActivity extends BaseActivity {
    @BindView(R.id.photo_touch_iv)
    PhotoView photoTouchIv;
    @BindView(R.id.pull_back_layout)
    PullBackLayout pullBackLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.background)
    RelativeLayout background;
    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.imageView)
    SubsamplingScaleImageView imageView;
    private ColorDrawable mBackground;
    private boolean mIsStatusBarHidden;
    private boolean mIsToolBarHidden;
    /**
     * This is the entry point, and the path may be anything Glide's load(String) accepts, such as
     * a URL or a file path.
     */
    public static void startAction(Context context,String path){
        Intent intent = new Intent(context,PhotosDetailActivity.class);
        intent.putExtra("url",path);
        context.startActivity(intent);
    }
    @Override
    protected void initView(Bundle savedInstanceState) {
        String path = getIntent().getStringExtra("url");
        initTitleBar(titleBar,"查看大图");
        // Loading is asynchronous, so initView returns before the image appears, and
        // Glide.with(this) ties the request to this activity's lifecycle.
        Glide.with(this) //开始创建图片加载请求
                .asBitmap() // 表示要加载的图片文件目标类型为位图
                .load(path) // 设置要加载的图片文件路径
                .into(new SimpleTarget<Bitmap>() { // 以 SimpleTarget 方式加载图片文件，结果将返回一个 Bitmap
                    // The imageView check matters because unbind sets that field to null. With
                    // minimum scale 1 and maximum 10, a 300-pixel-wide bitmap never shrinks below
                    // 300 pixels and can be zoomed until it spans 3000.
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // 如果传入的 Bitmap 不为空并且当前的 SubsamplingScaleImageView 对象不为空
                        if (resource != null && imageView != null) {
                            // 设置要加载的图片资源，可直接传入 Bitmap 对象
                            imageView.setImage(ImageSource.bitmap(resource));
                            // 设置图片缩小的类型
                            imageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_START);
                            // 设置图片最小可缩小到多少倍
                            imageView.setMinScale(1);
                            // 设置图片最大可放大到多少倍
                            imageView.setMaxScale(10);
                        }
                    }
                });
    }
}
