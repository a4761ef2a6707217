// Stand-in for the ad library's banner view (com.google.android.gms.ads.AdView): a FrameLayout
// that reads its adSize and adUnitId attributes and fetches nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.R;
import com.google.android.gms.internal.q;

/** The ad slot. Its state {@link #a} holds the sizes and unit id from the layout. */
public final class AdView extends FrameLayout {
    public final q a;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray values = context.obtainStyledAttributes(attrs, R.styleable.AdsAttrs);
        String size;
        String unitId;
        try {
            size = values.getString(R.styleable.AdsAttrs_adSize);
            unitId = values.getString(R.styleable.AdsAttrs_adUnitId);
        } finally {
            values.recycle();
        }
        this.a = new q(this, size == null ? null : AdSize.parse(size), unitId);
    }
}
