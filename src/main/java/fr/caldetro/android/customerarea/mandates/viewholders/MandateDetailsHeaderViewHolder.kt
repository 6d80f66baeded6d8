/*
 * Fills the mandate details header with creditor, references and issuer texts. Each bind routes
 * clicks on the cancel-authorization control to an optional Listener.
 */
package fr.caldetro.android.customerarea.mandates.viewholders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.mandates.viewmodels.MandateDetailsViewModel

class MandateDetailsHeaderViewHolder(
    parent: ViewGroup,
    inflater: LayoutInflater
) : RecyclerView.ViewHolder(inflater.inflate(R.layout.item_mandate_details_header, parent, false)) {

    private val mandateCreditorTextView = itemView.findViewById<TextView>(R.id.mandate_creditor_text_view)
    private val mandateReferencesTextView = itemView.findViewById<TextView>(R.id.mandate_references_text_view)
    private val mandateIssuerTextView = itemView.findViewById<TextView>(R.id.mandate_issuer_text_view)

    /**
     * The control is read as a TextView because only its click is used here.
     */
    private val cancelMandateAuthorizationButton = itemView.findViewById<TextView>(R.id.button_cancel_mandate_authorization)

    fun bind(mandateDetails: MandateDetailsViewModel, listener: Listener? = null) {
        this.mandateCreditorTextView.text = mandateDetails.mandateCreditor
        this.mandateReferencesTextView.text = mandateDetails.mandateReferences
        this.mandateIssuerTextView.text = mandateDetails.mandateIssuer

        // Each bind replaces the click handler. With no listener a click does nothing; otherwise
        // the clicked view is passed on.
        this.cancelMandateAuthorizationButton.setOnClickListener { listener?.onCancelMandateAuthorizationClicked(it) }
    }

    /**
     * Implemented by whoever hosts the header to react to the cancel-authorization control.
     */
    interface Listener {
        fun onCancelMandateAuthorizationClicked(view: View)
    }
}
