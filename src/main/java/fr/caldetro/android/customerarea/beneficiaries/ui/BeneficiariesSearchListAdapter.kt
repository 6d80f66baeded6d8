/*
 * Feeds a list of beneficiaries into the shared search adapter, turning each model into an item
 * row, or into a single no-result row when the list is empty. A nested holder fills one
 * beneficiary row, and delete requests received through the listener interface are handed to the
 * injected DeleteClickListener.
 */
package fr.caldetro.android.customerarea.beneficiaries.ui

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.models.ItemWrapper
import fr.caldetro.android.customerarea.viewmodels.transfers.beneficiaries.BeneficiaryViewModel

class BeneficiariesSearchListAdapter(val deleteClickListener: DeleteClickListener) :
    SearchListAdapter<BeneficiaryViewModel>(null),
    SearchListAdapter.ItemClickListener<BeneficiaryViewModel> {

    /**
     * Rebuilds every row from scratch and redraws the whole list. An empty input gives one
     * TYPE_NO_RESULT row, unless ignoreEmpty is true, in which case the list shows zero rows;
     * three models give three TYPE_ITEM rows.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setData(beneficiaryViewModels: List<BeneficiaryViewModel>, ignoreEmpty: Boolean = false){
        wrappersList.clear()
        if (ignoreEmpty.not() && beneficiaryViewModels.isEmpty()) {
            wrappersList.add(ItemWrapper(Type.TYPE_NO_RESULT, null))
        } else {
            wrappersList.addAll(beneficiaryViewModels.map { ItemWrapper(Type.TYPE_ITEM , it) })
        }
        notifyDataSetChanged()
    }

    override fun onCreateItemSearchResultViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return BeneficiaryViewHolder(parent)
    }

    override fun onDeleteResultItemClick(position: Int, itemModel: BeneficiaryViewModel) {
        deleteClickListener.onDeleteResultItemClick(position, itemModel)
    }

    override fun getNoResultMessageRes(): Int {
        return R.string.beneficiaries_search_no_result
    }

    class BeneficiaryViewHolder(parent: ViewGroup) : SearchListAdapter.SearchItemViewHolder<BeneficiaryViewModel>(parent) {
        override fun bind(model: BeneficiaryViewModel) {
            this.itemBeneficiaryTitle.text = model.title
            this.itemBeneficiaryIban.text = model.ibanFormatted
            this.itemBeneficiaryBankName.apply {
                text = model.bankLabel
                // The bank name view is collapsed when the label is null or blank, so the row
                // keeps no empty line for it.
                visibility = if (text.isNullOrBlank()) View.GONE else View.VISIBLE
            }
            // The delete icon appears only for models marked deletable.
            if (model.isDeletable){
                itemBeneficiaryDelete.visibility = View.VISIBLE
            } else {
                itemBeneficiaryDelete.visibility = View.GONE
            }
        }
    }

    interface DeleteClickListener {
        fun onDeleteResultItemClick(position: Int, itemModel: BeneficiaryViewModel)
    }
}
