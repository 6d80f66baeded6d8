package fr.caldetro.android.customerarea.core.network.models

import kotlin.math.min

/**
 * Classe contenant les informations nécessaires pour la pagination.
 */
open class Pagination(
    /**
     * First transaction to display.
     */
    var offset: Int,
    /**
     * Last transaction to display.
     */
    var limit: Int,
    /**
     * Count total of transactions.
     */
    var count: Int,
    /**
     * Max number of items to display.
     */
    val max: Int = DEFAULT_MAX
) {

    /**
     * Constructor using his copy as parameter.
     *
     * @param pagination The Pagination object we want to copy
     */
    constructor(pagination: Pagination) : this(pagination.offset, pagination.limit, pagination.count, pagination.max)

    /**
     * Check if it's the last part of the pagination
     *
     * @return true if it's the last part of the pagination
     */
    open fun isLastPagination(): Boolean {
        // Limit is treated as the last index, so with count 50 the last page is reached once limit
        // is 49 or more.
        return limit >= count - 1
    }

    /**
     * Return the next pagination if there is next page. Should not be used if it's the last pagination.
     *
     * @return pagination for next operations. Null if it's the last pagination
     */
    open fun nextPagination(): String? {
        // A limit of zero or less gives null.
        return if (limit > 0) {
            // The page size never exceeds 100. For example, offset 0, limit 199, count 250 gives
            // "100-250", because the end is clamped to count.
            val pageSize = min(100, max)
            "${offset + pageSize}-${min(limit + pageSize, count)}"
        } else null
    }

    companion object {
        const val DEFAULT_MAX = 100
    }
}
