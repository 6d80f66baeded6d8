/*
 * Inflates the insurance details row without attaching it to the parent. It looks up the two text
 * views once at construction and fills them on each bind.
 */
package fr.caldetro.android.customerarea.synthesis.insurances

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import fr.caldetro.android.customerarea.R

class InsuranceDetailsViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_insurance_details, parent, false)) {

    val labelTextView: TextView = itemView.findViewById(R.id.item_insurance_label)
    val descriptionTextView: TextView = itemView.findViewById(R.id.item_insurance_description)

    fun bind(viewModel: InsuranceDetailsViewModel) {
        labelTextView.text = viewModel.insuranceContractLabel
        // The contract number is not shown raw: it is the format argument of the
        // insurance_contrat_numero string.
        descriptionTextView.text = descriptionTextView.context.getString(R.string.insurance_contrat_numero, viewModel.contractNumber)
    }
}
