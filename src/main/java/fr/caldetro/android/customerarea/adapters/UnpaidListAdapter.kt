/*
 * Shows unpaid items in a RecyclerView as a flat list of wrappers. Each unpaid date gets a header
 * row followed by that date's items, or there is a single empty-state row. Each wrapper's type
 * picks both the view holder that is created and how it is bound. Each setter replaces the whole
 * list and triggers a full refresh.
 */
package fr.caldetro.android.customerarea.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.models.ItemWrapper
import fr.caldetro.android.customerarea.viewholders.EmptyViewHolder
import fr.caldetro.android.customerarea.viewholders.synthesis.operation.OperationHeaderViewHolder
import fr.caldetro.android.customerarea.viewholders.synthesis.operation.OperationViewHolder
import fr.caldetro.android.customerarea.viewmodels.unpaid.UnpaidViewModel

import org.joda.time.DateTime

class UnpaidListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Backing rows for every position. The type of each wrapper is returned directly as the view
     * type.
     */
    private val wrappers = ArrayList<ItemWrapper<*>>()

    companion object {
        const val TYPE_HEADER = 0
        const val TYPE_UNPAID = 1
        const val TYPE_EMPTY = 2
    }

    /**
     * groupBy keeps the order in which dates first appear, and keeps the input order within each
     * date. For example, items with dates A, B, A become header A, item1, item3, header B, item2.
     * The header label formats the date as "MMMM yyyy"; a null date passes null to the string
     * resource.
     */
    fun setUnpaids(context: Context, viewModels: List<UnpaidViewModel>) {
        wrappers.clear()

        viewModels
            .groupBy { unpaidViewModel -> unpaidViewModel.date }
            .forEach { (date, groupByDate) ->
                wrappers.add(
                    ItemWrapper(
                        TYPE_HEADER,
                        date,
                        context.getString(R.string.echeance_unpaid, date?.toString("MMMM yyyy"))
                    )
                )
                // Each item's wrapper holds the UnpaidViewModel itself, which onBindViewHolder
                // casts back.
                wrappers.addAll(groupByDate.map { ItemWrapper(TYPE_UNPAID, it) })
            }

        // A full refresh is needed because the whole list is rebuilt, not edited in place.
        notifyDataSetChanged()
    }


    /**
     * Replaces any content with one empty-state row, so getItemCount becomes 1.
     */
    fun setEmptyUnpaids() {
        wrappers.clear()
        wrappers.add(ItemWrapper<Any>(TYPE_EMPTY))
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        return wrappers[position].type
    }

    /**
     * Only the three companion types are valid. Any other view type throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_HEADER -> {
                val header = LayoutInflater.from(parent.context).inflate(R.layout.operations_details_header, parent, false)
                OperationHeaderViewHolder(header)
            }
            TYPE_UNPAID -> {
                OperationViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        /* resource = */ R.layout.operations_details_item,
                        /* root = */ parent,
                        /* attachToRoot = */ false
                    )
                )
            }

            TYPE_EMPTY -> {
                val emptyLayout = LayoutInflater.from(parent.context).inflate(R.layout.item_empty_unpaid_result, parent, false)
                EmptyViewHolder(emptyLayout)
            }

            else -> {
                throw IllegalArgumentException()
            }
        }
    }

    /**
     * Empty rows fall through with no binding step. Header rows need a DateTime as their item.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            TYPE_UNPAID -> (holder as OperationViewHolder).bind(wrappers[position].item as UnpaidViewModel)
            TYPE_HEADER -> (holder as OperationHeaderViewHolder)
                .bind(wrappers[position].item as DateTime, wrappers[position].groupId)
        }
    }

    override fun getItemCount(): Int = wrappers.size
}
