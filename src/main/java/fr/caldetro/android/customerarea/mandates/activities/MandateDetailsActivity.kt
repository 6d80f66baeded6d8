/*
 * Shows one mandate's details and drives the actions a user can take on it: cancelling the
 * authorization and contesting its debit transactions. The presenter is built from the intent
 * extras, and the overridden contract methods render what it supplies, either the detail list or
 * an error placeholder. Each user action opens a bottom-sheet dialog under a fixed tag, sometimes
 * with a value saved in the dialog's arguments. onClick reads that tag and value back on the
 * positive button to choose the next step. Child screens are started with request codes, and
 * onActivityResult uses the same codes to route their OK results.
 */
package fr.caldetro.android.customerarea.mandates.activities

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ViewFlipper
import androidx.annotation.VisibleForTesting
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity
import fr.caldetro.android.customerarea.advisor.ui.AdvisorActivity
import fr.caldetro.android.customerarea.cards.RoundedBottomSheetDialogFragment
import fr.caldetro.android.customerarea.core.network.exceptions.GeneralErrorException
import fr.caldetro.android.customerarea.enums.WSErrorMsgSource
import fr.caldetro.android.customerarea.mandates.adapters.MandateDetailsAdapter
import fr.caldetro.android.customerarea.mandates.presentations.contracts.MandateDetailsContract
import fr.caldetro.android.customerarea.mandates.presentations.presenters.MandateDetailsPresenter
import fr.caldetro.android.customerarea.mandates.viewmodels.MandateAuthorizationResult
import fr.caldetro.android.customerarea.mandates.viewmodels.MandateDetailsViewModel
import fr.caldetro.android.customerarea.mandates.viewmodels.MandateDrawerViewModel
import fr.caldetro.android.customerarea.mandates.viewmodels.MandateManagementError
import fr.caldetro.android.customerarea.mandates.viewmodels.OppositionMethod
import fr.caldetro.android.customerarea.mandates.viewmodels.OppositionMethodViewModel
import fr.caldetro.android.customerarea.mandates.viewmodels.RejectMandateDrawerViewModel
import fr.caldetro.android.customerarea.mandates.viewmodels.TransactionRefundMethod
import fr.caldetro.android.customerarea.views.placeholder.WSErrorPlaceHolderView
import fr.caldetro.android.customerarea.widget.BottomStickyButton

class MandateDetailsActivity : BaseActivity<MandateDetailsPresenter>(), MandateDetailsContract.View {

