/*
 * Holds one day's morning and afternoon opening and closing times as nullable strings. The seven
 * secondary constructors copy the same four fields from each generated OpeningHours type, so
 * callers work with a single shape. Derived flags classify each half-day as empty, complete or
 * partly filled. Another flag detects a day with no midday break.
 */
package fr.caldetro.android.customerarea.advisor.domain

import androidx.annotation.VisibleForTesting
import fr.caldetro.android.customerarea.core.network.requests.advisor.AdvisorAgencyInfoQuery
import fr.caldetro.android.customerarea.utils.isNotNullOrBlank

/**
 * Every flag is a getter, so it is recomputed from the current field values on each read.
 */
@VisibleForTesting
data class InnerOpeningHours(
    val amOpen: String?,
    val amClose: String?,
    val pmOpen: String?,
    val pmClose: String?
) {

    constructor(hours: AdvisorAgencyInfoQuery.OpeningHours) : this(
        amOpen = hours.amOpen,
        amClose = hours.amClose,
        pmOpen = hours.pmOpen,
        pmClose = hours.pmClose
    )

    constructor(hours: AdvisorAgencyInfoQuery.OpeningHours1) : this(
        amOpen = hours.amOpen,
        amClose = hours.amClose,
        pmOpen = hours.pmOpen,
        pmClose = hours.pmClose
    )

    constructor(hours: AdvisorAgencyInfoQuery.OpeningHours2) : this(
        amOpen = hours.amOpen,
        amClose = hours.amClose,
        pmOpen = hours.pmOpen,
        pmClose = hours.pmClose
    )

    constructor(hours: AdvisorAgencyInfoQuery.OpeningHours3) : this(
        amOpen = hours.amOpen,
        amClose = hours.amClose,
        pmOpen = hours.pmOpen,
        pmClose = hours.pmClose
    )

    constructor(hours: AdvisorAgencyInfoQuery.OpeningHours4) : this(
        amOpen = hours.amOpen,
        amClose = hours.amClose,
        pmOpen = hours.pmOpen,
        pmClose = hours.pmClose
    )

    constructor(hours: AdvisorAgencyInfoQuery.OpeningHours5) : this(
        amOpen = hours.amOpen,
        amClose = hours.amClose,
        pmOpen = hours.pmOpen,
        pmClose = hours.pmClose
    )

    constructor(hours: AdvisorAgencyInfoQuery.OpeningHours6) : this(
        amOpen = hours.amOpen,
        amClose = hours.amClose,
        pmOpen = hours.pmOpen,
        pmClose = hours.pmClose
    )

    val isAmBlank: Boolean get() = amOpen.isNullOrBlank() && amClose.isNullOrBlank()
    val isAmNotBlank: Boolean get() = amOpen.isNotNullOrBlank() && amClose.isNotNullOrBlank()
    /**
     * True when exactly one of the pair is filled. For example, amOpen "09:00" with amClose null
     * is neither blank nor not-blank, so it counts as partial.
     */
    val isAmPartiallyBlank: Boolean get() = isAmBlank.not() && isAmNotBlank.not()

    val isPmBlank: Boolean get() = pmOpen.isNullOrBlank() && pmClose.isNullOrBlank()
    val isPmNotBlank: Boolean get() = pmOpen.isNotNullOrBlank() && pmClose.isNotNullOrBlank()
    val isPmPartiallyBlank: Boolean get() = isPmBlank.not() && isPmNotBlank.not()

    /**
     * Continuous means the day opens in the morning and closes in the afternoon with no break. For
     * example, "09:00", "00:00", "00:00", "18:00" is true, and so is "09:00", null, null, "18:00".
     * In the second case isAmPartiallyBlank and isPmPartiallyBlank are also true, so callers
     * should check this flag before isPartiallyBlank.
     */
    val isContinuousHour: Boolean
        get() = amOpen.isNotNullOrBlank() &&
            pmClose.isNotNullOrBlank() &&
            ((amClose == "00:00" && pmOpen == "00:00") || (amClose.isNullOrBlank() && pmOpen.isNullOrBlank()))

    val isBlank: Boolean get() = isAmBlank && isPmBlank
    /**
     * Only one half-day needs to be partial for this to be true. A day with a complete morning and
     * an empty afternoon is not partial.
     */
    val isPartiallyBlank: Boolean get() = isAmPartiallyBlank || isPmPartiallyBlank
}
