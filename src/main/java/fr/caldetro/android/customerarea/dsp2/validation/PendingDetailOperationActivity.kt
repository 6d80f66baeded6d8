/*
 * Shows the details of one pending operation and lets the user either validate it through a
 * personal-code screen or reject it after a confirmation dialog. The intent carries the operation,
 * which is handed to PendingDetailOperationsPresenter; the presenter answers through the View
 * callbacks below, and this screen turns them into texts, dialogs, launched screens and activity
 * results. When an InitResponse extra is present the screen runs in an IBAN-addition mode that
 * changes which code screen opens and where errors lead. Child screens report back through three
 * result launchers registered as fields. Every exit goes through the overridden finish, which also
 * closes the task when the screen started as its root.
 */
package fr.caldetro.android.customerarea.dsp2.validation

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity
import fr.caldetro.android.customerarea.activities.transfers.beneficiaries.PersonalCodeAddIbanActivity
import fr.caldetro.android.customerarea.cards.RoundedBottomSheetDialogFragment
import fr.caldetro.android.customerarea.cloudcard.getOperationData
import fr.caldetro.android.customerarea.core.common.models.securityscan.Malware
import fr.caldetro.android.customerarea.core.network.models.dsp2.enrolment.InitResponse
import fr.caldetro.android.customerarea.enums.WSErrorMsgSource
import fr.caldetro.android.customerarea.models.ItemWrapper
import fr.caldetro.android.customerarea.activities.transfers.TransferHomeActivity
import kotlin.jvm.JvmStatic
import morpho.ccmid.sdk.data.Transaction

/**
 * Screen that pairs with PendingDetailOperationsPresenter through
 * PendingDetailOperationsContract.View; the presenter holds the current Transaction, which
 * reloadPage can swap without recreating the activity.
 */
