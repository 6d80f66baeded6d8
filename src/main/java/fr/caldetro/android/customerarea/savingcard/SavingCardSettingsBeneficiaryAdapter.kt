/*
 * Feeds a RecyclerView with two kinds of beneficiary rows. setBeneficiaries wraps each model in an
 * ItemWrapper tagged ITEM_ACCOUNT or ITEM_ASSOCIATION according to its type, and getItemViewType
 * returns that tag. onCreateViewHolder and onBindViewHolder switch on the tag to build and fill
 * the matching view holder. A delete tap goes from each holder's callback to
 * deleteBeneficiaryClick, which is read only when the tap happens, so it can be set after the
 * holders exist.
 */
package fr.caldetro.android.customerarea.savingcard

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.models.ItemWrapper

class SavingCardSettingsBeneficiaryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var items = mutableListOf<ItemWrapper<*>>()
    var deleteBeneficiaryClick: ((SavingCardSettingsBeneficiaryModel) -> Unit)? = null

    fun setBeneficiaries(beneficiaries: List<SavingCardSettingsBeneficiaryModel>) {
        // Replaces the list instead of appending to it. Beneficiaries with a null type are
        // dropped, so three models, one of them null-typed, give two rows.
        items.clear()
        beneficiaries.forEach { beneficiary ->
            when (beneficiary.type) {
                SavingCardSettingsBeneficiaryTypeEnum.ACCOUNT -> items.add(ItemWrapper(ITEM_ACCOUNT, beneficiary))
                SavingCardSettingsBeneficiaryTypeEnum.ASSOCIATION -> items.add(ItemWrapper(ITEM_ASSOCIATION, beneficiary))
                null -> Unit
            }
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ITEM_ACCOUNT -> createAccountBeneficiaryViewHolder(parent)
            // Only the two tags that setBeneficiaries writes reach this point. Any other type
            // value in items throws here.
            ITEM_ASSOCIATION -> createAssociationBeneficiaryViewHolder(parent)
            else -> throw IllegalArgumentException("This item type does not exist")
        }
    }

    private fun createAccountBeneficiaryViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(R.layout.item_saving_beneficiary_account, parent, false)
        return SavingCardSettingsBeneficiaryAccountViewHolder(view).apply {
            deleteBeneficiaryClicked = {
                deleteBeneficiaryClick?.invoke(it)
            }
        }
    }

    private fun createAssociationBeneficiaryViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(R.layout.item_saving_beneficiary_association, parent, false)
        return SavingCardSettingsBeneficiaryAssociationViewHolder(view).apply {
            deleteBeneficiaryClicked = {
                deleteBeneficiaryClick?.invoke(it)
            }
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val wrapper = items[position]
        when (wrapper.type) {
            // These casts hold because getItemViewType returns the same tag that
            // onCreateViewHolder used to pick the holder class for this position.
            ITEM_ACCOUNT -> (holder as SavingCardSettingsBeneficiaryAccountViewHolder).bind(wrapper.item as SavingCardSettingsBeneficiaryModel)
            ITEM_ASSOCIATION -> (holder as SavingCardSettingsBeneficiaryAssociationViewHolder).bind(wrapper.item as SavingCardSettingsBeneficiaryModel)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].type
    }

    companion object {
        const val ITEM_ACCOUNT = 0
        const val ITEM_ASSOCIATION = 1
    }
}
