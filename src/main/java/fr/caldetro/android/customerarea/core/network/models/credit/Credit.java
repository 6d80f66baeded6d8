/*
 * Describes one credit contract as Jackson reads it from a JSON object, each annotated private
 * field bound to the server key in its @JsonProperty. Amounts and codes stay as the server's
 * strings, and nothing here parses or checks them. The product and the product libelle are left
 * out of the JSON mapping and stay null until the caller sets them, so a Credit fresh from parsing
 * has no product attached.
 */
package fr.caldetro.android.customerarea.core.network.models.credit;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

public class Credit {
    @JsonProperty("agence")
    private String mAgency;
    @JsonProperty("compte")
    private String mAccount;
    @JsonProperty("codeProduit")
    private String mProductCode;
    @JsonProperty("numContrat")
    private String mId;

    @JsonIgnore
    private CreditProduct mProduct;
    @JsonProperty("codeSource")
    private String mSourceCode;
    @JsonProperty("montant")
    private String mAmount;
    @JsonProperty("CNE")
    private String mCNE;
    @JsonProperty("devise")
    private String mCurrency;
    @JsonProperty("lettreCle")
    private String mKeyLetter;

    /**
     * Also ignored by Jackson; it is stored apart from CreditProduct's own libelle and holds only
     * what setProductLibelle last stored.
     */
    @JsonIgnore
    private String mProductLibelle;

    public String getAgency() {
        return mAgency;
    }

    public String getAccount() {
        return mAccount;
    }

    public String getId() {
        return mId;
    }

    public String getProductCode() {
        return mProductCode;
    }

    public String getSourceCode() {
        return mSourceCode;
    }

    public String getAmount() {
        return mAmount;
    }

    public String getCNE() {
        return mCNE;
    }

    public String getCurrency() {
        return mCurrency;
    }

    public CreditProduct getProduct() {
        return mProduct;
    }

    public void setProduct(CreditProduct product) {
        this.mProduct = product;
    }

    public void setAgency(String agency) {
        this.mAgency = agency;
    }

    public void setAccount(String account) {
        this.mAccount = account;
    }

    public void setAmount(String amount) {
        this.mAmount = amount;
    }

    public String getProductLibelle() {
        return mProductLibelle;
    }

    public void setProductLibelle(String productLibelle) {
        this.mProductLibelle = productLibelle;
    }

    public void setId(String id) {
        this.mId = id;
    }

    public void setProductCode(String productCode) {
        this.mProductCode = productCode;
    }

    public void setSourceCode(String sourceCode) {
        this.mSourceCode = sourceCode;
    }

    public void setCNE(String cne) {
        this.mCNE = cne;
    }

    public void setCurrency(String currency) {
        this.mCurrency = currency;
    }

    public String getKeyLetter() {
        return mKeyLetter;
    }

    public void setKeyLetter(String keyLetter) {
        this.mKeyLetter = keyLetter;
    }
}
