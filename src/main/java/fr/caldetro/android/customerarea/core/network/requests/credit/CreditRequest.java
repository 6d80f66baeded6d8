/*
 * Declares the credit operations. They list credits, either alone or wrapped with one credit's
 * detail or with the renewable credit response. They load one credit's detail by SEP identifier.
 * They also run the fund-unblocking steps for pro credits and for renewable credits.
 * Renewable-credit steps take an isRefund flag that, in CreditRequestWS, selects the refund
 * endpoint or the use endpoint for the same step with the same body. Every operation returns an
 * RxJava Single.
 */
package fr.caldetro.android.customerarea.core.network.requests.credit;

import androidx.annotation.NonNull;

import fr.caldetro.android.customerarea.core.common.models.enums.MarketTypeEnum;
import fr.caldetro.android.customerarea.core.network.models.credit.Credit;
import fr.caldetro.android.customerarea.core.network.models.credit.CreditDetail;
import fr.caldetro.android.customerarea.core.network.models.credit.CreditDetailRenewableResponse;
import fr.caldetro.android.customerarea.core.network.models.credit.CreditFundsResponse;
import fr.caldetro.android.customerarea.core.network.models.credit.CreditListWrapper;
import fr.caldetro.android.customerarea.core.network.models.credit.CreditProIncrements;
import fr.caldetro.android.customerarea.core.network.models.credit.CreditRenewableFundsConfirmationResponse;
import fr.caldetro.android.customerarea.core.network.models.credit.CreditRenewableFundsIncrementsResponse;
import fr.caldetro.android.customerarea.core.network.models.credit.CreditRenewableFundsSaveResponse;

import io.reactivex.Single;

import java.util.List;

public interface CreditRequest {

    /**
     * In CreditRequestWS, marketType CLA attaches the first credit's detail. Any other market
     * attaches the renewable credit response only when retrieveCreditRenewable is true.
     */
    @NonNull
    Single<CreditListWrapper> getCredits(@NonNull MarketTypeEnum marketType, boolean retrieveCreditRenewable);

    /**
     * Returns only the filtered credit list, with no detail or renewable data attached.
     */
    @NonNull
    Single<List<Credit>> getCredits();

    @NonNull
    Single<CreditDetail> getCreditDetail(@NonNull String sepIdentifier);

    @NonNull
    Single<CreditDetailRenewableResponse> getCreditRenewable();


    @NonNull
    Single<CreditProIncrements> getCreditProFundsIncrements(@NonNull String sepIdentifier);

    @NonNull
    Single<CreditFundsResponse> confirmCreditProUnblockingFunds(@NonNull String description);

    // Crédit revolving
    @NonNull
    Single<CreditRenewableFundsIncrementsResponse> getCreditRenewableFundsIncrements(boolean isRefund);

    /**
     * In CreditRequestWS, formattedAmount and monthChoice go unchanged into the confirmation body,
     * and the same body is used for both the refund endpoint and the use endpoint.
     */
    @NonNull
    Single<CreditRenewableFundsConfirmationResponse> confirmCreditRenewableUnblockingFunds(boolean isRefund,
                                                                                           @NonNull String formattedAmount,
                                                                                           @NonNull String monthChoice);

    @NonNull
    Single<CreditRenewableFundsSaveResponse> saveCreditRenewableUnblockingFunds(boolean isRefund);
}
