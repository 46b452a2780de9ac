/*
 * Each method starts a Glide request tied to the given context's lifecycle; they differ only in
 * the RequestOptions they apply.
 */
package com.jalravex.common.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/** Loads images by url or local path; the resource shows while loading and when there is none. */
public class GlideUtils {
    public static void loadImage(Context context, String url, ImageView view, int placeholder) {
        // Sets only a placeholder, with no error or fallback drawable configured.
        Glide.with(context).load(url).apply(new RequestOptions().placeholder(placeholder)).into(view);
    }

    public static void loadImageOrPlaceholder(Context context, String url, ImageView view, int placeholder) {
        // error covers a failed load and fallback covers a null url, so the same resource shows
        // while loading, on failure and when there is no url.
        Glide.with(context).load(url).apply(new RequestOptions().placeholder(placeholder).error(placeholder).fallback(placeholder)).into(view);
    }

    public static void loadCircleImage(Context context, String url, ImageView view, int placeholder) {
        // circleCropTransform crops the bitmap to a circle before display, and the placeholder
        // doubles as the error image.
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform().placeholder(placeholder).error(placeholder)).into(view);
    }

    public static void loadImageRadius(Context context, String url, ImageView view) {
        // No placeholder here; RoundedCorners takes its radius in pixels, so the corners look
        // smaller on denser screens.
        Glide.with(context).load(url).apply(RequestOptions.bitmapTransform(new RoundedCorners(10))).into(view);
    }
}
