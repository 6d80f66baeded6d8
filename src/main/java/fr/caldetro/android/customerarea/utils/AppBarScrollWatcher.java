/*
 * Turns an AppBarLayout's vertical offset into a collapse fraction rounded to two decimals, then
 * notifies listeners whose threshold the fraction has just crossed in either direction.
 * addListener keys each listener by its rounded threshold. Each offset callback compares the new
 * fraction with the one stored by the previous call and then replaces it.
 */
package fr.caldetro.android.customerarea.utils;

import com.google.android.material.appbar.AppBarLayout;

import fr.caldetro.android.customerarea.core.common.utils.GlobalLogger;
import fr.caldetro.android.customerarea.listeners.AppBarScrollListener;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class AppBarScrollWatcher implements AppBarLayout.OnOffsetChangedListener {

    public static final float VERY_BIG_THRESHOLD = 0.1f;
    public static final float BIG_THRESHOLD = 0.2f;
    public static final float MEDIUM_THRESHOLD = 0.4f;
    public static final float SMALL_THRESHOLD = 0.75f;
    public static final float FULL_THRESHOLD = 1.0f;

    /**
     * Listeners are keyed by threshold, so there is one listener per rounded value. A HashMap
     * gives no set order when several thresholds are crossed in one call.
     */
    public final HashMap<Float, AppBarScrollListener> mListeners = new HashMap<>();
    /**
     * Starts at 0, so a threshold of 0 can never be reported as reached.
     */
    public float mLastThreshold;

    public AppBarScrollWatcher() {

    }

    /**
     * Non-finite input such as NaN makes the BigDecimal constructor throw; the error is logged and
     * the input is returned unrounded.
     */
    public static float round(float d, int decimal) {
        try {
            BigDecimal bd = new BigDecimal(Float.toString(d));
            bd = bd.setScale(decimal, BigDecimal.ROUND_HALF_UP);
            return bd.floatValue();
        } catch (Exception e) {
            GlobalLogger.log(e);
            return d;
        }
    }

    public void addListener(float threshold, AppBarScrollListener listener) {
        // Thresholds 0.401 and 0.4 both round to 0.4, so the later call replaces the earlier
        // listener.
        mListeners.put(round(threshold, 2), listener);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        computeOffset(appBarLayout, verticalOffset);
    }

    public final synchronized void computeOffset(AppBarLayout appBarLayout, int verticalOffset) {
        // For example, an offset of -150 with a scroll range of 300 gives 0.5. A range of 0 yields
        // NaN or Infinity, which round returns unchanged.
        float offset = round((float) Math.abs(verticalOffset) / appBarLayout.getTotalScrollRange(), 2);
        for (Map.Entry<Float, AppBarScrollListener> entry : mListeners.entrySet()) {

            // Reached fires only on an upward crossing: from a last value of 0.3 to 0.5, key 0.4
            // fires, while key 0.2 was already past and stays silent.
            if (entry.getKey() <= offset) {
                if (entry.getKey() > mLastThreshold) {
                    entry.getValue().onPercentageReached();
                }
                continue;
            }

            // Unreached fires only on a downward crossing: going back from 0.5 to 0.3, key 0.4 is
            // above the new fraction but was at or below the old one.
            if (entry.getKey() <= mLastThreshold) {
                entry.getValue().onPercentageUnreached();
            }

        }
        mLastThreshold = offset;
    }
}
