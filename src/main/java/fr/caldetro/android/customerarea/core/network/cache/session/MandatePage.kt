/*
 * One stored mandate page with its index; mandates is mutable so removeMandate can edit it in
 * place.
 */
package fr.caldetro.android.customerarea.core.network.cache.session

import fr.caldetro.android.customerarea.core.network.requests.mandates.MandatesQuery

data class MandatePage(
    val _typename: String?,
    val mandates: MutableList<MandatesQuery.Mandate?>,
    val paging: MandatesQuery.Paging,
    val pageIndex: Int
)
