// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.Description: the small text
// the chart writes in its bottom right corner (none by default).
package com.github.mikephil.charting.components;

public class Description {

    private boolean mEnabled = true;
    private String text = "";

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
