/*
 * Finds and keeps the views of a transfer recap layout inside a parent view, and sends taps on its
 * text fields to one shared click listener. Each view is looked up lazily on first read. Views
 * nested in a container are searched inside that container, which is looked up first. The init
 * block reads seven text views right away, so the parent must already hold this layout when the
 * holder is built.
 */
package fr.caldetro.android.customerarea.transfers.viewholders.recap

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.cards.ActionView
import fr.caldetro.android.customerarea.views.recyclerviews.CustomRecyclerView

class TransferContentViewHolder(parentView: View, listener: View.OnClickListener? = null) {
    /**
     * The lookup runs once, at first read, and the result is cached. An id missing from parentView
     * only fails at that read.
     */
    val amountView: TextView by lazy { parentView.findViewById(R.id.activity_transfers_recap_amount) }
    val commentView: TextView by lazy { parentView.findViewById(R.id.activity_transfers_recap_comment) }

    val operationDateContainerView: LinearLayout by lazy { parentView.findViewById(R.id.activity_transfers_recap_operation_date_container) }
    /**
     * Searched inside operationDateContainerView, so reading it also resolves the container.
     */
    val operationDateView: TextView by lazy { operationDateContainerView.findViewById(R.id.activity_transfers_recap_operation_date) }
    val operationDeferredWarningView: TextView by lazy { operationDateContainerView.findViewById(R.id.activity_transfers_recap_deferred_warning) }

    val permanentDateContainerView: View by lazy { parentView.findViewById(R.id.activity_transfers_recap_permanent_date_container) }
    val permanentExecutionDayView: TextView by lazy { permanentDateContainerView.findViewById(R.id.activity_transfers_recap_permanent_execution_day) }
    val permanentExpirationDateView: TextView by lazy { permanentDateContainerView.findViewById(R.id.activity_transfers_recap_permanent_expiration_date) }
    val permanentSwitch: ActionView by lazy { parentView.findViewById(R.id.activity_transfers_recap_type) }

    val feeDistributionRootView: View by lazy { parentView.findViewById(R.id.activity_transfers_recap_cost_dist_view) }
    /**
     * Unlike referenceView, this is searched from parentView, not from inside
     * feeDistributionRootView.
     */
    val feeDistributionView: TextView by lazy { parentView.findViewById(R.id.activity_transfers_recap_cost_dist) }

    val referenceRootView: View by lazy { parentView.findViewById(R.id.activity_transfers_recap_reference_view) }
    val referenceView: TextView by lazy { referenceRootView.findViewById(R.id.activity_transfers_recap_reference) }

    val frequencyRecyclerView: CustomRecyclerView by lazy { parentView.findViewById(R.id.activity_transfers_recap_permanent_frequency_recyclerView) }

    /**
     * Resolves these seven lazy views, and their containers, during construction. A null listener
     * leaves them without a click handler. permanentSwitch and frequencyRecyclerView stay
     * unresolved until they are first read.
     */
    init {
        amountView.setOnClickListener(listener)
        commentView.setOnClickListener(listener)
        feeDistributionView.setOnClickListener(listener)
        referenceView.setOnClickListener(listener)
        permanentExecutionDayView.setOnClickListener(listener)
        permanentExpirationDateView.setOnClickListener(listener)
        operationDateView.setOnClickListener(listener)
    }
}
