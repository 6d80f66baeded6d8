/*
 * Keeps per-profile flags in the private "aggregationPreferences" file: whether first use still
 * applies, and an add-bank state. Keys join a prefix, the profile identifier and the contract
 * number. A null profile writes nothing and reads back the defaults.
 */
package fr.caldetro.android.customerarea.core.common.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import fr.caldetro.android.customerarea.core.common.models.Profile;

public class AggregationPreferences
{
	/**
	 * These values are meant for setAddBankUseState; 0 is also what a read returns when nothing is
	 * stored. Stored ints are not checked against this range.
	 */
	static public final int ADD_BANK_DEFAULT_VALUE = 0;
	static public final int ADD_BANK_DISPLAY_ONBOARDING = 1;
	static public final int ADD_BANK_ONBOARDING_DISPLAYED = 2;

	public SharedPreferences sharedPreferences;

	public AggregationPreferences(Context context)
	{
		sharedPreferences = context.getSharedPreferences("aggregationPreferences", Context.MODE_PRIVATE);
	}

	public void setFirstUse(Profile profile, boolean firstUseDisplayed)
	{
		if (profile == null)
		{
			return;
		}

		// Identifier and contract number are joined with no separator, so "AB" with "12" and "A"
		// with "B12" both give firstUseDisplayed_AB12.
		String identifier = String.format("firstUseDisplayed_%s%s", profile.getIdentifier(), profile.getContractNumber());
		sharedPreferences.edit().putBoolean(identifier, firstUseDisplayed).apply();
	}

	public boolean isFirstUse(Profile profile)
	{
		if (profile == null)
		{
			return false;
		}

		String identifier = String.format("firstUseDisplayed_%s%s", profile.getIdentifier(), profile.getContractNumber());
		// Defaults to true, so a profile counts as first use until setFirstUse stores false.
		return sharedPreferences.getBoolean(identifier, true);
	}

	public void setAddBankUseState(Profile profile, int state)
	{
		if (profile == null)
		{
			return;
		}

		String identifier = String.format("stateAddBank_%s%s", profile.getIdentifier(), profile.getContractNumber());
		sharedPreferences.edit().putInt(identifier, state).apply();
	}

	public int getAddBankUseState(Profile profile)
	{
		if (profile == null)
		{
			return ADD_BANK_DEFAULT_VALUE;
		}

		String identifier = String.format("stateAddBank_%s%s", profile.getIdentifier(), profile.getContractNumber());
		return sharedPreferences.getInt(identifier, ADD_BANK_DEFAULT_VALUE);
	}
}
