/*
 * Remembers in the default shared preferences, under "choose_card_display", that the card choice
 * list was shown; it reads false until setChooseCardListDisplayed, and nothing here resets it.
 */
package fr.caldetro.android.customerarea.core.common.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.preference.PreferenceManager;

public class SOSCardListPreferences
{
	public final SharedPreferences mPrefs;

	public SOSCardListPreferences(@NonNull final Context context)
	{
		mPrefs = PreferenceManager.getDefaultSharedPreferences(context);
	}

	public boolean isChooseCardListAlreadyDisplayed()
	{
		return mPrefs.getBoolean("choose_card_display", false);
	}

	public void setChooseCardListDisplayed()
	{
		SharedPreferences.Editor editor = mPrefs.edit();
		editor.putBoolean("choose_card_display", true);
		editor.apply();

	}
}
