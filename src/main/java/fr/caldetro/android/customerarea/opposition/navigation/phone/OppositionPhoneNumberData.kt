/*
 * Holds one selectable phone number for the list, with an optional id.
 */
package fr.caldetro.android.customerarea.opposition.navigation.phone

data class OppositionPhoneNumberData(
    val phoneNumberId: String?,
    val phoneNumber: String,
    var isSelected: Boolean =  false
)
