/*
 * Keeps the card contract id and turns it into JSON; build only wraps the constructor, and toJson
 * serializes this object with Jackson.
 */
package fr.caldetro.android.customerarea.presentations.presenters.synthesis.card;

import androidx.annotation.NonNull;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import fr.caldetro.android.customerarea.core.common.utils.GlobalLogger;

/**
 * Operation information of the strong authentication that shows a virtual card: the card
 * contract, as JSON.
 */
public class CardId {

    /**
     * Jackson writes the private field under this key.
     */
    @JsonProperty("cardContractId")
    private final String mCardContractId;

    public CardId(String cardContractId) {
        mCardContractId = cardContractId;
    }

    @NonNull
    public static CardId build(String cardContractId) {
        return new CardId(cardContractId);
    }

    public String getCardContractId() {
        return mCardContractId;
    }

    @NonNull
    public String toJson() {
        try {
            // A new ObjectMapper is made for each call.
            return new ObjectMapper().writeValueAsString(this);
        } catch (JsonProcessingException e) {
            // A serialization failure is logged and gives an empty JSON object, so callers always
            // get a non-null string.
            GlobalLogger.log(e);
            return "{}";
        }
    }
}
