// Stand-in for the socket library's ReceiveType: how the byte stream is cut into messages
// (at each "\r\n", or in chunks of the message length).
package com.virtue.socketlibrary.type;

public enum ReceiveType {
    SEPARATION_SIGN, FIXED_LENGTH
}
