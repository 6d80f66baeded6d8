/*
 * Jackson model for one account entry. It maps the JSON keys listeCartes, numCompte, agence and
 * lettreCle onto a card list and three identifier strings, which are exposed through plain getters
 * and setters.
 */
package fr.caldetro.android.customerarea.core.network.models.accounts;

import com.fasterxml.jackson.annotation.JsonProperty;

import fr.caldetro.android.customerarea.core.network.models.card.CardInfo;

import java.util.List;

/**
 * Wrapper containing a account with its cards
 */
public class AccountWithCard {

    /**
     * Holds whatever list Jackson built, and stays null when listeCartes is missing, so callers
     * must check before iterating.
     */
    @JsonProperty("listeCartes")
    private List<CardInfo> mLCCardInAccountList;
    @JsonProperty("numCompte")
    private String mAccountNumber;
    @JsonProperty("agence")
    private String mAgencyCode;
    @JsonProperty("lettreCle")
    private String mKeyLetter;

    /**
     * Returns the stored list itself, so changes made through the result also change this object.
     */
    public List<CardInfo> getLCCardInAccountList() {
        return mLCCardInAccountList;
    }

    public void setLCCardInAccountList(List<CardInfo> listCards) {
        this.mLCCardInAccountList = listCards;
    }

    public String getAccountNumber() {
        return mAccountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.mAccountNumber = accountNumber;
    }

    public String getAgencyCode() {
        return mAgencyCode;
    }

    public void setAgencyCode(String agencyCode) {
        this.mAgencyCode = agencyCode;
    }

    public String getKeyLetter() {
        return mKeyLetter;
    }

    public void setKeyLetter(String keyLetter) {
        this.mKeyLetter = keyLetter;
    }
}
