/*
 * Loads the details of one credit for the credit details screen and hands the view either a built
 * view model or an error placeholder. The bank's own credits go through a revolving, instant or
 * standard loan request, picked by credit type and product code; aggregated credits need two
 * requests in sequence. Each load runs through the inherited start with a tag, a Single, a success
 * callback and an OnError callback, and each path that ends a load hides the progress dialog
 * before it displays anything. Cancelling an instant loan caches the retraction result in the
 * session cache, then reports success or a network error.
 */
package fr.caldetro.android.customerarea.presentations.presenters.synthesis.credit

import androidx.annotation.VisibleForTesting
import fr.caldetro.android.customerarea.application.LCLApplication
import fr.caldetro.android.customerarea.core.network.exceptions.GeneralErrorException
import fr.caldetro.android.customerarea.core.network.models.credit.LoanContractWrapper
import fr.caldetro.android.customerarea.core.network.requests.aggregation.AccountEnrollmentStatusQuery
import fr.caldetro.android.customerarea.core.network.requests.aggregation.AggregRequest
import fr.caldetro.android.customerarea.core.network.requests.aggregation.AggregationRequest
import fr.caldetro.android.customerarea.core.network.requests.instantloan.InstantLoanDetailsQuery
import fr.caldetro.android.customerarea.core.network.requests.instantloan.InstantLoanRequest
import fr.caldetro.android.customerarea.core.network.requests.synthesis.loan.LoanDetailsQuery
import fr.caldetro.android.customerarea.core.network.requests.synthesis.loan.LoanRequest
import fr.caldetro.android.customerarea.core.network.requests.synthesis.loan.LoansQuery
import fr.caldetro.android.customerarea.core.network.requests.synthesis.loan.revolving.RevolvingLoansQuery
import fr.caldetro.android.customerarea.instantloan.consultation.InstantCreditDetailsViewModel
import fr.caldetro.android.customerarea.mvp.rx.callbacks.OnError
import fr.caldetro.android.customerarea.presentations.contracts.synthesis.credit.CreditDetailContract
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter
import fr.caldetro.android.customerarea.viewmodels.synthesis.credit.CreditDetailsViewModel
import io.reactivex.Completable
import io.reactivex.Single

class CreditDetailsPresenter: BasePresenter<CreditDetailContract.View>(), CreditDetailContract.Presenter {

    @JvmField
    var mAggregRequest: AggregRequest = wsRequestManager.aggregationRequest

    @JvmField
    var aggregationRequest: AggregationRequest = wsRequestManager.aggregationRequestApollo

    @JvmField
    var loanRequest: LoanRequest = wsRequestManager.loanRequest

    @JvmField
    var instantLoanRequest: InstantLoanRequest = wsRequestManager.instantLoanApollo

    override fun injectComponent() {
        LCLApplication.getAppComponent().inject(this)
    }

    /* region PUBLIC METHODS */
    override fun loadCreditDetails(creditId: String?, creditType: Int, isLcl: Boolean, loanContractWrapper: LoanContractWrapper?) {
        // On the aggregated path only creditId is used; creditType and loanContractWrapper are
        // ignored.
        if (isLcl) {
            loadLclCreditDetail(creditType, creditId, loanContractWrapper)
        } else {
            loadAggregatedCreditDetail(creditId)
        }
    }

    override fun cancelInstantCredit(creditId: String) {
        // Only the retraction request runs here; it has no separate detail reload, and success
        // just tells the view to show the retraction.
        start("CANCEL_INSTANT_LOAN", cancelInstantLoanCompletable(creditId), OnError { view, e -> onCancelInstantLoanError(view, e) }, { onCancelInstantLoanSuccess(it) })
    }
    /* endregion */

    /* region LCL CREDIT DETAILS */
    /**
     * Loads credit details for an LCL user
     * @param creditType type of the credit
     * @param loanId    id of the loan to display
     * @param loanContractWrapper  contract of the loan to display
     */
    private fun loadLclCreditDetail(creditType: Int, loanId: String?, loanContractWrapper: LoanContractWrapper?) {
        // Order matters: a creditType of 2 is checked first, so it loads revolving details even
        // when the product code would match the instant loan branch.
        when {
            // The revolving request ignores the loan id and wrapper and fetches the revolving
            // loans for the current profile's contract number.
            creditType == 2 -> loadLclRenewableCreditDetail()
            loanContractWrapper?.productCode == "2883" -> loadLclInstantLoanDetail(loanId, loanContractWrapper)
            else -> loadLclLoanDetail(creditType, loanId, loanContractWrapper)
        }
    }

