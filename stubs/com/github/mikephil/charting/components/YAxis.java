// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.YAxis: only the side of the
// chart a data set is drawn against, which highlights carry.
package com.github.mikephil.charting.components;

public class YAxis {

    public enum AxisDependency {
        LEFT, RIGHT
    }
}
