/*
 * Pairs a balance response with the time in milliseconds when it was wrapped; Jackson stores both
 * under "lastUpdate" and "balance", so the time survives a round trip through preferences. The
 * entry stays valid for 420000 ms, and invalidate() sets the time to 0 to expire it.
 */
package fr.caldetro.android.customerarea.core.network.cache.balanceoneclick;

import androidx.annotation.NonNull;

import com.fasterxml.jackson.annotation.JsonProperty;

import fr.caldetro.android.customerarea.core.network.models.oneclickbalance.OneClickBalanceValidateResponse;

import java.io.Serializable;

/**
 * A balance with a last update time to get the cached time
 */
public class BalanceProfile implements Serializable {
	@JsonProperty(value = "lastUpdate")
	private long mLastUpdate;
	@JsonProperty(value = "balance")
	private OneClickBalanceValidateResponse mBalanceValidate;

	public BalanceProfile() {
		this(null);
	}

	public BalanceProfile(OneClickBalanceValidateResponse validateResponse) {
		mLastUpdate = System.currentTimeMillis();
		mBalanceValidate = validateResponse;
	}

	public OneClickBalanceValidateResponse getBalance() {
		return mBalanceValidate;
	}

	public void setBalance(@NonNull OneClickBalanceValidateResponse validateResponse) {
		mBalanceValidate = validateResponse;
	}

	public void invalidate() {
		mLastUpdate = 0;
	}

	/**
	 * Example: stored at t, a read at t+419999 is valid, and one at t+420000 is not.
	 */
	public boolean isValid() {
		// Cached balance stays valid for 7 minutes
		return mBalanceValidate != null && (System.currentTimeMillis() - mLastUpdate < 420000L);
	}
}
