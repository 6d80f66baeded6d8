/*
 * Tells whether a beneficiary row stands for a bank account or an association.
 */
package fr.caldetro.android.customerarea.savingcard

enum class SavingCardSettingsBeneficiaryTypeEnum {
    ACCOUNT, ASSOCIATION
}
