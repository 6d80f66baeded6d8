/*
 * Picks a background drawable from the device's current hour of day.
 */
package fr.caldetro.android.customerarea.helpers;

import fr.caldetro.android.customerarea.R;

import java.util.Calendar;

public class ResourceHelper {

    public static int getHourBackgroundResourceId() {
        final Calendar currentTime = Calendar.getInstance();
        final int hour = currentTime.get(Calendar.HOUR_OF_DAY);

        // Hours 6 to 8 give bg_levee and 9 to 17 give bg_jour; all other hours, including 5, fall
        // through to bg_soiree.
        if (5 < hour && hour < 9) {
            return R.drawable.bg_levee;
        } else if (9 <= hour && hour < 18) {
            return R.drawable.bg_jour;
        }
        return R.drawable.bg_soiree;
    }
}
