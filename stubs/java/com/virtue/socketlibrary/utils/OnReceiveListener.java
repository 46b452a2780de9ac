// Stand-in for the socket library's OnReceiveListener: called on the socket's reader thread.
package com.virtue.socketlibrary.utils;

import com.virtue.socketlibrary.manager.Socketer;

public interface OnReceiveListener {
    void onConnected(Socketer socketer);

    void onResponse(String response);

    void onDisconnected(Socketer socketer);
}
