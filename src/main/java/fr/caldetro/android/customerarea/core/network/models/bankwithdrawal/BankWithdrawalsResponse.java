/*
 * Response for the bank withdrawals call. It extends the error-carrying base response and adds the
 * wrapped list under "listPrelev" and a "message" string. getBankWithdrawals always gives callers
 * a non-null list: the wrapped list when isNotEmpty is true, otherwise an empty list.
 */
package fr.caldetro.android.customerarea.core.network.models.bankwithdrawal;

import androidx.annotation.NonNull;

import com.fasterxml.jackson.annotation.JsonProperty;

import fr.caldetro.android.customerarea.core.network.models.BaseResponseWithError;

import java.util.Collections;
import java.util.List;

/**
 * Bank withdrawals (prélèvement).
 */

public class BankWithdrawalsResponse extends BaseResponseWithError {

    @JsonProperty("listPrelev")
    private BankWithdrawalList mListWrapper;

    @JsonProperty("message")
    private String message;

    public BankWithdrawalList getListWrapper() {
        return mListWrapper;
    }

    public void setListWrapper(BankWithdrawalList list) {
        this.mListWrapper = list;
    }

    /**
     * @return the message of the error
     */
    public String getMessage() {
        return message;
    }

    /**
     * @param pMessage the message to set
     */
    public void setMessage(final String pMessage) {
        message = pMessage;
    }

    public boolean isNotEmpty() {
        // True only when the wrapper, its list and at least one element all exist. Short-circuit
        // evaluation stops before any null is dereferenced.
        return mListWrapper != null && mListWrapper.getList() != null && !mListWrapper.getList().isEmpty();
    }

    @NonNull
    public List<BankWithdrawal> getBankWithdrawals() {
        // Returns the wrapper's own list object, so changes made by a caller affect this response.
        // The empty fallback from Collections.emptyList is immutable, so adding to it throws
        // UnsupportedOperationException.
        return isNotEmpty() ? mListWrapper.getList() : Collections.emptyList();
    }
}