    companion object {
        /** RequestCodes */
        private const val REQUEST_CODE_MANDATE_SUSPEND = 67
        /**
         * REQUEST_CODE_MANDATE_AUTH_ALLOWED is used for the multi-transaction rejection screen and
         * REQUEST_CODE_TRANSACTION_REJECTION_AUTH_ALLOWED for the single-transaction details
         * screen. onActivityResult sends both to the same presenter call.
         */
        private const val REQUEST_CODE_MANDATE_AUTH_ALLOWED = 77
        private const val REQUEST_CODE_TRANSACTION_REJECTION_AUTH_ALLOWED = 78

        /** ResultCodes */
        const val RESULT_CODE_CANCEL_MANDATE_OK = 76

        /** Intent extras */
        private const val EXTRA_ACCOUNT_DEBTOR_NAME = "EXTRA_ACCOUNT_DEBTOR_NAME"
        /**
         * instantiatePresenter reads these keys back. A missing debtor name or id becomes an empty
         * string, and a missing opposition method falls back to OppositionMethod.SIMPLE.value.
         */
        private const val EXTRA_ACCOUNT_DEBTOR_ID = "EXTRA_ACCOUNT_DEBTOR_ID"
        private const val EXTRA_MANDATE_OPPOSITION_METHOD = "EXTRA_MANDATE_OPPOSITION_METHOD"

        /** Dialogue Tag */
        private const val TAG_DIALOG_REFUND_METHOD_AGENCY =
            "TAG_DIALOG_REFUND_METHOD_AGENCY"
        /**
         * onClick has no branch for this tag, so its positive button only runs super.onClick.
         */
        private const val TAG_DIALOG_REFUND_METHOD_IMPOSSIBLE =
            "TAG_DIALOG_REFUND_METHOD_IMPOSSIBLE"
        private const val TAG_DIALOG_REJECT_ERROR_TRANSACTION =
            "TAG_DIALOG_REJECT_ERROR_TRANSACTION"
        private const val TAG_DIALOG_OPPOSITION_METHOD =
            "TAG_DIALOG_OPPOSITION_METHOD"
        private const val TAG_DIALOG_REJECTED_TRANSACTION =
            "TAG_DIALOG_REJECTED_TRANSACTION"
        private const val TAG_DIALOG_MANDATE_CANCELED =
            "TAG_DIALOG_MANDATE_CANCELED"

        /**
         * These are keys into a dialog's arguments bundle, not intent extras. They let onClick
         * learn which opposition method or rejection error a dialog was shown for after the user
         * taps it.
         */
        private const val EXTRA_DIALOG_OPPOSITION_METHOD_VALUE =
            "EXTRA_DIALOG_OPPOSITION_METHOD_VALUE"
        private const val EXTRA_DIALOG_REJECT_TRANSACTION_VALUE =
            "EXTRA_DIALOG_REJECT_TRANSACTION_VALUE"
        /**
         * onClick has no branch for this tag either, so confirming the suspend error dialog only
         * dismisses it through the base class.
         */
        private const val TAG_DIALOG_SUSPEND_MANDATE_ERROR =
            "TAG_DIALOG_SUSPEND_MANDATE_ERROR"

        /**
         * Launches this screen for a result with the caller's request code. The caller gets
         * RESULT_CODE_CANCEL_MANDATE_OK back only after the user confirms the "mandate canceled"
         * dialog.
         */
        fun startActivityForResult(
            context: Activity,
            accountDebtorName: String,
            accountDebtorId: String,
            oppositionMethod: Int,
            requestCode: Int
        ) {
            context.startActivityForResult(
                newIntent(
                    context,
                    accountDebtorName,
                    accountDebtorId,
                    oppositionMethod
                ), requestCode
            )
        }

        /**
         * Builds the launch intent. The three extras written here must use the same keys that
         * instantiatePresenter reads.
         */
        @VisibleForTesting
        fun newIntent(
            context: Context,
            accountDebtorName: String,
            accountDebtorId: String,
            oppositionMethod: Int
        ): Intent =
            Intent(context, MandateDetailsActivity::class.java).apply {
                putExtra(EXTRA_ACCOUNT_DEBTOR_NAME, accountDebtorName)
                putExtra(EXTRA_ACCOUNT_DEBTOR_ID, accountDebtorId)
                putExtra(
                    EXTRA_MANDATE_OPPOSITION_METHOD,
                    oppositionMethod
                )
            }
    }

    /**
     * These lazy views call findViewById on first access, so they resolve only after
     * setContentView has run in onCreate.
     */
    val mandateDetailsRecyclerView: RecyclerView by lazy {
        findViewById(R.id.mandate_details_recycler_view)
    }

    /**
     * The adapter's cancel-authorization click goes back into onCancelMandateAuthorization, which
     * ties the list row to the opposition dialog flow.
     */
    val mandateDetailsAdapter: MandateDetailsAdapter by lazy {
        MandateDetailsAdapter(this).also { adapter ->
            adapter.cancelMandateAuthorizationListener = View.OnClickListener {
                onCancelMandateAuthorization()
            }
        }
    }

    val contestTransactionButton: BottomStickyButton by lazy {
        findViewById(R.id.button_contest_transaction)
    }

    /**
     * Child 0 holds the detail list and child 1 holds the error placeholder. The show methods
     * switch between them by index.
     */
    val viewFlipper: ViewFlipper by lazy {
        findViewById(R.id.view_flipper)
    }

    val errorPlaceHolderView: WSErrorPlaceHolderView by lazy {
        findViewById(R.id.error_place_holder_view)
    }

