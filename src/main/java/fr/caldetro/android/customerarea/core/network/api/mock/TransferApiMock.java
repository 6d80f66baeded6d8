/*
 * Three calls answer from a file: getPaysMontantList, postModifierPaysMontantList and
 * postAnnulerDemandeChgt. The other eight fail at once. A file-backed call hands its object to the
 * MockRetrofit delegate through returning(Calls.response(...)), so the reply is subject to the
 * delay and failure settings of the delegate's network behaviour before the Single emits a Result.
 * No answer depends on securityHeader or param.
 */
package fr.caldetro.android.customerarea.core.network.api.mock;

import android.content.Context;

import fr.caldetro.android.customerarea.core.network.api.TransferApiService;
import fr.caldetro.android.customerarea.core.network.exceptions.GeneralErrorException;
import fr.caldetro.android.customerarea.core.network.models.dsp2.enrolment.InitResponse;
import fr.caldetro.android.customerarea.core.network.models.transfers.AnnulerDemandeChgtResponse;
import fr.caldetro.android.customerarea.core.network.models.transfers.CheckIbanResponse;
import fr.caldetro.android.customerarea.core.network.models.transfers.CheckMontantResponse;
import fr.caldetro.android.customerarea.core.network.models.transfers.ExecuterVirementResponse;
import fr.caldetro.android.customerarea.core.network.models.transfers.ModifierPaysMontantListResponse;
import fr.caldetro.android.customerarea.core.network.models.transfers.PaysMontantListResponse;
import fr.caldetro.android.customerarea.core.network.models.transfers.RecupererPrecoResponse;
import fr.caldetro.android.customerarea.core.network.models.transfers.TraiterPrecoResponse;
import fr.caldetro.android.customerarea.core.network.models.transfers.ValiderChgtPlafondResponse;
import fr.caldetro.android.customerarea.core.network.models.transfers.VerifierVirementResponse;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.adapter.rxjava2.Result;
import retrofit2.mock.Calls;
import retrofit2.mock.MockRetrofit;

/**
 * Offline transfer ceiling/country options: replays JSON files from "bouchons/transfers/" through
 * the MockRetrofit delegate. Calls with no file answer with a general error.
 */
public class TransferApiMock extends AbstractMockApi<TransferApiService> implements TransferApiService {

    /**
     * The interface class is handed to the base, whose getDelegate() then yields proxies of
     * TransferApiService, as the calls below use.
     */
    public TransferApiMock(Context context, MockRetrofit mockRetrofit) {
        super(context, mockRetrofit, TransferApiService.class);
    }

    @Override
    public Single<Result<PaysMontantListResponse>> getPaysMontantList(Map<String, String> securityHeader, Map<String, String> param) {
        // The response object is produced when the method is called, before anyone subscribes, and
        // the returned Single only replays it.
        PaysMontantListResponse result = responseFromFile("bouchons/transfers/getPaysMontantList.json", PaysMontantListResponse.class);
        // Calling the same method on the returned proxy with the original arguments gives a Single
        // in the shape the real service returns, with Calls.response wrapping the object as a
        // successful HTTP reply.
        return getDelegate().returning(Calls.response(result)).getPaysMontantList(securityHeader, param);
    }

    @Override
    public Single<Result<ModifierPaysMontantListResponse>> postModifierPaysMontantList(Map<String, String> securityHeader, Map<String, String> param) {
        ModifierPaysMontantListResponse result = responseFromFile("bouchons/transfers/postModifierPaysMontantList.json", ModifierPaysMontantListResponse.class);
        return getDelegate().returning(Calls.response(result)).postModifierPaysMontantList(securityHeader, param);
    }

    @Override
    public Single<Result<AnnulerDemandeChgtResponse>> postAnnulerDemandeChgt(Map<String, String> securityHeader, Map<String, String> param) {
        AnnulerDemandeChgtResponse result = responseFromFile("bouchons/transfers/postAnnulerDemandeChgt.json", AnnulerDemandeChgtResponse.class);
        return getDelegate().returning(Calls.response(result)).postAnnulerDemandeChgt(securityHeader, param);
    }

    /**
     * This call has no file, so the Single errors with GeneralErrorException directly. It skips
     * the delegate, so no simulated delay applies, and the error reaches onError instead of being
     * wrapped in a Result.
     */
    @Override
    public Single<Result<RecupererPrecoResponse>> getRecupererPreco(Map<String, String> securityHeader, Map<String, String> param) {
        return Single.error(new GeneralErrorException());
    }

    @Override
    public Single<Result<CheckIbanResponse>> postCheckIban(Map<String, String> securityHeader, Map<String, String> param) {
        return Single.error(new GeneralErrorException());
    }

    @Override
    public Single<Result<CheckMontantResponse>> postCheckMontant(Map<String, String> securityHeader, Map<String, String> param) {
        return Single.error(new GeneralErrorException());
    }

    /**
     * Executing a transfer also errors in mock mode, so a flow that reaches this step ends in
     * onError with GeneralErrorException.
     */
    @Override
    public Single<Result<ExecuterVirementResponse>> postExecuterVirement(Map<String, String> securityHeader, Map<String, String> param) {
        return Single.error(new GeneralErrorException());
    }

    /**
     * InitResponse comes from the enrolment models. Like the checks around it, this call has no
     * mock answer.
     */
    @Override
    public Single<Result<InitResponse>> postPlafondInit(Map<String, String> securityHeader, Map<String, String> param) {
        return Single.error(new GeneralErrorException());
    }

    @Override
    public Single<Result<TraiterPrecoResponse>> postTraiterPreco(Map<String, String> securityHeader, Map<String, String> param) {
        return Single.error(new GeneralErrorException());
    }

    @Override
    public Single<Result<ValiderChgtPlafondResponse>> postValiderChgtPlafond(Map<String, String> securityHeader, Map<String, String> param) {
        return Single.error(new GeneralErrorException());
    }

    @Override
    public Single<Result<VerifierVirementResponse>> postVerifierVirement(Map<String, String> securityHeader, Map<String, String> param) {
        return Single.error(new GeneralErrorException());
    }
}
