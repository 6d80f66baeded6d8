/*
 * A response model for the transfers package: Jackson fills each constructor property from the
 * JSON key named in its @JsonProperty annotation, and the class extends BaseResponseWithError so
 * that it also carries whatever that base declares.
 */
package fr.caldetro.android.customerarea.core.network.models.transfers

import com.fasterxml.jackson.annotation.JsonProperty
import fr.caldetro.android.customerarea.core.network.models.BaseResponseWithError

/**
 * Each property is nullable, so an absent or null key gives null instead of failing
 * deserialization. The annotations must stay when properties are renamed, because several JSON
 * keys differ in casing from their properties, such as topVirementIsSEPA and refDO. The "top"
 * flags arrive as strings, not booleans. Only the two fee amounts are typed Int?. As a data class,
 * its equals, hashCode and copy cover only these constructor properties, not the inherited ones.
 */
data class VerifierVirementResponse(
    @JsonProperty("montant") val montant: String?,
    @JsonProperty("montantNonFormate") val montantNonFormate: String?,
    @JsonProperty("bic") val bic: String?,
    @JsonProperty("iban1") val iban1: String?,
    @JsonProperty("nomBenef") val nomBenef: String?,
    @JsonProperty("adresse1") val adresse1: String?,
    @JsonProperty("adresse2") val adresse2: String?,
    @JsonProperty("cpVille") val cpVille: String?,
    @JsonProperty("paysBenef") val paysBenef: String?,
    @JsonProperty("motifVrm") val motifVrm: String?,
    @JsonProperty("indexCompte") val indexCompte: String?,
    @JsonProperty("codePaysBenefSur2") val codePaysBenefSur2: String?,
    @JsonProperty("codePaysBenefSur3") val codePaysBenefSur3: String?,
    @JsonProperty("libellePaysBenef") val libellePaysBenef: String?,
    @JsonProperty("codePaysFromIban") val codePaysFromIban: String?,
    @JsonProperty("clefControleFromIban") val clefControleFromIban: String?,
    @JsonProperty("bBanFromIban") val bBanFromIban: String?,
    @JsonProperty("modeFrais") val modeFrais: String?,
    @JsonProperty("libelleFrais") val libelleFrais: String?,
    @JsonProperty("montantFraisEmmetteur") val montantFraisEmmetteur: Int?,
    @JsonProperty("montantFraisBeneficiaire") val montantFraisBeneficiaire: Int?,
    @JsonProperty("topVirementIsSEPA") val topVirementIsSepa: String?,
    @JsonProperty("topBicIsSEPA") val topBicIsSepa: String?,
    @JsonProperty("topPaysIsSEPA") val topPaysIsSepa: String?,
    @JsonProperty("refDO") val refDo: String?,
    @JsonProperty("bicPreSaisie") val bicPreSaisie: String?,
    @JsonProperty("codePaysFromIbanPreSaisie") val codePaysFromIbanPreSaisie: String?,
    @JsonProperty("codePaysVirtSur3PreSaisie") val codePaysVirtSur3PreSaisie: String?,
    @JsonProperty("codeBanqueFromIban") val codeBanqueFromIban: String?,
    @JsonProperty("topVirementIBANOnly") val topVirementIbanOnly: String?,
    @JsonProperty("topVirementZone") val topVirementZone: String?
) : BaseResponseWithError()
