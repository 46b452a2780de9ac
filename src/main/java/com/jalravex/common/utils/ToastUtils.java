/*
 * A Toast needs a Looper thread, so the toast runs directly on the main thread and is posted to it
 * from any other thread; a null message shows nothing.
 */
package com.jalravex.common.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/** Short toasts from any thread, through the application context. */
public class ToastUtils {
    public static void showToast(String message) {
        if (message == null) return;
        Runnable show = () -> Toast.makeText(AppUtils.getContext(), message, Toast.LENGTH_SHORT).show();
        if (Looper.myLooper() == Looper.getMainLooper()) show.run();
        else new Handler(Looper.getMainLooper()).post(show);
    }
}
