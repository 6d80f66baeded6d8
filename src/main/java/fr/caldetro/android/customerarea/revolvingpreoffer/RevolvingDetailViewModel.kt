/*
 * Holds what the pre-offer detail screen displays, and is Serializable so it can travel as an
 * intent extra. Its build methods turn these fields into resources and styled text. buildTitle and
 * buildDescription choose a string resource by isRenewableType, and buildDescription also colours
 * the formatted amount.
 */
package fr.caldetro.android.customerarea.revolvingpreoffer

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.core.common.helper.AmountHelper
import java.io.Serializable

data class RevolvingDetailViewModel(
    val isRenewableType: Boolean,
    val example: String?,
    val hasAppointmentEligibility: Boolean,
    val amount: String,
) : Serializable {

    @StringRes
    fun buildTitle(): Int {
        return if (isRenewableType) {
            R.string.revolving_credit_preoffer_information_title
        } else {
            R.string.revolving_credit_preoffer_title
        }
    }

    fun buildDescription(context: Context): SpannableString {
        // The suffix " (1)." is 5 characters, which is why the span end below subtracts 5.
        val textAmount = """${AmountHelper.formatAmountSpaceAndDecimals(amount, "EUR", true)} (1)."""

        val string = if (isRenewableType) {
            SpannableString(context.getString(R.string.revolving_credit_preoffer_information_desc, textAmount))
        } else {
            SpannableString(context.getString(R.string.revolving_credit_preoffer_information_desc_2, textAmount))
        }
        // Colour the amount, leaving out the trailing " (1)." suffix
        string.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.simba_dark_blue)),
            string.length - textAmount.length,
            string.length - 5,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return string
    }

    /**
     * Returns the same drawable whatever the field values.
     */
    @DrawableRes
    fun buildImage(): Int = R.drawable.ic_illu_shopping
}
