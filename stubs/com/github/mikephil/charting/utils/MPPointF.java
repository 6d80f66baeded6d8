// Stand-in for MPAndroidChart's com.github.mikephil.charting.utils.MPPointF: a point in pixels. The
// library pools instances; here each getInstance is a new point and recycleInstance leaves the
// point to the garbage collector.
package com.github.mikephil.charting.utils;

public class MPPointF {

    public float x;
    public float y;

    public MPPointF() {
    }

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public static MPPointF getInstance(float x, float y) {
        return new MPPointF(x, y);
    }

    public static void recycleInstance(MPPointF instance) {
        // nothing pooled
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
