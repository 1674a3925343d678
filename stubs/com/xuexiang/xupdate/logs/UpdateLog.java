// Stand-in for XUpdate (com.xuexiang.xupdate): the library's log, on while XUpdate.get().debug(true); errors always.
package com.xuexiang.xupdate.logs;

import android.util.Log;

public final class UpdateLog {
    private static final String TAG = "XUpdate";
    private static volatile boolean debug;

    private UpdateLog() {
    }

    public static void debug(boolean enabled) {
        debug = enabled;
    }

    public static void d(String msg) {
        if (debug) {
            Log.d(TAG, msg);
        }
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
