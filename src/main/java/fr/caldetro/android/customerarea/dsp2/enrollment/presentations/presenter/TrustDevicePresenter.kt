/*
 * Fetches information about the trusted device and always ends on the unenrollment proposal
 * screen. getTrustedDeviceInformation starts the request under a task name. On success the view
 * model is built from the response; on failure it is built from null and the error itself is
 * discarded. Both handlers hide the progress dialog before showing the proposal, so the screen is
 * reached whether or not the request succeeds.
 */
package fr.caldetro.android.customerarea.dsp2.enrollment.presentations.presenter

import androidx.annotation.VisibleForTesting

import fr.caldetro.android.customerarea.application.LCLApplication
import fr.caldetro.android.customerarea.core.network.requests.enrollment.TrustedDeviceInformationQuery
import fr.caldetro.android.customerarea.dsp2.enrollment.TrustedDeviceViewModel
import fr.caldetro.android.customerarea.dsp2.enrollment.presentations.contracts.TrustDeviceContract
import fr.caldetro.android.customerarea.mvp.rx.callbacks.OnError
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter

class TrustDevicePresenter : BasePresenter<TrustDeviceContract.View>(), TrustDeviceContract.Presenter {

    override fun injectComponent() {
        LCLApplication.getAppComponent().inject(this)
    }

    override fun getTrustedDeviceInformation() =
        start("TASK_GET_TRUSTED_DEVICE_INFO",
            wsRequestManager.getEnrollmentRequestApollo()
                .getTrustedDeviceInformation(),
            ::onGetTrustedDeviceInformationSuccess,
            OnError { view, _ -> onGetTrustedDeviceInformationError(view) })

    @VisibleForTesting
    fun onGetTrustedDeviceInformationSuccess(view: TrustDeviceContract.View,
                                             response: TrustedDeviceInformationQuery.Data) {
        val trustedDeviceViewModel = TrustedDeviceViewModel.build(response)

        view.hideProgressDialog()
        view.showUnenrollmentProposal(trustedDeviceViewModel)
    }

    @VisibleForTesting
    fun onGetTrustedDeviceInformationError(view: TrustDeviceContract.View) {
        // Passing null lets the proposal open even when the request fails. What the proposal then
        // shows is decided by TrustedDeviceViewModel.build.
        val trustedDeviceViewModel = TrustedDeviceViewModel.build(null)

        view.hideProgressDialog()
        view.showUnenrollmentProposal(trustedDeviceViewModel)
    }
}
