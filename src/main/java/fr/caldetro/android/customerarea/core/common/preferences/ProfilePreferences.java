/*
 * Stores login-related counters and flags in the default shared preferences, keyed by contract
 * number, by identifier or globally. Per-profile boolean flags are StringSets of contract numbers,
 * handled by the add, remove and isPreferenceSet helpers. Counters are ints under a
 * prefix-plus-suffix key, either through incrementInteger, getInteger and removeInteger or through
 * inline code that repeats those steps. onProfileCreated zeroes a contract's authentication count;
 * onProfileDeleted clears the contract keys, and the identifier keys only on request. Writes use
 * apply, which updates the in-memory values at once and writes to disk asynchronously.
 */
package fr.caldetro.android.customerarea.core.common.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.preference.PreferenceManager;

import fr.caldetro.android.customerarea.core.common.models.Profile;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Class to handle saved preferences for each profile.
 * Per-profile flags are stored as the contract numbers they are set for, in a StringSet.
 */
public class ProfilePreferences
{
	public SharedPreferences mPrefs;

	public ProfilePreferences(Context context)
	{
		mPrefs = PreferenceManager.getDefaultSharedPreferences(context);
	}

	public void onProfileCreated(Profile profile)
	{
		// Stores an explicit 0 rather than removing the key; getAuthenticationCount returns 0 in
		// both cases.
		resetAuthenticationCount(profile.getContractNumber());
	}

	public void onProfileDeleted(@NonNull Profile profile, boolean deleteIdentifier)
	{
		removeAuthenticationCount(profile.getContractNumber());
		removeSaveOnLoginAlreadyRefused(profile.getContractNumber());
		removeIbanRemoveTutorialDisplayCount(profile.getContractNumber());

		// Keys built from the identifier are shared by every profile with that identifier, so they
		// are only cleared when deleteIdentifier is true; contract-keyed entries are cleared on
		// every deletion.
		if (deleteIdentifier)
		{
			removeIdentifierAuthenticationCount(profile.getIdentifier());
			removeMileRixFlag(profile.getIdentifier());
			removeIdentifierAuthenticationOneCLickEnabledCount(profile.getIdentifier());
			removeIdentifierAuthenticationFingerprintCount(profile.getIdentifier());
		}
	}

	public boolean isSaveOnLoginAlreadyRefused(String contractNumber)
	{
		// True when contractNumber is in the StringSet stored under this key, which
		// setSaveOnLoginAlreadyRefused adds to and removeSaveOnLoginAlreadyRefused removes from.
		return isPreferenceSetToProfileWithContractNumber(contractNumber, "save_on_login_already_displayed_key");
	}

	public void setSaveOnLoginAlreadyRefused(String contractNumber)
	{
		addPreferenceToProfileWithContractNumber(contractNumber, "save_on_login_already_displayed_key");
	}

	public final void removeSaveOnLoginAlreadyRefused(String contractNumber)
	{
		removePreferenceFromProfileWithContractNumber(contractNumber, "save_on_login_already_displayed_key");
	}

	public final void addPreferenceToProfileWithContractNumber(String contractNumber, String keyPref)
	{
		// Copy: the set returned by getStringSet must not be modified
		Set<String> set = new HashSet<>(mPrefs.getStringSet(keyPref, new HashSet<>()));
		// Adding a contract number that is already present leaves the set as it is, and the whole
		// set is written back each time.
		set.add(contractNumber);

		SharedPreferences.Editor editor = mPrefs.edit();
		editor.putStringSet(keyPref, set);
		editor.apply();
	}

	public final void removePreferenceFromProfileWithContractNumber(String contractNumber, String keyPref)
	{
		// Copy: the set returned by getStringSet must not be modified
		Set<String> set = new HashSet<>(mPrefs.getStringSet(keyPref, new HashSet<>()));
		// Removing an absent number changes nothing, and an empty set is still written back rather
		// than the key being removed.
		set.remove(contractNumber);

		SharedPreferences.Editor editor = mPrefs.edit();
		editor.putStringSet(keyPref, set);
		editor.apply();
	}

	/**
	 * Removing the key rather than zeroing it means the next incrementAuthenticationCount stores
	 * and returns 1.
	 */
	public final void removeAuthenticationCount(String contractNumber)
	{
		String keyPref = "number_of_authentication_" + contractNumber;

		SharedPreferences.Editor editor = mPrefs.edit();
		editor.remove(keyPref);
		editor.apply();
	}

