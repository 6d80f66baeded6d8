/*
 * Caches each profile's one-click balance response in a memory map and also saves it as JSON in
 * the private "balanceCachePreference" shared preferences, so a stored balance outlives the map.
 * Entries are keyed by "BalanceProfile" followed by identifier and contract number. Saving writes
 * both places, removing clears both, and reading checks memory before preferences. A balance comes
 * back only while its BalanceProfile still reports itself valid.
 */
package fr.caldetro.android.customerarea.core.network.cache.balanceoneclick;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import fr.caldetro.android.customerarea.core.common.helper.ParserJacksonHelper;
import fr.caldetro.android.customerarea.core.common.models.Profile;
import fr.caldetro.android.customerarea.core.common.utils.GlobalLogger;
import fr.caldetro.android.customerarea.core.network.models.oneclickbalance.OneClickBalanceValidateResponse;

import java.util.HashMap;
import java.util.Map;

public class BalanceOneClickCache {

	public SharedPreferences sharedPreferences;
	public Map<String, BalanceProfile> profilesBalance;

	public BalanceOneClickCache(Context context) {
		sharedPreferences = context.getSharedPreferences("balanceCachePreference", Context.MODE_PRIVATE);
		profilesBalance = new HashMap<>();
	}

	/**
	 * Save the balance in cache
	 *
	 * @param profile the profile to save
	 * @param balance balance of a profile. If null, nothing is saved
	 */
	public void saveOneClickBalance(Profile profile, OneClickBalanceValidateResponse balance) {
		if (profile != null && balance != null) {
            // Example: identifier "A1" and contract "42" give the key "BalanceProfileA142", used
            // for both the map and preferences.
            String profileKey = profile.getIdentifier() + profile.getContractNumber();
            String profileKeyTag = String.format("BalanceProfile%s", profileKey);
            BalanceProfile balanceProfile = new BalanceProfile(balance);
			profilesBalance.put(profileKeyTag, new BalanceProfile(balance));
            saveBalanceContent(profileKeyTag, balanceProfile);
		}
	}

	public void removeOneClickBalance(Profile profile) {
		if (profile != null) {
            String profileKey = profile.getIdentifier() + profile.getContractNumber();
			String profileKeyTag = String.format("BalanceProfile%s", profileKey);
			profilesBalance.remove(profileKeyTag);
			removeBalanceContent(profileKeyTag);
		}
	}

	/**
	 * Get the balance for a profile from cache
	 *
	 * @param profile profile to get
	 * @return OneClickBalanceValidateResponse of profile, or null
	 */
	@Nullable
	public OneClickBalanceValidateResponse getOneClickBalance(Profile profile) {
		if (profile != null) {
            String profileKey = profile.getIdentifier() + profile.getContractNumber();
			String profileKeyTag = String.format("BalanceProfile%s", profileKey);
			BalanceProfile balanceProfile = profilesBalance.get(profileKeyTag);
			if (balanceProfile == null) {
				// After a restart the map is empty, so the entry is parsed from preferences; it is
				// not put back into the map.
				balanceProfile = getBalanceContent(profileKeyTag, BalanceProfile.class);
			}
			// An expired or empty entry yields null but stays stored until removed or overwritten.
			if (balanceProfile != null && balanceProfile.isValid()) {
				return balanceProfile.getBalance();
			}
		}
		return null;
	}

	public final void saveBalanceContent(String key, Object content) {
		try {
			// apply() writes in the background; a serialization failure is only logged, leaving
			// just the memory copy.
			sharedPreferences.edit().putString(key, ParserJacksonHelper.getAsJson(content)).apply();
		} catch (Exception e) {
			GlobalLogger.log(e);
		}
	}

	public final void removeBalanceContent(String key) {
		try {
			sharedPreferences.edit().remove(key).apply();
		} catch (Exception e) {
			GlobalLogger.log(e);
		}
	}

	@Nullable
	public final <T> T getBalanceContent(String key, Class<T> classOfT) {
		// Checking for the key first means a missing entry returns null instead of parsing the ""
		// default.
		if (sharedPreferences.contains(key)) {
			return ParserJacksonHelper.parse(classOfT, sharedPreferences.getString(key, ""));
		}
		return null;
	}
}
