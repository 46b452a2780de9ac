// Stand-in for the push service's JPushInterface: alias calls are recorded in aliasCalls
// ("setAlias <alias>", "deleteAlias"); nothing is sent.
package cn.jpush.android.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class JPushInterface {
    public static final List<String> aliasCalls = Collections.synchronizedList(new ArrayList<>());

    public static void setAlias(Context context, int sequence, String alias) {
        // Only records the call; the real setAlias sends the alias to the push server.
        aliasCalls.add("setAlias " + alias);
    }

    public static void deleteAlias(Context context, int sequence) {
        aliasCalls.add("deleteAlias");
    }
}
