/*
 * Pairs each password prompt kind for mandates with two string resources: a subtitle, and the text
 * shown for fingerprint entry.
 */
package fr.caldetro.android.customerarea.mandates.activities

import androidx.annotation.StringRes

import fr.caldetro.android.customerarea.R

enum class MandatesPasswordDisplayType(
    @StringRes
    val description: Int,
    @StringRes
    val fingerPrintDescription: Int
) {
    MANDATE_SUSPENDED(
        description = R.string.mandates_suspend_pwd_subtitle, fingerPrintDescription = R.string.mandates_suspend_pwd_finger_print
    ),
    TRANSACTION_REJECTED(description = R.string.mandates_reject_transaction_pwd_subtitle, fingerPrintDescription = R.string.mandates_reject_transaction_pwd_finger_print);
}
