/*
 * Holds one record decoded by Jackson from JSON: each private field is bound to the JSON key named
 * in its @JsonProperty, and each getter or setter only reads or assigns that one field. No method
 * derives, converts or checks a value, so callers get exactly what the payload sent, including
 * null for a key that is absent. Of the 26 fields, 24 are String and 2 are Integer.
 * RibListResponse and RibResponse embed this type under their "rib" and "ribs" keys.
 */
package fr.caldetro.android.customerarea.core.network.models.rib;

import com.fasterxml.jackson.annotation.JsonProperty;

public class Rib {

    @JsonProperty("agenceGestion")
    private String agenceGestion;
    /**
     * The JSON key "agence" lands in mAgency. Only this annotation links the two names, because
     * the field and the key differ.
     */
    @JsonProperty("agence")
    private String mAgency;
    @JsonProperty("agenceGestionLibelle")
    private String agenceGestionLibelle;
    @JsonProperty("cleIBAN")
    private String cleIBAN;
    @JsonProperty("codePaysIBAN")
    private String codePaysIBAN;
    /**
     * The key "compte" fills mAccount, which is exposed through getAccount and setAccount.
     */
    @JsonProperty("compte")
    private String mAccount;
    /**
     * Kept as a plain String. Nothing here enforces a length, so the value holds whatever the
     * payload sends.
     */
    @JsonProperty("compteSurOnzeCaractere")
    private String mAccountOnElevenCharacters;
    /**
     * The key "compteBIC" fills mBICAccount, which is read through getBICAccount.
     */
    @JsonProperty("compteBIC")
    private String mBICAccount;
    /**
     * Boxed Integer, so it stays null when the key is missing or JSON null. Unboxing getId() into
     * an int would then throw a NullPointerException.
     */
    @JsonProperty("id")
    private Integer mId;
    /**
     * The key "lettreClef" fills keyLetter, which is reached through getKeyLetter and
     * setKeyLetter.
     */
    @JsonProperty("lettreClef")
    private String keyLetter;
    @JsonProperty("natureCode")
    private String natureCode;
    @JsonProperty("natureLibelle")
    private String natureLibelle;
    /**
     * Boxed like mId, so a missing count reads back as null, not zero.
     */
    @JsonProperty("nbRibImpression")
    private Integer nbRibImpression;
    @JsonProperty("ribBanque")
    private String ribBanque;
    @JsonProperty("ribClef")
    private String ribClef;
    @JsonProperty("ribGuichet")
    private String ribGuichet;
    @JsonProperty("titulaireCivilite")
    private String titulaireCivilite;
    @JsonProperty("titulaireIntitule")
    private String titulaireIntitule;
    @JsonProperty("titulaireNomMarital")
    private String titulaireNomMarital;
    @JsonProperty("titulaireNomPatronimique")
    private String titulaireNomPatronimique;
    /**
     * The key "titulaireNomUsuel" fills mOwnerLastName. This is a separate value from the
     * titulaireNomMarital and titulaireNomPatronimique fields, which come from their own keys.
     */
    @JsonProperty("titulaireNomUsuel")
    private String mOwnerLastName;
    /**
     * The key "titulairePrenom" fills mOwnerFirstName, which is read through getOwnerFirstName.
     */
    @JsonProperty("titulairePrenom")
    private String mOwnerFirstName;
    @JsonProperty("titulaireRaisonSociale")
    private String titulaireRaisonSociale;
    @JsonProperty("titulaireTypePersonne")
    private String titulaireTypePersonne;
    @JsonProperty("topICI")
    private String topICI;
    /**
     * Stored as the raw string received. It is not parsed into a URL or checked here.
     */
    @JsonProperty("urlPdf")
    private String urlPdf;

    /**
     * Returns the value read from the "agence" key, or null if the payload had none.
     */
    public String getAgency() {
        return mAgency;
    }

