/*
 * Builds one instance of each preference wrapper, plus the default SharedPreferences, from the
 * same context at construction. It then hands out those same instances through its getters, so
 * every caller shares them. The default preferences are the same store that
 * SOSCardSelectedPreferences and PreferenceUtil.getDefault use, so a value written through any of
 * them is seen by the others.
 */
package fr.caldetro.android.customerarea.core.common.providers;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import fr.caldetro.android.customerarea.core.common.preferences.AggregationPreferences;
import fr.caldetro.android.customerarea.core.common.preferences.DebugSharedPreferences;
import fr.caldetro.android.customerarea.core.common.preferences.FingerprintPreferences;
import fr.caldetro.android.customerarea.core.common.preferences.ProfilePreferences;

public class SharedPreferencesProvider {

    /**
     * These fields are public and mutable, so reassigning one changes what the matching getter
     * returns.
     */
    public DebugSharedPreferences debugPreferences;
    public ProfilePreferences profilePreferences;
    public FingerprintPreferences fingerprintPreferences;
    public AggregationPreferences aggregationPreferences;
    public SharedPreferences defaultSharedPreferences;

    /**
     * Each wrapper receives the same context, and no getter creates anything lazily.
     */
    public SharedPreferencesProvider(Context context) {
        debugPreferences = new DebugSharedPreferences(context);
        profilePreferences = new ProfilePreferences(context);
        fingerprintPreferences = new FingerprintPreferences(context);
        aggregationPreferences = new AggregationPreferences(context);
        defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public DebugSharedPreferences getDebugPreferences() {
        return debugPreferences;
    }

    public ProfilePreferences getProfilePreferences() {
        return profilePreferences;
    }

    public FingerprintPreferences getFingerprintPreferences() {
        return fingerprintPreferences;
    }

    public AggregationPreferences getAggregationPreferences() {
        return aggregationPreferences;
    }

    public SharedPreferences getDefaultPreferences() {
        return defaultSharedPreferences;
    }

}
