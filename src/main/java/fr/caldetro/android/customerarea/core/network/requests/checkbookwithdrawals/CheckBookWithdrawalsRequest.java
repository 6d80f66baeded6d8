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
     * @param accountUniqueId Unique account id of the account

     */
    Single<CheckbookWithdrawalResponse> getCheckBookWithdrawals(final String accountUniqueId);
}
