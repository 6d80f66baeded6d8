/*
 * Holds a list of credits plus extra detail objects. Each two-argument constructor sets only one
 * extra, either the professional credit detail or the renewable response, and leaves the other
 * null. The setters can later fill or replace any of the three fields, so both extras may end up
 * set.
 */
package fr.caldetro.android.customerarea.core.network.models.credit;

import java.util.List;

public class CreditListWrapper {
    private List<Credit> mCredits;
    private CreditDetailRenewableResponse mCreditRenewableResponse;
    private CreditDetail mCreditDetailPro;

    /**
     * Leaves both extra fields null, so callers must null-check the two detail getters.
     */
    public CreditListWrapper(List<Credit> credits) {
        this.mCredits = credits;
    }

    public CreditListWrapper(List<Credit> credits, CreditDetail creditDetails) {
        this.mCredits = credits;
        this.mCreditDetailPro = creditDetails;
    }

    public CreditListWrapper(List<Credit> credits, CreditDetailRenewableResponse creditsRenewable) {
        this.mCredits = credits;
        this.mCreditRenewableResponse = creditsRenewable;
    }

    public List<Credit> getCredits() {
        return mCredits;
    }

    public CreditDetailRenewableResponse getCreditRenewableResponse() {
        return mCreditRenewableResponse;
    }

    public CreditDetail getCreditDetailPro() {
        return mCreditDetailPro;
    }

    public void setCredits(List<Credit> credits) {
        this.mCredits = credits;
    }

    public void setCreditRenewableResponse(CreditDetailRenewableResponse creditRenewableResponse) {
        this.mCreditRenewableResponse = creditRenewableResponse;
    }

    public void setCreditDetailPro(CreditDetail creditDetailPro) {
        this.mCreditDetailPro = creditDetailPro;
    }

}
