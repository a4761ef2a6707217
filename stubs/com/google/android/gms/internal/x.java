// Stand-in for the ad library's resolved ad size (shortened name com.google.android.gms.internal.x).
package com.google.android.gms.internal;

import android.content.Context;

import com.google.android.gms.ads.AdSize;

/** The first of the sizes, resolved to pixels on this screen ({@link #a} wide, {@link #b} high). */
public final class x {
    public final int a;
    public final int b;

    public x(Context context, AdSize[] sizes) {
        float density = context.getResources().getDisplayMetrics().density;
        this.a = Math.round(sizes[0].width * density);
        this.b = Math.round(sizes[0].height * density);
    }
}
