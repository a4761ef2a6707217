// Stand-in for the ad library's ad size (the type of AdView's sizes, com.google.android.gms.internal.q.d).
package com.google.android.gms.ads;

import java.util.Locale;

/** A banner size in dp. */
public final class AdSize {
    /** Width and height in dp. */
    public final int width;
    public final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** Reads the adSize attribute: sizes split by commas, each BANNER or "WIDTHxHEIGHT" in dp. */
    public static AdSize[] parse(String text) {
        String[] parts = text.split(",");
        AdSize[] sizes = new AdSize[parts.length];
        for (int i = 0; i < parts.length; i++) {
            String name = parts[i].trim().toUpperCase(Locale.US);
            String[] wh = name.split("X");
            if (name.equals("BANNER")) {
                sizes[i] = new AdSize(320, 50);
            } else if (wh.length == 2 && wh[0].matches("[0-9]+") && wh[1].matches("[0-9]+")) {
                sizes[i] = new AdSize(Integer.parseInt(wh[0]), Integer.parseInt(wh[1]));
            } else {
                throw new IllegalArgumentException("Could not parse ad size: " + name);
            }
        }
        return sizes;
    }
}
