/*
 * Picks drawable resources from the current hour and from an account state name. The hour-based
 * background is used for the notification built in HandheldListenerService; the state lookup
 * parses a OneClickState enum name.
 */
package fr.caldetro.android.customerarea.wearable.helpers;

import android.text.TextUtils;

import androidx.annotation.DrawableRes;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.sharedlibrary.models.enums.OneClickState;

import java.util.Calendar;

public final class ResourceHelper {
    private ResourceHelper() {}

    public static int getHourBackgroundResourceId() {
        Calendar calendar = Calendar.getInstance();
        // Hour in 0 to 23, read in the device's default time zone.
        int currentTime = calendar.get(Calendar.HOUR_OF_DAY);
        // Hours 6 to 8 give bg_levee, 9 to 17 bg_jour, and all others bg_soiree; hour 5 falls
        // through to bg_soiree because the first test is strict.
        if(5 < currentTime && currentTime < 9) {
            return R.drawable.bg_levee;
        } else if(9 <= currentTime && currentTime < 18) {
            return R.drawable.bg_jour;
        } else {
            return R.drawable.bg_soiree;
        }
    }

    @DrawableRes
    public static int getAccountStateResourceId(String oneClickState) {
        // A null or empty state skips parsing; a name that is not a OneClickState constant makes
        // valueOf throw IllegalArgumentException.
        if (!TextUtils.isEmpty(oneClickState)) {
            OneClickState state = OneClickState.valueOf(oneClickState);
            switch (state) {
                case NEUTRAL: {
                    return R.drawable.etat_compte_bleu;
                }
                case COMFORT: {
                    return R.drawable.etat_compte_vert;
                }
            }
        }
        // Reached for an empty state and for every constant other than NEUTRAL or COMFORT.
        return R.drawable.etat_compte_rouge;
    }
}
