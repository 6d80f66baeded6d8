/*
 * Binds one account-type beneficiary row. Three text views show the display label, the beneficiary
 * label, and agesysepg and cptsysepg joined by a space. A tap on the delete image reports the
 * bound beneficiary through a callback that the adapter sets.
 */
package fr.caldetro.android.customerarea.savingcard

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import fr.caldetro.android.customerarea.R

class SavingCardSettingsBeneficiaryAccountViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val deleteBeneficiary: ImageView = itemView.findViewById(R.id.image)

    private val accountLabel: TextView = itemView.findViewById(R.id.tv_account_label)
    private val beneficiaryLabel: TextView = itemView.findViewById(R.id.tv_beneficiary_label)
    private val accountNumberLabel: TextView = itemView.findViewById(R.id.tv_account_number_label)

    /**
     * Holds the last bound model, so the click listener attached once in init reports whichever
     * beneficiary this recycled holder shows now. Before the first bind it is null, and clicks do
     * nothing.
     */
    private var beneficiary: SavingCardSettingsBeneficiaryModel? = null
    var deleteBeneficiaryClicked: ((SavingCardSettingsBeneficiaryModel) -> Unit)? = null

    init {
        deleteBeneficiary.setOnClickListener {
            beneficiary?.also {
                deleteBeneficiaryClicked?.invoke(it)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun bind(beneficiary: SavingCardSettingsBeneficiaryModel) {
        this.beneficiary = beneficiary
        accountLabel.text = beneficiary.getDisplayLabel()
        beneficiaryLabel.text = beneficiary.beneficiaryLabel
        accountNumberLabel.text = "${beneficiary.agesysepg} ${beneficiary.cptsysepg}"
    }
}
