/*
 * Loads a life-insurance contract for a view and hands it either a detail model or a link.
 * loadContent runs getInsuranceObservable, which takes the link path when showUrlDetailView is set
 * and the aggregation path otherwise. The link path falls back to the aggregation path when the
 * returned url is blank. The aggregation path fetches grouped synthesis accounts, picks the
 * contract matching idConnexion and id, checks its required fields and builds the detail model.
 * Missing inputs or failed checks become GeneralErrorException, and both outcomes hide the
 * progress dialog before showing content or the error.
 */
package fr.caldetro.android.customerarea.presentations.presenters.synthesis.card

import androidx.annotation.VisibleForTesting
import fr.caldetro.android.customerarea.application.LCLApplication
import fr.caldetro.android.customerarea.core.common.utils.StringUtils
import fr.caldetro.android.customerarea.core.data.synthesis.account.ClientAccountsQuery
import fr.caldetro.android.customerarea.core.network.exceptions.GeneralErrorException
import fr.caldetro.android.customerarea.core.network.requests.account.AccountLclRequest
import fr.caldetro.android.customerarea.core.network.requests.aggregation.AggregRequest
import fr.caldetro.android.customerarea.core.network.requests.aggregation.AggregWSHelper
import fr.caldetro.android.customerarea.mvp.rx.callbacks.OnError
import fr.caldetro.android.customerarea.presentations.contracts.synthesis.account.LifeInsuranceContract
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter
import fr.caldetro.android.customerarea.viewmodels.synthesis.account.LifeInsuranceDetailsViewModel
import fr.caldetro.android.customerarea.viewmodels.synthesis.account.LifeInsuranceViewModel

import io.reactivex.Single

class LifeInsurancePresenter : BasePresenter<LifeInsuranceContract.View>(), LifeInsuranceContract.Presenter {

    lateinit var accountLclRequestWS: AccountLclRequest
    lateinit var aggregRequest: AggregRequest

    /**
     * Runs at construction, so both lateinit request fields are set before any load call;
     * wsRequestManager must therefore already be usable when the constructor runs.
     */
    init {
        initRequests()
    }

    override fun injectComponent() {
        LCLApplication.getAppComponent().inject(this)
    }

    fun initRequests() {
        accountLclRequestWS = wsRequestManager.accountLclRequest
        aggregRequest = wsRequestManager.aggregationRequest
    }

    /**
     * A null view model is not rejected here; it reaches getInsuranceObservable and surfaces as a
     * GeneralErrorException through onLoadContentError.
     */
    override fun loadContent(lifeInsuranceVM: LifeInsuranceViewModel?) {
        start(
            "LoadInsuranceLifeUrlTask",
            getInsuranceObservable(lifeInsuranceVM),
            { view: LifeInsuranceContract.View, result: LifeInsuranceDetailsViewModel ->
                onLoadContentSuccess(view, result)
            },
            OnError<LifeInsuranceContract.View> { view, throwable -> onLoadContentError(view, throwable) })
    }

    @Throws(Exception::class)
    fun getInsuranceDetailsObservable(viewModel: LifeInsuranceViewModel): Single<LifeInsuranceDetailsViewModel> {
        val idConnexion: String? = viewModel.idConnexion
        val id: String? = viewModel.id

        // Both identifiers are required: id selects the accounts to fetch and, with idConnexion,
        // the one contract in the result; if either is null or empty no request is made.
        return if (!idConnexion.isNullOrEmpty() && !id.isNullOrEmpty()) {
            // The second argument is the negation of isLcl. A contract failing
            // checkAssuranceValidate turns the Single into a GeneralErrorException instead of a
            // partly filled model.
            aggregRequest.getSynthesisAccounts(id, !viewModel.isLcl, AggregWSHelper.SAVINGS_INSURANCES_GROUPINGS)
                .map { data -> AggregWSHelper.getLifeInsuranceById(idConnexion, id, data) }
                .map { lifeInsurance ->
                    if (!checkAssuranceValidate(viewModel.isLcl, lifeInsurance)) throw GeneralErrorException()
                    LifeInsuranceDetailsViewModel.build(lifeInsurance, viewModel.isLcl)
                }
        } else {
            Single.error(GeneralErrorException())
        }
    }

