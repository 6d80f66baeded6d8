/*
 * Shows a pending transfer request row, choosing body and footer texts from the cancel flag and
 * from whether the view model's pending status is the mail status. It also routes footer taps to
 * one of three listener callbacks. The interface gives each callback an empty default body, so an
 * implementer overrides only the callbacks it needs.
 */
package fr.caldetro.android.customerarea.viewholders.transfers

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.transfers.options.viewModels.TransferOptionListViewModel

class TransferPendingViewHolder(
    itemView: View,
    val listener: PendingViewHolderClick
) : RecyclerView.ViewHolder(itemView) {

    private val tvPendingBody: TextView = itemView.findViewById(R.id.tv_pending_request_body)
    private val tvPendingFooter: TextView = itemView.findViewById(R.id.tv_pending_request_footer)

    /**
     * With cancel set, the footer is always the deny action and only the body depends on the
     * status. Without it, the mail status leads to the see-request action and any other status
     * leads to the dated code-sent text with the validate action.
     */
    fun bindView(viewModel: TransferOptionListViewModel, cancel: Boolean) {

        if (cancel) {
            if (viewModel.pendingStatus == TransferOptionListViewModel.PendingStatus.PENDING_STATUS_MAIL) {
                tvPendingBody.setText(R.string.transfer_body_pending_request)
            } else {
                tvPendingBody.setText(R.string.transfer_code_sent)
            }
            tvPendingFooter.setText(R.string.transfer_deny_pending_request)
            // setOnClickListener replaces the previous listener, so a recycled holder does not
            // keep the action from an earlier bind.
            tvPendingFooter.setOnClickListener { listener.onPendingRequestDenyClick() }
        } else {
            if (viewModel.pendingStatus == TransferOptionListViewModel.PendingStatus.PENDING_STATUS_MAIL) {
                tvPendingBody.setText(R.string.transfer_body_pending_request)
                tvPendingFooter.setText(R.string.transfer_see_pending_request)
                tvPendingFooter.setOnClickListener { listener.onPendingRequestMailClick() }
            } else {
                // datePendingRequest fills the placeholder of the format string as given, with no
                // conversion here.
                tvPendingBody.text = tvPendingBody.context.getString(
                    R.string.transfer_code_sent_format,
                    viewModel.datePendingRequest
                )
                tvPendingFooter.setText(R.string.transfer_validate_request)
                tvPendingFooter.setOnClickListener { listener.onPendingRequestValidationClick() }
            }
        }
    }

    /**
     * Implementers may leave any method out; a missing override makes that footer tap do nothing.
     */
    interface PendingViewHolderClick {
        fun onPendingRequestMailClick() {}

        fun onPendingRequestDenyClick() {}

        fun onPendingRequestValidationClick() {}

    }

}
