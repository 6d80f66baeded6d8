/*
 * Jackson response model that adds a list of account entries, each carrying its cards, to the
 * inherited error fields. It also reads two status strings from statENR and eligibPM.
 */
package fr.caldetro.android.customerarea.core.network.models.accounts;

import com.fasterxml.jackson.annotation.JsonProperty;

import fr.caldetro.android.customerarea.core.network.models.BaseResponseWithError;

import java.util.List;

/**
 * Wrapper containing a list of accounts with its cards
 */
public class AccountWithCardListWS extends BaseResponseWithError {

    @JsonProperty("listeComptes")
    private List<AccountWithCard> mAccountsWithCards;
    /**
     * Both status strings have getters only; Jackson sets them through the field annotations and
     * keeps them as raw text.
     */
    @JsonProperty("statENR")
    private String mMobilePaymentEnrolmentStatus;
    @JsonProperty("eligibPM")
    private String mMobilePaymentEligibility;

    public List<AccountWithCard> getAccountsWithCards() {
        return mAccountsWithCards;
    }

    public void setAccountsWithCards(List<AccountWithCard> listAccountsWithCard) {
        this.mAccountsWithCards = listAccountsWithCard;
    }

    public String getMobilePaymentEnrolmentStatus() {
        return mMobilePaymentEnrolmentStatus;
    }

    public String getMobilePaymentEligibility() {
        return mMobilePaymentEligibility;
    }

}
