/*
 * Backs a RecyclerView of account operations grouped under month headers, optionally followed by a
 * pagination loader row and a footer, or replaced by a single empty-list row. Callers fill it
 * through setOperationList, which can be called again for each new page. Each call strips the
 * loader and footer, appends new groups, adds the trailing rows back, then diffs a snapshot of the
 * old list against the new one with OperationListDiffCallback and dispatches the changes. The
 * loader's retry click and setOperationPaginationError change the loader row's state through
 * updateLoaderItemState.
 */
package fr.caldetro.android.customerarea.adapters.synthesis.account

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.cards.OperationListAdapterInterface
import fr.caldetro.android.customerarea.core.common.utils.capitalize
import fr.caldetro.android.customerarea.models.ItemWrapper
import fr.caldetro.android.customerarea.viewholders.LoadingMoreViewHolder
import fr.caldetro.android.customerarea.viewholders.NoContentViewHolder
import fr.caldetro.android.customerarea.viewholders.synthesis.operation.OperationFooterViewHolder
import fr.caldetro.android.customerarea.viewholders.synthesis.operation.OperationHeaderViewHolder
import fr.caldetro.android.customerarea.viewholders.synthesis.operation.OperationViewHolder
import fr.caldetro.android.customerarea.viewmodels.synthesis.account.OperationViewModel
import fr.caldetro.android.customerarea.widget.ArrayListAdapter

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.Locale

import org.joda.time.DateTime

