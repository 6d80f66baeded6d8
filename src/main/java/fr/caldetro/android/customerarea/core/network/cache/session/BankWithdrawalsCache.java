package fr.caldetro.android.customerarea.core.network.cache.session;

import androidx.annotation.Nullable;

import fr.caldetro.android.customerarea.core.network.models.bankwithdrawal.BankWithdrawalsResponse;

/**
 * Cache to store the bank withdrawals response
 */
public class BankWithdrawalsCache {

    /**
     * Null means no response is stored; setResponse(null) discards the previous one. This class
     * has no token fields.
     */
    @Nullable
    public BankWithdrawalsResponse mResponse;

    /**
     * Whether the user has opened the withdrawals screen during this session.
     */
    public boolean mWithdrawalsRead;

    /**
     * Getter method of mResponse
     * @return the {@link BankWithdrawalsCache#mResponse}
     */
    @Nullable
    public BankWithdrawalsResponse getResponse() {
        return mResponse;
    }

    /**
     * Setter method of mResponse
     * @param response the response to set
     */
    public void setResponse(@Nullable BankWithdrawalsResponse response) {
        this.mResponse = response;
    }

    public boolean areWithdrawalsRead() {
        return mWithdrawalsRead;
    }

    public void setWithdrawalsRead(boolean withdrawalsRead) {
        this.mWithdrawalsRead = withdrawalsRead;
    }

}
