/*
 * Drives a mandate-details screen: at construction it registers showMandateDetails with
 * startOnViewAttached, and that method renders the mandate detail held in the session cache.
 * loadMandate reloads the mandate over the network using the issuer IBAN and id of the model
 * currently held. Each successful load maps the response into mandateDetailsViewModel, and that
 * shared state then feeds the opposition, transaction lookup, reject-eligibility and refund-method
 * queries. Results of the reject-transaction authorization come back as an Intent and lead to a
 * success drawer or to an error drawer chosen by return code.
 */
package fr.caldetro.android.customerarea.mandates.presentations.presenters

import android.content.Intent

import androidx.annotation.VisibleForTesting

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.application.LCLApplication
import fr.caldetro.android.customerarea.core.common.utils.GlobalLogger
import fr.caldetro.android.customerarea.core.network.exceptions.GeneralErrorException
import fr.caldetro.android.customerarea.core.network.requests.mandates.MandateDetailQuery
import fr.caldetro.android.customerarea.mandates.presentations.contracts.MandateDetailsContract
import fr.caldetro.android.customerarea.mandates.viewmodels.MandateAuthorizationResult
import fr.caldetro.android.customerarea.mandates.viewmodels.MandateDetailsTransactionViewModel
import fr.caldetro.android.customerarea.mandates.viewmodels.MandateDetailsViewModel
import fr.caldetro.android.customerarea.mandates.viewmodels.MandateDrawerViewModel
import fr.caldetro.android.customerarea.mandates.viewmodels.MandateManagementError
import fr.caldetro.android.customerarea.mandates.viewmodels.OppositionMethod
import fr.caldetro.android.customerarea.mandates.viewmodels.OppositionMethodViewModel
import fr.caldetro.android.customerarea.mandates.viewmodels.RejectMandateDrawerViewModel
import fr.caldetro.android.customerarea.mandates.viewmodels.TransactionRefundMethod
import fr.caldetro.android.customerarea.mandates.viewmodels.TransactionRefundMethodViewModel
import fr.caldetro.android.customerarea.mandates.viewmodels.mapToViewModel

import io.reactivex.Single

