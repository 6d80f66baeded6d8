/*
 * Looks up the beneficiary views of the recap layout once, at construction, from parentView. The
 * caller fills the public text views itself. The BIC and address containers stay private and are
 * shown only through the two setters. A single listener receives both the BIC click and the
 * address click, so it must tell them apart by the view it gets.
 */
package fr.caldetro.android.customerarea.transfers.viewholders.recap

import android.view.View
import android.widget.TextView

import fr.caldetro.android.customerarea.R

/**
 * Beneficiary block of the transfer recap. The BIC and the address (foreign beneficiaries) are
 * editable: their clicks go to the listener.
 */
class BeneficiaryViewHolder(parentView: View, listener: View.OnClickListener? = null) {
    /**
     * The property lookups run in declaration order, before init, and each one expects its id to
     * be inside parentView.
     */
    val beneficiaryNameView: TextView = parentView.findViewById(R.id.activity_transfers_recap_beneficiary_name)
    val beneficiaryIbanView: TextView = parentView.findViewById(R.id.activity_transfers_recap_beneficiary_iban)
    val beneficiaryBalanceView: TextView = parentView.findViewById(R.id.activity_transfers_recap_beneficiary_balance)

    private val bicContainerView: View = parentView.findViewById(R.id.activity_transfers_recap_bic_container)
    val beneficiaryBicView: TextView = parentView.findViewById(R.id.activity_transfers_recap_bic)

    private val addressContainerView: View = parentView.findViewById(R.id.parent_view_address_values)
    val beneficiaryAddressLine1View: TextView = parentView.findViewById(R.id.activity_transfers_recap_address_line1)
    val beneficiaryAddressLine2View: TextView = parentView.findViewById(R.id.activity_transfers_recap_address_line2)
    val beneficiaryAddressTownView: TextView = parentView.findViewById(R.id.activity_transfers_recap_address_town)
    val beneficiaryAddressPostalCodeView: TextView = parentView.findViewById(R.id.activity_transfers_recap_address_postal_code)
    val beneficiaryAddressCountryView: TextView = parentView.findViewById(R.id.activity_transfers_recap_address_country)

    init {
        // The BIC click is set on the text view, while the address click covers its whole
        // container. A null listener leaves both without a click handler.
        beneficiaryBicView.setOnClickListener(listener)
        addressContainerView.setOnClickListener(listener)
        // Both blocks only appear for beneficiaries that need them.
        setBicVisibility(View.GONE)
        setAddressVisibility(View.GONE)
    }

    /**
     * Takes a View visibility constant such as View.VISIBLE or View.GONE.
     */
    fun setBicVisibility(visibility: Int) {
        bicContainerView.visibility = visibility
    }

    fun setAddressVisibility(visibility: Int) {
        addressContainerView.visibility = visibility
    }
}
