// Stand-in for MPAndroidChart's com.github.mikephil.charting.interfaces.datasets.IPieDataSet: what
// the pie chart and its renderer read from a data set.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.PieEntry;

import java.util.List;

public interface IPieDataSet {

    String getLabel();

    int getEntryCount();

    PieEntry getEntryForIndex(int index);

    /** The colour of the entry at index; the colours repeat when there are fewer than entries. */
    int getColor(int index);

    List<Integer> getColors();

    boolean isVisible();

    YAxis.AxisDependency getAxisDependency();

    /** Space between slices, in pixels. */
    float getSliceSpace();

    /** How far a highlighted slice reaches out of the chart's circle, in pixels. */
    float getSelectionShift();

    float getValueLineWidth();

    void setDrawValues(boolean enabled);

    boolean isDrawValuesEnabled();
}
