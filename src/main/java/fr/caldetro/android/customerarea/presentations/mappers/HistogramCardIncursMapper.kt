package fr.caldetro.android.customerarea.presentations.mappers

import fr.caldetro.android.customerarea.core.network.requests.synthesis.card.OutstandingCardQuery
import fr.caldetro.simba.histogram.HistogramAverageViewModel
import fr.caldetro.android.customerarea.viewmodels.synthesis.card.HistogramCardIncursViewModel
import fr.caldetro.android.customerarea.viewmodels.synthesis.card.HistogramIncursViewModel
import org.joda.time.format.ISODateTimeFormat
import kotlin.math.abs

/**
 * The outstanding amounts of a card, one bar a day (the day of the month under the bar). The
 * scale goes up to [limit], or to the highest amount when one goes beyond it, and the max line
 * shows once an amount reaches the limit.
 *
 * @param average the average line for the bars and the position of the current day
 * @param currentPosition the position of the current day among the bars (-1 when absent)
 */
fun List<OutstandingCardQuery.GetOutstandingCard>.mapToHistogramCardIncursViewModel(
    limit: Float,
    average: (List<HistogramIncursViewModel>, Int) -> HistogramAverageViewModel,
    currentPosition: (List<HistogramIncursViewModel>) -> Int
): HistogramCardIncursViewModel {
    val items = map { incur ->
        HistogramIncursViewModel(
            value = abs(incur.amount?.value?.toFloatOrNull() ?: 0F),
            date = incur.bookingDate?.let { dayOfMonth(it) },
            fullDate = incur.bookingDate
        )
    }
    val highest = items.maxOfOrNull { it.value } ?: 0F
    val position = currentPosition(items)
    return HistogramCardIncursViewModel(
        items = items,
        maxValue = maxOf(limit, highest),
        maxIndicatorVisible = highest >= limit,
        currentPosition = position,
        average = average(items, position)
    )
}

private fun dayOfMonth(date: String): String? = try {
    ISODateTimeFormat.dateTimeParser().parseDateTime(date).toString("dd")
} catch (e: IllegalArgumentException) {
    null
}