class MandateDetailsPresenter(
        private val accountDebtorName: String,
        private val accountDebtorId: String,
        private val oppositionMethodValue: Int)
	: MandateKeypadPresenter<MandateDetailsContract.View>(), MandateDetailsContract.Presenter {

    /**
     * Holds the last mapped mandate and stays null until a load succeeds or a caller sets it.
     * loadMandate needs this model and its id to be non-null, or the request becomes an error
     * Single.
     */
    @VisibleForTesting
    var mandateDetailsViewModel: MandateDetailsViewModel? = null

    companion object {
        /**
         * The cache display and the network reload use two distinct task keys when passed to the
         * base class.
         */
        private const val TASK_GET_MANDATE_DETAILS = "TASK_GET_MANDATE_DETAILS"
        private const val TASK_LOAD_MANDATE_DETAILS = "TASK_LOAD_MANDATE_DETAILS"
    }

    init {
        // The bound reference is registered here, so the cached details are rendered through
        // showMandateDetails rather than through a network call.
        startOnViewAttached(TASK_GET_MANDATE_DETAILS, this::showMandateDetails)
    }

    override fun injectComponent() {
        LCLApplication.getAppComponent().inject(this)
    }

    override fun loadMandate() {
        // The progress dialog is shown before the task starts, and both the success handler and
        // the error handler hide it afterwards.
        view?.showProgressDialog()
        start(TASK_LOAD_MANDATE_DETAILS, getMandateDetailSingle(), this::onGetMandateDetailsSuccess, this::onGetMandateDetailsError)
    }

    /**
     * If the model is null or its id is null, this returns Single.error(GeneralErrorException()),
     * which is passed to start alongside onGetMandateDetailsError.
     */
    fun getMandateDetailSingle(): Single<MandateDetailQuery.Data> =
            mandateDetailsViewModel?.run {
                id?.let {
                    wsRequestManager.mandateManagementRequest.getMandateDetails(mandateIssuerIban, it)
                }
            } ?: Single.error(GeneralErrorException())

    @VisibleForTesting
    fun onGetMandateDetailsError(view: MandateDetailsContract.View, throwable: Throwable) {
        GlobalLogger.log(throwable)
        // Content-not-found is shown before the progress dialog is hidden.
        view.showContentNotFound()
        view.hideProgressDialog()
    }

    @VisibleForTesting
    fun onGetMandateDetailsSuccess(view: MandateDetailsContract.View, response: MandateDetailQuery.Data) {
        // The model is replaced, so later opposition, transaction and refund-method queries read
        // this response.
        val model = response.mapToViewModel(context, accountDebtorName, accountDebtorId)
        mandateDetailsViewModel = model
        // The reject flag is computed from the new model, not from any earlier one.
        view.showMandateDetails(model, isRejectTransactionAllowed(model))
        view.hideProgressDialog()
    }

    @VisibleForTesting
    fun showMandateDetails(view: MandateDetailsContract.View) {
        // A cached detail goes through the same success path as a network response, so both give
        // the same view state. When nothing is cached, only content-not-found is shown and the
        // progress dialog is left untouched.
        cachesProvider.sessionCache.mandateManagementCache.mandateDetail?.let {
            onGetMandateDetailsSuccess(view, it)
        } ?: view.showContentNotFound()
    }

    override fun getOppositionMethod(): OppositionMethodViewModel {
        // Inside this block, the receiver makes this.value equal to AGENCY.value. For example, a
        // constructor value equal to ONE_OFF.value yields a model with isAllowed = false, and
        // AGENCY or B2B values yield isAllowed = true.
        with(OppositionMethod.AGENCY) {
            return when (oppositionMethodValue) {
                this.value -> {
                    OppositionMethodViewModel(this, R.raw.compagnon_alert,
                            context.getString(R.string.title_remote_cancel_mandate_non_authorized),
                            context.getString(R.string.message_remote_cancel_mandate_non_authorized),
                            context.getString(R.string.action_remote_cancel_mandate_non_authorized),
                            isAllowed = true)
                }
                OppositionMethod.ONE_OFF.value -> {
                    OppositionMethodViewModel(OppositionMethod.ONE_OFF, R.raw.compagnon_alert,
                            context.getString(R.string.title_one_off_cancel_mandate),
                            context.getString(R.string.message_one_off_cancel_mandate),
                            context.getString(R.string.action_one_off_cancel_mandate),
                            isAllowed = false)
                }
                OppositionMethod.B2B.value -> {
                    OppositionMethodViewModel(OppositionMethod.B2B, R.raw.compagnon_alert,
                            context.getString(R.string.title_remote_cancel_mandate_specific),
                            context.getString(R.string.message_remote_cancel_mandate_non_authorized),
                            context.getString(R.string.action_remote_cancel_mandate_non_authorized),
                            isAllowed = true)
                }
                else -> {
                    // Any value other than AGENCY, ONE_OFF or B2B lands here. getOppositionInfo
                    // then supplies both the method and the message that names the creditor.
                    getOppositionInfo().let {
                        OppositionMethodViewModel(it.first, R.raw.compagnon_message,
                                context.getString(R.string.title_direct_cancel_mandate),
                                it.second,
                                context.getString(R.string.action_direct_cancel_mandate),
                                isAllowed = true)
                    }
                }
            }
        }
    }

    fun getOppositionInfo(): Pair<OppositionMethod, String> {
        // A missing profile counts as not pro. A missing model puts an empty creditor into the
        // message.
        val isPro = userSession.currentProfile?.isPro == true
        val creditor = mandateDetailsViewModel?.mandateCreditor ?: ""

        with(OppositionMethod.EXPLICIT_PRO) {
            // Both conditions must hold. For example, a pro profile whose value differs from
            // EXPLICIT_PRO.value, or a non-pro profile with that value, gets SIMPLE and the
            // non-pro message.
            return if (isPro && oppositionMethodValue == this.value) {
                return this to context.getString(R.string.message_direct_cancel_mandate_pro, creditor)
            } else Pair(OppositionMethod.SIMPLE, context.getString(R.string.message_direct_cancel_mandate, creditor))
        }
    }

    override fun onRejectMandateTransactionAuthorizationResult(view: MandateDetailsContract.View, data: Intent?) {
        // A null Intent, or a result that build returns as null, shows nothing at all.
        data?.let {
            MandateAuthorizationResult.build(it)?.let { result ->
                val transactionId = it.getDoubleExtra("EXTRA_TRANSACTION_ID", -1.0)
                val transaction = getTransactionById(transactionId)
                val creditor = mandateDetailsViewModel?.mandateCreditorName
                // Success needs all three conditions. A successful result with no matching
                // transaction or no creditor name still goes to onRejectTransactionError, which
                // then picks a drawer from its returnCode.
                if (result.isSuccess && transaction != null && creditor != null) onRejectTransactionSuccess(view, creditor, transaction.date)
                else onRejectTransactionError(view, result)
            }
        }
    }

    @VisibleForTesting
    fun onRejectTransactionSuccess(view: MandateDetailsContract.View, creditor: String, date: String) {
        // The page tag is sent before the confirmation drawer is shown.
        xitiManager.sendPage("Synthese_Comptes_et_Cartes::Detail_Compte::Gerer_Prelevements::Confirmer_Contester")
        // The title is formatted with the creditor name and the transaction date, and false is
        // passed as the last drawer argument.
        view.showRejectTransactionDrawer(MandateDrawerViewModel(R.raw.compagnon_validation_white,
                context.getString(R.string.mandate_transaction_rejected_title, creditor, date),
                context.getString(R.string.mandate_transaction_rejected_subtitle),
                context.getString(R.string.confirm_rejected_transaction_ok),
                false))
    }

    @VisibleForTesting
    fun onRejectTransactionError(view: MandateDetailsContract.View, response: MandateAuthorizationResult) {
        // Three error codes get their own drawers. Every other code, including one that maps to no
        // known error, shows a generic network error.
        when (MandateManagementError.from(response.returnCode)) {
            MandateManagementError.REJECT_TRANSACTION_NON_AUTHORIZED -> view.showRejectTransactionErrorDrawer(RejectMandateDrawerViewModel(MandateManagementError.REJECT_TRANSACTION_NON_AUTHORIZED, R.raw.compagnon_alert,
                    context.getString(R.string.message_remote_cancel_mandate_non_authorized),
                    context.getString(R.string.action_remote_cancel_mandate_contact),
                    context.getString(R.string.title_remote_cancel_mandate_non_authorized)))
            // Unlike the non-authorized drawer, this one is built without a title argument.
            MandateManagementError.REJECT_TRANSACTION_TOO_LATE -> view.showRejectTransactionErrorDrawer(RejectMandateDrawerViewModel(MandateManagementError.REJECT_TRANSACTION_TOO_LATE, R.raw.compagnon_alert,
                    context.getString(R.string.message_remote_cancel_mandate_too_late),
                    context.getString(R.string.action_remote_cancel_mandate_contact)))
            MandateManagementError.REJECT_TRANSACTION_IN_PROGRESS -> view.showRejectTransactionErrorDrawer(RejectMandateDrawerViewModel(MandateManagementError.REJECT_TRANSACTION_IN_PROGRESS, R.raw.compagnon_alert,
                    message = context.getString(R.string.message_remote_cancel_mandate_in_progress),
                    actionText = context.getString(R.string.app_ok_upper),
                    cancelable = false))
            else -> view.showNetworkError(GeneralErrorException())
        }
    }

    /**
     * This returns 0 when no model has been loaded.
     */
    override fun countMandateTransactions() = mandateDetailsViewModel?.lastTransactions?.size ?: 0

    /**
     * getOrNull turns an index that is out of range, or a missing model, into null instead of
     * throwing.
     */
    override fun getTransactionAt(index: Int) = mandateDetailsViewModel?.lastTransactions?.getOrNull(index)

    /**
     * This is the exact Double comparison used by the authorization result. It returns null when
     * there is no model or no match.
     */
    fun getTransactionById(id: Double) = mandateDetailsViewModel?.lastTransactions?.firstOrNull { it.id == id }

    /**
     * Only the first transaction decides the result. An empty list gives false, and a first
     * transaction marked NON_CONTESTABLE gives false even if later ones are contestable.
     */
    fun isRejectTransactionAllowed(viewModel: MandateDetailsViewModel) = when {
        viewModel.lastTransactions.isEmpty() -> false
        viewModel.lastTransactions.first().refundMethod != TransactionRefundMethod.NON_CONTESTABLE.value -> true
        else -> false
    }

    override fun getTransactionRefundMethod(): TransactionRefundMethodViewModel {
        // A missing model or an empty transaction list falls back to the IMPOSSIBLE value, which
        // leads to the non-cancelable error dialog below.
        val methodValue = mandateDetailsViewModel?.lastTransactions?.firstOrNull()?.refundMethod ?: TransactionRefundMethod.IMPOSSIBLE.value
        return when (methodValue) {
            // NON_CONTESTABLE shares the agency dialog, and the returned model reports AGENCY for
            // both values.
            TransactionRefundMethod.AGENCY.value, TransactionRefundMethod.NON_CONTESTABLE.value -> {
                TransactionRefundMethodViewModel(TransactionRefundMethod.AGENCY,
                        R.raw.compagnon_alert,
                        context.getString(R.string.title_remote_contest_transaction_specific),
                        context.getString(R.string.message_remote_contest_transaction_non_authorized),
                        context.getString(R.string.action_remote_contest_transaction_non_authorized))
            }
            TransactionRefundMethod.IMPOSSIBLE.value -> {
                TransactionRefundMethodViewModel(TransactionRefundMethod.IMPOSSIBLE,
                        R.raw.compagnon_oups,
                        context.getString(R.string.loading_error_ws_title),
                        context.getString(R.string.loading_error_ws_msg),
                        context.getString(R.string.ok),
                        cancelable = false)
            }
            else -> {
                // Any other refund value yields SIMPLE, with the constructor's default arguments
                // for everything else.
                TransactionRefundMethodViewModel(TransactionRefundMethod.SIMPLE)
            }
        }
    }
}
