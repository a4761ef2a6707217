// Stand-in for the ad library's ad listener wrapper (shortened name com.google.android.gms.internal.kb).
package com.google.android.gms.internal;

import com.google.android.gms.ads.AdListener;

/** Wraps the ad listener handed to the ad manager. */
public final class kb {
    public final AdListener a;

    public kb(AdListener listener) {
        this.a = listener;
    }
}
