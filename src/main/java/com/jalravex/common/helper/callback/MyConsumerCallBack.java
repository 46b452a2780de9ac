/*
 * MyConsumer fills these from each parsed reply, and url tells which request the reply answers.
 */
package com.jalravex.common.helper.callback;

/** The outcome of one request: the whole envelope on success, else the server's message. */
public interface MyConsumerCallBack<T> {
    void onSuccess(T t, String url);

    void onError(String message, String url);
}
