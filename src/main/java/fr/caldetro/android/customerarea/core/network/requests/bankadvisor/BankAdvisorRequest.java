/*
 * Declares the contract for fetching the bank contact details as one asynchronous RxJava Single.
 */
package fr.caldetro.android.customerarea.core.network.requests.bankadvisor;

import androidx.annotation.NonNull;

import fr.caldetro.android.customerarea.core.network.models.advisor.ContactResponse;

import io.reactivex.Single;

public interface BankAdvisorRequest {
    @NonNull
    Single<ContactResponse> getBankContact();
}