    /**
     * Called by the base activity to create the presenter, using the intent extras with fallbacks
     * for missing values.
     */
    override fun instantiatePresenter(): MandateDetailsPresenter =
        MandateDetailsPresenter(
            intent.getStringExtra(EXTRA_ACCOUNT_DEBTOR_NAME) ?: "",
            intent.getStringExtra(EXTRA_ACCOUNT_DEBTOR_ID) ?: "",
            intent.getIntExtra(EXTRA_MANDATE_OPPOSITION_METHOD, OppositionMethod.SIMPLE.value)
        )

    /**
     * setContentView must come before initViews, because initViews touches the lazy views and
     * these need the inflated layout.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mandate_details)
        initViews()
        sendTagDisplayPage()
    }

    /**
     * Switches to the content child and passes the mandate to the adapter. The third argument
     * passed to setMandateDetails is always true here.
     */
    override fun showMandateDetails(
        mandateDetails: MandateDetailsViewModel,
        rejectTransactionAllowed: Boolean
    ) {
        viewFlipper.displayedChild = 0
        mandateDetailsAdapter.setMandateDetails(mandateDetails, rejectTransactionAllowed, true)

        // The contest button is shown only when at least one recent transaction exists and
        // rejection is allowed. An empty list or a false flag hides it with GONE.
        if (mandateDetails.lastTransactions.isNotEmpty() && rejectTransactionAllowed) {
            contestTransactionButton.visibility = View.VISIBLE
        } else {
            contestTransactionButton.visibility = View.GONE
        }
    }

    override fun showContentNotFound() {
        viewFlipper.displayedChild = 1
        // The error is passed with a null retry listener, so the placeholder offers no retry for
        // the missing-cache case.
        errorPlaceHolderView.setNetworkError(
            IllegalArgumentException("Mandate details not found in cache"),
            WSErrorMsgSource.CMS_WS_DEFAULT,
            retryListener = null
        )
    }

    /**
     * Sends one analytics page per opposition method: AGENCY and ONE_OFF each have their own page,
     * and every other method shares the cancel-authorization page. It then shows the dialog.
     */
    override fun showOppositionMethod(method: OppositionMethodViewModel) {
        method.id.let { oppositionMethod ->
            when (oppositionMethod) {
                OppositionMethod.AGENCY ->
                    xitiManager.sendPage("Synthese_Comptes_et_Cartes::Detail_Compte::Gerer_Prelevements::Erreur_Action_Non_Autorise")
                OppositionMethod.ONE_OFF ->
                    xitiManager.sendPage("Synthese_Comptes_et_Cartes::Detail_Compte::Gerer_Prelevements::Erreur_Oneoff")
                else ->
                    xitiManager.sendPage("Synthese_Comptes_et_Cartes::Detail_Compte::Gerer_Prelevements::Annuler_Autorisation")
            }
        }

        RoundedBottomSheetDialogFragment.Builder()
            .setAnimation(method.icon)
            .setTitle(method.title)
            .setMessage(method.message)
            .setPositiveButton(method.actionText)
            .setCancelable(method.cancelable)
            .create()
            .apply {
                // Saves the enum name so oppositionDialogOnClick can turn it back with
                // OppositionMethod.valueOf. The safe call skips the save when the created fragment
                // has no arguments bundle.
                arguments?.putString(EXTRA_DIALOG_OPPOSITION_METHOD_VALUE, method.id.name)
                show(supportFragmentManager, TAG_DIALOG_OPPOSITION_METHOD)
            }
    }

