// Stand-in for the SafeDK ad-monitoring bridge that its build plugin calls from Application.onCreate, which
// no registry here serves.
package com.safedk.android.internal;

import android.content.Context;

public final class DexBridge {

    private DexBridge() {
    }

    public static void appClassOnCreateBefore(Context context) {
        // Nothing to do: there is no ad monitoring to start here.
    }
}
