// Stand-in for MPAndroidChart's com.github.mikephil.charting.utils.Utils (the library is not served
// by a Maven registry): the constants and conversions the chart stand-ins use.
package com.github.mikephil.charting.utils;

import android.content.res.Resources;

public abstract class Utils {

    public static final double DEG2RAD = Math.PI / 180.0;
    public static final float FDEG2RAD = (float) Math.PI / 180.f;
    /** The smallest positive float: a value whose absolute value is not above it counts as zero. */
    public static final float FLOAT_EPSILON = Float.intBitsToFloat(1);

    /** Density-independent pixels to pixels, with the display's density. */
    public static float convertDpToPixel(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    /** The angle brought into [0, 360). */
    public static float getNormalizedAngle(float angle) {
        float normalized = angle % 360.f;
        return normalized < 0.f ? normalized + 360.f : normalized;
    }
}