    override fun showRejectTransactionErrorDrawer(drawer: RejectMandateDrawerViewModel) {
        // Only the in-progress and too-late errors send an analytics page. Every other error still
        // gets the dialog, just without a page tag.
        when (drawer.error) {
            MandateManagementError.REJECT_TRANSACTION_IN_PROGRESS ->
                xitiManager.sendPage("Synthese_Comptes_et_Cartes::Detail_Compte::Gerer_Prelevements::Erreur_Action_En_Cours")
            MandateManagementError.REJECT_TRANSACTION_TOO_LATE ->
                xitiManager.sendPage("Synthese_Comptes_et_Cartes::Detail_Compte::Gerer_Prelevements::Erreur_Delai_Depasse")
            else ->
                Unit
        }
        RoundedBottomSheetDialogFragment.Builder()
            .setAnimation(drawer.icon)
            .setMessage(drawer.message)
            .setPositiveButton(drawer.actionText)
            .setCancelable(drawer.cancelable)
            .setTitle(drawer.title)
            .create()
            .apply {
                // Saves the error enum as a Serializable. onClick reads it back with a safe cast,
                // which yields null if the value is missing or of another type.
                arguments?.putSerializable(EXTRA_DIALOG_REJECT_TRANSACTION_VALUE, drawer.error)
                show(supportFragmentManager, TAG_DIALOG_REJECT_ERROR_TRANSACTION)
            }
    }

    override fun showRejectTransactionDrawer(drawer: MandateDrawerViewModel) {
        showMandateDrawer(drawer, TAG_DIALOG_REJECTED_TRANSACTION)
    }

    /**
     * Shared by the rejected-transaction and refund-method drawers. Only the tag differs, and the
     * tag alone decides what onClick does on the positive button.
     */
    fun showMandateDrawer(drawer: MandateDrawerViewModel, tag: String) {
        RoundedBottomSheetDialogFragment.Builder()
            .setAnimation(drawer.icon)
            .setMessage(drawer.message)
            .setTitle(drawer.title)
            .setPositiveButton(drawer.actionText)
            .setCancelable(drawer.cancelable)
            .create()
            .show(this.supportFragmentManager, tag)
    }

    /**
     * Only REQUEST_CODE_MANDATE_SUSPEND opens the password input screen, using the given keypad.
     * Any other request code is ignored without effect.
     */
    override fun showKeypadForAuth(keypad: String, requestCode: Int) {
        when (requestCode) {
            REQUEST_CODE_MANDATE_SUSPEND -> {
                val playedActivityIntent = MandatePasswordInputActivity.newInstanceSuspend(
                        this,
                        keypad
                    )
                startActivityForResult(
                    playedActivityIntent,
                    requestCode
                )
            }
        }
    }

    /**
     * Reacts only to the positive button, after letting the base class handle the click. The
     * dialog's tag picks the branch, and tags with no branch do nothing more.
     */
    override fun onClick(dialog: RoundedBottomSheetDialogFragment, which: Int) {
        super.onClick(dialog, which)

        if (which == DialogInterface.BUTTON_POSITIVE) {
            dialog.tag?.let { tag ->
                when (tag) {
                    TAG_DIALOG_REFUND_METHOD_AGENCY ->
                        AdvisorActivity.startActivity(this, 1, false)
                    TAG_DIALOG_OPPOSITION_METHOD ->
                        oppositionDialogOnClick(dialog.requireArguments().getString(EXTRA_DIALOG_OPPOSITION_METHOD_VALUE))
                    TAG_DIALOG_REJECTED_TRANSACTION ->
                        presenter.loadMandate()
                    // Sets the result code before finish(), so the caller of
                    // startActivityForResult receives RESULT_CODE_CANCEL_MANDATE_OK.
                    TAG_DIALOG_MANDATE_CANCELED -> {
                        setResult(RESULT_CODE_CANCEL_MANDATE_OK)
                        finish()
                    }
                    TAG_DIALOG_REJECT_ERROR_TRANSACTION -> {
                        // A null errorType, for example when the argument was never saved, falls
                        // to the else branch of rejectTransactionDialogOnClick and does nothing.
                        val errorType: MandateManagementError? =
                            dialog.requireArguments().getSerializable(
                                EXTRA_DIALOG_REJECT_TRANSACTION_VALUE
                            ) as? MandateManagementError
                        rejectTransactionDialogOnClick(errorType)
                    }
                }
            }
        }
    }

