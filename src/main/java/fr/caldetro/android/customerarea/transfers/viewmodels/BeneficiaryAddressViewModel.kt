/*
 * Holds a beneficiary's postal address; isNotEmpty is true only when address, town, postal code
 * and country are all non-blank, whatever additionalAddress holds.
 */
package fr.caldetro.android.customerarea.transfers.viewmodels

data class BeneficiaryAddressViewModel(
    val address: String,
    val additionalAddress: String = "",
    val town: String,
    val postalCode: String,
    val country: String
) {
    fun isNotEmpty(): Boolean {
        return listOf(
            address,
            town,
            postalCode,
            country
        ).all { it.isBlank().not() }
    }
}
