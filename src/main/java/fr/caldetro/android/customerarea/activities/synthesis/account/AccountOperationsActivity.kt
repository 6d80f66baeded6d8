/*
 * Shows the list of operations for one account and the actions that can be taken from it, on top
 * of OperationsAbstractActivity, with AccountOperationsPresenter holding the data and doing the
 * loading. The caller packs the account model, the account-list size and a saving-account flag
 * into the intent. loadBundleExtras copies the account into presenter.accountViewModel, and most
 * later methods read it from there, skipping their work or falling back when it is null. Two
 * result launchers drive the follow-up flows: quick actions (reload after the last account,
 * deletion, relabel) and the 90-day operations flow, which on success hides "show more" and asks
 * the presenter for 90-day transactions. Deletions go confirmation dialog, then progress dialog,
 * then presenter call, then a presenter callback that finishes the screen.
 */
package fr.caldetro.android.customerarea.activities.synthesis.account

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.IntentCompat
import androidx.core.view.isVisible
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.aggregation.ui.bindDetail
import fr.caldetro.android.customerarea.cards.DelayedOperationListAdapter
import fr.caldetro.android.customerarea.core.common.utils.GlobalLogger
import fr.caldetro.android.customerarea.core.network.requests.type.FamilyCode
import fr.caldetro.android.customerarea.helpers.QuickActionHelper
import fr.caldetro.android.customerarea.listeners.AlertDialogListener
import fr.caldetro.android.customerarea.models.QuickAction
import fr.caldetro.android.customerarea.presentations.presenters.synthesis.account.AccountOperationsPresenter
import fr.caldetro.android.customerarea.utils.DialogUtils
import fr.caldetro.android.customerarea.viewmodels.common.LightAccountViewModel
import fr.caldetro.android.customerarea.viewmodels.synthesis.account.OperationViewModel
import fr.caldetro.android.customerarea.viewmodels.synthesis.account.SynthesisAccountViewModel
import fr.caldetro.android.customerarea.viewmodels.synthesis.card.HistogramCardIncursViewModel

class AccountOperationsActivity : OperationsAbstractActivity<AccountOperationsPresenter>() {

    companion object {
        @JvmStatic
        fun newIntent(
            context: Context,
            accountViewModel: SynthesisAccountViewModel,
            listAccountSize: Int,
            comeFromSavingAccount: Boolean,
        ): Intent {
            // The extra keys must match those read back in loadBundleExtras and getQuickActions,
            // or the values silently fall back to null, 0 or false.
            val intent = Intent(context, AccountOperationsActivity::class.java)
            intent.putExtra("AccountModelExtra", accountViewModel)
            intent.putExtra("ListAccountSizeExtra", listAccountSize)
            intent.putExtra("isComeFromSavingAccountExtra", comeFromSavingAccount)
            return intent
        }
    }

