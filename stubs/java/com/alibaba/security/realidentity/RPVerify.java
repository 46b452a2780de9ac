// Stand-in for the real-person verification SDK (a remote face-check service): a non-empty token
// passes, an empty one fails; the answer comes later, on the main looper.
package com.alibaba.security.realidentity;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class RPVerify {
    public static void start(Context context, String verifyToken, final RPEventListener listener) {
        final boolean pass = verifyToken != null && !verifyToken.isEmpty();
        // No face-capture screen opens here, unlike the real RPVerify.start.
        new Handler(Looper.getMainLooper()).post(() -> listener.onFinish(
                pass ? RPResult.AUDIT_PASS : RPResult.AUDIT_FAIL, pass ? "1" : "-1", pass ? "认证通过" : "认证未通过"));
    }
}
