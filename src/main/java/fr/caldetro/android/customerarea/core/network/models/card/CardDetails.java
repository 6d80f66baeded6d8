/*
 * Card details that Jackson fills from a card service response whose JSON keys are in French. The
 * class is Serializable, and every field is a String, int or double, so it serializes without
 * custom code. The masked card number, expiration date and ceiling end date have getters but no
 * setters, so only Jackson fills them, from "panMask", "dfVasc" and "datFinPLder". Dates and the
 * usage rate stay raw strings and are never parsed here.
 */
package fr.caldetro.android.customerarea.core.network.models.card;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * Model of card details
 */
public class CardDetails implements Serializable {

    /**
     * The two expected values of the delivery choice field. getDeliveryChoice returns the raw
     * string without checking it against these constants.
     */
    public static final String AGENCY_DELIVERY = "AGENCE";
    public static final String HOME_DELIVERY = "DOMICILE";

    @JsonProperty("choixMiseADispo")
    private String mDeliveryChoice; //"DOMICILE" or "AGENCE"
    @JsonProperty("typeDebit")
    private String mTypeCard;
    @JsonProperty("codeProduitTim")
    private String mProductCodeTim;
    @JsonProperty("libelleCarte")
    private String mLabelCard;
    @JsonProperty("compte")
    private String mAccountNumber;

    /**
     * If any of the three withdrawal limit keys is missing, its int stays 0, and 0 then looks the
     * same as an absent value.
     */
    @JsonProperty("mntPlafondRetraitCL")
    private int mMaxAmountWithdrawalCL;
    @JsonProperty("mntPlafondRetraitCONF")
    private int mMaxAmountWithdrawalCONF;
    @JsonProperty("mntPlafondRetraitEtranger")
    private int mMaxAmountWithdrawalForeign;
    /**
     * Kept as an unparsed string, unlike the numeric amounts.
     */
    @JsonProperty("tauxUtilPlafond")
    private String mRateMaxUtil;
    /**
     * The only double field; the ceilings and withdrawal limits are whole ints.
     */
    @JsonProperty("encoursTotal")
    private double mTotalOutstanding;
    /**
     * "plafondPaiementder" fills the modified ceiling and "plafondPaiement" the standard one. The
     * two keys differ only by their suffix, so take care not to swap them.
     */
    @JsonProperty("plafondPaiementder")
    private int mModifiedCeiling;
    @JsonProperty("plafondPaiement")
    private int mStandardCeiling;
    @JsonProperty("agence")
    private String mAgency;
    /**
     * Has no setter; only Jackson fills it through the field annotation.
     */
    @JsonProperty("panMask")
    private String mCardNumberMasked;
    @JsonProperty("dfVasc")
    private String mExpirationDate;
    /**
     * Raw date string read from "datFinPLder", kept alongside the modified ceiling.
     */
    @JsonProperty("datFinPLder")
    private String mCeilingDate;
    @JsonProperty("periodeRenouvCarte")
    private String mRenewalPeriod;

    public String getAgency() {
        return mAgency;
    }

    public void setAgency(String agency) {
        this.mAgency = agency;
    }

    public String getAccountNumber() {
        return mAccountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.mAccountNumber = accountNumber;
    }

    public String getTypeCard() {
        return mTypeCard;
    }

    public void setTypeCard(String typeCard) {
        this.mTypeCard = typeCard;
    }

    public int getMaxAmountWithdrawalCL() {
        return mMaxAmountWithdrawalCL;
    }

    public void setMaxAmountWithdrawalCL(int maxAmountWithdrawalCL) {
        this.mMaxAmountWithdrawalCL = maxAmountWithdrawalCL;
    }

    public int getMaxAmountWithdrawalCONF() {
        return mMaxAmountWithdrawalCONF;
    }

    public void setMaxAmountWithdrawalCONF(int maxAmountWithdrawalCONF) {
        this.mMaxAmountWithdrawalCONF = maxAmountWithdrawalCONF;
    }

    public int getMaxAmountWithdrawalForeign() {
        return mMaxAmountWithdrawalForeign;
    }

    public void setMaxAmountWithdrawalForeign(int maxAmountWithdrawalForeign) {
        this.mMaxAmountWithdrawalForeign = maxAmountWithdrawalForeign;
    }

    public String getRateMaxUtil() {
        return mRateMaxUtil;
    }

    public void setRateMaxUtil(String rateMaxUtil) {
        this.mRateMaxUtil = rateMaxUtil;
    }

    public double getTotalOutstanding() {
        return mTotalOutstanding;
    }

    public void setTotalOutstanding(double totalOutstanding) {
        this.mTotalOutstanding = totalOutstanding;
    }

    public int getStandardCeiling() {
        return mStandardCeiling;
    }

    /**
     * The parameter shadows the field, so the this. qualifier is needed for the assignment to take
     * effect.
     */
    public void setStandardCeiling(int mStandardCeiling) {
        this.mStandardCeiling = mStandardCeiling;
    }

    public String getDeliveryChoice() {
        return mDeliveryChoice;
    }

    public void setDeliveryChoice(String pDeliveryChoice) {
        this.mDeliveryChoice = pDeliveryChoice;
    }

    public String getRenewalPeriod() {
        return mRenewalPeriod;
    }

    public void setRenewalPeriod(String pRenewalPeriod) {
        this.mRenewalPeriod = pRenewalPeriod;
    }

    public String getProductCodeTim() {
        return mProductCodeTim;
    }

    public void setProductCodeTim(String productCodeTim) {
        this.mProductCodeTim = productCodeTim;
    }

    public String getLabelCard() {
        return mLabelCard;
    }

    public void setLabelCard(String labelCard) {
        this.mLabelCard = labelCard;
    }

    /**
     * @return the ceiling
     */
    public int getModifiedCeiling() {
        return mModifiedCeiling;
    }

    /**
     * @param mModifiedCeiling the ceiling to set
     */
    public void setModifiedCeiling(int mModifiedCeiling) {
        this.mModifiedCeiling = mModifiedCeiling;
    }

    /**
     * @return the cardNumberMasked
     */
    public String getMaskedCardNumber() {
        return mCardNumberMasked;
    }

    /**
     * @return the expirationDate
     */
    public String getExpirationDate() {
        return mExpirationDate;
    }

    /**
     * @return the ceilingDate
     */
    public String getCeilingDate() {
        return mCeilingDate;
    }
}
