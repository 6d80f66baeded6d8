package fr.caldetro.android.customerarea.core.common.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.preference.PreferenceManager;

/**
 * Two files are used. The default preferences hold per-login "fingerprint_handled_" flags.
 * "lcl_fingerprint_sharedPref" holds ciphered passwords keyed by ciphered login.
 */
public class FingerprintPreferences
{
	public SharedPreferences mSecurePreference;
	public SharedPreferences mDefaultPreferences;

	public FingerprintPreferences(Context applicationContext)
	{
		this.mDefaultPreferences = PreferenceManager.getDefaultSharedPreferences(applicationContext);
		this.mSecurePreference = applicationContext.getSharedPreferences("lcl_fingerprint_sharedPref", Context.MODE_PRIVATE);
	}

	/**
	 * When the user enable/disables fingerprint, he handled it.
	 *
	 * @param login   Profile with with the fingerprint is handled
	 * @param enabled Boolean true => fingerprint enabled, false => disabled
	 */
	public void setFingerprintHandled(@NonNull String login, boolean enabled)
	{
		this.mDefaultPreferences.edit().putBoolean("fingerprint_handled_" + login, enabled).apply();
	}

	/**
	 * Forgets the fingerprint choice of the login.
	 *
	 * @param login Profile related to fingerprint choice
	 */
	public void resetFingerprintHandled(@NonNull String login)
	{
		this.mDefaultPreferences.edit().remove("fingerprint_handled_" + login).apply();
	}

	/**
	 * Only the key's presence matters here. Recording either enabled or disabled marks the
	 * onboarding as shown, and resetFingerprintHandled clears it.
	 */
	public boolean onboardingAlreadyDisplayed(@NonNull String login)
	{
		return this.mDefaultPreferences.contains("fingerprint_handled_" + login);
	}

	/**
	 * True only when a choice was recorded and that choice was to enable.
	 */
	public boolean onboardingSuccessful(String login)
	{
		return this.onboardingAlreadyDisplayed(login) && this.mDefaultPreferences.getBoolean("fingerprint_handled_" + login, false);
	}

	/**
	 * @param cipheredLabel Crypted login
	 * @return the crypted password or an empty string
	 */
	public String getCryptedPassword(String cipheredLabel)
	{
		return this.mSecurePreference.getString(cipheredLabel, "");
	}

	/**
	 * @param cipheredLabel Crypted login
	 * @param password      ciphered password
	 */
	public void saveCryptedPassword(String cipheredLabel, String password)
	{
		this.mSecurePreference.edit().putString(cipheredLabel, password).apply();
	}

	/**
	 * @param cipheredLabel Crypted login
	 */
	public void deleteEnrollment(@NonNull String cipheredLabel)
	{
		this.mSecurePreference.edit().remove(cipheredLabel).apply();
	}

	/**
	 * @param cipheredLabel Crypted login
	 * @return boolean true if the account exists in lcl_fingerprint_sharedPref
	 */
	public boolean containsEnrollment(String cipheredLabel)
	{
		// A null label returns false without querying the file.
		return (cipheredLabel != null && this.mSecurePreference.contains(cipheredLabel));
	}
}
