/*
 * Lists the accounts offered for an instant loan. The host sets the list through setData and gets
 * the chosen account through ItemSelectedListener. Each row's warning decides whether the row
 * shows it, is enabled and can be selected.
 */
package fr.caldetro.android.customerarea.instantloan.subscription

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import fr.caldetro.android.customerarea.R

/**
 * Accounts that can receive an instant loan. An account with a warning (not eligible) shows it
 * and can't be chosen.
 */
class ChooseAccountAdapter(private val listener: ItemSelectedListener) : RecyclerView.Adapter<ChooseAccountAdapter.ViewHolder>() {

    interface ItemSelectedListener {
        fun itemSelected(viewModel: AccountViewModel)
    }

    private var items: List<AccountViewModel> = emptyList()

    /**
     * It replaces the list without notifying the adapter's observers, so the caller must trigger
     * the redraw.
     */
    fun setData(items: List<AccountViewModel>) {
        this.items = items
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.accounts_listitem_instant_loan_account, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount() = items.size

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val name: TextView = view.findViewById(R.id.instant_loan_account_name)
        private val number: TextView = view.findViewById(R.id.instant_loan_account_number)
        private val amount: TextView = view.findViewById(R.id.instant_loan_account_amount)
        private val warning: TextView = view.findViewById(R.id.instant_loan_account_warning)

        fun bind(viewModel: AccountViewModel) {
            name.text = viewModel.name
            number.text = viewModel.number
            amount.text = viewModel.amount
            warning.text = viewModel.warningMsg
            // A null warning hides the warning text and enables the row; any warning shows the
            // text and disables the row.
            warning.visibility = if (viewModel.warningMsg == null) View.GONE else View.VISIBLE
            itemView.isEnabled = viewModel.warningMsg == null
            // The listener is set again on every bind, so a recycled row always acts for its
            // current account. It also checks the warning again before reporting the choice.
            itemView.setOnClickListener {
                if (viewModel.warningMsg == null) {
                    listener.itemSelected(viewModel)
                }
            }
        }
    }
}
