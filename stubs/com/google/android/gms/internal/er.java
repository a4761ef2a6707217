// Stand-in for the ad library's logger (shortened name com.google.android.gms.internal.er).
package com.google.android.gms.internal;

import android.util.Log;

/** Logs ad failures under the tag "Ads". */
public final class er {
    private er() {
    }

    public static void a(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
