package fr.caldetro.android.customerarea.core.network.requests.card;

import fr.caldetro.android.customerarea.core.network.models.card.NFCResponse;
import fr.caldetro.android.customerarea.core.network.models.card.PaymentCeilingResponse;
import fr.caldetro.android.customerarea.core.network.models.card.savingsystem.CardSavingDisableResponse;
import fr.caldetro.android.customerarea.core.network.models.card.savingsystem.CardSavingListResponse;
import fr.caldetro.android.customerarea.core.network.models.card.savingsystem.CardSavingUpdate;
import fr.caldetro.android.customerarea.core.network.models.card.savingsystem.CardSavingUpdateResponse;

import io.reactivex.Single;

public interface CardRequest
{

	Single<PaymentCeilingResponse> checkPaymentCeiling(String cardId);

	Single<NFCResponse> activateNFC(String cardId);

	Single<NFCResponse> desactivateNFC(String cardId);

	/**
     * Gets a Single which will handle a saving system update.
     */
    Single<CardSavingUpdateResponse> updateSavingSystem(
            CardSavingUpdate savingUpdate, String cardNumber);

    /**
     * Gets a Single which will handle a saving system disabling.
     */
    Single<CardSavingDisableResponse> getDisableSavingSystem(String cardId);

    /**
     * Gets a Single which will handle getting the list of the saving systems.
     */
    Single<CardSavingListResponse> getListSavingSystem(String cardId, String cardNumber);
}
