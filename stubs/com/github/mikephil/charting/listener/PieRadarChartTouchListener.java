// Stand-in for MPAndroidChart's com.github.mikephil.charting.listener.PieRadarChartTouchListener:
// turns a tap on the pie into a highlight of the slice under it; a tap on the highlighted slice or
// beside the pie clears the highlight. (Rotation by dragging is not done by this stand-in.)
package com.github.mikephil.charting.listener;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.highlight.Highlight;

public class PieRadarChartTouchListener extends GestureDetector.SimpleOnGestureListener implements View.OnTouchListener {

    protected PieChart mChart;
    /** The last highlight made, by a tap or by the chart. */
    protected Highlight mLastHighlighted;
    protected GestureDetector mGestureDetector;

    public PieRadarChartTouchListener(PieChart chart) {
        mChart = chart;
        mGestureDetector = new GestureDetector(chart.getContext(), this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        mGestureDetector.onTouchEvent(event);
        return true;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        if (!mChart.isHighlightPerTapEnabled()) {
            return false;
        }
        performHighlight(mChart.getHighlightByTouchPoint(e.getX(), e.getY()), e);
        return true;
    }

    public void setLastHighlighted(Highlight high) {
        mLastHighlighted = high;
    }

    /** Highlights h on the chart (telling its listener), or clears the highlight when h is null or
     *  is the one already highlighted. */
    public void performHighlight(Highlight h, MotionEvent e) {
        if (h == null || h.equalTo(mLastHighlighted)) {
            mChart.highlightValue(null, true);
            mLastHighlighted = null;
        } else {
            mChart.highlightValue(h, true);
            mLastHighlighted = h;
        }
    }
}
