package fr.caldetro.android.customerarea.core.network.cache.session;

import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fr.caldetro.android.customerarea.core.network.models.card.savingsystem.CardSavingListResponse;
import fr.caldetro.android.customerarea.core.network.requests.card.DeferredDebitCardQuery;
import fr.caldetro.android.customerarea.core.network.requests.card.GetBankCardInactivesQuery;
import fr.caldetro.android.customerarea.core.network.requests.card.GetBankCardsContactlessConsultQuery;
import fr.caldetro.android.customerarea.core.network.requests.card.GetBankCardsQuery;
import fr.caldetro.android.customerarea.core.network.requests.card.GetBankCardsVadConsultQuery;
import fr.caldetro.android.customerarea.core.network.requests.card.GetCardDetailsQuery;
import fr.caldetro.android.customerarea.core.network.requests.card.GetCardInactiveDetailsQuery;
import fr.caldetro.android.customerarea.core.network.requests.card.GetCardLimitQuery;
import fr.caldetro.android.customerarea.core.network.requests.card.GetSavingsSystemOptionEligibleAccountsQuery;
import fr.caldetro.android.customerarea.core.network.requests.card.GetSavingsSystemOptionQuery;
import fr.caldetro.android.customerarea.core.network.requests.card.UpdateBankCardsVadMutation;

import java.util.HashMap;
import java.util.Map;

/**
 * Per-card responses live in HashMaps keyed by card key or id; the two card list responses sit in
 * single fields. The maps are final, so clearing empties them in place and any reference to them
 * sees the change. HashMap is not synchronized and nothing here locks, so use from several threads
 * needs outside coordination.
 */
public class CardsSynthesisCache extends AuthorizationCache {

    public final Map<String, GetCardDetailsQuery.Data> mCardDetailResponses = new HashMap<>();

    public final Map<String, GetCardInactiveDetailsQuery.Data> cardInactiveDetailResponses = new HashMap<>();

    public GetBankCardInactivesQuery.Data inactiveCardsResponse;
    public final Map<String, GetBankCardsContactlessConsultQuery.Data> mNFCResponses = new HashMap<>();
    public final Map<String, UpdateBankCardsVadMutation.Data> mRemotePaymentResponses = new HashMap<>();
    public final Map<String, CardSavingListResponse> mListSavingSystem = new HashMap<>();
    public final Map<String, GetSavingsSystemOptionQuery.Data> mSavingsSystem = new HashMap<>();
    public final Map<String, GetCardLimitQuery.Data> mCardLimit = new HashMap<>();
    public final Map<String, GetBankCardsVadConsultQuery.Data> mCardVad = new HashMap<>();
    public final Map<String, GetSavingsSystemOptionEligibleAccountsQuery.Data> mSavingsSystemEligibleAccounts = new HashMap<>();
    public final Map<String, DeferredDebitCardQuery.Data> mDdCards = new HashMap<>();
    public GetBankCardsQuery.Data mCardsResponse;

    /**
     * Holds one pending ceiling for a single card; setting a ceiling for another card replaces it.
     */
    public Pair<String, Integer> mNewCeiling;

    /**
     * Returns whether the cache contains the card details for the given card id
     *
     * @param cardId the card id
     * @return true if the cache contains the card details, false otherwise
     */
    public boolean hasCardDetailResponses(String cardId) {
        // Uses containsKey, so a null saved through saveCardDetailResponse still counts as present
        // while getCardDetailResponse returns null.
        return mCardDetailResponses.containsKey(cardId);
    }

    /**
     * Returns the card details associated to the given card id. Has to be call after
     * {@link CardsSynthesisCache#hasCardDetailResponses(String)}
     *
     * @param cardId the card id
     * @return The card details wrapped inside a {@link GetCardDetailsQuery.Data} object associated to the given card
     * id, or null if not stored.
     */
    public GetCardDetailsQuery.Data getCardDetailResponse(String cardId) {
        // Null both when the id is absent and when null was stored; hasCardDetailResponses tells
        // the two apart.
        return mCardDetailResponses.get(cardId);
    }

    /**
     * Saves a new card detail for the given card id
     *
     * @param cardId the card id
     * @param response the card details
     */
    public void saveCardDetailResponse(String cardId, GetCardDetailsQuery.Data response) {
        mCardDetailResponses.put(cardId, response);
    }

    /**
     * Same contract as the active card detail methods: containsKey, so a stored null counts as
     * present.
     */
    public boolean hasInactiveCardDetailResponses(String cardId) {
        return cardInactiveDetailResponses.containsKey(cardId);
    }

    public GetCardInactiveDetailsQuery.Data getInactiveCardDetailResponse(String cardId) {
        return cardInactiveDetailResponses.get(cardId);
    }

    public void saveInactiveCardDetailResponse(String cardId, GetCardInactiveDetailsQuery.Data response) {
        cardInactiveDetailResponses.put(cardId, response);
    }

    /**
     * Saving null through saveInactiveCardsResponse makes this false again.
     */
    public boolean hasInactiveCardsResponse() {
        return inactiveCardsResponse != null;
    }

