package fr.caldetro.android.customerarea.core.network.requests.account;

import androidx.annotation.NonNull;

import fr.caldetro.android.customerarea.core.network.models.lifeinsurance.AggregLifeInsuranceURL;
import fr.caldetro.android.customerarea.core.network.models.operations.CardOldOperationsResponse;

import io.reactivex.Single;

import java.util.Map;

/**
 *
 * WS requests of the AccountsRepository for old accounts management.
 *
 */
public interface AccountLclRequest {
    /**
     * WS for getting account delayed operations
     *
     * @param accountMap     - map of the account properties
     * @param clientId       - the client id
     * @param isProAccount - true for a professional account, false for an individual account
     * @return an object with the list of the delayed operations
     */
    Single<CardOldOperationsResponse> getLclCardOldOperations(@NonNull Map<String, String> accountMap,
                                                              @NonNull String clientId,
                                                              boolean isProAccount);

    /**
     * mobile: Service récupération l'URL donnant accès au détail des contrats sur le portail assuré
     *
     * @param numContract - the number of the contract
     * @param producteur - the product producer
     * @return the URL to access details of life insurance
     */
    Single<AggregLifeInsuranceURL> getLclInsuranceLifeDetailsURL(@NonNull String numContract, @NonNull String producteur);

}
