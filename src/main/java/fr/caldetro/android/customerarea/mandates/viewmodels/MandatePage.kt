/*
 * Holds one page of mandate view models with the paging data that came with it.
 */
package fr.caldetro.android.customerarea.mandates.viewmodels

import fr.caldetro.android.customerarea.core.network.requests.mandates.MandatesQuery

data class MandatePage(
    val mandates: List<MandateViewModel>,
    val paging: MandatesQuery.Paging?
) {
    /**
     * With no paging or no lastPage (treated as 0), every page counts as last; lastPage 3 and
     * currentPage 2 give false.
     */
    fun isLastPage(currentPage: Int): Boolean = paging == null || (paging.lastPage ?: 0) <= currentPage
}
