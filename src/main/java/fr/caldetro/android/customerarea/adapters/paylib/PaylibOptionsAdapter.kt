package fr.caldetro.android.customerarea.adapters.paylib

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import fr.caldetro.android.customerarea.models.paylib.PaylibOptionsItem
import fr.caldetro.android.customerarea.viewholders.paylib.PaylibOptionsItemViewHolder

/**
 * Handle the options and actions related to the paylib view
 *
 * @property mListener ItemClickListener?
 */
class PaylibOptionsAdapter(private val mListener: ItemClickListener?) : RecyclerView.Adapter<PaylibOptionsItemViewHolder>() {
    private val mItems: MutableList<PaylibOptionsItem> = mutableListOf()

    /**
     * Sets the items for the PaylibOptionsAdapter's internal model
     * @param settingsItems The items that should make up the contents of this list.
     */
    fun setItems(settingsItems: List<PaylibOptionsItem>) {
        mItems.clear()
        // The entries are copied into the adapter's own list, so later changes to the caller's
        // list are not shown.
        mItems.addAll(settingsItems)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return mItems.size
    }

    /**
     * There is one row type, so viewType is ignored.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaylibOptionsItemViewHolder {
        val holder = PaylibOptionsItemViewHolder(parent)
        // The click listener is attached once per holder at creation, not on each bind. With a
        // null listener, clicks are dropped.
        holder.setClickListener(object : PaylibOptionsItemViewHolder.OnClickListener {
            override fun onClick(type: Int) {
                mListener?.onItemClicked(type)
            }
        })
        return holder
    }

    override fun onBindViewHolder(holder: PaylibOptionsItemViewHolder, position: Int) {
        holder.bindView(mItems[position])
    }

    interface ItemClickListener {
        fun onItemClicked(settingsType: Int)
    }
}
