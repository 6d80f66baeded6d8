/*
 * Binds one row for either a regular or an unpaid operation into day, title, description, amount
 * and pending-icon views. Both bind methods store the item that the click handler from init reads.
 * Clicks therefore reach the listener only for a bound row whose details are available. The
 * regular bind switches visibility and background by recorded state, while the unpaid bind always
 * uses one fixed layout on white.
 */
package fr.caldetro.android.customerarea.viewholders.synthesis.operation

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.adapters.synthesis.account.OperationListClickListener
import fr.caldetro.android.customerarea.viewmodels.synthesis.account.OperationViewModel
import fr.caldetro.android.customerarea.viewmodels.unpaid.UnpaidViewModel

class OperationViewHolder constructor(itemView: View, clickListener: OperationListClickListener? = null) : RecyclerView.ViewHolder(itemView) {
    /**
     * Also holds an UnpaidViewModel after the second bind.
     */
    private var item: OperationViewModel? = null
    private val dayTextView: TextView = itemView.findViewById(R.id.operations_details_day)
    private val titleTextView: TextView = itemView.findViewById(R.id.operations_details_title)
    private val descriptionTextView: TextView = itemView.findViewById(R.id.operations_details_description)
    private val amountTextView: TextView = itemView.findViewById(R.id.operations_details_amount)
    private val recordedImageView: ImageView = itemView.findViewById(R.id.operations_details_pending_picto)

    init {
        itemView.setOnClickListener { view ->
            if (clickListener != null && item?.detailsAvailable == true) {
                // The check above already requires a non-null item whose detailsAvailable is true,
                // so the !! does not throw.
                clickListener.onOperationItemClick(view, item!!)
            }
        }
    }

    fun bind(viewModel: OperationViewModel) {
        item = viewModel

        titleTextView.text = viewModel.label
        amountTextView.text = viewModel.amount
        dayTextView.text = viewModel.formattedDate
        amountTextView.setTextColor(viewModel.amountColor)

        // Recorded rows show the day and hide the description, while pending rows show the
        // description and the pending icon in place of the day. INVISIBLE keeps the day and icon
        // slots, so the row layout does not shift.
        if (viewModel.isRecorded) {
            descriptionTextView.visibility = View.GONE

            recordedImageView.visibility = View.INVISIBLE
            dayTextView.visibility = View.VISIBLE
            itemView.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.white))
        } else {
            descriptionTextView.visibility = View.VISIBLE

            recordedImageView.visibility = View.VISIBLE
            dayTextView.visibility = View.INVISIBLE
            itemView.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.very_light_grey))
        }
    }

    fun bind(viewModel: UnpaidViewModel) {
        item = viewModel

        titleTextView.text = viewModel.label
        amountTextView.text = viewModel.amount
        dayTextView.text = viewModel.formattedDate
        amountTextView.setTextColor(viewModel.amountColor)
        // Unpaid rows always show the description and hide the pending icon. Their day is drawn in
        // its own color on a white background.
        descriptionTextView.text = viewModel.description
        descriptionTextView.visibility = View.VISIBLE
        recordedImageView.visibility = View.INVISIBLE
        dayTextView.visibility = View.VISIBLE
        dayTextView.setTextColor(ContextCompat.getColor(itemView.context, R.color.palette_cr15))
        itemView.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.white))
    }
}
