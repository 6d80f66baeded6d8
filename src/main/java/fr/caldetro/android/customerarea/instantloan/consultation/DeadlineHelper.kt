/*
 * Extension helpers that turn raw deadline values into display text.
 */
package fr.caldetro.android.customerarea.instantloan.consultation

import fr.caldetro.android.customerarea.core.common.helper.AmountHelper
import fr.caldetro.android.customerarea.core.common.helper.DateHelper

private const val DATE_PATTERN: String = "yyyy-MM-dd"
private const val DEADLINE_DATE_PATTERN: String = "dd MMM"

/**
 * Reformats the date to "dd MMM" and splits on the space into a day and month pair. Null gives two
 * empty strings.
 */
internal fun String?.toDeadlineDate(): Pair<String, String> {
    return this?.let {
        DateHelper.getDateStringFromToPattern(it, DATE_PATTERN, DEADLINE_DATE_PATTERN).split(" ").let { split ->
            split[0] to split[1]
        }
    } ?: ("" to "")
}

/**
 * Null gives "". The amount is negated before formatting.
 */
internal fun Double?.formatDeadlineAmount(): String {
    return this?.let {
        // Decimals are shown only for a fractional amount: 12.5 keeps them, while 12.0 drops them.
        if (it - it.toInt() != 0.0)
            AmountHelper.formatAmountSpaceAndDecimals(- it, "EUR", true)
        else
            AmountHelper.formatAmountSpaceWithoutDecimals(- it, "EUR", true)
    } ?: ""
}
