/*
 * Holds the values for launching an opposition as mutable String properties, serializable with
 * java.io.
 */
package fr.caldetro.android.customerarea.core.network.models.opposition

import java.io.Serializable

/**
 * Every property defaults to an empty string, except newCardRequested, which starts as "N", so an
 * instance made with no arguments is valid.
 */
data class LaunchOppositionData(
    var contractId: String = "",
    var cardContractId: String = "",
    var agencyCode: String = "",
    var stealingDate: String = "",
    var stealingTime: String = "",
    var chosenPhoneNumberId: String = "",
    var preferredPinCardDeliveryMethod: String = "",
    var newCardDeliveryLocation: String = "",
    var newCardRequested: String = "N",
    var oppositionMotiv: String = "",
    var codeStolen: String = "",
    var accountAgency: String = "",
    var accountNumber: String = "",
    var maskedPan: String = "",
) : Serializable
