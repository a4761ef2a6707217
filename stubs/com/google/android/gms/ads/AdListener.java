// Stand-in for the ad library's ad listener (the type of com.google.android.gms.internal.q.b).
package com.google.android.gms.ads;

/** Listener for ad events; nothing is fetched here, so no event is ever sent. */
public interface AdListener {
}
