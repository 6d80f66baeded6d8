/*
 * Renders accounts in the beneficiary search list with two row layouts: internal accounts use
 * InternalBeneficiaryViewHolder, and all other rows fall through to SearchListAdapter, which gets
 * ExternalBeneficiaryViewHolder from onCreateItemSearchResultViewHolder. setItems rebuilds
 * wrappersList with one view type per account, or a single no-result entry, then refreshes the
 * whole list. Both holders report taps through Listener, the external one only after an IBAN
 * check.
 */
package fr.caldetro.android.customerarea.beneficiaries.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.models.ItemWrapper
import fr.caldetro.android.customerarea.transfers.domain.IsFrMcUseCase
import fr.caldetro.android.customerarea.transfers.viewmodels.AccountViewModel
import fr.caldetro.android.customerarea.transfers.viewmodels.ExternalAccountViewModel
import fr.caldetro.android.customerarea.transfers.viewmodels.InternalAccountViewModel

class TransferBeneficiarySearchListAdapter(
    var listener: Listener? = null
) : SearchListAdapter<AccountViewModel>() {

    companion object {
        /**
         * Internal accounts get this type; setItems uses 0 for the no-result row and 1 for every
         * other account.
         */
        private const val VIEW_TYPE_BENEFICIARY_INTERNAL = 12
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            VIEW_TYPE_BENEFICIARY_INTERNAL -> InternalBeneficiaryViewHolder(parent)
            else -> super.onCreateViewHolder(parent, viewType)
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            VIEW_TYPE_BENEFICIARY_INTERNAL ->
                (holder as InternalBeneficiaryViewHolder).bind(
                    getItemSearchResultModel(
                        position
                    )
                )

            else -> super.onBindViewHolder(holder, position)
        }
    }

    /**
     * An empty list normally becomes one ItemWrapper(0, null) showing the no-result message; with
     * ignoreEmpty true the list is left empty instead. A mix of one internal and two external
     * accounts yields types 12, 1, 1.
     */
    fun setItems(accounts: List<AccountViewModel>, ignoreEmpty: Boolean = false) {
        wrappersList.clear()

        // View type 0 holds the no-result item, 1 an external beneficiary
        if (accounts.isEmpty() && !ignoreEmpty) {
            wrappersList.add(ItemWrapper(0, null))
        } else {
            wrappersList.addAll(accounts.map {
                ItemWrapper(
                    if (it is InternalAccountViewModel) VIEW_TYPE_BENEFICIARY_INTERNAL else 1,
                    it
                )
            })
        }
        // Whole-list refresh, because every wrapper was replaced.
        notifyDataSetChanged()
    }

    private inner class ExternalBeneficiaryViewHolder(parent: ViewGroup) :
        SearchItemViewHolder<AccountViewModel>(parent) {

        init {
            // Search rows offer no delete action.
            itemBeneficiaryDelete.visibility = View.GONE
        }

        override fun bind(model: AccountViewModel) {
            itemView.setOnClickListener {
                val isFrMcUseCase = IsFrMcUseCase()
                when (model) {
                    is ExternalAccountViewModel -> {
                        // A non-secure external account whose IBAN IsFrMcUseCase accepts is not
                        // returned, so the tap does nothing; a secure account, or one the check
                        // rejects, is returned.
                        if (model.isSecure || !isFrMcUseCase(model.iban)) {
                            listener?.onAccountClick(model)
                        }
                    }

                    else -> listener?.onAccountClick(model)
                }
            }

            itemBeneficiaryTitle.text = model.label
            // Inserts a space after each four-character group, e.g. FR7630004 becomes FR76 3000 4;
            // a length divisible by four leaves a trailing space.
            itemBeneficiaryIban.text = model.iban.replace("(.{4})".toRegex(), "$1 ")

            itemBeneficiaryBankName.text = (model as? ExternalAccountViewModel)?.bankLabel

            // Hides the bank line when there is no label, including for non-external accounts,
            // where the cast above sets null.
            itemBeneficiaryBankName.visibility = if (itemBeneficiaryBankName.text.isNullOrBlank()) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }
    }

    private inner class InternalBeneficiaryViewHolder(parent: ViewGroup) :
        RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.listitem_internal_beneficiary_search, parent, false)
        ) {

        private val itemBeneficiaryTitle: TextView =
            itemView.findViewById(R.id.item_beneficiary_title)
        private val itemBeneficiaryIban: TextView = itemView.findViewById(R.id.item_beneficiary_iban)
        private val itemBeneficiaryAmount: TextView =
            itemView.findViewById(R.id.item_beneficiary_amount)

        fun bind(model: AccountViewModel) {
            itemView.setOnClickListener { listener?.onAccountClick(model) }

            itemBeneficiaryTitle.text = model.label
            // The IBAN field shows accountId here, which is null for models that are not
            // InternalAccountViewModel.
            itemBeneficiaryIban.text = (model as? InternalAccountViewModel)?.accountId
            itemBeneficiaryAmount.text = model.amount
        }
    }

    override fun onCreateItemSearchResultViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ExternalBeneficiaryViewHolder(parent)

    override fun getNoResultMessageRes(): Int = R.string.beneficiaries_search_no_result

    interface Listener {
        fun onAccountClick(account: AccountViewModel)
    }
}