    fun oppositionDialogOnClick(oppositionMethod: String?) {
        // A null name maps to the else branch. A name that is not an OppositionMethod constant
        // makes valueOf throw IllegalArgumentException. ONE_OFF and any other method not listed
        // also fall to else, so confirming their dialog does nothing more.
        when (oppositionMethod?.let { OppositionMethod.valueOf(it) }) {
            OppositionMethod.AGENCY, OppositionMethod.B2B -> {
                AdvisorActivity.startActivity(this, 1, false)
            }
            // For these two methods, confirming starts the password flow that suspends the
            // mandate.
            OppositionMethod.EXPLICIT_PRO, OppositionMethod.SIMPLE -> {
                handleMandateOpposition()
            }
            else -> Unit
        }
    }

    /**
     * The in-progress error only records the tap. The too-late error records it and opens the
     * advisor screen, and the non-authorized error opens that screen without an analytics action.
     */
    fun rejectTransactionDialogOnClick(errorType: MandateManagementError?) {
        when (errorType) {
            MandateManagementError.REJECT_TRANSACTION_IN_PROGRESS -> {
                presenter.xitiManager.sendAction(
                    "Synthese_Comptes_et_Cartes::Detail_Compte::Gerer_Prelevements::Clic_Erreur_Action_Ok"
                )
            }
            MandateManagementError.REJECT_TRANSACTION_TOO_LATE -> {
                presenter.xitiManager.sendAction(
                    "Synthese_Comptes_et_Cartes::Detail_Compte::Gerer_Prelevements::Clic_Erreur_Delai_Contacter_Conseiller"
                )
                AdvisorActivity.startActivity(this, 1, false)
            }
            MandateManagementError.REJECT_TRANSACTION_NON_AUTHORIZED -> {
                AdvisorActivity.startActivity(this, 1, false)
            }
            else -> Unit
        }
    }

    /**
     * Any result other than RESULT_OK is dropped before routing, including a cancelled child
     * screen.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK)
            return

        // Suspend results are handled here in the activity. Both rejection request codes go to the
        // presenter together with the returned data.
        when (requestCode) {
            REQUEST_CODE_MANDATE_SUSPEND ->
                onSuspendMandateAuthorizationResult(data)
            REQUEST_CODE_MANDATE_AUTH_ALLOWED,
            REQUEST_CODE_TRANSACTION_REJECTION_AUTH_ALLOWED ->
                presenter.onRejectMandateTransactionAuthorizationResult(this, data)
        }
    }

    /**
     * Passes REQUEST_CODE_MANDATE_SUSPEND to the presenter, and this is the code that
     * showKeypadForAuth matches on to open the password screen.
     */
    fun handleMandateOpposition() {
        presenter.getKeypadForAuth(REQUEST_CODE_MANDATE_SUSPEND)
    }

    fun initViews() {
        initToolbar(
            R.id.toolbar,
            2,
            R.string.title_mandate_details
        )
        // The adapter is created lazily here, so its cancel listener is wired before any details
        // arrive.
        mandateDetailsRecyclerView.layoutManager = LinearLayoutManager(this)
        mandateDetailsRecyclerView.adapter = mandateDetailsAdapter
        contestTransactionButton.setOnClickListener {
            onContestMandateTransaction()
        }
    }

    /**
     * Records the tap, then shows the opposition dialog for the method the presenter reports.
     */
    fun onCancelMandateAuthorization() {
        xitiManager.sendAction("Synthese_Comptes_et_Cartes::Detail_Compte::Gerer_Prelevements::Clic_Detail_Annuler_Autorisation")
        showOppositionMethod(presenter.getOppositionMethod())
    }

    /**
     * Null data, or data that MandateAuthorizationResult.build cannot turn into a result, is
     * dropped without any message.
     */
    fun onSuspendMandateAuthorizationResult(data: Intent?) {
        if (data != null) {
            val result = MandateAuthorizationResult.build(data)

            if (result != null) {
                if (result.isSuccess) {
                    presenter.xitiManager.sendPage(
                        "Synthese_Comptes_et_Cartes::Detail_Compte::Gerer_Prelevements::Validation_Annuler_Autorisation"
                    )
                    // The success dialog cannot be cancelled, and it carries
                    // TAG_DIALOG_MANDATE_CANCELED, so its positive button returns
                    // RESULT_CODE_CANCEL_MANDATE_OK and closes the screen.
                    RoundedBottomSheetDialogFragment.Builder()
                        .setAnimation(R.raw.compagnon_validation_white)
                        .setTitle(getString(R.string.title_mandate_canceled))
                        .setMessage(getString(R.string.message_mandate_canceled))
                        .setPositiveButton(getString(R.string.action_mandate_canceled))
                        .setCancelable(false)
                        .create()
                        .show(supportFragmentManager, TAG_DIALOG_MANDATE_CANCELED)
                } else {
                    onSuspendMandateAuthorizationFailed(
                        result.returnCode,
                        result.returnDetails
                    )
                }
            }
        }
    }

