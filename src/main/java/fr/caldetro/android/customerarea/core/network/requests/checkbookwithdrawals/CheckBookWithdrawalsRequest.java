package fr.caldetro.android.customerarea.core.network.requests.checkbookwithdrawals;

import fr.caldetro.android.customerarea.core.network.models.checkbook.CheckbookWithdrawalResponse;

import io.reactivex.Single;

/**
 * Source of the cheque books that are ready and waiting at a branch for the customer to collect,
 * looked up per account.
 */
public interface CheckBookWithdrawalsRequest
{
    /**
     * Get all checkbookWithdrawals that are waiting for the customer to come
     * @param url the endpoint URL of the account's withdrawals, query parameters included

     */
    Single<CheckbookWithdrawalResponse> getCheckBookWithdrawals(final String url);
}
