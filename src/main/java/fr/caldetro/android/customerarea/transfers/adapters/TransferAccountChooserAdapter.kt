/*
 * Backs a RecyclerView with two lists: the full list set by the caller, and the shown list, which
 * the filter replaces with the accounts whose label contains the typed text. Issuer mode adds a
 * header row at position 0 and shifts each account down by one. Beneficiary mode has no header and
 * applies the on-the-fly right to decide which rows can be clicked. Setting either list resets the
 * shown list, dropping any earlier filter result.
 */
package fr.caldetro.android.customerarea.transfers.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.helpers.PaletteHelper
import fr.caldetro.android.customerarea.transfers.domain.IsFrMcUseCase
import fr.caldetro.android.customerarea.transfers.viewmodels.AccountViewModel
import fr.caldetro.android.customerarea.transfers.viewmodels.ExternalAccountViewModel

import java.util.Locale

/**
 * Accounts of the new transfer flow: the issuer accounts under a title, or the beneficiary
 * accounts, which can be filtered by label. An external FR/MC beneficiary whose IBAN is not secure
 * yet is shown disabled unless the on-the-fly transfer right is granted.
 */
class TransferAccountChooserAdapter(
    private val listener: AccountChooserListener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {

    interface AccountChooserListener {
        fun onAccountItemClick(account: AccountViewModel)
    }

    private var header: String? = null
    private var accounts: List<AccountViewModel> = emptyList()
    private var shownAccounts: List<AccountViewModel> = emptyList()
    /**
     * Starts as true and is set back to true for issuer accounts, so only a beneficiary list can
     * disable rows.
     */
    private var onTheFlyAllowed = true
    private val isFrMcUseCase = IsFrMcUseCase()

    fun setIssuerAccounts(header: String, issuerAccounts: List<AccountViewModel>) {
        this.header = header
        onTheFlyAllowed = true
        accounts = issuerAccounts
        shownAccounts = issuerAccounts
        notifyDataSetChanged()
    }

    @Suppress("UNUSED_PARAMETER")
    fun setBeneficiaryAccounts(context: Context, beneficiaryAccounts: List<AccountViewModel>, onTheFlyAllowed: Boolean) {
        header = null
        this.onTheFlyAllowed = onTheFlyAllowed
        accounts = beneficiaryAccounts
        shownAccounts = beneficiaryAccounts
        notifyDataSetChanged()
    }

    /**
     * Counts the full list, not the filtered one, so a filter that hides every row still reports
     * the original size; getItems also returns the full list.
     */
    fun getAccountsCount(): Int = accounts.size

    fun getItems(): List<AccountViewModel> = accounts

    /**
     * A row is selectable when the right is granted, when the account is not external, when it is
     * external with isSecure true or null, or when isFrMcUseCase rejects its IBAN. The use case
     * runs only if every earlier test fails. With the right refused, an external account with
     * isSecure false and an IBAN the use case accepts gives false.
     */
    private fun isSelectable(account: AccountViewModel): Boolean =
        onTheFlyAllowed || (account as? ExternalAccountViewModel)?.isSecure != false || !isFrMcUseCase(account.iban)

    /**
     * With a header, three accounts make four rows and position 0 is the header; without one,
     * three accounts make three rows.
     */
    override fun getItemCount(): Int = shownAccounts.size + if (header != null) 1 else 0

    override fun getItemViewType(position: Int): Int =
        if (header != null && position == 0) VIEW_TYPE_HEADER else VIEW_TYPE_ACCOUNT

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == VIEW_TYPE_HEADER) {
            HeaderViewHolder(inflater.inflate(R.layout.listitem_choose_transfer_account_issuer_header, parent, false))
        } else {
            AccountViewHolder(inflater.inflate(R.layout.listitem_account_picker, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HeaderViewHolder -> holder.title.text = header
            is AccountViewHolder -> holder.bind(shownAccounts[position - if (header != null) 1 else 0])
        }
    }

    override fun getFilter(): Filter = object : Filter() {
        // performFiltering runs on a background thread and publishResults on the UI thread, so
        // shownAccounts is only assigned on the UI thread.
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            // A null or blank constraint trims to empty and restores the full list. Otherwise a
            // label matches when, lowercased in the default locale, it contains the text: "cour"
            // matches "Compte Courant".
            val text = constraint?.toString()?.trim()?.lowercase(Locale.getDefault()).orEmpty()
            val filtered = if (text.isEmpty()) accounts
            else accounts.filter { it.label.lowercase(Locale.getDefault()).contains(text) }
            return FilterResults().apply {
                values = filtered
                count = filtered.size
            }
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(constraint: CharSequence?, results: FilterResults) {
            // A result that is not a List falls back to the full list; the element type is not
            // checked, hence the suppression.
            shownAccounts = results.values as? List<AccountViewModel> ?: accounts
            notifyDataSetChanged()
        }
    }

    private class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.item_choose_account_header_title)
    }

    /**
     * Declared inner so bind can reach the adapter's on-the-fly flag, the use case and the
     * listener.
     */
    private inner class AccountViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val label: TextView = view.findViewById(R.id.item_account_picker_label)
        private val number: TextView = view.findViewById(R.id.item_account_picker_number)
        private val sideColor: View = view.findViewById(R.id.item_account_picker_side_color)
        private val amount: TextView = view.findViewById(R.id.item_account_picker_amount)

        fun bind(account: AccountViewModel) {
            label.text = account.label
            number.text = account.iban
            // A null amount hides the field, and setting the text to null empties it.
            amount.visibility = if (account.amount == null) View.GONE else View.VISIBLE
            amount.text = account.amount
            // Zero means no color is given, so the current text color is kept.
            if (account.balanceColor != 0) amount.setTextColor(account.balanceColor)
            sideColor.background = PaletteHelper.generateRectDrawable(account.color, FloatArray(8))
            val selectable = isSelectable(account)
            itemView.alpha = if (selectable) 1f else DISABLED_ALPHA
            // Disabled rows get a null listener because holders are recycled: a row bound earlier
            // as selectable would otherwise keep its old click action.
            itemView.setOnClickListener(if (selectable) View.OnClickListener { listener?.onAccountItemClick(account) } else null)
        }
    }

    companion object {
        private const val VIEW_TYPE_HEADER = 0
        private const val VIEW_TYPE_ACCOUNT = 1
        private const val DISABLED_ALPHA = 0.4f
    }
}
