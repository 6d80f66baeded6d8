/*
 * Turns raw account data into display values through an injected Context. It formats a balance as
 * euros, resolves a fixed balance colour, and picks an account colour from PaletteHelper by type
 * and external flag. Mapping functions call it to fill amount, balanceColor and color.
 */
package fr.caldetro.android.customerarea.transfers.viewmodels

import android.content.Context

import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.core.common.helper.AmountHelper
import fr.caldetro.android.customerarea.helpers.PaletteHelper

import javax.inject.Inject

class AccountViewModelDecorator @Inject constructor(
    private val context: Context,
) {

    fun getDisplayBalance(balance: Double) : String {
        return AmountHelper.formatAmountSpaceAndDecimals(balance, "EUR", true)
    }

    @ColorInt
    fun getBalanceColor(): Int {
        return ContextCompat.getColor(context, R.color.simba_dark_blue)
    }

    @ColorInt
    fun getColor(type: String, external: Boolean = false): Int {
        return PaletteHelper.getTransferAccountColor(context, type, external)
    }

}
