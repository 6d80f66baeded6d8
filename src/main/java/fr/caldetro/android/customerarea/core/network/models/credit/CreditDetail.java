/*
 * Models the contract details of one credit as Jackson reads them from the object that
 * CreditDetailResponse holds under "detailContrat". It inherits the technical context from
 * CreditGenericResponse and whatever BaseResponseWithError carries. It adds amounts, dates, a rate
 * and a list of borrowers, all kept as the server's strings. It also links back to the Credit it
 * describes through a field that the JSON never fills, and the caller must set that link with
 * setCredit before anything reads getCredit.
 */
package fr.caldetro.android.customerarea.core.network.models.credit;

import androidx.annotation.NonNull;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class CreditDetail extends CreditGenericResponse {
    @JsonProperty("libelleCredit")
    private String mLibelle;

    @JsonProperty("montantDispo")
    private String mAmount;

    /**
     * Stays null if the key is absent; when the key is present, each element is a CreditBorrower
     * built from one entry of the JSON array.
     */
    @JsonProperty("listeEmprunteurs")
    private List<CreditBorrower> mBorrowers;

    @JsonProperty("capitalRestantDu")
    private String mRemainingCapital;

    @JsonProperty("dateProchaineEcheance")
    private String mDateNextDeadline;

    @JsonProperty("montantProchaineEcheance")
    private String mAmountNextDeadline;

    @JsonProperty("dateDerniereEcheance")
    private String mDateLastDeadline;

    @JsonProperty("montantDerniereEcheance")
    private String mAmountLastDeadline;

    @JsonProperty("tegHorsAssurance")
    private String mRateInsurance;

    @JsonProperty("dateFin")
    private String mEndDate;

    /**
     * Kept as a raw string; nothing here derives a flag or boolean meaning from it.
     */
    @JsonProperty("topEcheance")
    private String mTopDeadline;
    @JsonProperty("dateLimiteUtilisation")
    private String mDateLimitUse;

    @JsonProperty("sommesTolalesDues")
    private String mTotalSums;

    @JsonProperty("dateSituation")
    private String mSituationDate;

    @JsonIgnore
    private Credit mCredit;

    public String getLibelle() {
        return mLibelle;
    }

    public String getAmount() {
        return mAmount;
    }

    public List<CreditBorrower> getBorrowers() {
        return mBorrowers;
    }

    public String getRemainingCapital() {
        return mRemainingCapital;
    }

    public String getRateInsurance() {
        return mRateInsurance;
    }

    public String getEndDate() {
        return mEndDate;
    }

    public String getTopDeadline() {
        return mTopDeadline;
    }

    public String getDateLimitUse() {
        return mDateLimitUse;
    }

    @NonNull
    public Credit getCredit() {
        return mCredit;
    }

    public void setCredit(@NonNull Credit credit) {
        this.mCredit = credit;
    }

    public void setLibelle(String libelle) {
        this.mLibelle = libelle;
    }

    public void setAmount(String amount) {
        this.mAmount = amount;
    }

    public void setBorrowers(List<CreditBorrower> borrowers) {
        this.mBorrowers = borrowers;
    }

    public void setRemainingCapital(String remainingCapital) {
        this.mRemainingCapital = remainingCapital;
    }

    public void setDateNextDeadline(String dateNextDeadline) {
        this.mDateNextDeadline = dateNextDeadline;
    }

    public void setAmountNextDeadline(String amountNextDeadline) {
        this.mAmountNextDeadline = amountNextDeadline;
    }

    public void setDateLastDeadline(String dateLastDeadline) {
        this.mDateLastDeadline = dateLastDeadline;
    }

    public void setAmountLastDeadline(String amountLastDeadline) {
        this.mAmountLastDeadline = amountLastDeadline;
    }

    public void setRateInsurance(String rateInsurance) {
        this.mRateInsurance = rateInsurance;
    }

    public void setEndDate(String endDate) {
        this.mEndDate = endDate;
    }

    public void setTopDeadline(String topDeadline) {
        this.mTopDeadline = topDeadline;
    }

    public void setDateLimitUse(String dateLimitUse) {
        this.mDateLimitUse = dateLimitUse;
    }

    public void setTotalSums(String totalSums) {
        this.mTotalSums = totalSums;
    }

    public String getSituationDate() {
        return mSituationDate;
    }

    public void setSituationDate(String situationDate) {
        this.mSituationDate = situationDate;
    }
}
