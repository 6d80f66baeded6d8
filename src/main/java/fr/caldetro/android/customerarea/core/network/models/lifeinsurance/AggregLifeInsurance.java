/*
 * Jackson model for one aggregated life insurance contract, gathering identifiers, dates, flags,
 * payment details, classification codes, holder, amounts and sync status into one object. Nested
 * values come from the code-and-label types in this package and the amount, product and id types
 * in the accounts package, so a reader goes from this object into those types for labels and
 * figures. Dates and most codes stay strings as received, and nothing here parses or validates
 * them. Only some fields have setters; the rest are filled by Jackson alone through their
 * annotations.
 */
package fr.caldetro.android.customerarea.core.network.models.lifeinsurance;

import com.fasterxml.jackson.annotation.JsonProperty;

import fr.caldetro.android.customerarea.core.network.models.accounts.AggregAccountFamily;
import fr.caldetro.android.customerarea.core.network.models.accounts.AggregAccountId;
import fr.caldetro.android.customerarea.core.network.models.accounts.AggregAmount;
import fr.caldetro.android.customerarea.core.network.models.accounts.AggregProduct;
import fr.caldetro.android.customerarea.core.network.models.banks.AggregSynchroAccountStatusEnum;

import java.util.Map;

public class AggregLifeInsurance {
    @JsonProperty("id")
    private String mId;

    /**
     * Both dates are kept as raw strings in whatever format the service sends, so callers parse
     * them.
     */
    @JsonProperty("date_effet")
    private String mEffectDate;

    @JsonProperty("date_valorisation")
    private String mValuationDate;

    /**
     * Primitive flags default to false when their key is missing from the JSON.
     */
    @JsonProperty("creditable")
    private boolean mCreditable;

    /**
     * Bound to debitable and read through isDebitable().
     */
    @JsonProperty("debitable")
    private boolean mDebitable;

    /**
     * Map of named boolean flags as sent. It is null when tops is absent, and its keys are not
     * interpreted here.
     */
    @JsonProperty("tops")
    private Map<String, Boolean> mTops;

    /**
     * External contract number. getContractNumber and setContractNumber read and write this field;
     * there is no separately named contract-number field.
     */
    @JsonProperty("numhrscrt")
    private String mExternalID;

    /**
     * Internal technical contract id, distinct from the external number above. It has a getter
     * only.
     */
    @JsonProperty("numteccrt")
    private String mInternalID;

    /**
     * Contract type, payment mode and payment type are plain strings. The per-payment and
     * participation type below are nested code-and-label objects.
     */
    @JsonProperty("type_contrat")
    private String mContractType;

    @JsonProperty("mode_versement")
    private String mPaymentMode;

    @JsonProperty("type_versement")
    private String mPaymentType;

    @JsonProperty("per_versement")
    private AggregInsurancePayment mPerPayment;

    @JsonProperty("type_participation")
    private AggregInsuranceType mParticipationType;

    /**
     * This grouping code maps onto the account-family type from the accounts package, not onto an
     * insurance type.
     */
    @JsonProperty("code_regroupement")
    private AggregAccountFamily mAccountFamily;

    @JsonProperty("produit")
    private AggregProduct mProduct;

    /**
     * Family, sub-family and partner all use AggregInsuranceFamily, so each one is a
     * code-and-label pair.
     */
    @JsonProperty("famille")
    private AggregInsuranceFamily mInsuranceFamily;

    @JsonProperty("sous_famille")
    private AggregInsuranceFamily mInsuranceSubFamily;

    @JsonProperty("titulaire")
    private AggregInsuranceHolder mInsuranceHolder;

    @JsonProperty("partenaire")
    private AggregInsuranceFamily mPartner;

    /**
     * Both amounts use AggregAmount from the accounts package, and either may be null when its key
     * is absent.
     */
    @JsonProperty("capital_valorise")
    private AggregAmount mCapitalValue;

    @JsonProperty("plus_value_potentielle")
    private AggregAmount mPotentialAddedValue;

    @JsonProperty("support")
    private AggregAccountId mAccountSupport;

    @JsonProperty("statut_synchro")
    private AggregSynchroAccountStatusEnum mStatusSynchro;

    public AggregLifeInsurance() {
        super();
    }

    public String getId() {
        return mId;
    }

    public AggregProduct getProduct() {
        return mProduct;
    }

    public void setProduct(AggregProduct product) {
        this.mProduct = product;
    }

    public AggregAccountFamily getAccountFamily() {
        return mAccountFamily;
    }

    public AggregInsuranceFamily getInsuranceFamily() {
        return mInsuranceFamily;
    }

    public AggregInsuranceFamily getInsuranceSubFamily() {
        return mInsuranceSubFamily;
    }

    public AggregInsuranceHolder getInsuranceHolder() {
        return mInsuranceHolder;
    }

    public void setInsuranceHolder(AggregInsuranceHolder insuranceHolder) {
        this.mInsuranceHolder = insuranceHolder;
    }

    /**
     * Returns the external id under a contract-number name.
     */
    public String getContractNumber() {
        return mExternalID;
    }

    public void setContractNumber(String contractNumber) {
        this.mExternalID = contractNumber;
    }

    public String getInternalID() {
        return mInternalID;
    }

    public String getPaymentType() {
        return mPaymentType;
    }

    public void setPaymentType(String paymentType) {
        this.mPaymentType = paymentType;
    }

    public String getPaymentMode() {
        return mPaymentMode;
    }

    public String getContractType() {
        return mContractType;
    }

    public void setContractType(String contractType) {
        this.mContractType = contractType;
    }

    public AggregInsuranceFamily getPartner() {
        return mPartner;
    }

    public void setPartner(AggregInsuranceFamily partner) {
        this.mPartner = partner;
    }

    public AggregAmount getCapitalValue() {
        return mCapitalValue;
    }

    public void setCapitalValue(AggregAmount capitalValue) {
        this.mCapitalValue = capitalValue;
    }

    public AggregAmount getPotentialAddedValue() {
        return mPotentialAddedValue;
    }

    public String getValuationDate() {
        return mValuationDate;
    }

    public void setValuationDate(String mValuationDate) {
        this.mValuationDate = mValuationDate;
    }

    public AggregInsuranceType getParticipationType() {
        return mParticipationType;
    }

    public AggregAccountId getAccountSupport() {
        return mAccountSupport;
    }

    public void setAccountSupport(AggregAccountId accountSupport) {
        this.mAccountSupport = accountSupport;
    }

    public AggregSynchroAccountStatusEnum getStatusSynchro() {
        return mStatusSynchro;
    }

    public boolean isCreditable() {
        return mCreditable;
    }

    public boolean isDebitable() {
        return mDebitable;
    }

    public Map<String, Boolean> getTops() {
        return mTops;
    }

    public String getEffectDate() {
        return mEffectDate;
    }

    public void setEffectDate(String effectDate) {
        this.mEffectDate = effectDate;
    }

    public AggregInsurancePayment getPerPayment() {
        return mPerPayment;
    }
}
