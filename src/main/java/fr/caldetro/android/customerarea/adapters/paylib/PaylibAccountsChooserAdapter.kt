package fr.caldetro.android.customerarea.adapters.paylib

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.models.ItemWrapper
import fr.caldetro.android.customerarea.transfers.viewmodels.AccountViewModel
import fr.caldetro.android.customerarea.viewholders.paylib.PaylibAccountChooserViewHolder

/**
 * Displays a list of account for paylib payment account and transfer
 *
 * @property mListener AccountChooserListener
 */
class PaylibAccountsChooserAdapter(private val mListener: AccountChooserListener?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val mWrappers = mutableListOf<ItemWrapper<*>>()
    private var mSelectedAccountNumber: String? = null

    /**
     * No account is selected, so every account with a non-null iban reports clicks.
     */
    fun <T : AccountViewModel> setAccounts(viewModels: List<T>) {
        setAccounts(viewModels, null)
    }

    /**
     * Set the accounts to be displayed in the list
     * @param viewModels List<AccountViewModel> : the accounts to be displayed
     * @param selectedId String : the account number to be highlighted
     */
    fun <T : AccountViewModel> setAccounts(viewModels: List<T>?, selectedId: String?) {
        // The previous contents and selection are always replaced, never merged.
        mWrappers.clear()
        mSelectedAccountNumber = selectedId

        // A null list leaves the adapter empty rather than failing.
        viewModels?.forEach { account ->
            mWrappers.add(ItemWrapper(TYPE_ACCOUNT_ITEM, account))
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return mWrappers.size
    }

    override fun getItemViewType(position: Int): Int {
        return mWrappers[position].type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_ACCOUNT_ITEM -> createAccountViewHolder(parent)
            else -> throw IllegalArgumentException("This item type does not exist")
        }
    }

    /**
     * Creates a ViewHolder for the account type in the list
     * @param parent ViewGroup: the RecyclerView that will contain the ViewHolder
     * @return a new PaylibAccountChooserViewHolder
     */
    private fun createAccountViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val item = LayoutInflater.from(parent.context)
                .inflate(R.layout.listitem_account_picker, parent, false)

        return PaylibAccountChooserViewHolder(item, object : PaylibAccountChooserViewHolder.OnClickListener {
            override fun onClick(vm: AccountViewModel) {
                // Clicking the account that is already selected does not notify the listener. Only
                // other accounts report a choice.
                if (!isSelected(vm)) {
                    mListener?.onAccountItemClick(vm)
                }
            }
        })
    }

    /**
     * Used to check if the account should be highlighted
     * @param vm AccountViewModel: the account to be checked
     * @return Boolean: true if the account should be highlighted
     */
    private fun isSelected(vm: AccountViewModel): Boolean {
        // The selection is matched against the account's iban. A null selection also matches any
        // account whose iban is null.
        return vm.iban == mSelectedAccountNumber
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only account rows are created, so other types bind nothing.
        when (mWrappers[position].type) {
            TYPE_ACCOUNT_ITEM -> {
                (holder as PaylibAccountChooserViewHolder).bind(mWrappers[position].item as AccountViewModel)
            }
        }
    }


    interface AccountChooserListener {
        fun onAccountItemClick(vm: AccountViewModel)
    }

    companion object {
        private const val TYPE_ACCOUNT_ITEM = 1
    }
}
