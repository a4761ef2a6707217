// Stand-in for the ad library's ad view state (shortened name com.google.android.gms.internal.q).
package com.google.android.gms.internal;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AppEventListener;

/** The state behind an AdView; the caller makes the manager {@link #c} on first load. */
public final class q {
    /** Record of the last request the manager took. */
    public final LoadedRequest a = new LoadedRequest();
    /** Ad listener, or null. */
    public AdListener b;
    /** The ad manager, null until the first load. */
    public kc c;
    /** The sizes from the layout, or null. */
    public AdSize[] d;
    /** The ad unit id from the layout, or null. */
    public String e_2;
    /** The view this state belongs to. */
    public final AdView f;
    /** App event listener, or null. */
    public AppEventListener g;

    public q(AdView view, AdSize[] sizes, String unitId) {
        this.f = view;
        this.d = sizes;
        this.e_2 = unitId;
    }
}
