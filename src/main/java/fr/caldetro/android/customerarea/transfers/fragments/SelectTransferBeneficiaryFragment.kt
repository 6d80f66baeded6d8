/*
 * Shows the creditor accounts passed in its arguments as a selectable list and forwards each
 * choice to a SelectTransferBeneficiariesListener, taken from the parent fragment or, when there
 * is none, from the activity. newInstance packs the list and two flags into the arguments.
 * onViewCreated reads the saving-account flag and builds the views, then onActivityCreated unpacks
 * the list and fills either the list page or the empty page of a ViewFlipper. The blocking flag
 * hides the add options, and the Paylib flag decides whether a Paylib entry is offered. When the
 * list is long enough a search screen is offered, and the account it returns is handled like a
 * tapped row.
 */
package fr.caldetro.android.customerarea.transfers.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.IntentCompat
import androidx.core.os.BundleCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.beneficiaries.ui.TransferBeneficiarySearchListActivity
import fr.caldetro.android.customerarea.cards.ActionView
import fr.caldetro.android.customerarea.core.common.models.enums.AccessRight
import fr.caldetro.android.customerarea.fragments.basefragments.BaseFragmentNoPresenter
import fr.caldetro.android.customerarea.transfers.adapters.TransferAccountChooserAdapter
import fr.caldetro.android.customerarea.transfers.viewholders.TransferBeneficiaryHeaderView
import fr.caldetro.android.customerarea.transfers.viewmodels.AccountViewModel
import fr.caldetro.android.customerarea.transfers.viewmodels.CreditorAccountViewModel
import fr.caldetro.android.customerarea.widget.BottomStickyButton

