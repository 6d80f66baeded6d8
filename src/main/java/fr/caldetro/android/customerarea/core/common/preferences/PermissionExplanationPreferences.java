/*
 * Records in the default shared preferences whether the permission explanation was shown, under
 * "splashscreen_display"; it reads false until setPermissionExplanationDisplayed stores a value.
 */
package fr.caldetro.android.customerarea.core.common.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

public class PermissionExplanationPreferences
{
	public SharedPreferences mPrefs;

	public PermissionExplanationPreferences(Context context)
	{
		mPrefs = PreferenceManager.getDefaultSharedPreferences(context);
	}

	public boolean isPermissionExplanationAlreadyDisplayed()
	{
		return mPrefs.getBoolean("splashscreen_display", false);
	}

	public void setPermissionExplanationDisplayed(boolean displayed)
	{
		SharedPreferences.Editor editor = mPrefs.edit();
		editor.putBoolean("splashscreen_display", displayed);
		editor.apply();
	}
}