    /**
     * Plain assignment with no validation, so passing null clears the value.
     */
    public void setAgency(String mAgency) {
        this.mAgency = mAgency;
    }

    /**
     * @return The agenceGestion
     */
    public String getAgenceGestion() {
        return agenceGestion;
    }

	/**
     * @param agenceGestion The agenceGestion
     */
    public void setAgenceGestion(String agenceGestion) {
        this.agenceGestion = agenceGestion;
    }

	/**
     * @return The agenceGestionLibelle
     */
    public String getAgenceGestionLibelle() {
        return agenceGestionLibelle;
    }

	/**
     * @param agenceGestionLibelle The agenceGestionLibelle
     */
    public void setAgenceGestionLibelle(String agenceGestionLibelle) {
        this.agenceGestionLibelle = agenceGestionLibelle;
    }

	/**
     * @return The cleIBAN
     */
    public String getCleIBAN() {
        return cleIBAN;
    }

	/**
     * @param cleIBAN The cleIBAN
     */
    public void setCleIBAN(String cleIBAN) {
        this.cleIBAN = cleIBAN;
    }

	/**
     * @return The codePaysIBAN
     */
    public String getCodePaysIBAN() {
        return codePaysIBAN;
    }

	/**
     * @param codePaysIBAN The codePaysIBAN
     */
    public void setCodePaysIBAN(String codePaysIBAN) {
        this.codePaysIBAN = codePaysIBAN;
    }

	/**
     * @return The compte
     */
    public String getAccount() {
        return mAccount;
    }

	/**
     * @param compte The compte
     */
    public void setAccount(String compte) {
        // The parameter is named after the wire key "compte" but is stored in mAccount.
        this.mAccount = compte;
    }

	/**
     * @return The mBICAccount
     */
    public String getBICAccount() {
        return mBICAccount;
    }

	/**
     * @param compteBIC The compteBIC
     */
    public void setBICAccount(String compteBIC) {
        // Stores the "compteBIC" value in mBICAccount with no check.
        this.mBICAccount = compteBIC;
    }

	/**
     * @return The compteSurOnzeCaractere
     */
    public String getAccountOnElevenCharacters() {
        return mAccountOnElevenCharacters;
    }

	/**
     * @param mAccountOnElevenCharacters The compteSurOnzeCaractere
     */
    public void setAccountOnElevenCharacters(String mAccountOnElevenCharacters) {
        this.mAccountOnElevenCharacters = mAccountOnElevenCharacters;
    }

	/**
     * @return The id
     */
    public Integer getId() {
        // May return null (see mId), so check before unboxing.
        return mId;
    }

	/**
     * @param id The id
     */
    public void setId(Integer id) {
        this.mId = id;
    }

	/**
     * @return The keyLetter
     */
    public String getKeyLetter() {
        return keyLetter;
    }

	/**
     * @param keyLetter The lettreClef
     */
    public void setKeyLetter(String keyLetter) {
        this.keyLetter = keyLetter;
    }

	/**
     * @return The natureCode
     */
    public String getNatureCode() {
        return natureCode;
    }

	/**
     * @param natureCode The natureCode
     */
    public void setNatureCode(String natureCode) {
        this.natureCode = natureCode;
    }

	/**
     * @return The natureLibelle
     */
    public String getNatureLibelle() {
        return natureLibelle;
    }

	/**
     * @param natureLibelle The natureLibelle
     */
    public void setNatureLibelle(String natureLibelle) {
        this.natureLibelle = natureLibelle;
    }

	/**
     * @return The nbRibImpression
     */
    public Integer getNbRibImpression() {
        // May return null when the print count was absent.
        return nbRibImpression;
    }

	/**
     * @param nbRibImpression The nbRibImpression
     */
    public void setNbRibImpression(Integer nbRibImpression) {
        this.nbRibImpression = nbRibImpression;
    }

	/**
     * @return The ribBanque
     */
    public String getRibBanque() {
        return ribBanque;
    }

