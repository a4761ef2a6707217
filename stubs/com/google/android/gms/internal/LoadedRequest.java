// Stand-in for the ad library's record of the loaded request (the type of com.google.android.gms.internal.q.a).
package com.google.android.gms.internal;

/** {@link #a}: when the request last taken by the ad manager was made (ms), 0 before any. */
public final class LoadedRequest {
    public long a;
}
