/*
 * Binds one association-type beneficiary row showing only its beneficiary label, and reports the
 * bound beneficiary through deleteBeneficiaryClicked when its delete image is tapped.
 */
package fr.caldetro.android.customerarea.savingcard

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import fr.caldetro.android.customerarea.R

class SavingCardSettingsBeneficiaryAssociationViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val deleteBeneficiary: ImageView = itemView.findViewById(R.id.image)

    private val beneficiaryLabel: TextView = itemView.findViewById(R.id.tv_beneficiary_label)

    private var beneficiary: SavingCardSettingsBeneficiaryModel? = null
    var deleteBeneficiaryClicked: ((SavingCardSettingsBeneficiaryModel) -> Unit)? = null

    init {
        // The listener is set once per holder and reads the field at click time, so a recycled
        // holder reports its latest beneficiary. It does nothing before the first bind or while
        // the callback is null.
        deleteBeneficiary.setOnClickListener {
            beneficiary?.also {
                deleteBeneficiaryClicked?.invoke(it)
            }
        }
    }

    fun bind(beneficiary: SavingCardSettingsBeneficiaryModel) {
        this.beneficiary = beneficiary
        beneficiaryLabel.text = beneficiary.beneficiaryLabel
    }
}
