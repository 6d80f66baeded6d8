/*
 * Serves the card service's NFC, payment-ceiling and saving-system calls from bundled JSON files
 * instead of the network. Each method loads its own fixed file through responseFromFile, parsed
 * into that call's response model, and wraps it in a successful Call with Calls.response. It then
 * invokes the same method, with the same arguments, on the proxy that the delegate's
 * returning(...) builds, so the caller gets a Single<Result<...>> produced through MockRetrofit.
 * Headers and request data never change which file is read.
 */
package fr.caldetro.android.customerarea.core.network.api.mock;

import android.content.Context;

import fr.caldetro.android.customerarea.core.network.api.CardsApiService;
import fr.caldetro.android.customerarea.core.network.models.card.NFCResponse;
import fr.caldetro.android.customerarea.core.network.models.card.PaymentCeilingResponse;
import fr.caldetro.android.customerarea.core.network.models.card.savingsystem.CardSavingDisableResponse;
import fr.caldetro.android.customerarea.core.network.models.card.savingsystem.CardSavingListResponse;
import fr.caldetro.android.customerarea.core.network.models.card.savingsystem.CardSavingResponse;
import fr.caldetro.android.customerarea.core.network.models.card.savingsystem.CardSavingUpdateResponse;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.adapter.rxjava2.Result;
import retrofit2.mock.Calls;
import retrofit2.mock.MockRetrofit;

public class CardApiMock extends AbstractMockApi<CardsApiService> implements CardsApiService {

    /**
     * The service interface class is passed up so the parent can build the delegate that every
     * method below goes through.
     */
    public CardApiMock(Context context, MockRetrofit mockRetrofit) {
        super(context, mockRetrofit, CardsApiService.class);
    }

    @Override
    public Single<Result<NFCResponse>> getCheckNFC(Map<String, String> headersMap, Map<String, String> data) {
        NFCResponse nfcResponse = responseFromFile("bouchons/card/check_nfc_payment.json", NFCResponse.class);
        // The argument maps are forwarded only to match the proxy's signature; the canned
        // NFCResponse is what comes back whatever they hold.
        return getDelegate().returning(Calls.response(nfcResponse)).getCheckNFC(headersMap, data);
    }

    @Override
    public Single<Result<PaymentCeilingResponse>> getCheckCeilingPayment(Map<String, String> headersMap, Map<String, String> data) {
        PaymentCeilingResponse paymentCeilingResponse = responseFromFile("bouchons/card/check_ceiling_payment.json", PaymentCeilingResponse.class);
        return getDelegate().returning(Calls.response(paymentCeilingResponse)).getCheckCeilingPayment(headersMap, data);
    }

    @Override
    public Single<Result<NFCResponse>> getActivateNFC(Map<String, String> headersMap, Map<String, String> data) {
        // Activation and the next method share the NFCResponse model but read different files, so
        // each can return its own canned state.
        NFCResponse nfcResponse = responseFromFile("bouchons/card/activate_nfc_payment.json", NFCResponse.class);
        return getDelegate().returning(Calls.response(nfcResponse)).getActivateNFC(headersMap, data);
    }

    @Override
    public Single<Result<NFCResponse>> getDesactivateNFC(Map<String, String> headersMap, Map<String, String> data) {
        NFCResponse nfcResponse = responseFromFile("bouchons/card/deactivate_nfc_payment.json", NFCResponse.class);
        return getDelegate().returning(Calls.response(nfcResponse)).getDesactivateNFC(headersMap, data);
    }

    @Override
    public Single<Result<CardSavingResponse>> getSavingSystem(Map<String, String> headersMap, Map<String, String> data) {
        CardSavingResponse cardSavingResponse = responseFromFile("bouchons/card/savingsystem/consultation.json", CardSavingResponse.class);
        return getDelegate().returning(Calls.response(cardSavingResponse)).getSavingSystem(headersMap, data);
    }

    @Override
    public Single<Result<CardSavingUpdateResponse>> postUpdateSavingSystem(Map<String, String> headersMap, Map<String, Object> data) {
        CardSavingUpdateResponse cardSavingUpdateResponse = responseFromFile("bouchons/card/savingsystem/modification.json", CardSavingUpdateResponse.class);
        return getDelegate().returning(Calls.response(cardSavingUpdateResponse)).postUpdateSavingSystem(headersMap, data);
    }

    @Override
    public Single<Result<CardSavingDisableResponse>> getDisableSavingSystem(Map<String, String> headersMap, Map<String, String> data) {
        CardSavingDisableResponse cardSavingDisableResponse = responseFromFile("bouchons/card/savingsystem/desactivate.json", CardSavingDisableResponse.class);
        return getDelegate().returning(Calls.response(cardSavingDisableResponse)).getDisableSavingSystem(headersMap, data);
    }

    @Override
    public Single<Result<CardSavingListResponse>> getListSavingSystem(Map<String, String> headersMap, Map<String, String> data) {
        // The saving-system calls read their files from a separate savingsystem subfolder, one
        // file per operation.
        CardSavingListResponse cardSavingListResponse = responseFromFile("bouchons/card/savingsystem/list.json", CardSavingListResponse.class);
        return getDelegate().returning(Calls.response(cardSavingListResponse)).getListSavingSystem(headersMap, data);
    }

}
