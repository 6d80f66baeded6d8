/*
 * Feeds a RecyclerView with a flat list of ItemWrapper rows. Each row's integer type is also its
 * view type: month separators, delayed operations, a show-more row, a paging loader, a footer, or
 * a single no-operation row. setOperationList and setEmptyOperationList each clear the list,
 * rebuild it and redraw everything. setOperationPaginationError and setShowMoreOperationsVisible
 * then change the current list in place. Clicks from the loader, the show-more buttons and the
 * operation rows go to the optional OperationListClickListener.
 */
package fr.caldetro.android.customerarea.cards

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.adapters.synthesis.account.OperationListClickListener
import fr.caldetro.android.customerarea.core.common.utils.capitalize
import fr.caldetro.android.customerarea.models.ItemWrapper
import fr.caldetro.android.customerarea.viewholders.EmptyViewHolder
import fr.caldetro.android.customerarea.viewholders.LoadingMoreViewHolder
import fr.caldetro.android.customerarea.viewholders.synthesis.credit.ItemHeaderSeparatorViewHolder
import fr.caldetro.android.customerarea.viewholders.synthesis.operation.OperationFooterViewHolder
import fr.caldetro.android.customerarea.viewholders.synthesis.operation.OperationShowMoreViewHolder
import fr.caldetro.android.customerarea.viewmodels.synthesis.account.OperationViewModel
import fr.caldetro.android.customerarea.widget.ArrayListAdapter

import java.util.Locale

import org.joda.time.DateTime

