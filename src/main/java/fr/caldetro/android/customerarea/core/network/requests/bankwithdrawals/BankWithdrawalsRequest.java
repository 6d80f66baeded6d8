package fr.caldetro.android.customerarea.core.network.requests.bankwithdrawals;

import fr.caldetro.android.customerarea.core.network.models.bankwithdrawal.BankWithdrawalsResponse;

import io.reactivex.Single;

public interface BankWithdrawalsRequest
{
	/**
	 * Get the bank withdrawals
	 *
	 * @return {@link Single} The response of the bank withdrawals
	 */
	Single<BankWithdrawalsResponse> getBankWithdrawals();
}