class PendingDetailOperationActivity :
        BaseActivity<PendingDetailOperationsPresenter>(),
        PendingDetailOperationsContract.View {

    /**
     * One adapter for the screen's lifetime; each onPageLoaded replaces its items rather than
     * creating a new adapter.
     */
    private val adapter = PendingDetailOperationsAdapter()

    /**
     * The views are resolved lazily with requireViewById, so they must not be touched before
     * setContentView in onCreate or the lookup throws.
     */
    private val recyclerView: RecyclerView by lazy {
        ActivityCompat.requireViewById(this, R.id.activity_pending_detail_operation_recycler_view)
    }
    private val validateButton: Button by lazy {
        ActivityCompat.requireViewById(this, R.id.activity_pending_detail_operation_validate_button)
    }
    private val rejectButton: Button by lazy {
        ActivityCompat.requireViewById(this, R.id.activity_pending_detail_operation_reject_button)
    }

    /**
     * Non-null only when the third newIntent built the intent; its presence switches the screen
     * into IBAN-addition mode everywhere below.
     */
    private val initResponse by lazy { (intent.getSerializableExtra("extra_init_response") as? InitResponse) }
    /**
     * Only the second newIntent writes this extra, so the other entry points read an empty string
     * here.
     */
    private val userId by lazy { intent.getStringExtra(EXTRA_USER_ID).orEmpty() }
    /**
     * Read by finish to decide whether the whole task must be removed; defaults to false when the
     * extra is absent.
     */
    private val taskRoot by lazy { intent.getBooleanExtra("EXTRA_STARTED_AS_ROOT", false) }

    // Ouverture de l'ecran de PC avec proposition d'ajout IBAN
    private val validateAddIban = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Whatever the IBAN code screen returns is passed straight on to this screen's caller.
        onDefaultResult(it.resultCode)
    }
    /**
     * Launchers are created during field initialisation because results can only be registered
     * before the activity is started.
     */
    private val validateOther = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onValidateOtherActivityResult(it.resultCode, it.data)
    }
    private val pendingOperationError = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        pendingOperationErrorActivityResult()
    }

    override fun instantiatePresenter(): PendingDetailOperationsPresenter {
        // Accepts either a single Transaction or a list whose first element is a Transaction, as
        // written by the first newIntent; only that first element is used, and anything else,
        // including an empty list, throws IllegalArgumentException.
        val transaction = when (val obj = intent.getSerializableExtra(EXTRA_TRANSACTION)) {
            is Transaction -> obj
            is List<*> -> {
                if (obj.size > 0 && obj[0] is Transaction) {
                    obj[0] as Transaction
                } else {
                    throw IllegalArgumentException()
                }
            }
            else -> throw IllegalArgumentException()
        }
        // The boolean tells the presenter whether the IBAN-addition mode is active.
        return PendingDetailOperationsPresenter(
            transaction,
            initResponse != null
        )
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The callback is enabled and does nothing, so the back button and back gesture never
        // close this screen; leaving is only possible through the flows below.
        onBackPressedDispatcher.addCallback(this, true) {
            onBackInvoked()
        }

        setContentView(R.layout.activity_pending_detail_operations)
        initViews()

        // Loading starts right after the views are set up, since the view callbacks write into the
        // adapter and buttons.
        presenter.loadInformation()

        // Set the current user profile
        if (userId.isNotEmpty()) {
            presenter.setCurrentProfile(userId)
        }
    }

    /**
     * Only the validate button is wired here; the reject button gets its listener in onPageLoaded
     * because its dialog texts depend on the loaded amount and operation type.
     */
    private fun initViews() {
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter

        validateButton.setOnClickListener {
            // The progress dialog is shown before the check starts so the user cannot tap again
            // while it runs.
            showProgressDialog()
            presenter.checkTalratia()
        }
    }

    override fun displayMalwareError(malwares: ArrayList<Malware>?) {
       // A null or empty list falls back to the delegate's variant without arguments.
       if(!malwares.isNullOrEmpty()) {
           malwareAlertDelegate.displayMalwareAlertDialog(malwares)
       } else {
           malwareAlertDelegate.displayMalwareAlertDialog()
       }    }

    /**
     * The title resource is inserted as the argument of the dsp2_one_pending_operation string; the
     * toolbar is only made visible and initialised when requested, and its close button goes back
     * to TransferHomeActivity.
     */
    override fun setPageTitle(@StringRes titleRes: Int, withToolbar: Boolean) {
        val label = getString(titleRes)
        ActivityCompat.requireViewById<TextView>(this, R.id.activity_pending_detail_operation_title).text =
            getString(R.string.dsp2_one_pending_operation, label)
        if (withToolbar) {
            findViewById<View>(R.id.activity_pending_detail_operation_toolbar).visibility =
                View.VISIBLE
            initToolbar(
                R.id.activity_pending_detail_operation_toolbar,
                7,
                R.string.add_beneficiary_screen_title
            )
                .setCloseButtonListener {TransferHomeActivity.backToActivity(context)}
        }
    }

    override fun onResume() {
        super.onResume()

        // Every step of the chain is null-safe, so a transaction without operation data or without
        // a TITLE entry gives a null title instead of failing.
        val title = presenter.transaction.getOperationData()?.dataUsage?.getDetailOperation(OperationKey.TITLE.key)?.text
        xitiManager.sendPage(String.format("Mon_Profil::operations_en_attente::Univers_Vide", title.orEmpty()))
    }

    override fun onPageLoaded(itemList: List<ItemWrapper<*>>, amount: String?) {
        adapter.items = itemList

        // All four texts are assigned on each branch below, which lets the compiler accept them
        // without initial values.
        var validateText: String
        var rejectText: String
        var rejectTitle: String
        var rejectMessage: String

        // Three text sets: no amount gives generic operation wording; with an amount, VIREMENT and
        // PAYLIB get transfer wording, and any other operation, including a null one, gets payment
        // wording. For example amount "50,00" with operation "PAYLIB" puts dsp2_send_payment
        // formatted with "50,00" on the validate button.
        if (amount.isNullOrEmpty()) {
            validateText = getString(R.string.dsp2_validate_operation)
            rejectText = getString(R.string.dsp2_reject_operation)
            rejectTitle = getString(R.string.dsp2_reject_operation)
            rejectMessage = getString(R.string.dsp2_reject_operation_question)
        } else {
            val transaction = presenter.transaction
            val operation = transaction.getOperationData()?.dataUsage?.operation
            when (operation) {
                "VIREMENT",
                "PAYLIB" -> {
                    validateText = getString(R.string.dsp2_send_payment, amount)
                    rejectText = getString(R.string.dsp2_reject_transfer)
                    rejectTitle = getString(R.string.dsp2_reject_transfer)
                    rejectMessage = getString(R.string.dsp2_reject_transfer_question)
                }
                else -> {
                    validateText = getString(R.string.dsp2_validate_payment, amount)
                    rejectText = getString(R.string.dsp2_reject_payment)
                    rejectTitle = getString(R.string.dsp2_reject_payment)
                    rejectMessage = getString(R.string.dsp2_reject_payment_question)
                }
            }
        }
        validateButton.text = validateText
        rejectButton.text = rejectText
        // The listener is reassigned on every load so that, after reloadPage, the reject dialog
        // uses the texts of the new operation.
        rejectButton.setOnClickListener {
            rejectOperation(rejectTitle, rejectMessage)
        }
    }

    // Cancel the transaction from the presenter
    override fun onClick(dialog: RoundedBottomSheetDialogFragment, which: Int) {
        // Only the positive button of the reject dialog cancels the transaction; any other button
        // does nothing here beyond the base handling.
        super.onClick(dialog, which)

        if (which == DialogInterface.BUTTON_POSITIVE) {
            xitiManager.sendAction(
                String.format(
                    "Mon_Profil::operations_en_attente::%1\$s::Clic_valider_operation",
                    presenter.transaction.senderName
                )
            )
            showProgressDialog()
            presenter.cancelTransaction()
        }
    }

    /**
     * Ouverture de l'ecran de PC
     */
    override fun handleValidateClick() {
        // IBAN-addition mode opens the dedicated code screen; otherwise the standard validation
        // code screen is opened with the user id.
        if (initResponse != null) {
            openPersonalCodeAddIbanActivity()
        } else {
            openValidationPersonalCodeActivity()
        }
    }

    /**
     * Ouverture de l'ecran de saisie de PC, a partir du cas "saisie d'un IBAN"
     */
    private fun openPersonalCodeAddIbanActivity() {
        // Reached only from the branch where initResponse is non-null, so the assertion holds.
        validateAddIban.launch(
            PersonalCodeAddIbanActivity.newIntent(
                this,
                presenter.transaction,
                initResponse!!,
                isConnectedActivity = isConnectedActivity
            )
        )
    }

    /**
     * Ouverture de l'ecran de PC
     */
    private fun openValidationPersonalCodeActivity() {
        validateOther.launch(
            ValidationPersonalCodeActivity.newIntent(
                context = this,
                transaction = presenter.transaction,
                userId = userId,
                isConnectedActivity = isConnectedActivity
            )
        )
    }

    /**
     * Forwards the child screen's result code to this screen's caller and closes.
     */
    private fun onDefaultResult(resultCode: Int) {
        setResult(resultCode)
        finish()
    }

    override fun finish() {
        // When started as task root, finishAndRemoveTask closes the task as well, so no empty task
        // is left behind; every finish call in this class goes through here.
        if (taskRoot) {
            finishAndRemoveTask()
        } else {
            super.finish()
        }
    }

    /**
     * Retour apres l'ecran de PC :
     * - les transactions a traiter sont récuperées
     *      - pas de transaction (0) : OK
     *      - une transaction : ouvrir l'ecran de detail d'operation
     *      - plrs transactions : ouvrir l'ecran des operations
     */
    private fun onValidateOtherActivityResult(resultCode: Int, data: Intent?) {
        // Only RESULT_OK with transactions in the returned data keeps working; any other outcome
        // forwards the result code and closes. A returned list of one transaction reloads this
        // screen, while a list of any other size, including an empty one, is returned to the
        // caller wrapped in a PendingOperationsActivity intent.
        if (resultCode == Activity.RESULT_OK) {
            when (val obsTransactions = data?.getSerializableExtra(EXTRA_TRANSACTION)) {
                is Transaction -> reloadPage(obsTransactions)
                is List<*> -> {
                    if (isTransactionList(obsTransactions)) {
                        when (obsTransactions.size) {
                            1 -> reloadPage(obsTransactions[0] as Transaction)
                            else -> {
                                setResult(
                                    Activity.RESULT_OK,
                                    PendingOperationsActivity.newIntent(
                                        context,
                                        obsTransactions.filterIsInstance<Transaction>(),
                                        false
                                    )
                                )
                                finish()
                            }
                        }
                    } else {
                        onDefaultResult(resultCode)
                    }
                }
                else -> onDefaultResult(resultCode)
            }
        } else {
            onDefaultResult(resultCode)
        }
    }

    /**
     * True when every element is a Transaction, so an empty list also counts as a transaction
     * list.
     */
    private fun isTransactionList(anyObj: List<*>): Boolean =
        anyObj.filterIsInstance<Transaction>().size == anyObj.size

    /**
     * Rechargement de la page avec une autre opération
     */
    private fun reloadPage(transaction: Transaction) {
        // The transaction is replaced before reloading, because loadInformation works on the
        // presenter's current transaction.
        presenter.transaction = transaction
        presenter.loadInformation()
    }

    /**
     * Request for the confirmation of the user
     */
    private fun rejectOperation(title: CharSequence, message: CharSequence) {
        // The dialog cannot be dismissed by tapping outside; its buttons come back through
        // onClick, where the positive one starts the cancellation.
        RoundedBottomSheetDialogFragment.Builder()
            .setAnimation(fr.caldetro.android.customerarea.R.raw.compagnon_alert)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(getString(R.string.apps_ok))
            .setNegativeButton(getString(R.string.apps_cancel))
            .setButtons(fr.caldetro.android.customerarea.R.layout.fragment_rounded_bottom_sheet_dialog_buttons_side_by_side)
            .setCancelable(false)
            .create()
            .show(supportFragmentManager, "REJECT_OPERATION_DIALOG")

        // The refusal analytics action is sent when the dialog is shown, before the user confirms
        // or cancels.
        xitiManager.sendAction(
            String.format(
                "Mon_Profil::operations_en_attente::%1\$s::Clic_refuser_operation",
                presenter.transaction.senderName
            )
        )
    }

    /**
     * Called after a successful cancellation; the value 0 is passed unchanged to
     * PendingOperationErrorActivity.
     */
    override fun displayRejectConfirmation() {
        pendingOperationError.launch(
            PendingOperationErrorActivity.newIntent(
                this,
                0
            )
        )
    }

    /**
     * The result of the confirmation screen is ignored; IBAN-addition mode returns to the transfer
     * home, a connected session reloads the remaining pending transactions for the user, and
     * otherwise the screen closes with RESULT_OK.
     */
    private fun pendingOperationErrorActivityResult() {
        if (initResponse != null) {
            TransferHomeActivity.backToActivity(this)
        } else if (presenter.userSession.isConnected) {
            showProgressDialog()
            presenter.retrievePendingTransactions(userId)
        } else {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    /**
     * Hands the remaining transactions back to the caller inside a PendingOperationsActivity
     * intent instead of starting it from here.
     */
    override fun showPendingTransactions(transactions: List<Transaction>) {
        setResult(
            Activity.RESULT_OK,
            PendingOperationsActivity.newIntent(
                context,
                transactions,
                fromBaseDrawer = false
            )
        )
        finish()
    }

    override fun navigateToProfileAccount() {
        finish()
    }

    override fun showErrorAndExit() {
        // The block given to the alert delegate follows the same split as the reject flow:
        // IBAN-addition mode goes back to the transfer home, otherwise the screen closes with
        // RESULT_CANCELED.
        wsAlertDelegate.showNetworkError(Throwable(), WSErrorMsgSource.CMS_DEFAULT) {
            if (initResponse != null) {
                TransferHomeActivity.backToActivity(this)
            } else {
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
        }
    }

    /**
     * This screen already shows a single transaction, so this callback has no effect here.
     */
    override fun showPendingDetailTransaction(transaction: Transaction) = Unit

    private fun onBackInvoked() {
        // Back presses are consumed without any action
    }

    companion object {
        const val EXTRA_TRANSACTION: String = "EXTRA_TRANSACTION"
        const val EXTRA_USER_ID: String = "EXTRA_USER_ID"

        /**
         * Stores the whole list; instantiatePresenter keeps only its first transaction, and no
         * user id or root flag is set.
         */
        @JvmStatic
        fun newIntent(context: Context, transactions: ArrayList<Transaction>): Intent =
            Intent(context, PendingDetailOperationActivity::class.java).apply {
                putExtra(EXTRA_TRANSACTION, transactions)
            }

        /**
         * The standard entry point; an empty userId skips setCurrentProfile in onCreate, and
         * startedAsRoot controls how finish closes the screen.
         */
        @JvmStatic
        fun newIntent(
            context: Context,
            transaction: Transaction,
            userId: String = "",
            startedAsRoot: Boolean = false
        ): Intent =
            Intent(context, PendingDetailOperationActivity::class.java).apply {
                putExtra(EXTRA_TRANSACTION, transaction)
                putExtra(EXTRA_USER_ID, userId)
                putExtra("EXTRA_STARTED_AS_ROOT", startedAsRoot)
            }

        /**
         * The only builder that writes the InitResponse extra, which turns on IBAN-addition mode;
         * no user id is written, so userId stays empty.
         */
        @JvmStatic
        fun newIntent(
            context: Context,
            transaction: Transaction,
            initResponse: InitResponse
        ): Intent =
            Intent(context, PendingDetailOperationActivity::class.java).apply {
                putExtra(EXTRA_TRANSACTION, transaction)
                putExtra("extra_init_response", initResponse)
            }
    }
}
