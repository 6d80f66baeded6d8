/*
 * Holds the debtor account's name, holder and number; color defaults to zero.
 */
package fr.caldetro.android.customerarea.app2app.models

import androidx.annotation.ColorInt

class DebtorAccountViewModel(
    val accountName: String,
    val holderName: String,
    val accountNumber: String,
    @ColorInt val color: Int = 0
)
