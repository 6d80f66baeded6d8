/*
 * Wraps each generated weekday type from the agency query in a single shape. Each constructor
 * fixes the French day label and converts that day's opening hours to InnerOpeningHours. When the
 * weekday object is null, the label is still set, while isOpen and openingHours both become null.
 * The same applies to a null openingHours.
 */
package fr.caldetro.android.customerarea.advisor.domain

import androidx.annotation.VisibleForTesting
import fr.caldetro.android.customerarea.core.network.requests.advisor.AdvisorAgencyInfoQuery

@VisibleForTesting
data class InnerWeekDay(
    val day: String,
    val isOpen: Boolean?,
    val openingHours: InnerOpeningHours?
) {

    /**
     * All seven constructors follow this pattern and differ only in input type and label. The
     * label comes from the constructor chosen, not from the query data.
     */
    constructor(weekDay: AdvisorAgencyInfoQuery.Monday?) : this(
        day = "Lundi",
        isOpen = weekDay?.isOpen,
        openingHours = weekDay?.openingHours?.let { InnerOpeningHours(it) }
    )

    constructor(weekDay: AdvisorAgencyInfoQuery.Tuesday?) : this(
        day = "Mardi",
        isOpen = weekDay?.isOpen,
        openingHours = weekDay?.openingHours?.let { InnerOpeningHours(it) }
    )

    constructor(weekDay: AdvisorAgencyInfoQuery.Wednesday?) : this(
        day = "Mercredi",
        isOpen = weekDay?.isOpen,
        openingHours = weekDay?.openingHours?.let { InnerOpeningHours(it) }
    )

    constructor(weekDay: AdvisorAgencyInfoQuery.Thursday?) : this(
        day = "Jeudi",
        isOpen = weekDay?.isOpen,
        openingHours = weekDay?.openingHours?.let { InnerOpeningHours(it) }
    )

    constructor(weekDay: AdvisorAgencyInfoQuery.Friday?) : this(
        day = "Vendredi",
        isOpen = weekDay?.isOpen,
        openingHours = weekDay?.openingHours?.let { InnerOpeningHours(it) }
    )

    constructor(weekDay: AdvisorAgencyInfoQuery.Saturday?) : this(
        day = "Samedi",
        isOpen = weekDay?.isOpen,
        openingHours = weekDay?.openingHours?.let { InnerOpeningHours(it) }
    )

    constructor(weekDay: AdvisorAgencyInfoQuery.Sunday?) : this(
        day = "Dimanche",
        isOpen = weekDay?.isOpen,
        openingHours = weekDay?.openingHours?.let { InnerOpeningHours(it) }
    )
}
