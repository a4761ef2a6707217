// Stand-in for the ad library's ad request builder (shortened name com.google.android.gms.ads.c_2).
package com.google.android.gms.ads;

/** Builds an ad request; the app sets nothing on it. */
public final class c_2 {
    public c_2() {
    }
}
