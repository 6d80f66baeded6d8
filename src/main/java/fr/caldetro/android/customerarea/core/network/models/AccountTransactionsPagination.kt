package fr.caldetro.android.customerarea.core.network.models

/**
 * Pagination object for Account transactions.
 */
class AccountTransactionsPagination(
    /**
     * If there are more transactions.
     */
    val hasMoreTransactions90d: Boolean? = null,
    /**
     * Start index of the pagination.
     */
    startIndex: Int = 0,
    /**
     * End index of the pagination.
     */
    endIndex: Int = 99,
    /**
     * Count total of transactions.
     */
    count: Int = endIndex - startIndex + 1
) : Pagination(
    startIndex, endIndex, count,
    endIndex - startIndex + 1
) {

    /**
     * Constructor for the pagination.
     *
     * @param hasMoreTransactions90d If there are more transactions empty mean unknown
     * @param startIndex          Start index of the pagination
     * @param endIndex            End index of the pagination
     * @param count               Count of transactions
     */
    init {
        // Reversed ranges throw IllegalArgumentException. Equal indexes give a one-item page whose
        // max is 1.
        require(startIndex <= endIndex) { "startIndex must be lower than endIndex" }
    }

    override fun isLastPagination(): Boolean {
        // This is the last page when fewer transactions than the page size came back, or whenever
        // hasMoreTransactions90d holds any value, true or false.
        return count < max || hasMoreTransactions90d != null
    }

    override fun nextPagination(): String {
        // Both indexes shift by the page size, so "0-99" with max 100 becomes "100-199". Unlike
        // the parent, this never returns null.
        return "${offset + max}-${limit + max}"
    }

    /**
     * Current page string.
     *
     * @return page string
     */
    fun currentPage(): String {
        return "$offset-$limit"
    }

    companion object {

        /**
         * Create a default starting pagination.
         *
         * @return default start pagination
         */
        fun start(): AccountTransactionsPagination {
            // The default range is 0-99, so max and count are both 100.
            return AccountTransactionsPagination()
        }

        /**
         * Create a pagination by creating indexes from a String pagination
         *
         * @param hasMoreTransactions90d If there are more transactions empty mean unknown
         * @param range                  pagination string, example: 0-49
         * @param count                  Count of transactions
         * @return pagination with start and end indexes filled
         */
        fun create(
            hasMoreTransactions90d: Boolean?,
            range: String,
            count: Int
        ): AccountTransactionsPagination {
            // This expects "start-end". A missing part throws IndexOutOfBoundsException and
            // non-digits throw NumberFormatException.
            val splitRawPaginations = range.split("-")
            val result =
                Integer.parseInt(splitRawPaginations[0]) to Integer.parseInt(splitRawPaginations[1])
            val start = result.first
            val end = result.second
            return AccountTransactionsPagination(hasMoreTransactions90d, start, end, count)
        }
    }
}
