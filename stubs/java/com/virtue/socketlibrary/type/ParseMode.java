// Stand-in for the socket library's ParseMode: MANUALLY_PARSE hands each message over as a string.
package com.virtue.socketlibrary.type;

public enum ParseMode {
    MANUALLY_PARSE
}
