// Stand-in for the ad library's object wrapper (shortened name com.google.android.gms.a.d).
package com.google.android.gms.a;

/** Wraps an object (the ad frame's View) as an {@link a_2}. */
public final class d implements a_2 {
    private final Object a;

    public d(Object wrapped) {
        this.a = wrapped;
    }

    /** The object inside a wrapper made by this class. */
    public static Object a(a_2 wrapper) {
        return ((d) wrapper).a;
    }
}
