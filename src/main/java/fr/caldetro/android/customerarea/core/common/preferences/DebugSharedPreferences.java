/*
 * Persists the debug network settings of a WSConfiguration in the private "debugPreferences" file
 * and restores them onto it; it also holds a separate delegate-contract flag. saveWsConfiguration
 * and fillWsConfiguration use the same five keys. Fill passes the configuration's current value as
 * the default for each key, so before any save it leaves the configuration unchanged.
 */
package fr.caldetro.android.customerarea.core.common.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import fr.caldetro.android.customerarea.core.network.configuration.WSConfiguration;
import fr.caldetro.android.customerarea.core.network.constants.RctType;

public class DebugSharedPreferences
{
	public final SharedPreferences mPrefs;

	/**
	 * SharedPreferences for saved debug preferences.
	 */
	public DebugSharedPreferences(@NonNull Context context)
	{
		mPrefs = context.getSharedPreferences("debugPreferences", Context.MODE_PRIVATE);
	}

	public void saveWsConfiguration(@NonNull WSConfiguration wsConfiguration)
	{
		mPrefs.edit()
				.putInt("environmentType", wsConfiguration.getEnvironmentType())
				.putInt("rctType", RctType.getPosition(wsConfiguration.getRctType()))
				.putBoolean("isMocked", wsConfiguration.isMocked())
				.putBoolean("isMockServer", wsConfiguration.isMockServer())
				.putBoolean("SSLPinningEnabled", wsConfiguration.isSSLPinningEnabled())
				.apply();
	}

	public void fillWsConfiguration(@NonNull WSConfiguration wsConfiguration)
	{
		wsConfiguration.setEnvironmentType(mPrefs.getInt("environmentType", wsConfiguration.getEnvironmentType()));
		wsConfiguration.setRctType(mPrefs.getInt("rctType", RctType.getPosition(wsConfiguration.getRctType())));
		wsConfiguration.setMocked(mPrefs.getBoolean("isMocked", wsConfiguration.isMocked()));
		wsConfiguration.setMockServer(mPrefs.getBoolean("isMockServer", wsConfiguration.isMockServer()));
		wsConfiguration.setSSLPinningEnabled(mPrefs.getBoolean("SSLPinningEnabled", wsConfiguration.isSSLPinningEnabled()));
	}

	public boolean isDelegateContractAllowed()
	{
		// Reads false until setDelegateContractAllowed has stored a value.
		return mPrefs.getBoolean("delegateContractAllowed", false);
	}

	public void setDelegateContractAllowed(boolean allowed)
	{
		mPrefs.edit().putBoolean("delegateContractAllowed", allowed).apply();
	}
}
