/*
 * MyThrowable calls this after logging, with the same Throwable the stream ended with.
 */
package com.jalravex.common.helper.callback;

/** A request that failed before a reply came (network, parsing). */
public interface MyThrowableCallBack {
    void throwable(Throwable t);
}
