/*
 * Keeps only credit timelines whose own isValidForDisplay flag is true. The decision lies wholly
 * with the timeline.
 */
package fr.caldetro.android.customerarea.presentations.presenters.synthesis.credit

import fr.caldetro.android.customerarea.models.synthesis.credit.CreditTimeLine

object ValidTimelineFilter : (CreditTimeLine) -> Boolean {

    override fun invoke(timeLine: CreditTimeLine): Boolean {
        return timeLine.isValidForDisplay
    }
}
