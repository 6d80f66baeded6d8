/*
 * Describes a renewable credit as Jackson reads it from the object that
 * CreditDetailRenewableResponse holds under "creditCible". It carries the account identifiers,
 * several amounts, the latest deadline date, the names of a borrower and a co-borrower as flat
 * fields, and a list of CreditTransaction entries. Every value is kept as the server's string, and
 * any key the server omits leaves its field null.
 */
package fr.caldetro.android.customerarea.core.network.models.credit;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class CreditDetailRenewable {
    /**
     * The keys "agence", "compte" and "lettreCle" are the same ones Credit maps for its agency,
     * account and key letter.
     */
    @JsonProperty("agence")
    private String mAgency;
    @JsonProperty("compte")
    private String mAccount;
    @JsonProperty("lettreCle")
    private String mKeyLetter;

    /**
     * The four amounts below are strings, so any arithmetic or formatting on them happens outside
     * this class.
     */
    @JsonProperty("mntRestantDu")
    private String mAmountDue;
    @JsonProperty("mntDispo")
    private String mAmountAvailable;
    @JsonProperty("mntEmprunte")
    private String mAmountBorrowed;
    @JsonProperty("mntProEch")
    private String mAmountNextDeadline;

    @JsonProperty("dtDerEch")
    private String mDateLatestDeadline;

    /**
     * Borrower names are flat strings here, unlike CreditDetail, which holds a list of
     * CreditBorrower objects.
     */
    @JsonProperty("nomEmprunteur")
    private String mBorrowerName;
    @JsonProperty("prenomEmprunteur")
    private String mBorrowerFirstName;
    /**
     * The co-borrower fields stay null when the server sends no co-borrower keys.
     */
    @JsonProperty("nomCoEmpr")
    private String mCoBorrowerName;
    @JsonProperty("prenomCoEmpr")
    private String mCoBorrowerFirstName;

    /**
     * Built by Jackson from the "mvts" array, with one CreditTransaction per element; it is null
     * if the key is missing and empty if the array is empty.
     */
    @JsonProperty("mvts")
    private List<CreditTransaction> mTransactionList;

    public String getAgency() {
        return mAgency;
    }

    public String getAccount() {
        return mAccount;
    }

    public String getKeyLetter() {
        return mKeyLetter;
    }

    public String getAmountDue() {
        return mAmountDue;
    }

    public String getAmountAvailable() {
        return mAmountAvailable;
    }

    public String getAmountBorrowed() {
        return mAmountBorrowed;
    }

    public String getDateLatestDeadline() {
        return mDateLatestDeadline;
    }

    public String getAmountNextDeadline() {
        return mAmountNextDeadline;
    }

    public String getBorrowerName() {
        return mBorrowerName;
    }

    public String getBorrowerFirstName() {
        return mBorrowerFirstName;
    }

    public String getCoBorrowerName() {
        return mCoBorrowerName;
    }

    public String getCoBorrowerFirstName() {
        return mCoBorrowerFirstName;
    }

    /**
     * Returns the stored reference, not a copy.
     */
    public List<CreditTransaction> getTransactionList() {
        return mTransactionList;
    }

    public void setAgency(String agency) {
        this.mAgency = agency;
    }

    public void setAccount(String account) {
        this.mAccount = account;
    }

    public void setKeyLetter(String keyLetter) {
        this.mKeyLetter = keyLetter;
    }

    public void setAmountDue(String amountDue) {
        this.mAmountDue = amountDue;
    }

    public void setAmountAvailable(String amountAvailable) {
        this.mAmountAvailable = amountAvailable;
    }

    public void setAmountBorrowed(String amountBorrowed) {
        this.mAmountBorrowed = amountBorrowed;
    }

    public void setDateLatestDeadline(String dateLatestDeadline) {
        this.mDateLatestDeadline = dateLatestDeadline;
    }

    public void setAmountNextDeadline(String amountNextDeadline) {
        this.mAmountNextDeadline = amountNextDeadline;
    }

    public void setBorrowerName(String borrowerName) {
        this.mBorrowerName = borrowerName;
    }

    public void setBorrowerFirstName(String borrowerFirstName) {
        this.mBorrowerFirstName = borrowerFirstName;
    }

    public void setCoBorrowerName(String coBorrowerName) {
        this.mCoBorrowerName = coBorrowerName;
    }

    public void setCoBorrowerFirstName(String coBorrowerFirstName) {
        this.mCoBorrowerFirstName = coBorrowerFirstName;
    }

    public void setTransactionList(List<CreditTransaction> transactionList) {
        this.mTransactionList = transactionList;
    }
}