class SelectTransferBeneficiaryFragment : BaseFragmentNoPresenter(), TransferAccountChooserAdapter.AccountChooserListener,
    TransferBeneficiaryHeaderView.SearchListener {
    private lateinit var mViewFlipper: ViewFlipper
    private lateinit var beneficiaryHeader: TransferBeneficiaryHeaderView
    private lateinit var mAddBeneficiaryButton: BottomStickyButton
    private var mAdapter: TransferAccountChooserAdapter? = null
    /**
     * Read from the arguments in onViewCreated; when true, the sticky add button is hidden, the
     * empty-page add button is not made visible and no Paylib entry is shown on the empty page.
     */
    private var isBlockingSavingAccount: Boolean = false

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * fragment reaches STARTED; an OK result that carries an AccountViewModel under
     * resultDataAccount goes through onAccountItemClick, and any other result is dropped.
     */
    private val searchAccountLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK && it.data != null) {
                IntentCompat.getParcelableExtra(it.data!!, "resultDataAccount", AccountViewModel::class.java)
                    ?.let { account ->
                        onAccountItemClick(account)
                    }
            }
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_select_beneficiarie_account, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no arguments the flag stays false here, but loadDataFromBundle later throws for
        // them.
        arguments?.let {
            isBlockingSavingAccount = it.getBoolean(EXTRA_BLOCKING_SAVING_ACCOUNT, false)
        }
        initViews(view)
        sendStats()
    }

    /**
     * Runs after onViewCreated, so the flipper, header and adapter built by initViews exist before
     * the list is shown.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val list: List<AccountViewModel> = loadDataFromBundle(arguments)
        displayBeneficiariesListSuccess(list)
    }

    /**
     * The parent fragment is preferred without falling back to the activity, so if that parent
     * does not implement the interface every click is silently dropped.
     */
    private fun getBeneficiariesListener(): SelectTransferBeneficiariesListener? {
        if (null == parentFragment) {
            return activity as? SelectTransferBeneficiariesListener
        }
        return parentFragment as? SelectTransferBeneficiariesListener
    }

    private fun initViews(view: View) {
        mViewFlipper = view.findViewById(R.id.select_beneficiarie_account_flipper)
        // Page 0 holds the list and page 1 holds the empty state used by
        // onDisplayEmptyBeneficiary.
        mViewFlipper.displayedChild = 0

        beneficiaryHeader = view.findViewById(R.id.transfer_beneficiary_header)
        beneficiaryHeader.setSearchListener(this)

        mAddBeneficiaryButton = view.findViewById(R.id.add_button_container)
        mAddBeneficiaryButton.setListener {
            presenter.xitiManager.sendAction("Operations::Virement::Choix_Compte_Credit::Clic_Autre_Compte")
            getBeneficiariesListener()?.onSelectTransferBeneficiariesOtherClicked()
        }
        initRecycler(view)
        // The button is hidden after its listener is set, so it stays wired but cannot be reached.
        if (isBlockingSavingAccount) {
            mAddBeneficiaryButton.visibility = View.GONE
        }
    }

    private fun initRecycler(view: View) {
        mAdapter = TransferAccountChooserAdapter(this)
        val recyclerView = view.findViewById<RecyclerView>(R.id.select_transfer_account_recycler)
        val mLayoutManager = LinearLayoutManager(view.context, RecyclerView.VERTICAL, false)
        recyclerView.layoutManager = mLayoutManager
        recyclerView.adapter = mAdapter
    }

    /**
     * Null arguments throw, while a missing list yields an empty one, which leads to the empty
     * page.
     */
    private fun loadDataFromBundle(fragmentArguments: Bundle?): ArrayList<CreditorAccountViewModel> {
        val bundle = fragmentArguments ?: throw IllegalStateException("Fragment called with null arguments")
        return BundleCompat.getParcelableArrayList(bundle, LIST_BUNDLE_KEY, CreditorAccountViewModel::class.java)
            ?: ArrayList()
    }

    private fun sendStats() {
        presenter.xitiManager.sendPage("Operations::Virement::Choix_Compte_Credit")
    }

    override fun onAccountItemClick(account: AccountViewModel) {
        getBeneficiariesListener()?.onSelectTransferBeneficiariesItemClicked(account)
    }

    private fun displayBeneficiariesListSuccess(beneficiaries: List<AccountViewModel>) {
        if (beneficiaries.isEmpty()) {
            onDisplayEmptyBeneficiary()
        } else {
            mViewFlipper.displayedChild = 0
            // The third argument tells the adapter whether the global TRANSFER_FR_MC_ON_THE_FLY
            // access right is granted.
            mAdapter?.setBeneficiaryAccounts(
                requireContext(),
                beneficiaries,
                presenter.accessRightManager.checkGlobalAccessRight(AccessRight.TRANSFER_FR_MC_ON_THE_FLY).hasAccess()
            )

            // Runs after the adapter has its items, because the search threshold reads the
            // adapter's count.
            initHeaderSuccess()
        }
    }

    private fun onDisplayEmptyBeneficiary() {
        mViewFlipper.displayedChild = 1
        if (!isBlockingSavingAccount) {
            val btnAddBeneficiary = mViewFlipper.findViewById<Button>(R.id.btn_empty_list)
            btnAddBeneficiary.visibility = View.VISIBLE
            btnAddBeneficiary.text = getText(R.string.beneficiaries_list_new_beneficiary)

            btnAddBeneficiary.setOnClickListener { getBeneficiariesListener()?.onSelectTransferBeneficiariesOtherClicked() }
        }
        // Looked up on the displayed child, which is page 1 here; the safe call tolerates a layout
        // without this view.
        val transferAccountDesc =
                mViewFlipper.getChildAt(mViewFlipper.displayedChild)
                    .findViewById<TextView>(R.id.transfer_account_beneficiary_desc)
        transferAccountDesc?.visibility = if (isBlockingSavingAccount) View.VISIBLE else View.GONE

        val withPaylib= arguments?.getBoolean(EXTRA_WITH_PAYLIB, false) == true
        val paylibView =
            mViewFlipper.getChildAt(mViewFlipper.displayedChild)
                .findViewById<ActionView>(R.id.transfer_choose_beneficiary_paylib)
        // Paylib shows only when the flag is set and saving accounts are not blocked: withPaylib
        // true with blocking false gives VISIBLE, and any other pair gives GONE.
        paylibView?.visibility = if(isBlockingSavingAccount || !withPaylib) View.GONE else View.VISIBLE
        // Checking the visibility that was just set also covers a null paylibView, since null
        // never equals VISIBLE.
        if(paylibView?.visibility == View.VISIBLE){
            TransferBeneficiaryHeaderView.initPaylibView(paylibView)
            paylibView.setOnClickListener(paylibListener)
        }
    }

    /**
     * As a getter it builds a new listener on each read; every click sends a stats action and then
     * notifies the host.
     */
    private val paylibListener: View.OnClickListener
        get() = View.OnClickListener {
            presenter.xitiManager.sendAction("Operations::Virement::Choix_Compte_Credit::Clic_Paylib")
            getBeneficiariesListener()?.onSelectTransferBeneficiariesPaylibClicked()
        }

    private fun initHeaderSuccess() {
        // Unlike the empty page, the header gets the Paylib click even when saving accounts are
        // blocked, because setContent receives that flag separately.
        val withPaylib = arguments?.getBoolean(EXTRA_WITH_PAYLIB, false) ?: false
        val paylibClick = if (withPaylib) paylibListener else null
        // The search entry is only offered once the list reaches the threshold
        val showSearch = (mAdapter?.getAccountsCount() ?: SEARCH_FEATURE_THRESHOLD - 1) >=  SEARCH_FEATURE_THRESHOLD
        // The search screen gets the adapter's current items, or an empty list without an adapter,
        // and its pick comes back through searchAccountLauncher.
        val searchClick = if(showSearch) View.OnClickListener {
            searchAccountLauncher.launch(TransferBeneficiarySearchListActivity.newIntent(requireActivity(), mAdapter?.getItems().orEmpty()))
        } else null
        beneficiaryHeader.setContent(isBlockingSavingAccount, paylibClick, searchClick)
    }

    /**
     * Header text filters the adapter's rows; before initRecycler has created the adapter, nothing
     * happens.
     */
    override fun onTextChanged(text: String) {
        mAdapter?.filter?.filter(text)
    }

    companion object {
        private const val LIST_BUNDLE_KEY = "ExtraListKey"
        private const val EXTRA_WITH_PAYLIB = "fr.caldetro.android.customerarea.fragments.transfers.EXTRA_WITH_PAYLIB"
        const val EXTRA_BLOCKING_SAVING_ACCOUNT =
            "fr.caldetro.android.customerarea.fragments.transfers.EXTRA_BLOCKING_SAVING_ACCOUNT"
        const val SEARCH_FEATURE_THRESHOLD = 6

        /**
         * A null account list is stored as empty, so the fragment shows the empty page; the list
         * is copied into an ArrayList because Bundle stores parcelable lists only in that form.
         */
        fun newInstance(
            accountViewModels: List<AccountViewModel>?,
            withPaylib: Boolean,
            isBlockingSavingAccount: Boolean
        ): SelectTransferBeneficiaryFragment {
            val fragmentSuccess = SelectTransferBeneficiaryFragment()
            val bundleSuccess = Bundle()
            bundleSuccess.putParcelableArrayList(LIST_BUNDLE_KEY, ArrayList(accountViewModels.orEmpty()))
            bundleSuccess.putBoolean(EXTRA_WITH_PAYLIB, withPaylib)
            bundleSuccess.putBoolean(EXTRA_BLOCKING_SAVING_ACCOUNT, isBlockingSavingAccount)
            fragmentSuccess.arguments = bundleSuccess
            return fragmentSuccess
        }
    }

    /**
     * The host implements this to receive Paylib clicks, a chosen account (tapped or returned by
     * search) and clicks on the add or other-account buttons.
     */
    interface SelectTransferBeneficiariesListener {
        fun onSelectTransferBeneficiariesPaylibClicked()
        fun onSelectTransferBeneficiariesItemClicked(account: AccountViewModel)
        fun onSelectTransferBeneficiariesOtherClicked()
    }

}
