// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.Legend: whether the chart
// has a legend. The chart stand-in draws none.
package com.github.mikephil.charting.components;

public class Legend {

    private boolean mEnabled = true;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }
}