// Item types: 0 header, 1 operation, 2 pagination loader, 3 footer, 4 empty list.
// Loader states: 1 loading, 3 error.
class OperationListAdapter(
		private var operationListClickListener: OperationListClickListener? = null,
		private val header: String? = null,
		private val showFooter: Boolean = true
) : ArrayListAdapter<ItemWrapper<out Any>, RecyclerView.ViewHolder>(), OperationListAdapterInterface {
    companion object {
        const val PATTERN_DATE_MONTH_YEAR = "MMMM yyyy"
    }

    /**
     * The footer and loader are held as fields so each page reuses the same objects;
     * removeFooterItems takes them out before new operations are appended, and addFooterItems puts
     * them back at the end.
     */
    private var footerItem: ItemWrapper<Void> = ItemWrapper(3)
    /**
     * The loader starts in state 1 (loading), and its item field is changed in place between 1 and
     * 3.
     */
    private var loaderItem: ItemWrapper<Int> = ItemWrapper(2, 1)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val holder: RecyclerView.ViewHolder

        when (viewType) {
            0 -> {
                holder = OperationHeaderViewHolder(
                        inflater.inflate(R.layout.operations_details_header, parent, false), header)
            }
            1 -> {
                holder = OperationViewHolder(
                        inflater.inflate(R.layout.operations_details_item, parent, false), operationListClickListener)
            }
            2 -> {
                // The loader shows the pagination failure text as its default message.
                holder = LoadingMoreViewHolder(inflater.inflate(R.layout.listitem_loading_more, parent, false)).also {
                    it.setTextDefaultMessage(R.string.operation_pagination_load_fail)
                    it.textView.setOnClickListener {
                        // Tapping the text first puts the row back to loading, then asks the
                        // listener to fetch the page again.
                        updateLoaderItemState(1)
                        operationListClickListener?.onRetryLoadOperationsItemClick()
                    }
                }
            }
            3 -> {
                holder = OperationFooterViewHolder(inflater.inflate(R.layout.operations_details_footer, parent, false))
            }
            4 -> {
                holder = NoContentViewHolder(inflater.inflate(R.layout.operations_details_no_operation, parent, false))
            }
            else -> {
                // Only the five types in the item-type table are valid, so any other type stored
                // in arrayList fails here.
                throw IllegalArgumentException("This item type is not exists")
            }
        }
        return holder
    }

    override fun getItemViewType(position: Int) = arrayList[position].type

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = arrayList[position]
        // The footer (type 3) is not bound here; its holder gets only the inflated layout.
        when (getItemViewType(position)) {
            0 -> {
                (holder as OperationHeaderViewHolder).bind(item.item as DateTime, item.groupId)
            }
            1 -> {
                (holder as OperationViewHolder).bind(item.item as OperationViewModel)
            }
            2 -> {
                (holder as LoadingMoreViewHolder).bindView(item.item as Int)
            }
            4 -> {
                (holder as NoContentViewHolder).bindView(item.item as Int)
            }
        }
    }

    private fun initDiffResult(oldList: List<ItemWrapper<out Any>>): DiffUtil.DiffResult =
            DiffUtil.calculateDiff(OperationListDiffCallback(oldList, arrayList))

    private fun notifyOperationsItemsSetChange(diffResult: DiffUtil.DiffResult) {
        diffResult.dispatchUpdatesTo(this)
    }

    override fun setOperationList(hashMap: Map<DateTime, List<OperationViewModel>>?, moreData: Boolean, showMoreVisible: Boolean) {
        // The list is edited on the main thread. The diff is computed and dispatched once the
        // edits finish.
        Completable.fromAction {
            // The copy is taken before any edit so the diff compares the list as it was with the
            // list after this page.
            val oldList = arrayList.toList()
            removeFooterItems()
            addOperations(hashMap)
            addFooterItems(moreData, showFooter)
            notifyOperationsItemsSetChange(initDiffResult(oldList))
        }.subscribeOn(AndroidSchedulers.mainThread()).subscribe()
    }

    /**
     * Example: if the list ends with operations under March and the next page's map starts with
     * March, no second March header is added and those operations join the existing group. An
     * April key then adds an April header. Entries are added in the map's iteration order.
     */
    private fun addOperations(operationMap: Map<DateTime, List<OperationViewModel>>?) {
        val lastHeader = getLastHeader()
        operationMap?.let {
            it.forEach {
                if (it.key != lastHeader) {
                    // Header rows carry the month-year label capitalized in the default locale,
                    // while the operation rows below carry the same label uncapitalized as their
                    // group id.
                    arrayList.add(ItemWrapper(0, it.key,
                            it.key?.toString(PATTERN_DATE_MONTH_YEAR)?.capitalize(Locale.getDefault())))
                }
                it.value.forEach { model -> arrayList.add(ItemWrapper(1, model, it.key?.toString(PATTERN_DATE_MONTH_YEAR))) }
            }
        }
    }

    private fun addFooterItems(moreData: Boolean, showFooter: Boolean) {
        // The loader is added before the footer, so the footer stays the last row.
        if (moreData) arrayList.add(loaderItem)
        if (showFooter) arrayList.add(footerItem)
    }

    private fun removeFooterItems() {
        arrayList.remove(loaderItem)
        arrayList.remove(footerItem)
    }


    /**
     * Everything is cleared, including the loader and footer, leaving one type-4 row that holds
     * the text resource.
     */
    override fun setEmptyOperationList(textResID: Int, showMoreVisible: Boolean) {
        Completable.fromAction {
            val oldList = arrayList.toList()
            clearWrappers()
            addNoOperations(textResID)
            notifyOperationsItemsSetChange(initDiffResult(oldList))
        }.subscribeOn(AndroidSchedulers.mainThread()).subscribe()
    }

    override fun setOperationPaginationError() {
        updateLoaderItemState(3)
    }

    private fun clearWrappers() {
        arrayList.clear()
    }

    private fun addNoOperations(textResID: Int) {
        arrayList.add(ItemWrapper(4, textResID))
    }

    /**
     * Sets the loader row's state in place, using 1 for loading and 3 for error, and dispatches
     * the diff result on the main thread once the state is set.
     */
    private fun updateLoaderItemState(state: Int) {
        val oldList = arrayList.toList()
        val diffResult = initDiffResult(oldList)
        Completable.fromAction {
            loaderItem.item = state
        }.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe {
            notifyOperationsItemsSetChange(diffResult)
        }
    }

    /**
     * Positions at or past the end return null; otherwise this returns the row's group id, which
     * is the capitalized label for headers and the uncapitalized one for operations.
     */
    override fun getOperationDate(position: Int): String? {
        if (position >= arrayList.size)
            return null

        return arrayList[position].groupId
    }

    /**
     * Scans from the end for the most recent header so addOperations can tell whether a new page
     * continues the same month; it returns null when no header exists yet.
     */
    private fun getLastHeader(): DateTime? {
        arrayList.reversed().forEach {
            if (it.type == 0) {
                return it.item as DateTime
            }
        }
        return null
    }
}
