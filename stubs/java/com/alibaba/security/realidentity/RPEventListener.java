// Stand-in for the real-person verification SDK's RPEventListener: told when a face check ends.
package com.alibaba.security.realidentity;

public abstract class RPEventListener {
    public abstract void onFinish(RPResult result, String code, String msg);
}
