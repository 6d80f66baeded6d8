/*
 * Shows the debtor accounts a transfer can be issued from and reports the user's choice upward.
 * Accounts come from the arguments bundle when present. Otherwise the presenter fetches them, and
 * onDebtorAccountsReceived writes them back into the arguments so later loads reuse them. Loading,
 * success and error are reported to a parent implementing SelectTransferContract.View, and picks
 * and cancels go to a SelectTransferIssuersListener. When a preselected IBAN is given, the adapter
 * is never filled: the matching account is forwarded at once, or an error is raised.
 */
package fr.caldetro.android.customerarea.transfers.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ViewFlipper
import androidx.core.os.BundleCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.advisor.ui.AdvisorActivity
import fr.caldetro.android.customerarea.core.common.utils.GlobalLogger
import fr.caldetro.android.customerarea.fragments.basefragments.BaseFragment
import fr.caldetro.android.customerarea.transfers.adapters.TransferAccountChooserAdapter
import fr.caldetro.android.customerarea.transfers.presentations.contracts.SelectTransferContract
import fr.caldetro.android.customerarea.transfers.presentations.contracts.SelectTransferIssuerContract
import fr.caldetro.android.customerarea.transfers.presentations.presenters.SelectTransferIssuerPresenter
import fr.caldetro.android.customerarea.transfers.viewmodels.AccountViewModel

/**
 * Fragment to select the transfer issuer
 */
