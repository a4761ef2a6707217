// Stand-in for the ad library's app event listener (the type of com.google.android.gms.internal.q.g).
package com.google.android.gms.ads;

/** Listener for app events sent by an ad; nothing is fetched here, so no event is ever sent. */
public interface AppEventListener {
}
