/*
 * Groups credit timeline entries by calendar day into a date-ordered map and builds a French label
 * for a fixed period running from today to thirty days later. build is the only way to get an
 * instance, since the constructor is private, and it sets both properties; the lateinit
 * timelinePeriod must be set this way before it is read.
 */
package fr.caldetro.android.customerarea.viewmodels.synthesis.credit

import android.content.Context
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.models.synthesis.credit.CreditTimeLine
import org.joda.time.LocalDate
import java.util.Locale
import java.util.TreeMap

class CreditListTimeLineViewModel private constructor() {
    /**
     * The default map is ordered by date through isBefore/isAfter, but build replaces it with the
     * sorted map from toSortedMap.
     */
    var timeLineViewModels: Map<LocalDate, List<CreditTimeLineViewModel>> =
            TreeMap<LocalDate, List<CreditTimeLineViewModel>>(Comparator { date1, date2 ->
                when {
                    date1.isBefore(date2) -> -1
                    date1.isAfter(date2) -> 1
                    else -> 0
                }
            })
    lateinit var timelinePeriod: String

    companion object {
        @JvmStatic
        fun build(context: Context, creditTimelines: List<CreditTimeLine>): CreditListTimeLineViewModel {
            return CreditListTimeLineViewModel().apply {
                timeLineViewModels = creditTimelines.map { CreditTimeLineViewModel.build(it) }
                        .groupBy { LocalDate(it.date) }
                        .toSortedMap()
                val firstDate = LocalDate.now()
                val lastDate = firstDate.plusDays(30)
                timelinePeriod = buildPeriod(context, firstDate, lastDate)
            }
        }

        fun buildPeriod(context: Context, firstDate: LocalDate, lastDate: LocalDate): String {
            // The start date shows its year only when the span crosses a year end, such as a
            // late-December today, while the end date always shows it.
            return context.getString(R.string.credit_timelin_period,
                    dateToString(firstDate, firstDate.year != lastDate.year),
                    dateToString(lastDate, true))
        }

        fun dateToString(dateTime: LocalDate, addYear: Boolean): String = dateTime.toString("dd MMMM" + if (addYear) " YYYY" else "", Locale.FRANCE)
    }
}
