/*
 * Holds a card savings option's settings for two beneficiary slots, each pairing an account part
 * with an association part, and builds network request objects from them. Every field except
 * idelcc is mutable, so callers can fill them in before building the request; the request builder
 * and the four has checks read the same integer flags.
 */
package fr.caldetro.android.customerarea.core.network.models.card.savingsystem

import com.apollographql.apollo.api.Input
import fr.caldetro.android.customerarea.core.network.requests.type.BeneficiaryAccountRequest
import fr.caldetro.android.customerarea.core.network.requests.type.BeneficiaryAssociationRequest
import fr.caldetro.android.customerarea.core.network.requests.type.BeneficiaryRequest

/**
 * Slot one uses the unsuffixed account fields and the association fields ending in 1; slot two
 * uses the fields ending in 2.
 */
data class CardSavingUpdate(
        val idelcc: String,
        var codoptsysepg: String?,
        var indacvcpt1: Int = 0,
        var codfmtprdSysep: String? = "",
        var titulSysep: String? = "",
        var libelSysep: String? = "",
        var agesysepg: String? = "",
        var cptsysepg: String? = "",
        var indacvcpt2: Int = 0,
        var titulSysep2: String? = "",

        var codfmtprdSysep2: String? = "",
        var libelSysep2: String? = "",
        var agesysepg2: String? = "",
        var cptsysepg2: String? = "",
        var indacvasc1: Int = 0,
        var libassSysep1: String? = "",
        var codasc1: String? = "",
        var indacvasc2: Int = 0,
        var libassSysep2: String? = "",
        var codasc2: String? = "",
        var updateAction: String = ""
) {
    /**
     * Always returns two entries, first slot then second, even when a slot's flags are 0; any
     * nonzero flag marks that part active.
     */
    fun getBeneficiariesRequest() : List<BeneficiaryRequest>{
        val firstBenefAcc = BeneficiaryAccountRequest(indacvcpt1 != 0, Input.optional(libelSysep), Input.optional(cptsysepg), Input.optional(codfmtprdSysep), Input.optional(agesysepg), Input.optional(titulSysep))
        val firstBenefAssoc = BeneficiaryAssociationRequest(indacvasc1 != 0, Input.optional(codasc1), Input.optional(libassSysep1))
        val firstBenef = BeneficiaryRequest(firstBenefAcc, firstBenefAssoc)
        val secondBenefAcc = BeneficiaryAccountRequest(indacvcpt2 != 0, Input.optional(libelSysep2), Input.optional(cptsysepg2), Input.optional(codfmtprdSysep2), Input.optional(agesysepg2), Input.optional(titulSysep2))
        val secondBenefAssoc = BeneficiaryAssociationRequest(indacvasc2 != 0, Input.optional(codasc2), Input.optional(libassSysep2))
        val secondBenef = BeneficiaryRequest(secondBenefAcc, secondBenefAssoc)

        return listOf(firstBenef, secondBenef)
    }

    /**
     * Only a flag of exactly 1 counts here, so a flag of 2 returns false while the request builder
     * marks that part active.
     */
    fun hasFirstAccountBeneficiary() :Boolean{
        return indacvcpt1 == 1
    }

    fun hasSecondAccountBeneficiary() :Boolean{
        return indacvcpt2 == 1
    }

    fun hasFirstAssociationBenificiary() :Boolean{
        return indacvasc1 == 1
    }

    fun hasSecondAssociationBenificiary() :Boolean{
        return indacvasc2 == 1
    }
}
