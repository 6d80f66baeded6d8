// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.PieData: the single data set of a
// pie chart.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

public class PieData {

    private IPieDataSet mDataSet;

    public PieData() {
    }

    public PieData(IPieDataSet dataSet) {
        mDataSet = dataSet;
    }

    public IPieDataSet getDataSet() {
        return mDataSet;
    }

    public void setDataSet(IPieDataSet dataSet) {
        mDataSet = dataSet;
    }

    public int getDataSetCount() {
        return mDataSet == null ? 0 : 1;
    }

    public int getEntryCount() {
        return mDataSet == null ? 0 : mDataSet.getEntryCount();
    }

    public void setDrawValues(boolean enabled) {
        if (mDataSet != null) {
            mDataSet.setDrawValues(enabled);
        }
    }

    /** The sum of the absolute values of the slices. */
    public float getYValueSum() {
        float sum = 0f;
        for (int i = 0; i < getEntryCount(); i++) {
            sum += Math.abs(mDataSet.getEntryForIndex(i).getY());
        }
        return sum;
    }

    /** The entry a highlight points at (its x is the entry's index), or null. */
    public Entry getEntryForHighlight(Highlight highlight) {
        int index = (int) highlight.getX();
        if (highlight.getDataSetIndex() != 0 || index < 0 || index >= getEntryCount()) {
            return null;
        }
        return mDataSet.getEntryForIndex(index);
    }
}
