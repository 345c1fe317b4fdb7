// Stand-in for the OneSignal push SDK, which no registry here serves: it only remembers and logs what the app
// sets up; no push service is reached.
package com.onesignal;

import android.content.Context;
import android.util.Log;

public final class OneSignal {

    public enum LOG_LEVEL { NONE, FATAL, ERROR, WARN, INFO, DEBUG, VERBOSE }

    private static final String TAG = "OneSignal";
    private static Context appContext;
    private static String appId;

    private OneSignal() {
    }

    public static void setLogLevel(LOG_LEVEL logLevel, LOG_LEVEL visualLevel) {
        Log.d(TAG, "setLogLevel " + logLevel + ", " + visualLevel);
    }

    public static void initWithContext(Context context) {
        appContext = context.getApplicationContext();
        Log.d(TAG, "initWithContext");
    }

    public static void setAppId(String newAppId) {
        appId = newAppId;
        Log.d(TAG, "setAppId " + newAppId);
    }
}
