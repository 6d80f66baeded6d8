/*
 * Label and amount formatting helpers for beneficiary rows, which Java callers reach under the
 * class name given here.
 */
@file:JvmName("SavingCardSettingsBeneficiaryModelKt")

package fr.caldetro.android.customerarea.savingcard

import android.content.Context
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.core.common.helper.AmountHelper

/**
 * For an account, the display label and the holder are merged through the card_saving_full_label
 * string. An association gets its plain label back.
 */
fun SavingCardSettingsBeneficiaryModel.getFullDisplayLabel(context: Context) = getDisplayLabel().let {
    if (type === SavingCardSettingsBeneficiaryTypeEnum.ACCOUNT) {
        context.getString(R.string.card_saving_full_label, it, beneficiaryLabel)
    } else {
        it
    }
}

/**
 * accountDisplayLabel is preferred unless it is null or empty, in which case accountLabel is used.
 * A null type yields an empty string.
 */
fun SavingCardSettingsBeneficiaryModel.getDisplayLabel() = when (type) {
    SavingCardSettingsBeneficiaryTypeEnum.ACCOUNT -> {
        if (accountDisplayLabel.isNullOrEmpty()) accountLabel else accountDisplayLabel
    }
    SavingCardSettingsBeneficiaryTypeEnum.ASSOCIATION -> {
        beneficiaryLabel
    }
    else -> ""
}

fun SavingCardSettingsBeneficiaryModel.getLabel() = when (type) {
    SavingCardSettingsBeneficiaryTypeEnum.ACCOUNT -> {
        accountLabel
    }
    SavingCardSettingsBeneficiaryTypeEnum.ASSOCIATION -> {
        beneficiaryLabel
    }
    else -> ""
}

/**
 * Always formats the amount in euros.
 */
fun SavingCardSettingsBeneficiaryModel.getFormattedAccountAmount(): String? {
    return AmountHelper.formatAmountSpaceAndDecimals(accountAmount, "EUR", true)
}
