/*
 * Drives the insurance synthesis screen through two tasks handed to the base presenter under
 * string keys. checkAccessRight either shows the content view or a not-available message whose
 * reason comes from InsuranceSynthesisBloopHelper. loadContent requests insurances for the current
 * profile's contract and maps the response into an InsurancesViewModel. Success shows either the
 * empty view or the content; failure first clears the session insurances cache, then shows an
 * empty view or an error placeholder. The progress dialog is hidden on both outcomes.
 */
package fr.caldetro.android.customerarea.synthesis.insurances

import androidx.annotation.VisibleForTesting
import fr.caldetro.android.customerarea.application.LCLApplication
import fr.caldetro.android.customerarea.core.apollo.ApolloResponseException
import fr.caldetro.android.customerarea.core.network.requests.synthesis.insurances.InsurancesRequest
import fr.caldetro.android.customerarea.helpers.IntentHelper
import fr.caldetro.android.customerarea.mvp.rx.callbacks.OnError
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter
import fr.caldetro.android.customerarea.promotedapps.PromotedExternalApps
import io.reactivex.Single

class InsurancesSynthesisPresenter : BasePresenter<InsurancesSynthesisContract.View>(), InsurancesSynthesisContract.Presenter {

    /**
     * representing the request on web service to get insurance's data.
     */
    private val insurancesRequest: InsurancesRequest = wsRequestManager.insurancesRequest

    @VisibleForTesting
    fun checkAccessRight(view: InsurancesSynthesisContract.View) {
        if (InsuranceSynthesisBloopHelper.hasInsuranceSynthesisAccessRight(accessRightManager)) {
            view.showContentView()
        } else {
            view.displayFeatureNotAvailable(InsuranceSynthesisBloopHelper.getInsuranceSynthesisTopReasonBloopMessage(accessRightManager))
        }
    }

    @VisibleForTesting
    fun loadContentOnNext(view: InsurancesSynthesisContract.View, result: InsurancesViewModel) {
        view.hideProgressDialog()
        // isEmpty only checks the two insurance lists, so result.actions (at least the estimate
        // action) is still passed on to the empty view.
        if (result.isEmpty) {
            view.showEmptyView(EmptyInsuranceSynthesisViewModel.build(context, result.actions))
        } else {
            view.showContentView(result)
        }
    }

    @VisibleForTesting
    fun loadContentOnError(view: InsurancesSynthesisContract.View, error: Throwable) {
        view.hideProgressDialog()
        // The cache is cleared for every error, before the error code is inspected.
        cachesProvider.sessionCache.clearInsurancesCache()

        // Handle FORBIDDEN_OPERATION in a specific way: users get an empty view instead of a KO error on screen.
        if (ApolloResponseException.getRawErrorCode(error) == "FORBIDDEN_OPERATION") {
            // No actions are available here because no response was mapped, so the empty view is
            // built with an empty action list.
            view.showEmptyView(EmptyInsuranceSynthesisViewModel.build(context, emptyList()))
        } else {
            view.displayPlaceholderWSErrorView(error)
        }
    }

    private fun loadContentSingle(): Single<InsurancesViewModel> {
        // With no current profile, the request is still sent using this fixed contract number.
        var contractNumber = userSession.currentProfile?.contractNumber ?: "0000000000000000"
        // The installation check runs when loadContent builds the Single, not when the response
        // arrives, so it is fixed for the whole request.
        val isInsuranceAppInstalled = IntentHelper.isApplicationInstalled(context, PromotedExternalApps.LCL_ASSURANCE.packageName)

        // Each successful response is turned into an InsurancesViewModel before it reaches
        // loadContentOnNext.
        return insurancesRequest.getInsurances(contractNumber).map {
            InsurancesViewModel.build(it, isInsuranceAppInstalled, context)
        }
    }

    /**
     * Use to fill the view with informations result on WS.
     */
    override fun loadContent() {
        // The result and error lambdas take the view from start, which lets the @VisibleForTesting
        // handlers be tested with a mock view.
        start(
            TASK_LOAD_CONTENT,
            loadContentSingle(),
            { view, result -> loadContentOnNext(view, result) },
            OnError<InsurancesSynthesisContract.View> { view, error -> loadContentOnError(view, error) }
        )
    }

    /**
     * Use to check if the view can display the content view if access right are OK.
     */
    override fun checkAccessRight() {
        // startOnViewAttached passes the view in as it, and the handler is reused from the public
        // overload above.
        startOnViewAttached(TASK_CHECK_ACCESS_RIGHT) {
            checkAccessRight(it)
        }
    }

    override fun injectComponent() {
        LCLApplication.getAppComponent().inject(this)
    }

    companion object {
        /**
         * These keys tell the base presenter's tasks apart; the two operations use distinct keys.
         */
        private val TASK_LOAD_CONTENT = "load_content"
        private val TASK_CHECK_ACCESS_RIGHT = "check_access_right"
    }
}