// View types: 0 day separator, 1 operation, 2 loader, 3 footer, 4 no operation, 5 month separator, 6 show more.
// Loader states: 1 loading, 3 load error.
class DelayedOperationListAdapter(
    private var operationListClickListener: OperationListClickListener? = null,
    private val showFooter: Boolean = true
) : ArrayListAdapter<ItemWrapper<*>, RecyclerView.ViewHolder>(), OperationListAdapterInterface {

    /**
     * The footer, loader and show-more rows are single shared instances that are re-added on every
     * rebuild. Because of this, a loader state set by updateLoaderItemState stays in place through
     * a later setOperationList.
     */
    private var footerItem = ItemWrapper<Void>(3)
    /**
     * Type 2 with state 1, so a loader row starts in the loading state.
     */
    private var loaderItem = ItemWrapper(2, 1)
    private val showMoreItem = ItemWrapper(6, null)

    /**
     * Payload of the type 4 row: the message text resource, and whether its show-more button is
     * shown and clickable.
     */
    class NoOperationsViewModel(@StringRes val textResID: Int, val showMoreVisible: Boolean)

    companion object {
        // True when both dates have the same year and month. Two null dates also give true,
        // because null == null on both fields. One null date against a real date gives false.
        fun inSameMonthYear(date1: DateTime?, date2: DateTime?): Boolean {
            return date1?.year == date2?.year && date1?.monthOfYear == date2?.monthOfYear
        }
    }

    /**
     * Each view type gets its own layout, and separator types 0 and 5 share one holder class with
     * different layouts. The click handlers for the loader and show-more rows are attached here
     * once per holder, not at bind time.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        val inflater = LayoutInflater.from(context)

        return when (viewType) {
            // month and day separators
            5,
            0 -> {
                val viewItem = inflater.inflate(
                    if (viewType == 0) R.layout.item_day_separator else R.layout.item_month_separator,
                    parent,
                    false
                )
                ItemHeaderSeparatorViewHolder(viewItem)
            }

            // operation
            1 -> {
                DelayedOperationViewHolder(
                    inflater.inflate(
                        R.layout.delayed_operations_details_item,
                        parent,
                        false
                    ),
                    operationListClickListener
                )
            }

            // no operation
            4 -> {
                val itemView = inflater.inflate(
                    R.layout.delayed_operations_details_no_operation,
                    parent, false
                )
                EmptyViewHolder(itemView)
            }

            // loader
            2 -> {
                val itemView =
                    inflater.inflate(R.layout.listitem_loading_more, parent, false)
                LoadingMoreViewHolder(itemView).apply {
                    setTextDefaultMessage(R.string.operation_pagination_load_fail)
                    // Retry first sets the shared loader back to loading, then asks the listener
                    // to reload, so the row shows progress at once.
                    textView.setOnClickListener {
                        updateLoaderItemState(1)
                        operationListClickListener?.onRetryLoadOperationsItemClick()
                    }
                }
            }

            // footer
            3 -> {
                val footerView =
                    inflater.inflate(
                        R.layout.operations_details_footer,
                        parent,
                        false
                    )

                OperationFooterViewHolder(footerView)
            }

            // show more
            6 -> {
                val footerView =
                    inflater.inflate(
                        R.layout.listitem_show_more_operations,
                        parent,
                        false
                    )

                OperationShowMoreViewHolder(footerView).apply {
                    button.setOnClickListener {
                        operationListClickListener?.onShowMoreOperationsClick()
                    }
                }
            }

            else -> throw IllegalArgumentException("This item type is not exists")
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The wrapper's type code is returned unchanged, so the codes in the header comment are
        // exactly the view types that onCreateViewHolder switches on.
        return arrayList[position].type
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val currentType = getItemViewType(position)
        val item = arrayList[position]
        val size = arrayList.toList().size
        // An operation row is the last of its group when it ends the list or the next row is not
        // an operation. The size check runs first, so position + 1 is never read past the end.
        // Example: rows [5,1,1,6] give true at position 2 and false at position 1.
        val isLastPosition = size == position.inc() || getItemViewType(position.inc()) != 1

        // Footer, show-more and day separator rows get no binding here; their content and handlers
        // come from onCreateViewHolder alone.
        when (currentType) {
            1 -> {
                val operationListViewHolder = holder as DelayedOperationViewHolder
                operationListViewHolder.bind((item.item as OperationViewModel), isLastPosition, operationListViewHolder.itemView.context)
            }

            4 -> {
                val noOperationViewHolder = holder as EmptyViewHolder

                val noOperation = item.item as NoOperationsViewModel
                val view = noOperationViewHolder.itemView
                view.findViewById<TextView>(R.id.tv_no_operation_desc).apply {
                    setText(noOperation.textResID)
                }

                view.findViewById<Button>(R.id.btn_show_more).apply {
                    // The click handler is attached only when the button is shown.
                    visibility = if (noOperation.showMoreVisible) View.VISIBLE else View.GONE
                    if (visibility == View.VISIBLE) {
                        setOnClickListener {
                            operationListClickListener?.onShowMoreOperationsClick()
                        }
                    }
                }
            }

            2 -> {
                val loaderViewHolder = holder as LoadingMoreViewHolder
                loaderViewHolder.bindView(item.item as Int)
            }

            5 -> {
                // A separator dated in the current year shows only the month name. One from
                // another year shows the month and the year.
                val datePattern = if ((item.item as DateTime).year == DateTime(System.currentTimeMillis()).year) {
                    "MMMM"
                } else {
                    "MMMM yyyy"
                }
                val separatorViewHolder = holder as ItemHeaderSeparatorViewHolder
                val title = (item.item as DateTime).toString(datePattern)?.capitalize(Locale.getDefault())
                separatorViewHolder.bind(title)
            }

            else -> Unit
        }
    }

    override fun setOperationList(
        hashMap: Map<DateTime, List<OperationViewModel>>?,
        moreData: Boolean,
        showMoreVisible: Boolean
    ) {
        // Rows are added in this order: operations, then show-more, then loader, then footer. This
        // matches where setShowMoreOperationsVisible puts the show-more row back, right after the
        // last operation.
        clearWrappers()

        addOperations(hashMap)
        addShowMoreItem(showMoreVisible)
        addFooterItems(moreData, showFooter)

        notifyDataSetChanged()
    }

    private fun addOperations(operationMap: Map<DateTime, List<OperationViewModel>>?) {
        // This runs right after clearWrappers, so it starts as null and the first entry always
        // gets a separator. A new separator is added only when an entry's key falls in a different
        // month or year from the last separator. Entries keyed on two days of one month therefore
        // share one separator. Entries are read in the map's iteration order.
        var currentSeparator = getLastHeader()

        operationMap?.entries?.forEach { item ->
            if (item.key != currentSeparator && !inSameMonthYear(item.key, currentSeparator)) {
                currentSeparator = addDaySeparator(item)
            }
            item.value.forEach { childItem ->
                addOperationItem(childItem, item)
            }
        }
    }

    private fun addOperationItem(childItem: OperationViewModel, item: Map.Entry<DateTime, List<OperationViewModel>>) {
        // Each operation row carries its entry key formatted as month and year, not capitalized,
        // unlike the separator's label.
        arrayList.add(
            ItemWrapper(
                1,
                childItem,
                item.key?.toString("MMMM yyyy")
            )
        )
    }

    /**
     * Appends a type 5 (month) separator whose payload is the entry key. It returns that key so
     * addOperations can compare later entries against it.
     */
    private fun addDaySeparator(item: Map.Entry<DateTime, List<OperationViewModel>>): DateTime? {
        arrayList.add(
            ItemWrapper(
                5,
                item.key,
                item.key?.toString("MMMM yyyy")?.capitalize(Locale.getDefault())
            )
        )
        return item.key
    }

    private fun addShowMoreItem(showMoreVisible: Boolean) {
        if (showMoreVisible) {
            arrayList.add(showMoreItem)
        }
    }

    private fun addFooterItems(moreData: Boolean, showFooter: Boolean) {
        // The loader row appears only while more pages exist; the footer depends only on the
        // constructor flag.
        if (moreData) {
            arrayList.add(loaderItem)
        }

        if (showFooter) {
            arrayList.add(footerItem)
        }
    }

    override fun setEmptyOperationList(@StringRes textResID: Int, showMoreVisible: Boolean) {
        clearWrappers()
        addNoOperations(textResID, showMoreVisible)
        notifyDataSetChanged()
    }

    override fun setOperationPaginationError() {
        // Switches the loader row to state 3 (load error). A tap on its text then retries through
        // the handler set in onCreateViewHolder.
        updateLoaderItemState(3)
    }

    private fun clearWrappers() {
        arrayList.clear()
    }

    private fun addNoOperations(@StringRes textResID: Int, showMoreVisible: Boolean) {
        arrayList.add(
            ItemWrapper(
                4,
                NoOperationsViewModel(textResID, showMoreVisible)
            )
        )
    }

    private fun updateLoaderItemState(state: Int) {
        // Changes the shared wrapper in place and redraws the whole list, since the loader's
        // position is not tracked.
        loaderItem.item = state
        notifyDataSetChanged()
    }

    override fun getOperationDate(position: Int): String? {
        // Positions past the end give null instead of throwing.
        if (position >= arrayList.size) return null
        return arrayList[position].groupId
    }

    /**
     * Date of the most recent separator of type 0 or 5, or null when the list has none.
     */
    private fun getLastHeader(): DateTime? = arrayList.findLast {
        it.type == 0 || it.type == 5
    }?.let { it.item as DateTime }

    fun setShowMoreOperationsVisible(visible: Boolean) {
        // There is at most one show-more row: it is inserted only when absent, and removed at the
        // index found here.
        val index = arrayList.indexOfFirst { it.type == 6 }
        if (visible && index == -1) {
            // The show-more row goes right after the last operation. For example, rows [5,1,1,2,3]
            // give index 2, so show-more lands at 3, before the loader. With no operation rows,
            // nothing is inserted.
            val insertIndex = arrayList.indexOfLast { it.type == 1 }
            if (insertIndex != -1) {
                arrayList.add(
                    insertIndex.inc(),
                    showMoreItem
                )
                notifyItemInserted(insertIndex.inc())
            }
        } else if (!visible && index != -1) {
            arrayList.removeAt(index)
            notifyItemRemoved(index)
        }
    }
}