	/**
     * @param ribBanque The ribBanque
     */
    public void setRibBanque(String ribBanque) {
        this.ribBanque = ribBanque;
    }

	/**
     * @return The ribClef
     */
    public String getRibClef() {
        return ribClef;
    }

	/**
     * @param ribClef The ribClef
     */
    public void setRibClef(String ribClef) {
        this.ribClef = ribClef;
    }

	/**
     * @return The ribGuichet
     */
    public String getRibGuichet() {
        return ribGuichet;
    }

	/**
     * @param ribGuichet The ribGuichet
     */
    public void setRibGuichet(String ribGuichet) {
        this.ribGuichet = ribGuichet;
    }

	/**
     * @return The titulaireCivilite
     */
    public String getTitulaireCivilite() {
        return titulaireCivilite;
    }

	/**
     * @param titulaireCivilite The titulaireCivilite
     */
    public void setTitulaireCivilite(String titulaireCivilite) {
        this.titulaireCivilite = titulaireCivilite;
    }

	/**
     * @return The titulaireIntitule
     */
    public String getTitulaireIntitule() {
        return titulaireIntitule;
    }

	/**
     * @param titulaireIntitule The titulaireIntitule
     */
    public void setTitulaireIntitule(String titulaireIntitule) {
        this.titulaireIntitule = titulaireIntitule;
    }

	/**
     * @return The titulaireNomMarital
     */
    public String getTitulaireNomMarital() {
        return titulaireNomMarital;
    }

	/**
     * @param titulaireNomMarital The titulaireNomMarital
     */
    public void setTitulaireNomMarital(String titulaireNomMarital) {
        this.titulaireNomMarital = titulaireNomMarital;
    }

	/**
     * @return The titulaireNomPatronimique
     */
    public String getTitulaireNomPatronimique() {
        return titulaireNomPatronimique;
    }

	/**
     * @param titulaireNomPatronimique The titulaireNomPatronimique
     */
    public void setTitulaireNomPatronimique(String titulaireNomPatronimique) {
        this.titulaireNomPatronimique = titulaireNomPatronimique;
    }

    /**
     * Gives the "titulaireNomUsuel" value, not either of the other titulaireNom* fields.
     */
    public String getOwnerLastName() {
        return mOwnerLastName;
    }

    public void setOwnerLastName(String ownerLastName) {
        this.mOwnerLastName = ownerLastName;
    }

    /**
     * Gives the value read from "titulairePrenom", possibly null.
     */
    public String getOwnerFirstName() {
        return mOwnerFirstName;
    }

    public void setOwnerFirstName(String ownerFirstName) {
        this.mOwnerFirstName = ownerFirstName;
    }

    /**
     * @return The titulaireRaisonSociale
     */
    public String getTitulaireRaisonSociale() {
        return titulaireRaisonSociale;
    }

	/**
     * @param titulaireRaisonSociale The titulaireRaisonSociale
     */
    public void setTitulaireRaisonSociale(String titulaireRaisonSociale) {
        this.titulaireRaisonSociale = titulaireRaisonSociale;
    }

	/**
     * @return The titulaireTypePersonne
     */
    public String getTitulaireTypePersonne() {
        return titulaireTypePersonne;
    }

	/**
     * @param titulaireTypePersonne The titulaireTypePersonne
     */
    public void setTitulaireTypePersonne(String titulaireTypePersonne) {
        this.titulaireTypePersonne = titulaireTypePersonne;
    }

	/**
     * @return The topICI
     */
    public String getTopICI() {
        return topICI;
    }

	/**
     * @param topICI The topICI
     */
    public void setTopICI(String topICI) {
        this.topICI = topICI;
    }

	/**
     * @return The urlPdf
     */
    public String getUrlPdf() {
        // Returns the URL string exactly as received, possibly null.
        return urlPdf;
    }

	/**
     * @param urlPdf The urlPdf
     */
    public void setUrlPdf(String urlPdf) {
        this.urlPdf = urlPdf;
    }
}
