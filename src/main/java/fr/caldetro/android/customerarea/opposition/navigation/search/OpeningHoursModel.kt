package fr.caldetro.android.customerarea.opposition.navigation.search

import fr.caldetro.android.customerarea.core.network.requests.card.AgenciesQuery

/**
 * Opening hours of one day of an agency: morning and afternoon opening and closing times, as the
 * agencies query gives them (e.g. "09.00"). A null day gives a model with every hour null; each
 * day of the query has its own hours type, hence one constructor per day.
 */
data class OpeningHoursModel(
    val amOpen: String?,
    val amClose: String?,
    val pmOpen: String?,
    val pmClose: String?
) {
    constructor(data: AgenciesQuery.OpeningHours?) : this(
        amOpen = data?.amOpen,
        amClose = data?.amClose,
        pmOpen = data?.pmOpen,
        pmClose = data?.pmClose
    )
    constructor(data: AgenciesQuery.OpeningHours1?) : this(
        amOpen = data?.amOpen,
        amClose = data?.amClose,
        pmOpen = data?.pmOpen,
        pmClose = data?.pmClose
    )

    constructor(data: AgenciesQuery.OpeningHours2?) : this(
        amOpen = data?.amOpen,
        amClose = data?.amClose,
        pmOpen = data?.pmOpen,
        pmClose = data?.pmClose
    )

    constructor(data: AgenciesQuery.OpeningHours3?) : this(
        amOpen = data?.amOpen,
        amClose = data?.amClose,
        pmOpen = data?.pmOpen,
        pmClose = data?.pmClose
    )

    constructor(data: AgenciesQuery.OpeningHours4?) : this(
        amOpen = data?.amOpen,
        amClose = data?.amClose,
        pmOpen = data?.pmOpen,
        pmClose = data?.pmClose
    )

    constructor(data: AgenciesQuery.OpeningHours5?) : this(
        amOpen = data?.amOpen,
        amClose = data?.amClose,
        pmOpen = data?.pmOpen,
        pmClose = data?.pmClose
    )

    constructor(data: AgenciesQuery.OpeningHours6?) : this(
        amOpen = data?.amOpen,
        amClose = data?.amClose,
        pmOpen = data?.pmOpen,
        pmClose = data?.pmClose
    )
}