    /**
     * Chooses the message from the error code. The two known suspend errors use fixed strings, and
     * any other code uses the server details. Example: an unknown code with null details leaves
     * null, so the safe-call chain falls through to showNetworkError instead of a dialog.
     */
    fun onSuspendMandateAuthorizationFailed(code: String?, details: String?) {
        when (MandateManagementError.from(code)) {
            MandateManagementError.SUSPEND_MANDATE_NON_AUTHORIZED  ->
                getString(R.string.message_suspend_mandate_non_authorized_remotly)
            MandateManagementError.SUSPEND_MANDATE_IN_PROGRESS  ->
                getString(R.string.message_suspend_mandate_in_progress)
            else ->
                details
        }?.let {
            RoundedBottomSheetDialogFragment.Builder()
                .setAnimation(R.raw.compagnon_oups)
                .setMessage(it)
                .setPositiveButton(getString(R.string.ok))
                .setCancelable(false)
                .create()
                .show(supportFragmentManager, TAG_DIALOG_SUSPEND_MANDATE_ERROR)
        } ?: showNetworkError(GeneralErrorException())
    }

    /**
     * Records the tap and stops when the presenter reports zero transactions. Otherwise the refund
     * method decides between starting the contest flow and showing an explanatory drawer.
     */
    fun onContestMandateTransaction() {
        xitiManager.sendAction("Synthese_Comptes_et_Cartes::Detail_Compte::Gerer_Prelevements::Clic_Detail_Contester")
        val transactionsSize = presenter.countMandateTransactions()

        if (transactionsSize == 0) {
            return
        }

        val method = presenter.getTransactionRefundMethod()
        when (method.id) {
            TransactionRefundMethod.SIMPLE ->
                showContestMandateTransaction(transactionsSize)

            TransactionRefundMethod.AGENCY ->
                showMandateDrawer(method, TAG_DIALOG_REFUND_METHOD_AGENCY)

            TransactionRefundMethod.IMPOSSIBLE ->
                showMandateDrawer(method, TAG_DIALOG_REFUND_METHOD_IMPOSSIBLE)

            // NON_CONTESTABLE reuses the agency tag, so its positive button opens the advisor
            // screen just as AGENCY does.
            TransactionRefundMethod.NON_CONTESTABLE ->
                showMandateDrawer(method, TAG_DIALOG_REFUND_METHOD_AGENCY)
        }
    }

    fun showContestMandateTransaction(transactionsSize: Int) {
        if (transactionsSize == 1) {
            val transactionId = presenter.getTransactionAt(0)?.id
            transactionId?.let {
                startActivityForResult(
                    MandateTransactionDetailsActivity.newIntent(
                        this,
                        transactionId.toDouble()
                    ),
                    REQUEST_CODE_TRANSACTION_REJECTION_AUTH_ALLOWED
                )
            }
        } else if (transactionsSize > 1) {
            val playedActivityIntent = RejectMandateTransactionActivity.newIntent(this)
            startActivityForResult(
                playedActivityIntent,
                REQUEST_CODE_MANDATE_AUTH_ALLOWED
            )
        }
    }

    /**
     * Called once from onCreate, after initViews, to record the details page view.
     */
    fun sendTagDisplayPage() {
        presenter.xitiManager.sendPage("Synthese_Comptes_et_Cartes::Detail_Compte::Gerer_Prelevements::Detail_Prelevements")
    }
}
