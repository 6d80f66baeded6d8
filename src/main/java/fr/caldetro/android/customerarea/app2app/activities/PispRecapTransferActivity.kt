/*
 * Shows a summary of a transfer requested through a TppRequest and lets the user confirm or refuse
 * it. onCreate sets the layout, wires the list and the validate button, then asks the presenter to
 * load data. The presenter calls back setPageTitle, setPageFooter, and onPageLoaded or
 * onPageLoadedError to fill the screen. Confirming launches App2AppWaitingActivity with
 * credentials taken from the launch intent. Refusing opens a confirmation drawer whose positive
 * answer asks the presenter to cancel toward the request's redirect URI. Back presses are ignored,
 * so the buttons are the only way out.
 */
package fr.caldetro.android.customerarea.app2app.activities

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.ViewFlipper

import androidx.activity.addCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.IntentCompat
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity
import fr.caldetro.android.customerarea.app2app.PispRecapHeaderAdapter
import fr.caldetro.android.customerarea.app2app.PispRecapTransferAdapter
import fr.caldetro.android.customerarea.app2app.backToTpp
import fr.caldetro.android.customerarea.app2app.models.PispRecapTransferSelectableViewModel
import fr.caldetro.android.customerarea.app2app.models.PispRecapTransferViewModel
import fr.caldetro.android.customerarea.app2app.models.TppRequest
import fr.caldetro.android.customerarea.app2app.presentation.contracts.PispRecapTransferContract
import fr.caldetro.android.customerarea.app2app.presentation.presenters.PispRecapTransferPresenter
import fr.caldetro.android.customerarea.cards.RoundedBottomSheetDialogFragment
import fr.caldetro.android.customerarea.models.ItemWrapper
import fr.caldetro.android.customerarea.views.placeholder.WSErrorPlaceHolderView