    public void saveInactiveCardsResponse(GetBankCardInactivesQuery.Data response) {
        inactiveCardsResponse = response;
    }

    public GetBankCardInactivesQuery.Data getInactiveCardsResponse() {
        return inactiveCardsResponse;
    }

    public boolean hasCardsResponse() {
        return mCardsResponse != null;
    }

    public void saveCardsResponse(GetBankCardsQuery.Data response) {
        mCardsResponse = response;
    }

    public GetBankCardsQuery.Data getCardsResponse() {
        return mCardsResponse;
    }

    /**
     * Checks if nfc check response is available in cache
     *
     * @param cardId Card Key
     */
    public boolean hasNFCCheckResponse(String cardId) {
        return mNFCResponses.containsKey(cardId);
    }

    /**
     * Retrieves the nfc check response.
     *
     * @param cardId Card Key.
     */
    public GetBankCardsContactlessConsultQuery.Data getNFCResponse(String cardId) {
        return mNFCResponses.get(cardId);
    }

    /**
     * Store the nfc check response in cache.
     *
     * @param response response from server.
     * @param cardId Card Key.
     */
    public void setNFCResponse(String cardId, GetBankCardsContactlessConsultQuery.Data response) {
        mNFCResponses.put(cardId, response);
    }

    /**
     * Retrieves the remote payment check response.
     *
     * @param cardId Card Key.
     */
    public UpdateBankCardsVadMutation.Data getRemotePaymentResponse(String cardId) {
        // Returns null when nothing is stored for cardId; clearPaymentResponsesCache and
        // clearCache remove entries.
        return mRemotePaymentResponses.get(cardId);
    }

    /**
     * Retrives new Ceiling amount.
     *
     * @param cardKey card Key.
     */
    public Integer getNewCeiling(@NonNull String cardKey) {
        // Example: after setNewCeiling("A", 500), getNewCeiling("A") gives 500 and
        // getNewCeiling("B") gives null. cardKey must not be null, since equals is called on it.
        return mNewCeiling != null && cardKey.equals(mNewCeiling.first) ? mNewCeiling.second : null;
    }

    /**
     * Stores the new Ceiling amount for the given card key, if the key is not empty.
     *
     * @param cardKey   card Key
     * @param newCeiling new ceiling amount
     */
    public void setNewCeiling(@Nullable String cardKey, int newCeiling) {
        // A null or empty key is ignored, and any previous ceiling stays in place.
        if (!TextUtils.isEmpty(cardKey)) {
            this.mNewCeiling = new Pair<>(cardKey, newCeiling);
        }
    }

    /**
     * Emptying of the new Ceiling.
     */
    public void clearNewCeiling() {
        mNewCeiling = null;
    }

    /**
     * Clear the nfc response for the given card id
     * @param cardId the card id
     */
    public void clearNfcCache(@Nullable String cardId) {
        // Null or empty ids make this a no-op rather than removing a null key.
        if (!TextUtils.isEmpty(cardId)) {
            mNFCResponses.remove(cardId);
        }
    }

    /**
     * Clear the remote payment response for the given card id
     * @param cardId the card id
     */
    public void clearPaymentResponsesCache(@Nullable String cardId) {
        if (!TextUtils.isEmpty(cardId)) {
            mRemotePaymentResponses.remove(cardId);
        }
    }

    /**
     * Clear the card details for the given card id
     * @param cardId the card id
     */
    public void clearCardDetailsCache(@Nullable String cardId) {
        if(!TextUtils.isEmpty(cardId)) {
            mCardDetailResponses.remove(cardId);
        }
    }

    /**
     * Resets both list responses, so hasCardsResponse and hasInactiveCardsResponse both return
     * false; the per-card maps are kept.
     */
    public void clearCardsResponse() {
        mCardsResponse = null;
        inactiveCardsResponse = null;
    }

    /**
     * Clear all caches
     */
    public void clearCache() {
        // Empties every map and both list fields, but leaves mNewCeiling and the inherited token
        // fields untouched.
        mCardDetailResponses.clear();
        cardInactiveDetailResponses.clear();

        clearCardsResponse();

        mNFCResponses.clear();
        mRemotePaymentResponses.clear();
        mCardVad.clear();
        mSavingsSystem.clear();
        mListSavingSystem.clear();
        mCardLimit.clear();
        mSavingsSystemEligibleAccounts.clear();
        mDdCards.clear();
    }

    /**
     * @param cardKey cardKey
     * @return the collection of savings system options associated to the given card key, or null
     * if the collection was not yet loaded.
     */
    @Nullable
    public GetSavingsSystemOptionQuery.Data getSavingSystem(@NonNull String cardKey) {
        // @NonNull is not enforced at runtime, and HashMap.get also accepts a null key.
        return mSavingsSystem.get(cardKey);
    }

    /**
     * Store a collection of savings system options associated to the given card key
     * @param cardKey     cardKey
     * @param savingsSystem the collection of savings system options
     * @return the previous collection value, or null if it wasn't defined before.
     */
    public GetSavingsSystemOptionQuery.Data putSavingSystem(@NonNull String cardKey, @Nullable GetSavingsSystemOptionQuery.Data savingsSystem) {
        // Returns the previous value. A stored null also comes back as null, so a null return does
        // not prove the key was absent.
        return mSavingsSystem.put(cardKey, savingsSystem);
    }

