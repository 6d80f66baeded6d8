/*
 * Holds client identity and preference data from a login response as strings that Jackson writes
 * straight into the annotated private fields, since the class has no setters. Callers can only
 * read it. mType has no getter and is exposed only through the two person-type checks.
 */
package fr.caldetro.android.customerarea.core.network.models.authentication.login;

import com.fasterxml.jackson.annotation.JsonProperty;

public class LoginInfoClient {
    @JsonProperty("idBel")
    private String mIdBel;

    @JsonProperty("nomPatronymique")
    private String mNomPatronymique;

    @JsonProperty("libelleCivilite")
    private String mLibelleCivilite;

    @JsonProperty("nomUsuel")
    private String mNomUsuel;

    @JsonProperty("dateConnexion")
    private String mDateConnexion;

    @JsonProperty("heureConnexion")
    private String mHeureConnexion;

    @JsonProperty("premierPrenom")
    private String mPremierPrenom;

    @JsonProperty("compteFavori")
    private String mCompteFavori;

    @JsonProperty("lcFavori")
    private String mLcFavori;

    @JsonProperty("agenceFavori")
    private String mAgenceFavori;

    @JsonProperty("nomMarital")
    private String mNomMarital;

    @JsonProperty("raisonSociale")
    private String mRaisonSociale;

    @JsonProperty("idPart")
    private String mIdPart;

    @JsonProperty("typePers")
    private String mType;

    /**
     * The JSON key user_id_AT feeds getUserXitiIdentifier, which LoginResponse forwards to its
     * callers behind a null check on infoClient.
     */
    @JsonProperty("user_id_AT")
    private String mUserXitiIdentifier;

    public String getIdPart() {
        return mIdPart;
    }

    public String getIdBel() {
        return mIdBel;
    }

    public String getNomPatronymique() {
        return mNomPatronymique;
    }

    public String getLibelleCivilite() {
        return mLibelleCivilite;
    }

    public String getNomUsuel() {
        return mNomUsuel;
    }

    public String getDateConnexion() {
        return mDateConnexion;
    }

    public String getPremierPrenom() {
        return mPremierPrenom;
    }

    public String getCompteFavori() {
        return mCompteFavori;
    }

    public String getHeureConnexion() {
        return mHeureConnexion;
    }

    public String getLcFavori() {
        return mLcFavori;
    }

    public String getAgenceFavori() {
        return mAgenceFavori;
    }

    public String getNomMarital() {
        return mNomMarital;
    }

    public String getRaisonSociale() {
        return mRaisonSociale;
    }

    public String getUserXitiIdentifier() {
        return mUserXitiIdentifier;
    }

    /**
     * The comparison ignores case, so "PP" and "pp" both give true. Null or any other value, such
     * as "pm", gives false, and a null type makes both checks false.
     */
    public boolean isPhysicalPerson() {
        return "pp".equalsIgnoreCase(mType);
    }

    /**
     * Mirrors isPhysicalPerson for "pm". The two checks exclude each other, but both are false
     * when typePers is missing or holds any other value.
     */
    public boolean isMoralPerson() {
        return "pm".equalsIgnoreCase(mType);
    }
}
