/*
 * Maps transfer type strings to enum values. findType needs an exact, case-sensitive match on
 * transferType: "instant" gives INSTANT, while "Instant" or an unknown string throws
 * IllegalArgumentException.
 */
package fr.caldetro.android.customerarea.app2app

enum class PispTransferType(val transferType: String) {
    INTERNATIONAL_OUTSIDE_SEPA("international outside SEPA"),
    INTERNATIONAL_SEPA("international SEPA"),
    STANDING_ORDER("standing order"),
    DEFERRED("deferred"),
    IMMEDIATE("immediate"),
    INSTANT("instant"),
    ON_THE_FLY("on the fly"),
    MULTI_BENEFICIARY("multi-beneficiaries");

    companion object {
        fun findType(type: String): PispTransferType {
            return values().find { it.transferType == type }
                ?: throw IllegalArgumentException("$type is not a transfer type")
        }
    }
}