    /* region LOAD CREDIT */
    /**
     * Loads revolving loan detail
     */
    private fun loadLclRenewableCreditDetail() {
        start("loadRenewableCredit", getLclRenewableCreditSingle(), { view: CreditDetailContract.View?, response: RevolvingLoansQuery.Data? -> onGetCreditSuccess(view!!, response) }, OnError { view, e -> onGetCreditError(view, e) })
    }

    private fun loadLclInstantLoanDetail(loanId: String?, loanContractWrapper: LoanContractWrapper?) {
        // The response is force-unwrapped because start only calls this callback with a successful
        // value.
        start("loadCreditDetail", getLclInstantLoanDetailSingle(loanId, loanContractWrapper), { view: CreditDetailContract.View?, response: InstantLoanDetailsQuery.Data? -> onGetCreditSuccess(view!!, response!!, loanContractWrapper) }, OnError { view, e -> onGetCreditError(view, e) })
    }

    /**
     * Loads loan detail
     */
    private fun loadLclLoanDetail(creditType: Int, loanId: String?, loanContractWrapper: LoanContractWrapper?) {
        // With a null wrapper no request starts and the view gets no callback at all.
        loanContractWrapper?.let {
            // The non-null assertions run before the Single is built, so a null loanId or wrapper
            // field throws here instead of going to onGetCreditError.
            start("loadCreditDetail", getLclLoanDetailSingle(loanId!!, it.sourceCode!!, it.productCode!!, it.branch!!, it.account!!), { view: CreditDetailContract.View?, response: LoanDetailsQuery.Data? -> onGetCreditSuccess(view!!, creditType, response, loanContractWrapper) }, OnError { view, e -> onGetCreditError(view, e) })
        }
    }

    /**
     * Loads the aggregated loan detail
     * @param creditId  id of the credit to display
     */
    private fun loadAggregatedCreditDetail(creditId: String?) {
        // This first request only finds the matching contract; its success handler starts a second
        // request for the loan details.
        start("loadCreditDetail", getAggregatedCreditDetailSingle(creditId), { view: CreditDetailContract.View?, response: LoansQuery.Contract? -> onGetCreditSuccess(view!!, response) }, OnError { view, e -> onGetCreditError(view, e) })
    }
    /* endregion */

    /* region ONSUCCESS/ONERROR */
    @VisibleForTesting
    fun onGetCreditSuccess(view: CreditDetailContract.View, response: RevolvingLoansQuery.Data?) {
        view.hideProgressDialog()
        // True only when the list exists and has at least one loan; a null response or an empty
        // list both show a GeneralErrorException placeholder.
        val hasLoans = response?.getRevolvingLoans?.revolvingLoans?.isNotEmpty() == true
        if (hasLoans) {
            view.displayCreditDetails(CreditDetailsViewModel.build(getContext(), accessRightManager, response))
        } else {
            view.displayPlaceholderWSError(GeneralErrorException())
        }
    }

    private fun onGetCreditSuccess(view: CreditDetailContract.View, creditType: Int, response: LoanDetailsQuery.Data?, contract: LoanContractWrapper?) {
        view.hideProgressDialog()
        if (response != null) {
            // The contract is force-unwrapped, so a null wrapper throws here even when the
            // response is present.
            view.displayCreditDetails(CreditDetailsViewModel.build(getContext(), creditType, response.getLoanDetails, contract!!))
        } else {
            view.displayPlaceholderWSError(GeneralErrorException())
        }
    }

    private fun onGetCreditSuccess(view: CreditDetailContract.View, response: LoansQuery.Contract?) {
        if (response != null) {
            // The progress dialog stays up until this second request ends; both callbacks ignore
            // the view that start supplies and use the view captured from the first callback.
            start("loadAggregatedCreditDetail", getAggregatedCreditDetailSingle(response), { _: CreditDetailContract.View?, data: LoanDetailsQuery.Data -> onGetAggregatedCreditDetailSuccess(view, response, data.getLoanDetails) }, OnError { _, e -> onGetCreditError(view, e) })
        } else {
            view.hideProgressDialog()
            view.displayPlaceholderWSError(GeneralErrorException())
        }
    }

    private fun onGetAggregatedCreditDetailSuccess(view: CreditDetailContract.View, contract: LoansQuery.Contract, loanDetail: LoanDetailsQuery.GetLoanDetails?) {
        view.hideProgressDialog()
        view.displayCreditDetails(CreditDetailsViewModel.build(getContext(), contract, loanDetail))
    }