    /**
     * Remove the collection of savings system options associated to the given card key.
     * @param cardKey     cardKey
     */
    public void removeSavingSystem(@NonNull String cardKey) {
        this.mSavingsSystem.remove(cardKey);
    }

    /**
     * @param cardKey cardKey
     * @return the collection of savings system options associated to the given card key, or null
     * if the collection was not yet loaded.
     */
    @Nullable
    public CardSavingListResponse getListSavingSystem(@NonNull String cardKey) {
        return mListSavingSystem.get(cardKey);
    }

    /**
     * Store a collection of savings system options associated to the given card key
     * @param cardKey     cardKey
     * @param listSavingsSystem the collection of savings system options
     */
    public void putListSavingSystem(@NonNull String cardKey, @Nullable CardSavingListResponse listSavingsSystem) {
        // Storing null keeps the key present; getListSavingSystem then returns null, the same as
        // for a key never loaded.
        mListSavingSystem.put(cardKey, listSavingsSystem);
    }

    /**
     * Remove the collection of savings system options associated to the given card key.
     * @param cardKey     cardKey
     */
    public void removeListSavingSystem(@NonNull String cardKey) {
        mListSavingSystem.remove(cardKey);
    }

    /**
     * Save the response of the GetCardLimit service in memory
     * @param cardKey cardKey
     * @param dataResponse An instance of {@link GetCardLimitQuery.Data} corresponding. May be null
     */
    public void saveCardLimit(String cardKey, GetCardLimitQuery.Data dataResponse) {
        // A null response is stored under the key; getCardLimit then returns null exactly as for
        // an unknown key.
        mCardLimit.put(cardKey, dataResponse);
    }

    /**
     * Getter of card's limit information
     * @return getCardLimitResponse
     */
    @Nullable
    public GetCardLimitQuery.Data getCardLimit(String key) {
        return mCardLimit.get(key);
    }

    /**
     * Save the response of the GetVad service in memory
     * @param cardKey cardKey
     * @param data An instance of {@link GetBankCardsVadConsultQuery.Data} corresponding. May be null
     */
    public void saveCardVad(String cardKey, GetBankCardsVadConsultQuery.Data data) {
        mCardVad.put(cardKey, data);
    }

    /**
     * Getter of card's vad information
     * @return getVadResponse
     */
    @Nullable
    public GetBankCardsVadConsultQuery.Data getVad(String key) {
        return mCardVad.get(key);
    }

    /**
     * Remove the {@link GetBankCardsVadConsultQuery.Data} instance associated to the given card key.
     * @param cardKey the card key
     */
    public void clearVadCache(@NonNull String cardKey) {
        mCardVad.remove(cardKey);
    }

    /**
     * @param cardKey cardKey
     * @return the {@link GetSavingsSystemOptionEligibleAccountsQuery.Data} associated to the given card id.
     */
    @Nullable
    public GetSavingsSystemOptionEligibleAccountsQuery.Data getSavingsSystemEligibleAccounts(@NonNull String cardKey) {
        return this.mSavingsSystemEligibleAccounts.get(cardKey);
    }

    /**
     * Stores a {@link GetSavingsSystemOptionEligibleAccountsQuery.Data} for the given card id
     * @param cardKey  cardKey
     * @param data     the associated Data object
     */
    public void putSavingsSystemEligibleAccounts(@NonNull String cardKey, @NonNull GetSavingsSystemOptionEligibleAccountsQuery.Data data) {
        // Unlike most put methods here, data is annotated non-null, though nothing checks it at
        // runtime.
        this.mSavingsSystemEligibleAccounts.put(cardKey, data);
    }

    /**
     * Remove the {@link GetSavingsSystemOptionEligibleAccountsQuery.Data} instance associated to the given card key.
     * @param cardKey the card key
     */
    public void removeSavingsSystemEligibleAccounts(@NonNull String cardKey) {
        this.mSavingsSystemEligibleAccounts.remove(cardKey);
    }

    /**
     * Saves a new {@link DeferredDebitCardQuery.Data} instance for the given card id
     * @param cardKey the card key
     * @param data    the data to store
     */
    public void putDdCards(@NonNull String cardKey, @NonNull DeferredDebitCardQuery.Data data) {
        this.mDdCards.put(cardKey, data);
    }

    /**
     * @param cardKey the card key
     * @return the {@link DeferredDebitCardQuery.Data} instance associated to the given card id
     */
    @Nullable
    public DeferredDebitCardQuery.Data getDdCards(@NonNull String cardKey) {
        return this.mDdCards.get(cardKey);
    }

    /**
     * Remove the {@link DeferredDebitCardQuery.Data} instance associated to the given card id
     * @param cardKey the card key
     */
    public void removeDdCards(@NonNull String cardKey) {
        this.mDdCards.remove(cardKey);
    }


}
