/*
 * Keeps fetched mandate pages tagged with their page index and rebuilds query results from them on
 * request. Removing a mandate edits the stored pages in place, so later getPage calls no longer
 * return it.
 */
package fr.caldetro.android.customerarea.core.network.cache.session

import fr.caldetro.android.customerarea.core.network.requests.mandates.MandateDetailQuery
import fr.caldetro.android.customerarea.core.network.requests.mandates.MandatesQuery

class MandateManagementCache {
    private val mandatePageList = mutableListOf<MandatePage>()
    var mandateDetail: MandateDetailQuery.Data? = null

    /**
     * The contract of the page that getPage returns for each index.
     */
    val pageContracts = mutableMapOf<Int, String?>()

    /**
     * Stores nothing and returns false when getMandates is null; otherwise appends and returns
     * true. Saving the same index twice keeps both pages, and getPage returns the first.
     */
    fun savePage(result: MandatesQuery.Data, pageIndex: Int): Boolean = result.getMandates?.let {
        mandatePageList.add(
            MandatePage(
                _typename = it.__typename,
                mandates = it.mandates.toMutableList(),
                paging = it.paging,
                pageIndex = pageIndex
            )
        )
    } ?: false

    fun getPage(pageNumber: Int): MandatesQuery.Data? {
        // An index that was never saved gives null rather than an empty result.
        val page = mandatePageList.firstOrNull { it.pageIndex == pageNumber } ?: return null
        // Null mandates are dropped and a null typename becomes an empty string.
        return MandatesQuery.Data(
            getMandates = MandatesQuery.GetMandates(
                __typename = page._typename ?: "",
                mandates = page.mandates.filterNotNull(),
                paging = page.paging
            )
        )
    }

    /**
     * Removes the first mandate with this id from each page, so a mandate repeated across pages
     * goes from all of them; returns true if any page held it.
     */
    fun removeMandate(mandateId: Double): Boolean {
        var hasDeletedMandate = false
        mandatePageList.forEach { page ->
            val toRemove = page.mandates.indexOfFirst { mandate -> mandate?.id == mandateId }
            if (toRemove != -1) {
                hasDeletedMandate = page.mandates.removeAt(toRemove) != null
            }
        }
        return hasDeletedMandate
    }
}
