// Stand-in for the ad library's ad request (shortened name com.google.android.gms.ads.b_2).
package com.google.android.gms.ads;

import com.google.android.gms.internal.o;

/** An ad request built from a builder; {@link #b} is its request data. */
public final class b_2 {
    public final o b;

    /** The byte only tells this constructor apart; it carries nothing. */
    public b_2(c_2 builder, byte unused) {
        this.b = new o(System.currentTimeMillis());
    }
}
