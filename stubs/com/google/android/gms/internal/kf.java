// Stand-in for the ad library's app event listener wrapper (shortened name com.google.android.gms.internal.kf).
package com.google.android.gms.internal;

import com.google.android.gms.ads.AppEventListener;

/** Wraps the app event listener handed to the ad manager. */
public final class kf {
    public final AppEventListener a;

    public kf(AppEventListener listener) {
        this.a = listener;
    }
}