    /**
     * Launchers are registered in property initializers because AndroidX requires registration
     * before the activity reaches STARTED; registering later throws.
     */
    val quickAction: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> onQuickActionActivityResult(result) }

    private val afOperations90dLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> onAfOperations90dActivityResult(result) }

    override fun instantiatePresenter(): AccountOperationsPresenter {
        return AccountOperationsPresenter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        xitiManager.sendPage("Synthese_Comptes_et_Cartes::Detail_Compte")
    }

    override fun loadBundleExtras() {
        // A missing or wrong-typed extra yields null, so every later
        // presenter.accountViewModel use has to handle null.
        presenter.accountViewModel =
            IntentCompat.getParcelableExtra(
                intent,
                "AccountModelExtra",
                SynthesisAccountViewModel::class.java
            )
    }

    override fun setContentView() {
        setContentView(R.layout.activity_account_operation_list)
    }

    override fun initViews() {
        super.initViews()
        // The account is read through its LightAccountViewModel type to reach aggregationError;
        // with no account the error is null and the view is hidden.
        val accountViewModel: LightAccountViewModel? = presenter.accountViewModel
        val aggregationError = accountViewModel?.aggregationError
        aggregationErrorView.bindDetail(aggregationError)
        aggregationErrorView.isVisible = aggregationError != null
    }

    override fun getOperationListAdapter(): DelayedOperationListAdapter {
        return DelayedOperationListAdapter(this)
    }

    override fun onOperationItemClick(view: View, item: OperationViewModel) {
        if (item.id.isNullOrBlank()) return //do nothing if the operation doesn't have an id

        // With no account model there is nothing to build the details intent from, so the click is
        // ignored.
        val accountViewModel = presenter.accountViewModel
        if (accountViewModel != null) {
            startActivity(
                AccountOperationDetailsActivity.createIntent(this, accountViewModel, item)
            )
        }
    }

    override fun onRetryLoadOperationsItemClick() {
        presenter.loadOperations()
    }

    /**
     * Order matters: a visible "show more" always wins with the 90-day message. Otherwise an LCL
     * account of family CE gets the 2-year text, a non-LCL CC or CD account gets the 3-month text,
     * and a null account or any other family gets the generic text.
     */
    override fun getEmptyListMessage(showMoreVisible: Boolean): Int {
        if (showMoreVisible) {
            return R.string.no_operation_account_since_90d
        }
        val accountViewModel = presenter.accountViewModel
        return when {
            accountViewModel?.isLcl == true && accountViewModel.family == FamilyCode.CE -> {
                R.string.no_operation_account_since_2y
            }

            // The explicit null check lets the compiler smart-cast the nullable account for the
            // isLcl and family reads.
            accountViewModel != null &&
                !accountViewModel.isLcl &&
                (accountViewModel.family == FamilyCode.CC || accountViewModel.family == FamilyCode.CD) -> {
                R.string.no_operation_account_since_3m
            }

            else -> {
                R.string.no_operation_account
            }
        }
    }

    override fun getQuickActions(): List<QuickAction> {
        val accountViewModel = presenter.accountViewModel
        return if (accountViewModel != null) {
            // The fourth argument is true only when the list-size extra equals 1; a missing extra
            // defaults to 0 and gives false.
            QuickActionHelper.getAccountOperationsQuickActions(
                this,
                accountViewModel,
                presenter.getAccessRightManager(),
                intent.getIntExtra("ListAccountSizeExtra", 0) == 1,
                intent.getBooleanExtra(
                    "isComeFromSavingAccountExtra",
                    false
                )
            )
        } else {
            emptyList()
        }
    }

    private fun onQuickActionActivityResult(result: ActivityResult) {
        // Cancelled results and results without a data intent are ignored; the IS_LAST_ACCOUNT
        // flag then picks between reloading and the delete/relabel handling.
        result.takeIf { it.resultCode == Activity.RESULT_OK }?.data?.let { data ->
            when (data.getBooleanExtra("IS_LAST_ACCOUNT", false)) {
                true -> {
                    // The progress dialog is shown before the presenter reload; nothing in this
                    // method hides it.
                    showProgressDialog()
                    val isComeFromSavingAccount =
                        data.getBooleanExtra("isComeFromSavingAccountExtra", false)
                    presenter.loadBankCreditsAndSavingsInsurances(
                        data,
                        isComeFromSavingAccount
                    )
                }

                false -> {
                    if (data.getBooleanExtra("is_delete_action_extra", false)) {
                        // Cached synthesis data is dropped before leaving, so the deleted account
                        // is not served from the session cache.
                        presenter.getCachesProvider().sessionCache.clearSynthesisCache()
                        finish()
                    } else {
                        /*
                        Le label a été modifié via la quick action
                        => On met à jour le nom affiché du compte
                         */
                        if (data.hasExtra("account_label_extra")) {
                            val newLabel = data.getStringExtra("account_label_extra")

                            // The label is updated in both the model and the visible title;
                            // newLabel is null if the extra is not a String.
                            presenter.accountViewModel?.label = newLabel

                            findViewById<TextView>(R.id.activity_operationList_accountCardName_textView).text =
                                newLabel
                        }
                    }
                }
            }
        }
    }

    override fun displayDeleteBankSuccess() {
        // Hides the progress dialog that was shown when bank deletion was confirmed.
        hideProgressDialog()
        finish()
    }

    override fun displayPopupDeleteBankOrAccount(intent: Intent, deleteBank: Boolean) {
        if (deleteBank) {
            // The dialog is deferred until the view is attached. The intent must carry
            // connectionIdExtra and bankLabelExtra, otherwise the !! reads throw
            // NullPointerException.
            presenter.startOnViewAttached("showPopupDeleteAccount") {
                showDeleteBankDialog(
                    connectionId = intent.getStringExtra("connectionIdExtra")!!,
                    bankLabel = intent.getStringExtra("bankLabelExtra")!!,
                    isLastConnection = intent.getBooleanExtra("isLastConnectionExtra", false)
                )
            }
        } else {
            // Account deletion confirmation: a positive click shows progress and asks the
            // presenter to delete, and onAccountDeleted then finishes; a negative click does
            // nothing.
            DialogUtils.showAlertDialog(
                object : AlertDialogListener {
                    override fun onClickPositive() {
                        showProgressDialog()
                        presenter.deleteAccount()
                    }

                    override fun onClickNegative() {
                        // no action needed
                    }

                },
                this,
                0,
                R.string.settings_delete_account_alert_label,
                R.string.app_delete,
                R.string.app_cancel,
                true
            )
        }
    }

    override fun showErrorView(throwable: Throwable) {
        showNetworkError(throwable)
    }

    override fun onAccountDeleted() {
        finish()
    }

    override fun getShowErrorOperationView(throwable: Throwable) {
        // The operations error placeholder replaces the card placeholder; the throwable itself is
        // not used here.
        errorPlaceHolderView.visibility = View.VISIBLE
        errorCardPlaceHolderView.visibility = View.GONE
    }

    /**
     * This screen has no histogram, so loaded histogram data is ignored.
     */
    override fun onHistogramLoaded(histogramCardIncurs: HistogramCardIncursViewModel) = Unit

    private fun showDeleteBankDialog(
        connectionId: String,
        bankLabel: String,
        isLastConnection: Boolean,
    ) {
        // The bank label is inserted at %s, giving one tracked page name per bank.
        xitiManager.sendPage(
            "Agregation::Mes_Comptes_Aggrege::%s::PopUp_Supprimer_Banque".format(
                bankLabel
            )
        )
        DialogUtils.showAlertDialog(
            object : AlertDialogListener {
                override fun onClickPositive() {
                    showProgressDialog()
                    presenter.deleteBank(
                        connectionId,
                    )
                }

                override fun onClickNegative() {
                    // no action needed
                }
            },
            this,
            0,
            getString(
                if (isLastConnection) {
                    // The last connection gets the deactivation wording; both strings receive
                    // bankLabel as their format argument.
                    R.string.aggregation_add_bank_remove_bank_popup_deactivation
                } else {
                    R.string.aggregation_add_bank_remove_bank_popup
                },
                bankLabel
            ),
            R.string.app_delete,
            R.string.app_cancel,
            true
        )
    }

    override fun onShowMoreOperationsClick() {
        xitiManager.sendAction("Synthese_Comptes_et_Cartes::Detail_Compte::Clic_Afficher_Plus_Operations")
        // Starts the 90-day operations flow; its result comes back through
        // onAfOperations90dActivityResult, and the fade transition replaces the default animation.
        afOperations90dLauncher.launch(AfAccountOperationsActivity.newIntent(this))
        overridePendingTransition(
            android.R.anim.fade_in, android.R.anim.fade_out
        )
    }

    private fun onAfOperations90dActivityResult(result: ActivityResult) {
        result.let {
            val isOperations90dOk = it.resultCode == Activity.RESULT_OK
            var mfaReferenceId = it.data?.getStringExtra("RESULT_OP_90D_REFERENCE_ID")

            // Both a RESULT_OK code and a non-null reference id are required. For example,
            // RESULT_OK with no id falls to the logging branch.
            if (isOperations90dOk && mfaReferenceId != null) {
                // Hiding "show more" keeps the flow from being restarted, and
                // presenter.loadOperations is registered with the recycler view before the 90-day
                // transactions are requested with the reference id.
                setShowMoreOperationsVisible(false)
                recyclerView.register { presenter.loadOperations() }
                showProgressDialog()
                presenter.getAccountTransactions90d(mfaReferenceId)
            } else {
                // Any other outcome (cancelled, or a missing id) leaves the screen unchanged and
                // only logs the result code and id.
                val exception =
                    IllegalArgumentException("from AfAccountOperationsActivity: resultCode=${it.resultCode};mfaReferenceId=$mfaReferenceId")
                GlobalLogger.log(exception)
            }
        }
    }
}
