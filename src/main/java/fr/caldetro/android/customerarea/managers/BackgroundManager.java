package fr.caldetro.android.customerarea.managers;

import android.view.View;

import androidx.annotation.Nullable;

import fr.caldetro.android.customerarea.helpers.ResourceHelper;

/**
 * Background of the screens: the picture of the time of day (morning, day or evening).
 */
public final class BackgroundManager {

    private BackgroundManager() {
    }

    /**
     * Gives the view the picture of the current time of day; a missing view is left alone.
     */
    public static void setBackground(@Nullable View view) {
        if (view != null) {
            view.setBackgroundResource(ResourceHelper.getHourBackgroundResourceId());
        }
    }
}
