/*
 * Feeds a RecyclerView with an optional heading row followed by one DeadlineView row per deadline.
 * setItems wraps each entry in an ItemWrapper tagged with its view type. getItemViewType reads
 * that tag, onCreateViewHolder picks the holder from it, and onBindViewHolder casts the wrapped
 * item back to the type that the tag implies. The list is replaced whole and never edited in
 * place.
 */
package fr.caldetro.android.customerarea.instantloan.consultation

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.models.ItemWrapper

/**
 * Adapter of deadlines for the loan.
 */
internal class DeadlinesAdapter : RecyclerView.Adapter<ViewHolder>() {

    companion object {
        private const val TYPE_TITLE = 0
        private const val TYPE_DEADLINE = 1
    }

    /**
     * Holds at most one title, always at index 0, so deadline rows shift by one when a title is
     * given.
     */
    private var items: List<ItemWrapper<*>> = emptyList()

    /**
     * A title plus three deadlines gives four items typed 0, 1, 1, 1. With notifyDataSetChanged
     * false, the list is swapped silently and the caller must notify the adapter itself.
     */
    fun setItems(deadlines: List<DeadlineViewModel>, title: String? = null, notifyDataSetChanged : Boolean = true) {
        val items: MutableList<ItemWrapper<*>> = ArrayList()
        title?.let {
            items.add(ItemWrapper(TYPE_TITLE, it))
        }
        items.addAll(deadlines.map { ItemWrapper(TYPE_DEADLINE, it) })
        this.items = items
        if(notifyDataSetChanged) {
            notifyDataSetChanged()
        }
    }

    override fun getItemViewType(position: Int): Int{
        return items[position].type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Any type other than the two constants throws IllegalArgumentException.
        return when(viewType) {
            TYPE_TITLE -> TitleViewHolder(parent)
            TYPE_DEADLINE -> DeadlineViewHolder(parent)
            else -> throw IllegalArgumentException("$viewType not yet handled")
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The holder class check skips binding when the holder does not match the item's type,
        // instead of failing on a cast.
        when(getItemViewType(position)) {
            TYPE_TITLE -> if (holder is TitleViewHolder) {
                holder.bind(items[position].item as String)
            }
            TYPE_DEADLINE -> if (holder is DeadlineViewHolder) {
                holder.bind(items[position].item as DeadlineViewModel)
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class TitleViewHolder(parent: ViewGroup)
        : ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.listitem_title_loan_deadline, parent, false)) {

        /**
         * The root of the title layout must be a TextView, or this cast fails.
         */
        fun bind(text: String) {
            (itemView as TextView).text = text
        }
    }

    inner class DeadlineViewHolder(parent: ViewGroup)
        : ViewHolder(DeadlineView(parent.context)) {

        val deadlineView = itemView as DeadlineView

        init {
            // The view is built in code without a parent, so it has no layout params. These make
            // each row span the list's width and take the height its content needs.
            itemView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

        fun bind(viewModel: DeadlineViewModel) {
            deadlineView.setContent(viewModel)
        }
    }
}