class SelectTransferIssuerFragment:
    BaseFragment<SelectTransferIssuerPresenter>(), SelectTransferIssuerContract.View, TransferAccountChooserAdapter.AccountChooserListener {

    private lateinit var mViewFlipper: ViewFlipper
    /**
     * Built once per fragment instance with the fragment as click listener, so taps arrive in
     * onAccountItemClick; initRecycler attaches it to each new view.
     */
    private val mAdapter = TransferAccountChooserAdapter(this@SelectTransferIssuerFragment)

    /**
     * Accounts stored in the arguments, or null when they have to be fetched from the API
     */
    private val accountViewModels: ArrayList<AccountViewModel>?
        get() = BundleCompat.getParcelableArrayList(requireArguments(), ExtraListKey, AccountViewModel::class.java)

    /**
     * Read fresh from the arguments on each access; when non-null, the fragment selects the
     * account itself instead of waiting for a tap.
     */
    private val preSelectedIban: String?
        get() = requireArguments().getString(ExtraPreSelectedIban)

    /**
     * Gets parent callback that implements [SelectTransferContract.View]
     */
    private fun getParentTransferView(): SelectTransferContract.View?{
        // The parent fragment takes precedence; if it does not implement the contract, the result
        // is null and the activity is not tried, so callbacks are silently skipped.
        return (parentFragment ?: activity) as? SelectTransferContract.View
    }

    /**
     * Gets parent callback that implements [SelectTransferIssuersListener]
     */
    private fun getSelectTransferIssuersListener(): SelectTransferIssuersListener?{
        // Same lookup rule as getParentTransferView: the parent fragment wins even when only the
        // activity implements the listener.
        return (parentFragment ?: activity) as? SelectTransferIssuersListener
    }

    /**
     * Interface definition for a callback to be invoked when one of actions of select transfer issuer fragment occurs:
     * - issuer account has been selected
     * - select transfer issuer cancel button has been clicked
     */
    interface SelectTransferIssuersListener {
        fun onSelectTransferIssuersItemClicked(account: AccountViewModel)
        fun onSelectTransferIssuersCancelClicked()
    }

    /*
     * SelectTransferIssuerFragment lifecycle
     */

    override fun instantiatePresenter(): SelectTransferIssuerPresenter {
        return SelectTransferIssuerPresenter()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_select_issuer_transfer_account, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views must be set up here, because getDebtorAccounts in onActivityCreated runs later and
        // may use mViewFlipper and mAdapter synchronously.
        initViews(view)
        sendStats()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        getDebtorAccounts()
    }


    /*
     * SelectTransferIssuerContract.View
     */

    override fun onDebtorAccountsReceived(accountViewModels: List<AccountViewModel>) {
        // Update fetched lines to avoid refetching data with API
        requireArguments().putParcelableArrayList(ExtraListKey, ArrayList(accountViewModels))
        // The parent hears of success before the list or empty view is chosen, even when the
        // preselected IBAN is then reported as not found.
        getParentTransferView()?.onFetchingAccountsSuccess()
        if (accountViewModels.isNotEmpty()) displayIssuersListSuccess(accountViewModels)
        else displayIssuersListEmpty()
    }

    override fun onDebtorAccountsErrorReceived(throwable: Throwable) {
        // The retry lambda reruns getDebtorAccounts; arguments were not updated on error, so the
        // retry goes back to the presenter.
        getParentTransferView()?.onFetchingAccountsError(throwable) { getDebtorAccounts() }
    }

    /*
     * AccountChooserListener
     */

    override fun onAccountItemClick(account: AccountViewModel) {
        getSelectTransferIssuersListener()?.onSelectTransferIssuersItemClicked(account)
    }

    /*
     * Private methods
     */

    private fun getDebtorAccounts() {
        // A stored list, even an empty one, is delivered directly, with no API call and no
        // onFetchingAccounts loading callback.
        accountViewModels?.let {
            onDebtorAccountsReceived(it)
        } ?: run {
            getParentTransferView()?.onFetchingAccounts()
            // The results are handled by onDebtorAccountsReceived and
            // onDebtorAccountsErrorReceived, which this fragment implements for the presenter's
            // contract.
            presenter.getDebtorAccounts()
        }
    }

    private fun sendStats() {
        // Runs on every view creation, so the page is sent again whenever the view is recreated.
        baseActivity.xitiManager.sendPage("Operations::Virement::Choix_Compte_Debit")
    }

    private fun initRecycler(view: View) {
        view.findViewById<RecyclerView>(R.id.select_transfer_account_recycler).apply {
            layoutManager = LinearLayoutManager(view.context, RecyclerView.VERTICAL, false)
            adapter = mAdapter
        }
    }

    private fun initViews(view: View) {
        mViewFlipper = view.findViewById(R.id.select_transfer_account_view_flipper)
        initRecycler(view)

        view.findViewById<View>(R.id.select_transfer_account_call_adviser).setOnClickListener {
            AdvisorActivity.startActivity(view.context, 1, true)
        }
        view.findViewById<View>(R.id.select_transfer_account_cancel_button).setOnClickListener {
            getSelectTransferIssuersListener()?.onSelectTransferIssuersCancelClicked()
        }
    }

    private fun displayIssuersListSuccess(accounts: List<AccountViewModel>) {
        // Example: with IBAN "X" and an account whose iban is "X", the listener gets that account.
        // With no match or no listener, an error is reported. Either way, the return skips filling
        // the list.
        preSelectedIban?.let {
            val accountViewModel = accounts.firstOrNull { account -> account.iban == it }
            val transferViewListener = getSelectTransferIssuersListener()
            if (accountViewModel != null && transferViewListener != null)
                transferViewListener.onSelectTransferIssuersItemClicked(accountViewModel)
            else onPreSelectedIbanNotFound()
            return
        }

        // The header text is passed together with the accounts.
        mAdapter.setIssuerAccounts(getString(R.string.transfer_issuer_from_account), accounts)
        // Accounts list
        mViewFlipper.displayedChild = 0
    }

    private fun displayIssuersListEmpty() {
        // An empty result cannot contain the preselected IBAN, so it is reported as not found
        // rather than showing the empty view.
        if (preSelectedIban != null) {
            onPreSelectedIbanNotFound()
            return
        }
        // Empty accounts view
        mViewFlipper.displayedChild = 1
    }

    private fun onPreSelectedIbanNotFound() {
        // Logged, then handed to the parent as a fetch error without a retry lambda, unlike
        // onDebtorAccountsErrorReceived.
        val e = IllegalArgumentException("Preselected iban not found")
        GlobalLogger.log(e)
        getParentTransferView()?.onFetchingAccountsError(e)
    }


    /*
     * Static
     */

    companion object {

        private const val ExtraListKey = "ExtraListKey"
        private const val ExtraPreSelectedIban = "ExtraPreSelectedIban"

        /**
         * Let's get a new instance of select transfer issuer fragment.
         *
         * @param accountViewModels nullable list of issuer accounts to display
         * @param preSelectedIban nullable preselected iban
         * @return a new instance of select transfer issuer fragment.
         */
        @JvmStatic
        fun newInstance(accountViewModels: List<AccountViewModel>? = null, preSelectedIban: String? = null): SelectTransferIssuerFragment {
            // Only non-null values are stored. A null list leaves the key absent, so accounts are
            // fetched, while an empty list is stored and suppresses the fetch. Lists are copied
            // into an ArrayList for putParcelableArrayList.
            return SelectTransferIssuerFragment().apply {
                arguments = Bundle().also {
                    accountViewModels?.let { bundle -> it.putParcelableArrayList(ExtraListKey, ArrayList(bundle)) }
                    preSelectedIban?.let { iban -> it.putString(ExtraPreSelectedIban, iban) }
                }
            }
        }
    }
}
