// Stand-in for the ad library's ad size (the type of AdView's sizes, com.google.android.gms.internal.q.d).
package com.google.android.gms.ads;

import java.util.Locale;

/** A banner size in dp; FULL_WIDTH and AUTO_HEIGHT stand for "as wide as the screen" and "by screen height". */
public final class AdSize {
    public static final int FULL_WIDTH = -1;
    public static final int AUTO_HEIGHT = -2;

    /** Width and height in dp, or FULL_WIDTH / AUTO_HEIGHT. */
    public final int width;
    public final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Reads the adSize attribute: one or more sizes split by commas, each a name
     * (BANNER, LARGE_BANNER, MEDIUM_RECTANGLE, FULL_BANNER, LEADERBOARD, SMART_BANNER)
     * or "WIDTHxHEIGHT" in dp (FULL_WIDTH and AUTO_HEIGHT allowed).
     */
    public static AdSize[] parse(String text) {
        String[] parts = text.split(",");
        AdSize[] sizes = new AdSize[parts.length];
        for (int i = 0; i < parts.length; i++) {
            sizes[i] = parseOne(parts[i].trim().toUpperCase(Locale.US));
        }
        return sizes;
    }

    private static AdSize parseOne(String name) {
        switch (name) {
            case "BANNER": return new AdSize(320, 50);
            case "LARGE_BANNER": return new AdSize(320, 100);
            case "MEDIUM_RECTANGLE": return new AdSize(300, 250);
            case "FULL_BANNER": return new AdSize(468, 60);
            case "LEADERBOARD": return new AdSize(728, 90);
            case "SMART_BANNER": return new AdSize(FULL_WIDTH, AUTO_HEIGHT);
            default:
                String[] wh = name.split("X");
                if (wh.length != 2) {
                    throw new IllegalArgumentException("Could not parse ad size: " + name);
                }
                return new AdSize(dimension(wh[0], "FULL_WIDTH", FULL_WIDTH),
                        dimension(wh[1], "AUTO_HEIGHT", AUTO_HEIGHT));
        }
    }

    private static int dimension(String text, String specialName, int special) {
        if (text.equals(specialName)) {
            return special;
        }
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("Could not parse ad size dimension: " + text, e);
        }
    }
}
