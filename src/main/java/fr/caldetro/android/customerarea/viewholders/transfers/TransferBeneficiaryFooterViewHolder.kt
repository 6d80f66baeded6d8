/*
 * Shows an add-foreign-beneficiary action at the foot of a beneficiary list. The click listener is
 * attached once at construction.
 */
package fr.caldetro.android.customerarea.viewholders.transfers

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import fr.caldetro.android.customerarea.R

class TransferBeneficiaryFooterViewHolder(view: View, onClickListener: View.OnClickListener) : RecyclerView.ViewHolder(view) {

    var addForeignBeneficiaryView: TextView = view.findViewById(R.id.transfer_choose_beneficiary_foreigner_beneficiary)

    init {
        addForeignBeneficiaryView.setOnClickListener(onClickListener)
    }

    fun bind(visible: Boolean) {
        // INVISIBLE rather than GONE, so the footer keeps its space when the action is hidden.
        addForeignBeneficiaryView.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }
}