	public int incrementAuthenticationCount(String contractNumber)
	{
		String keyPref = "number_of_authentication_" + contractNumber;

		// A missing key counts as 0. Example: with 2 stored, the method stores and returns 3; with
		// no key, it stores and returns 1.
		int count = mPrefs.contains(keyPref) ? mPrefs.getInt(keyPref, 0) : 0;
		count++;

		SharedPreferences.Editor editor = mPrefs.edit();
		editor.putInt(keyPref, count);
		editor.apply();

		return count;
	}

	public int getAuthenticationCount(String contractNumber)
	{
		String keyPref = "number_of_authentication_" + contractNumber;
		int count = mPrefs.contains(keyPref) ? mPrefs.getInt(keyPref, 0) : 0;
		return count;
	}

	public final void resetAuthenticationCount(String contractNumber)
	{
		String keyPref = "number_of_authentication_" + contractNumber;

		SharedPreferences.Editor editor = mPrefs.edit();
		editor.putInt(keyPref, 0);
		editor.apply();
	}

	public void setAlreadyDisplayedFirstNotifPopup()
	{
		mPrefs.edit().putBoolean("already_displayed_first_notif_popup", true).apply();
	}

	public boolean hasAlreadyBeenDisplayedFirstNotifPopup()
	{
		return mPrefs.getBoolean("already_displayed_first_notif_popup", false);
	}

	public final boolean isPreferenceSetToProfileWithContractNumber(String contractNumber, String keyPref)
	{
		// The stored set is only queried here, so no copy is made.
		Set<String> set = mPrefs.getStringSet(keyPref, new HashSet<>());
		return set.contains(contractNumber);
	}

	/**
	 * A global total shared by all profiles; onProfileDeleted never clears it.
	 */
	public int getAuthenticationTotalCount()
	{
		return mPrefs.getInt("number_of_authentication_total", 0);
	}

	public int incrementAuthenticationTotalCount()
	{
		int count = mPrefs.getInt("number_of_authentication_total", 0);
		count++;

		SharedPreferences.Editor editor = mPrefs.edit();
		editor.putInt("number_of_authentication_total", count);
		editor.apply();

		return count;
	}

	/**
	 * The key is the prefix followed by the identifier; for example, "abc" gives
	 * number_of_authentication_total_after_memo_abc.
	 */
	public int incrementIdentifierAuthenticationCount(String identifier)
	{
		return incrementInteger("number_of_authentication_total_after_memo_", identifier);
	}

	public int getIdentifierAuthenticationCount(String identifier)
	{
		return getInteger("number_of_authentication_total_after_memo_", identifier);
	}

	public final void removeIdentifierAuthenticationCount(String identifier)
	{
		removeInteger("number_of_authentication_total_after_memo_", identifier);
	}

	public int incrementIdentifierAuthenticationOneClickEnabledCount(String identifier)
	{
		return incrementInteger("NUMBER_OF_AUTHENTICATION_TOTAL_AFTER_ONE_CLICK_ENABLED_", identifier);
	}

	public int getIdentifierAuthenticationOneClickEnabledCount(String identifier)
	{
		return getInteger("NUMBER_OF_AUTHENTICATION_TOTAL_AFTER_ONE_CLICK_ENABLED_", identifier);
	}

	public final void removeIdentifierAuthenticationOneCLickEnabledCount(String identifier)
	{
		removeInteger("NUMBER_OF_AUTHENTICATION_TOTAL_AFTER_ONE_CLICK_ENABLED_", identifier);
	}

	/**
	 * This prefix has no trailing underscore, so identifier "x" gives the key
	 * number_of_authentication_pre_fingerprintx.
	 */
	public int incrementIdentifierAuthenticationFingerprintCount(String identifier)
	{
		return incrementInteger("number_of_authentication_pre_fingerprint", identifier);
	}

	public int getIdentifierAuthenticationFingerprintCount(String identifier)
	{
		return getInteger("number_of_authentication_pre_fingerprint", identifier);
	}

	public final void removeIdentifierAuthenticationFingerprintCount(String identifier)
	{
		removeInteger("number_of_authentication_pre_fingerprint", identifier);
	}

	/**
	 * Common increment for prefix-plus-suffix counters: a missing key counts as 0, so the first
	 * call stores and returns 1.
	 */
	public final int incrementInteger(String namePrefs, String suffix)
	{
		String keyPref = namePrefs + suffix;

		int intToIncrement = mPrefs.contains(keyPref) ? mPrefs.getInt(keyPref, 0) : 0;
		intToIncrement++;

		SharedPreferences.Editor editor = mPrefs.edit();
		editor.putInt(keyPref, intToIncrement);
		editor.apply();

		return intToIncrement;
	}

