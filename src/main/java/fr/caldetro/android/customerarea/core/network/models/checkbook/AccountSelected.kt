/*
 * Holds one account record read from JSON with Jackson. Each property is matched by its
 * @JsonProperty key, not by its m-prefixed Kotlin name. The class has no constructor arguments and
 * every property is mutable and nullable, so Jackson can build it empty and then set the fields.
 * Any key missing from the payload leaves its property null, so readers must null-check every
 * value.
 */
package fr.caldetro.android.customerarea.core.network.models.checkbook

import com.fasterxml.jackson.annotation.JsonProperty

class AccountSelected {

    @JsonProperty("agence")
    var mAgence: String? = null

    @JsonProperty("agenceGestion")
    var mAgenceGestion: String? = null

    @JsonProperty("cleRIB")
    var mCleRIB: String? = null

    @JsonProperty("codeBanque")
    var mCodeBanque: String? = null

    @JsonProperty("codeFamilleCompte")
    var mCodeFamilleCompte: String? = null

    @JsonProperty("compte")
    var mCompte: String? = null

    @JsonProperty("encoursCB")
    var mEncoursCB: String? = null

    @JsonProperty("indChequierRA")
    var mIndChequierRA: String? = null

    @JsonProperty("lettreCle")
    var mLettreCle: String? = null

    @JsonProperty("libelleTitulaire")
    var mLibelleTitulaire: String? = null

    @JsonProperty("natureCode")
    var mNatureCode: String? = null

    @JsonProperty("natureLibelle")
    var mNatureLibelle: String? = null

    @JsonProperty("natureLibelleOriginal")
    var mNatureLibelleOriginal: String? = null

    /**
     * Only this field, the next two and mSoldeG3P are Int, and mSupportEffectifCB is Boolean.
     * Every other field, the amounts included, keeps the JSON value as a String.
     */
    @JsonProperty("nbChequiersAtt")
    var mNbChequiersAtt: Int? = null

    @JsonProperty("nbChequiersDispo")
    var mNbChequiersDispo: Int? = null

    @JsonProperty("nbMvtG3P")
    var mNbMvtG3P: Int? = null

    @JsonProperty("signeG3P")
    var mSigneG3P: String? = null

    @JsonProperty("signeencours")
    var mSigneencours: String? = null

    /**
     * The amounts come in several side-by-side forms (plain, ...Centime, ...Signe, unsigned). Each
     * form is read from its own key and nothing keeps them consistent with each other.
     */
    @JsonProperty("soldeComptable")
    var mSoldeComptable: String? = null

    @JsonProperty("soldeComptableEnCentime")
    var mSoldeComptableEnCentime: String? = null

    @JsonProperty("soldeComptableSigne")
    var mSoldeComptableSigne: String? = null

    @JsonProperty("soldeDispoCentimeDevise")
    var mSoldeDispoCentimeDevise: String? = null

    @JsonProperty("soldeDispoCentimeDeviseSigne")
    var mSoldeDispoCentimeDeviseSigne: String? = null

    @JsonProperty("soldeDisponible")
    var mSoldeDisponible: String? = null

    @JsonProperty("soldeDisponibleCentime")
    var mSoldeDisponibleCentime: String? = null

    @JsonProperty("soldeDisponibleCentimeSigne")
    var mSoldeDisponibleCentimeSigne: String? = null

    @JsonProperty("soldeDisponibleSigne")
    var mSoldeDisponibleSigne: String? = null

    @JsonProperty("soldeEnValeur")
    var mSoldeEnValeur: String? = null

    @JsonProperty("soldeEnValeurEnCentimes")
    var mSoldeEnValeurEnCentimes: String? = null

    @JsonProperty("soldeEnValeurSigne")
    var mSoldeEnValeurSigne: String? = null

    @JsonProperty("soldeFormatG3P")
    var mSoldeFormatG3P: String? = null

    /**
     * Unlike mSoldeFormatG3P, this is an Int, so a non-numeric JSON value here fails
     * deserialization instead of being kept as text.
     */
    @JsonProperty("soldeG3P")
    var mSoldeG3P: Int? = null

    @JsonProperty("soldeOperNonComprise")
    var mSoldeOperNonComprise: String? = null

    @JsonProperty("soldeOperNonCompriseSigne")
    var mSoldeOperNonCompriseSigne: String? = null

    /**
     * Boolean? has three states: true, false, or null when the key is absent or null.
     */
    @JsonProperty("supportEffectifCB")
    var mSupportEffectifCB: Boolean? = null

    @JsonProperty("topDevise")
    var mTopDevise: String? = null

    @JsonProperty("topEncoursCB")
    var mTopEncoursCB: String? = null

    @JsonProperty("topParti")
    var mTopParti: String? = null

    @JsonProperty("unsignedSoldeComptable")
    var mUnsignedSoldeComptable: String? = null

    @JsonProperty("unsignedSoldeDisponible")
    var mUnsignedSoldeDisponible: String? = null
}