class PispRecapTransferActivity : BaseActivity<PispRecapTransferPresenter>(),
    PispRecapTransferContract.View,
    PispRecapTransferAdapter.BeneficiaryClickListener {

    /**
     * The `!!` makes the first access throw if the extra is missing. newInstance always stores a
     * non-null TppRequest under this key.
     */
    private val tppRequest: TppRequest by lazy { IntentCompat.getParcelableExtra(intent, "EXTRA_TPP_REQUEST", TppRequest::class.java)!! }

    /**
     * Result of the debtor picker. A missing extra gives -1, and a null result intent passes null
     * to the presenter. Any result other than OK leaves the current account and the button state
     * unchanged.
     */
    private val launchDebtor = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            validateButton.isEnabled = true
            presenter.updateAccountCell(result.data?.getIntExtra("SELECTED_IBAN", -1))
        }
    }

    /**
     * A successful consent flow is passed up to this activity's caller and closes the screen. Any
     * other result leaves the user on the recap.
     */
    private val launchValidation = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    private val headerAdapter = PispRecapHeaderAdapter()
    private val recapAdapter: PispRecapTransferAdapter by lazy { PispRecapTransferAdapter(this) }
    /**
     * The header rows come before the transfer rows in the list.
     */
    private val adapter = ConcatAdapter(headerAdapter, recapAdapter)
    /**
     * These lazy views resolve on first use, so they must not be read before setContentView in
     * onCreate.
     */
    private val recyclerView by lazy { ActivityCompat.requireViewById<RecyclerView>(this, R.id.activity_pisp_recap_recyclerView) }
    private val validateButton by lazy { ActivityCompat.requireViewById<Button>(this, R.id.activity_pisp_recap_valid_button) }
    private val refuseButton by lazy { ActivityCompat.requireViewById<Button>(this, R.id.activity_pisp_recap_cancel_button) }
    private val viewFlipper by lazy { ActivityCompat.requireViewById<ViewFlipper>(this, R.id.root_view) }
    private val errorPlaceHolderView by lazy { ActivityCompat.requireViewById<WSErrorPlaceHolderView>(this, R.id.error_place_holder_view) }

    /**
     * The flag set by newInstance selects the multi or mono presenter mode. It is false when the
     * extra is absent.
     */
    override fun instantiatePresenter(): PispRecapTransferPresenter =
        PispRecapTransferPresenter(intent.getBooleanExtra("EXTRA_BENEFICIARY_TYPE", false))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This enabled callback does nothing, so the system back gesture never closes this screen.
        onBackPressedDispatcher.addCallback(this, true) { onBackInvoked() }
        setContentView(R.layout.activity_pisp_recap)
        initViews()
        loadTransferInformation()
    }

    override fun setPageTitle(value: String) {
        headerAdapter.title = value
    }

    /**
     * Called by the presenter. The flag switches both buttons between cancel/keep and
     * validate/refuse wording.
     */
    override fun setPageFooter(isValidateActivated: Boolean, cancellation: Boolean, amount: String?) {
        validateButton.isEnabled = isValidateActivated
        validateButton.text = if (cancellation) {
            getString(fr.caldetro.android.customerarea.R.string.pisp_beneficiary_footer_cancel)
        } else {
            // A null amount is formatted as an empty string rather than the text "null".
            getString(R.string.pisp_beneficiary_footer_valid, amount.orEmpty())
        }
        refuseButton.text = getString(if (cancellation) R.string.pisp_beneficiary_footer_keep else R.string.pisp_beneficiary_footer_refuse)
        // Each call replaces the listener, so the drawer always uses the latest cancellation mode.
        refuseButton.setOnClickListener {
            quitWarningDrawer(cancellation)
        }
    }

    override fun onPageLoaded(itemList: List<ItemWrapper<*>>) {
        recapAdapter.items = itemList
    }


    /**
     * There is no retry: the placeholder's button ends the flow and returns to the requester's
     * redirect URI.
     */
    override fun onPageLoadedError() {
        errorPlaceHolderView.setError(
            getString(R.string.loading_error_ws_title),
            getString(R.string.loading_error_ws_msg),
            getString(R.string.ok),
        ) {
            presenter.cancelApp2App(tppRequest.redirectUri)
        }
        // Index 1 of the flipper is taken to be the error placeholder, and index 0 the normal
        // content.
        viewFlipper.displayedChild = 1
    }

    private fun loadTransferInformation() {
        presenter.loadInformation()
    }

    private fun initViews() {
        initRecyclerView()

        validateButton.setOnClickListener {
            // Extras are read at click time, and missing ones become empty strings. The IBAN and
            // account name are the presenter's current selection, which a debtor pick may have
            // changed.
            val identifier = intent.getStringExtra("EXTRA_IDENTIFIER").orEmpty()
            val password = intent.getStringExtra("EXTRA_PASSWORD_TYPE").orEmpty()
            val encryptedPassword = intent.getStringExtra("EXTRA_ENCRYPTED_PASSWORD_TYPE").orEmpty()
            val iban = presenter.accountIban.orEmpty()
            val accountName = presenter.accountName.orEmpty()
            launchValidation.launch(App2AppWaitingActivity.newConsentIntent(this, identifier, password, encryptedPassword, tppRequest, iban, accountName))
        }
    }

    /**
     * Only the positive button of the quit drawer, matched by its tag, cancels the request. Every
     * other dialog or button goes to the base class.
     */
    override fun onClick(dialog: RoundedBottomSheetDialogFragment, which: Int) {
        when {
            dialog.tag == "DRAWER_WARNING_QUIT" && which == DialogInterface.BUTTON_POSITIVE -> presenter.cancelApp2App(tppRequest.redirectUri, null, true)
            else -> super.onClick(dialog, which)
        }
    }

    override fun goBackToTpp(url: String, tag: String?) {
        backToTpp(url)
    }

    /**
     * The title and message follow the same cancellation mode as the footer, with the requester's
     * name inserted in the message. The drawer cannot be dismissed without choosing yes or no.
     */
    private fun quitWarningDrawer(cancellation: Boolean) {
        RoundedBottomSheetDialogFragment.Builder()
            .setTitle(getString(if (cancellation) R.string.pisp_beneficiary_footer_keep else R.string.pisp_beneficiary_footer_refuse))
            .setMessage(getString(if (cancellation) R.string.pisp_beneficiary_cancellation_drawer_subtitle else R.string.pisp_beneficiary_drawer_subtitle, tppRequest.tppName))
            .setAnimation(R.raw.compagnon_alert)
            .setCancelable(false)
            .setPositiveButton(getString(R.string.yes))
            .setNegativeButton(getString(R.string.no))
            .create()
            .show(supportFragmentManager, "DRAWER_WARNING_QUIT")
    }

    private fun initRecyclerView() = with(recyclerView) {
        layoutManager = LinearLayoutManager(this@PispRecapTransferActivity, RecyclerView.VERTICAL, false)
        adapter = this@PispRecapTransferActivity.adapter
    }

    override fun onSelectView(item: PispRecapTransferSelectableViewModel) {
        // Rows are recognised by their title resource. The account row opens the debtor picker
        // with the row's detail, the operation row opens the operations list, and any other row is
        // ignored.
        when (item.titleRes) {
            R.string.pisp_beneficiary_cell_account -> launchDebtor.launch(PispDebtorsActivity.newIntent(this, item.additionalDetail))
            R.string.pisp_beneficiary_cell_operation -> startActivity(PispOperationsActivity.newIntent(this))
        }
    }

    /**
     * Tapping a non-selectable row has no effect.
     */
    override fun onClick(item: PispRecapTransferViewModel) {
        // no-op
    }

    private fun onBackInvoked() {
        // on back pressed do nothing
    }

    /**
     * The two private builders differ only in the beneficiary-type flag.
     */
    companion object {

        private fun newInstanceMulti(context: Context, identifier: String?, password: String?, encryptedPwd: String?, tppRequest: TppRequest?): Intent =
            Intent(context, PispRecapTransferActivity::class.java).apply {
                putExtra("EXTRA_BENEFICIARY_TYPE", true)
                putExtra("EXTRA_PASSWORD_TYPE", password)
                putExtra("EXTRA_ENCRYPTED_PASSWORD_TYPE", encryptedPwd)
                putExtra("EXTRA_IDENTIFIER", identifier)
                putExtra("EXTRA_TPP_REQUEST", tppRequest)
            }

        private fun newInstanceMono(context: Context, identifier: String?, password: String?, encryptedPwd: String?, tppRequest: TppRequest?): Intent =
            Intent(context, PispRecapTransferActivity::class.java).apply {
                putExtra("EXTRA_BENEFICIARY_TYPE", false)
                putExtra("EXTRA_PASSWORD_TYPE", password)
                putExtra("EXTRA_ENCRYPTED_PASSWORD_TYPE", encryptedPwd)
                putExtra("EXTRA_IDENTIFIER", identifier)
                putExtra("EXTRA_TPP_REQUEST", tppRequest)
            }

        /**
         * `many` becomes the EXTRA_BENEFICIARY_TYPE flag that instantiatePresenter reads. For
         * example, true leads to PispRecapTransferPresenter(true).
         */
        fun newInstance(context: Context, many: Boolean, identifier: String, password: String, encryptedPwd: String, tppRequest: TppRequest): Intent =
            when(many) {
                true -> newInstanceMulti(context, identifier, password, encryptedPwd, tppRequest)
                false -> newInstanceMono(context, identifier, password, encryptedPwd, tppRequest)
            }
    }
}
