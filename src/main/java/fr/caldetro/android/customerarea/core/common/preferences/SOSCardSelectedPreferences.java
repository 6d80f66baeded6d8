/*
 * Stores two user choices, a selected card number and a market flag, in the app's default shared
 * preferences, and reads them back as 0 and false when they were never set. Setters use apply, so
 * getters see the new value at once while the disk write happens in the background.
 */
package fr.caldetro.android.customerarea.core.common.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.preference.PreferenceManager;

public class SOSCardSelectedPreferences {
    /**
     * These keys share the default preferences file with every other reader of it, so they must
     * stay unique there.
     */
    private static final String KEY_CHOOSE_CARD_SELECTED = "choose_card_selected";
    private static final String KEY_CHOOSE_MARKET_SELECTED = "choose_market_selected";

    public final SharedPreferences mPrefs;

    public SOSCardSelectedPreferences(@NonNull Context context) {
        mPrefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public int getCardSelected() {
        return mPrefs.getInt(KEY_CHOOSE_CARD_SELECTED, 0);
    }

    /**
     * Reads the key that setSelectedMarket writes.
     */
    public boolean isMarketPro() {
        return mPrefs.getBoolean(KEY_CHOOSE_MARKET_SELECTED, false);
    }

    public void setSelectedMarket(boolean value) {
        SharedPreferences.Editor editor = mPrefs.edit();
        editor.putBoolean(KEY_CHOOSE_MARKET_SELECTED, value);
        editor.apply();
    }

    public void setSelectedCard(int card) {
        SharedPreferences.Editor editor = mPrefs.edit();
        editor.putInt(KEY_CHOOSE_CARD_SELECTED, card);
        editor.apply();
    }
}
