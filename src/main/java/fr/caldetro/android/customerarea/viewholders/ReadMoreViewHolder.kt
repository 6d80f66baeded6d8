/*
 * Holds a read-more row whose button forwards each click to the operation details listener passed
 * in.
 */
package fr.caldetro.android.customerarea.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.adapters.synthesis.account.OperationDetailsAdapter

class ReadMoreViewHolder(
        itemView: View,
        val listernerReadMore: OperationDetailsAdapter.OperationDetailsListener
) : RecyclerView.ViewHolder(itemView) {

    val mButton: View by lazy { itemView.findViewById<View>(R.id.item_read_more) }

    /**
     * Reading mButton here forces the lazy lookup during construction, so the click handler is
     * attached once per holder.
     */
    init {
        mButton.setOnClickListener {
            listernerReadMore.onReadMoreClicked()
        }
    }
}