    @Throws(Exception::class)
    private fun getInsuranceUrlObservable(viewModel: LifeInsuranceViewModel): Single<LifeInsuranceDetailsViewModel> {
        val partnerCode: String? = viewModel.partnerCode
        val id: String? = viewModel.id

        // Needs both partnerCode and id; otherwise the Single fails at once without calling the
        // service.
        return if (!partnerCode.isNullOrEmpty() && !id.isNullOrEmpty()) {
            accountLclRequestWS.getLclInsuranceLifeDetailsURL(id, partnerCode)
                .flatMap { aggregationInsuranceLifeUrl ->

                    if (aggregationInsuranceLifeUrl.url.isNullOrBlank()) {
                        // A null or blank url means there is no link, so the same contract is
                        // loaded through the aggregation path, which applies its own idConnexion
                        // and id check.
                        getInsuranceDetailsObservable(viewModel)
                    } else {
                        Single.just(LifeInsuranceDetailsViewModel.build(aggregationInsuranceLifeUrl.url))
                    }
                }
        } else {
            Single.error(GeneralErrorException())
        }
    }

    @Throws(Exception::class)
    fun getInsuranceObservable(lifeInsuranceVM: LifeInsuranceViewModel?): Single<LifeInsuranceDetailsViewModel> {
        // showUrlDetailView alone picks the path; the details path never tries the link service.
        return if (lifeInsuranceVM != null) {
            if (lifeInsuranceVM.showUrlDetailView) {
                getInsuranceUrlObservable(lifeInsuranceVM)
            } else {
                getInsuranceDetailsObservable(lifeInsuranceVM)
            }
        } else {
            Single.error(GeneralErrorException())
        }
    }

    @VisibleForTesting
    fun checkAssuranceValidate(isLCL: Boolean, aggregLifeInsurance: ClientAccountsQuery.LifeInsurance): Boolean = if (isLCL) {
        isValidLCLInsurance(aggregLifeInsurance)
    } else {
        isValidNotLCLInsurance(aggregLifeInsurance)
    }

    @VisibleForTesting
    fun isValidLCLInsurance(aggregLifeInsurance: ClientAccountsQuery.LifeInsurance): Boolean {
        // Nine string fields are passed to StringUtils.isNullOrEmpty, whose result must be false;
        // the amount value must be non-null and the added-value rule must hold as well.
        return !StringUtils.isNullOrEmpty(
            aggregLifeInsurance.holder?.firstName,
            aggregLifeInsurance.holder?.lastName,
            aggregLifeInsurance.product?.label,
            aggregLifeInsurance.contractId,
            aggregLifeInsurance.amount?.date,
            aggregLifeInsurance.contractType,
            aggregLifeInsurance.effectiveDate,
            aggregLifeInsurance.paymentType,
            aggregLifeInsurance.externalId
        ) && aggregLifeInsurance.amount?.value != null && isValidInsuranceAddedValue(aggregLifeInsurance)
    }

    @VisibleForTesting
    fun isValidNotLCLInsurance(aggregLifeInsurance: ClientAccountsQuery.LifeInsurance): Boolean {
        // Only product label, contract id, amount date and external id are checked here, plus a
        // non-null amount value; holder, dates, types and added value are not required.
        return !StringUtils.isNullOrEmpty(
            aggregLifeInsurance.product?.label, aggregLifeInsurance.contractId, aggregLifeInsurance.amount?.date, aggregLifeInsurance.externalId
        ) && aggregLifeInsurance.amount?.value != null
    }

    @VisibleForTesting
    fun isValidInsuranceAddedValue(aggregLifeInsurance: ClientAccountsQuery.LifeInsurance): Boolean {
        // Contracts from either partner constant pass without a potential value amount; every
        // other contract needs potentialValueAmount.value to be non-null.
        return isAddedValueConstraintPartner(aggregLifeInsurance) || aggregLifeInsurance.potentialValueAmount?.value != null

    }

    @VisibleForTesting
    fun isAddedValueConstraintPartner(aggregLifeInsurance: ClientAccountsQuery.LifeInsurance): Boolean {
        // Compares ignoring letter case; a missing partner or label returns false.
        aggregLifeInsurance.partner?.label?.let { partnerName ->
            return ((partnerName.equals(PARTNER_AXA, true)) || partnerName.equals(PARTNER_AG2R, true))
        }
        return false
    }

    @VisibleForTesting
    fun onLoadContentSuccess(view: LifeInsuranceContract.View, viewModel: LifeInsuranceDetailsViewModel) {
        view.hideProgressDialog()
        // A non-blank url takes priority over the details; the let only guards the nullable read.
        if (viewModel.url.isNullOrBlank()) {
            view.showInsuranceLifeDetails(viewModel)
        } else {
            viewModel.url?.let { view.showInsuranceLifeURL(it) }
        }
    }

    @VisibleForTesting
    fun onLoadContentError(view: LifeInsuranceContract.View, throwable: Throwable) {
        // Hides the progress dialog first, as on success, so it does not stay up over the error.
        view.hideProgressDialog()
        view.showInsuranceError(throwable)
    }

    /**
     * Partner labels matched by isAddedValueConstraintPartner, ignoring case.
     */
    companion object {

        const val PARTNER_AXA = "AXA"
        const val PARTNER_AG2R = "AG2R"
    }
}