    @VisibleForTesting
    fun onGetCreditSuccess(view: CreditDetailContract.View, response: InstantLoanDetailsQuery.Data, contract: LoanContractWrapper?) {
        view.hideProgressDialog()
        // A missing details payload and a missing contract both go to onGetCreditError, which
        // hides the progress dialog a second time.
        response.getInstantLoanDetails?.let {
            if (contract != null) {
                view.displayCreditDetails(InstantCreditDetailsViewModel.build(getContext(), it, contract))
            } else {
                onGetCreditError(view, GeneralErrorException())
            }
        } ?: run {
            onGetCreditError(view, GeneralErrorException())
        }
    }

    /**
     * Shared by every load path, so any failure replaces the content with the web service error
     * placeholder.
     */
    private fun onGetCreditError(view: CreditDetailContract.View, throwable: Throwable) {
        view.hideProgressDialog()
        view.displayPlaceholderWSError(throwable)
    }
    /* endregion */
    /* endregion */

    /* region SINGLES */
    fun getLclLoanDetailSingle(loanId: String, sourceCode: String, productCode: String, branch: String, account: String): Single<LoanDetailsQuery.Data> {
        // A missing profile yields an empty contract number; the final false flag differs from the
        // true used for aggregated details.
        return loanRequest.getLoanDetails(loanId, sourceCode, productCode, branch, account, userSession.currentProfile?.contractNumber ?: "", false)
    }

    fun getLclRenewableCreditSingle(): Single<RevolvingLoansQuery.Data> {
        return loanRequest.getRevolvingLoan(userSession.currentProfile?.contractNumber ?: "")
    }

    private fun getLclInstantLoanDetailSingle(loanId: String?, loanContractWrapper: LoanContractWrapper?): Single<InstantLoanDetailsQuery.Data> {
        return if (loanId != null && loanContractWrapper != null) {
            instantLoanRequest.getInstantLoanDetails(loanId)
        } else {
            Single.error(GeneralErrorException())
        }
    }

    private fun getAggregatedCreditDetailSingle(creditId: String?): Single<LoansQuery.Contract> {
        // The enrollment result decides the isEnrolled argument of the loans request, so the two
        // calls must run in this order.
        return getEnrolmentStatusSingle().flatMap {
            loanRequest.getLoans(userSession.currentProfile?.contractNumber ?: "", it.getAccountEnrollmentStatus?.isEnrolled).map {
                // Picks the first contract whose id equals creditId; if none matches, the mapper
                // returns null, which RxJava 2 turns into a NullPointerException error that
                // reaches onGetCreditError.
                it.getLoans?.contracts?.firstOrNull { loanContract -> loanContract?.id == creditId }
            }
        }
    }

    private fun getEnrolmentStatusSingle(): Single<AccountEnrollmentStatusQuery.Data> {
        // A failed enrollment lookup is replaced by a default status marked enrolled, so the loans
        // request still runs instead of the whole load failing.
        return aggregationRequest.getAccountEnrollmentStatus(userSession.currentProfile?.contractNumber ?: "").onErrorReturnItem(AccountEnrollmentStatusQuery.Data(AccountEnrollmentStatusQuery.GetAccountEnrollmentStatus("", true)))
    }

    private fun getAggregatedCreditDetailSingle(contract: LoansQuery.Contract?): Single<LoanDetailsQuery.Data> {
        // Every missing contract field becomes an empty string, so a request is still sent even
        // for a null contract.
        return loanRequest.getLoanDetails(contract?.id ?: "", contract?.sourceCode ?: "", contract?.productCode ?: "", contract?.branch ?: "", contract?.account ?: "", userSession.currentProfile?.contractNumber ?: "", true)
    }

    private fun cancelInstantLoanCompletable(loanId: String): Completable {
        // doOnSuccess writes the retraction result into the session cache before completion;
        // toCompletable then drops the value, and on error nothing is cached.
        return instantLoanRequest.getInstantLoanRetractation(loanId)
            .doOnSuccess(cachesProvider.sessionCache.creditCacheApollo::setInstantLoanRetraction)
            .toCompletable()
    }
    /* endregion*/

    /* region ON SUCCESS / ON ERROR */
    private fun onCancelInstantLoanSuccess(view: CreditDetailContract.View) {
        // Success only confirms the retraction to the view; the displayed details are not reloaded
        // here.
        view.hideProgressDialog()
        view.showInstantCreditRetraction()
    }

    private fun onCancelInstantLoanError(view: CreditDetailContract.View, throwable: Throwable) {
        // Cancellation failures use showNetworkError instead of the placeholder used by detail
        // loads, so the current details stay on screen.
        view.hideProgressDialog()
        view.showNetworkError(throwable)
    }
    /* endregion*/

    companion object
}
