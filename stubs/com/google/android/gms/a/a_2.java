// Stand-in for the ad library's wrapped object type (shortened name com.google.android.gms.a.a_2).
package com.google.android.gms.a;

/** An object handed across from the ad manager; {@link d#a(a_2)} unwraps it. */
public interface a_2 {
}
