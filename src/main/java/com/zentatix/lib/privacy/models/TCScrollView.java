/*
 * Extends the platform ScrollView so that it reports when the visible window comes within a few
 * pixels of the bottom of its last child. On each scroll change it works out that gap again and
 * calls the registered listener when the gap is small enough.
 */
package com.zentatix.lib.privacy.models;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.RequiresApi;

/**
 * ScrollView that notifies its listener once scrolled to the BOTTOM area.
 */
public class TCScrollView extends ScrollView {

    //threshold to determine if scroll reached BOTTOM of scrollview
    private static final int SCROLL_THRESHOLD = 7;
    /**
     * Public and also settable through setScrollViewListener. While it is null, scrolling still
     * works but no callback runs.
     */
    public ScrollViewListener scrollViewListener;

    public TCScrollView(Context context) {
        super(context);
    }

    public TCScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TCScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The four-argument ScrollView constructor only exists from API 21, so this constructor is
     * limited to those devices.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public TCScrollView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    public void onScrollChanged(int scrollX, int scrollY, int oldx, int oldy) {
        super.onScrollChanged(scrollX, scrollY, oldx, oldy);

        View view = getChildAt(getChildCount() - 1);
        // Gap in pixels between the bottom of the last child and the bottom of the viewport. For
        // example, child bottom 2000, height 800 and scrollY 1195 give 5.
        int diff = (view.getBottom() - (getHeight() + getScrollY()));

        // A gap under 7 counts as the bottom, and negative gaps count too. This check runs on
        // every scroll change in that zone, so the listener can be called many times.
        if (diff < SCROLL_THRESHOLD && scrollViewListener != null) {
            scrollViewListener.onBottomReached();
        }
    }
}
