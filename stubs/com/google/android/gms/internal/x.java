// Stand-in for the ad library's resolved ad size (shortened name com.google.android.gms.internal.x).
package com.google.android.gms.internal;

import android.content.Context;
import android.util.DisplayMetrics;

import com.google.android.gms.ads.AdSize;

/** The first of the sizes, resolved to pixels on this screen ({@link #a} wide, {@link #b} high). */
public final class x {
    public final int a;
    public final int b;

    public x(Context context, AdSize[] sizes) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        AdSize size = sizes[0];
        int widthDp = size.width == AdSize.FULL_WIDTH
                ? (int) (metrics.widthPixels / metrics.density) : size.width;
        int heightDp = size.height;
        if (heightDp == AdSize.AUTO_HEIGHT) {
            // By screen height, as smart banners go: 32dp up to 400dp high, 50dp up to 720dp, else 90dp.
            int screenDp = (int) (metrics.heightPixels / metrics.density);
            heightDp = screenDp <= 400 ? 32 : screenDp <= 720 ? 50 : 90;
        }
        this.a = Math.round(widthDp * metrics.density);
        this.b = Math.round(heightDp * metrics.density);
    }
}
