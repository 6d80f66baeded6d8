/*
 * Asks the aggregation API whether the current profile's contract is enrolled, and passes a plain
 * yes or no to the view. The request object is taken from wsRequestManager when the presenter is
 * constructed. startCheckEnrolment then runs the enrolment Single as a named task. A result goes
 * to handleCheckEnrolmentSuccess, and any failure goes to handleCheckEnrolmentError, which drops
 * the error itself.
 */
package fr.caldetro.android.customerarea.presentations.presenters.banks

import fr.caldetro.android.customerarea.application.LCLApplication
import fr.caldetro.android.customerarea.core.network.requests.aggregation.AccountEnrollmentStatusQuery
import fr.caldetro.android.customerarea.core.network.requests.aggregation.AggregationRequest
import fr.caldetro.android.customerarea.mvp.rx.callbacks.OnError
import fr.caldetro.android.customerarea.presentations.contracts.banks.AggregationDispatchBDContract
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter

import io.reactivex.Single

class AggregDispatchDBPresenter : BasePresenter<AggregationDispatchBDContract.View>(), AggregationDispatchBDContract.Presenter {

    private lateinit var mAggregationRequest: AggregationRequest

    init {
        initRequests()
    }

    fun initRequests() {
        mAggregationRequest = wsRequestManager.aggregationRequestApollo
    }

    override fun injectComponent() {
        LCLApplication.getAppComponent().inject(this)
    }

    override fun startCheckEnrolment() = checkDisplayAggregationOnboardingDialog()

    fun checkDisplayAggregationOnboardingDialog() =
        start(CHECK_AGGREG_ENROLMENT_TASK, checkEnrolmentSingle, ::handleCheckEnrolmentSuccess, OnError { view, _ -> handleCheckEnrolmentError(view)  })

    fun handleCheckEnrolmentError(view: AggregationDispatchBDContract.View) = view.handleCheckEnrolmentError()

    /**
     * This is a getter, so each access builds a new Single with the contract number of whatever
     * profile is current at that moment; with no profile it sends an empty string.
     */
    val checkEnrolmentSingle: Single<AccountEnrollmentStatusQuery.Data>
        get() = mAggregationRequest.getAccountEnrollmentStatus(userSession.currentProfile?.contractNumber ?: "")

    fun handleCheckEnrolmentSuccess(view: AggregationDispatchBDContract.View, enrolmentResponse: AccountEnrollmentStatusQuery.Data) {
        // A missing status or a null isEnrolled counts as not enrolled.
        view.checkEnrolmentSuccess(enrolmentResponse.getAccountEnrollmentStatus?.isEnrolled ?: false)
    }

    companion object {
        const val CHECK_AGGREG_ENROLMENT_TASK = "load_synthesis_access"
    }

}
