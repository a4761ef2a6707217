// Stand-in for the ad library's request to the ad manager (shortened name com.google.android.gms.internal.v).
package com.google.android.gms.internal;

import android.content.Context;

/** A request as handed to the manager: the requesting context's package and the request data. */
public final class v {
    public final String a;
    public final o b;

    public v(Context context, o data) {
        this.a = context.getPackageName();
        this.b = data;
    }
}
