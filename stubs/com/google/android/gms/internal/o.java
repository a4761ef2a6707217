// Stand-in for the ad library's request data (shortened name com.google.android.gms.internal.o).
package com.google.android.gms.internal;

/** What an ad request carries: {@link #g}, when it was made (ms since the epoch). */
public final class o {
    public final long g;

    public o(long madeAt) {
        this.g = madeAt;
    }
}
