/*
 * Holds one day's open flag and opening hours, converted from the per-day result types of
 * AgenciesQuery. Each secondary constructor takes one nullable day type and copies its isOpen and
 * openingHours. The WeekdayType enum provides the keys used to find a day, as the agency card does
 * for SATURDAY.
 */
package fr.caldetro.android.customerarea.opposition.navigation.search

import fr.caldetro.android.customerarea.core.network.requests.card.AgenciesQuery

data class WeekdayModel(
    val isOpen: Boolean?,
    val openingHoursModel: OpeningHoursModel?
) {
    enum class WeekdayType {
        MONDAY,
        TUESDAY,
        WEDNESDAY,
        THURSDAY,
        FRIDAY,
        SATURDAY,
        SUNDAY,
    }

    /**
     * A null day leaves isOpen null, but openingHoursModel is still built from a null argument.
     * These constructors therefore never leave it null themselves.
     */
    constructor(data: AgenciesQuery.Monday?) : this(
        isOpen = data?.isOpen,
        openingHoursModel = OpeningHoursModel(data?.openingHours)
    )

    constructor(data: AgenciesQuery.Tuesday?) : this(
        isOpen = data?.isOpen,
        openingHoursModel = OpeningHoursModel(data?.openingHours)
    )

    constructor(data: AgenciesQuery.Wednesday?) : this(
        isOpen = data?.isOpen,
        openingHoursModel = OpeningHoursModel(data?.openingHours)
    )

    constructor(data: AgenciesQuery.Thursday?) : this(
        isOpen = data?.isOpen,
        openingHoursModel = OpeningHoursModel(data?.openingHours)
    )

    constructor(data: AgenciesQuery.Friday?) : this(
        isOpen = data?.isOpen,
        openingHoursModel = OpeningHoursModel(data?.openingHours)
    )

    constructor(data: AgenciesQuery.Saturday?) : this(
        isOpen = data?.isOpen,
        openingHoursModel = OpeningHoursModel(data?.openingHours)
    )

    constructor(data: AgenciesQuery.Sunday?) : this(
        isOpen = data?.isOpen,
        openingHoursModel = OpeningHoursModel(data?.openingHours)
    )
}
