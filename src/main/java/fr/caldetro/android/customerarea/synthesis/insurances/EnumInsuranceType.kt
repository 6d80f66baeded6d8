/*
 * Names two insurance kinds, INSURANCE_GOODS and INSURANCE_PERSONAL, carrying no data.
 */
package fr.caldetro.android.customerarea.synthesis.insurances

enum class EnumInsuranceType {
    INSURANCE_GOODS, INSURANCE_PERSONAL
}