	public final int getInteger(String namePrefs, String suffix)
	{
		String keyPref = namePrefs + suffix;
		return mPrefs.contains(keyPref) ? mPrefs.getInt(keyPref, 0) : 0;
	}

	/**
	 * Removes the key instead of zeroing it; getInteger then falls back to 0, and the next
	 * increment returns 1.
	 */
	public final void removeInteger(String namePrefs, String suffix)
	{
		String keyPref = namePrefs + suffix;

		SharedPreferences.Editor editor = mPrefs.edit();
		editor.remove(keyPref);
		editor.apply();
	}

	public final void removeMileRixFlag(String identifier)
	{
		String keyPref = "apps_panel_flag_" + identifier;

		SharedPreferences.Editor editor = mPrefs.edit();
		editor.remove(keyPref);
		editor.apply();
	}

	@Nullable
	public List<String> getLastConnectedProfile()
	{
		// The value is identifier and contract number joined by "-", so "abc-123" gives ["abc",
		// "123"]. A missing or empty value splits into one element and returns null. A dash inside
		// either part yields more than two elements.
		String values = mPrefs.getString("current_connected_profile", "");
		List<String> list = Arrays.asList(values.split("-"));
		return list.size() > 1 ? list : null;
	}

	public void setLastConnectedProfile(Profile profile)
	{
		// A null profile stores a null string, which SharedPreferences treats as removing the key,
		// so getLastConnectedProfile then returns null.
		mPrefs.edit()
				.putString("current_connected_profile", profile != null ? String.format("%s-%s", profile.getIdentifier(), profile.getContractNumber()) : null)
				.apply();
	}

	/**
	 * Counts failed one-click tries per identifier; only resetNumberOfTryForOneClick clears it, by
	 * removing the key.
	 */
	public void incrementNumberOfTryForOneClick(String identifier)
	{
		incrementInteger("NUMBER_OF_TRY_FAILED_FOR_ONE_CLICK_", identifier);
	}

	public int getNumberOfTryForOneClick(String identifier)
	{
		return getInteger("NUMBER_OF_TRY_FAILED_FOR_ONE_CLICK_", identifier);
	}

	public void resetNumberOfTryForOneClick(String identifier)
	{
		removeInteger("NUMBER_OF_TRY_FAILED_FOR_ONE_CLICK_", identifier);
	}

	public final void removeIbanRemoveTutorialDisplayCount(String contractNumber)
	{
		String keyPref = "number_of_display_removeIban_" + contractNumber;

		SharedPreferences.Editor editor = mPrefs.edit();
		editor.remove(keyPref);
		editor.apply();
	}

	/**
	 * Same steps as incrementInteger but keyed by contract number, and the new count is not
	 * returned.
	 */
	public void incrementIbanRemoveTutorialDisplayCount(String contractNumber)
	{
		String keyPref = "number_of_display_removeIban_" + contractNumber;

		int count = mPrefs.contains(keyPref) ? mPrefs.getInt(keyPref, 0) : 0;
		count++;

		SharedPreferences.Editor editor = mPrefs.edit();
		editor.putInt(keyPref, count);
		editor.apply();
	}

	public int getIbanRemoveTutorialDisplayCount(String contractNumber)
	{
		String keyPref = "number_of_display_removeIban_" + contractNumber;
		return mPrefs.contains(keyPref) ? mPrefs.getInt(keyPref, 0) : 0;
	}

	/**
	 * A single global flag, not tied to any profile.
	 */
	public void setAlreadyGiveOpinion(boolean isAlreadyGive)
	{
		mPrefs.edit().putBoolean("OPINION_ALREADY_GIVEN_KEY", isAlreadyGive).apply();
	}

	public boolean hasAlreadyGiveOpinion()
	{
		return mPrefs.getBoolean("OPINION_ALREADY_GIVEN_KEY", false);
	}

	public void setPageLCLByDefaultForPaylibDisplayed(@NonNull String identifier)
	{
		mPrefs.edit().putBoolean("PAGE_LCL_BY_DEFAULT_FOR_PAYLIB_DISPLAYED_" + identifier, true).apply();
	}

	/**
	 * A null or empty identifier returns false without reading preferences.
	 */
	public boolean isPageLCLByDefaultForPaylibDisplayed(@Nullable String identifier)
	{
		if (TextUtils.isEmpty(identifier))
		{
			return false;
		}

		return mPrefs.getBoolean("PAGE_LCL_BY_DEFAULT_FOR_PAYLIB_DISPLAYED_" + identifier, false);
	}
}
