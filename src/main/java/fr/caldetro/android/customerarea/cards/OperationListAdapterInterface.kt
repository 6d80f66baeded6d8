/*
 * Contract for a list adapter that shows operations grouped by date, including empty, paginated
 * and pagination-error states.
 */
package fr.caldetro.android.customerarea.cards

import androidx.annotation.StringRes

import fr.caldetro.android.customerarea.viewmodels.synthesis.account.OperationViewModel

import org.joda.time.DateTime

interface OperationListAdapterInterface {
    /**
     * Operations are keyed by DateTime. The map may be null, and showMoreVisible defaults to
     * false.
     */
    fun setOperationList(hashMap: Map<DateTime, List<OperationViewModel>>?, moreData: Boolean, showMoreVisible: Boolean = false)
    fun getOperationDate(position: Int): String?
    fun setEmptyOperationList(@StringRes textResID: Int, showMoreVisible: Boolean)
    fun setOperationPaginationError()
}
