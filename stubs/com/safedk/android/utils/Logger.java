// Stand-in for the SafeDK ad-monitoring logger, which no registry here serves: writes to the debug log.
package com.safedk.android.utils;

import android.util.Log;

public final class Logger {

    private Logger() {
    }

    public static void d(String message) {
        Log.d("SafeDK", message);
    }
}
