package com.galritor.guofusupplier.util;

/** Tells a repeated tap within a second from a new one. */
public class NoFastClickUtils {
    private static long lastClickTime;

    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        boolean fast = now - lastClickTime < 1000;
        // The time is updated even on a fast tap, so taps every half second stay fast for as long
        // as they continue. The very first call compares with 0, so it is never fast.
        lastClickTime = now;
        return fast;
    }
}
