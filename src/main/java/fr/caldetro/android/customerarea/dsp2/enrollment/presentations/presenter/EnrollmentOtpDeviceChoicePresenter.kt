package fr.caldetro.android.customerarea.dsp2.enrollment.presentations.presenter

import fr.caldetro.android.customerarea.application.LCLApplication
import fr.caldetro.android.customerarea.core.network.requests.enrollment.CancelEnrollmentMutation
import fr.caldetro.android.customerarea.dsp2.enrollment.presentations.contracts.EnrollmentOtpDeviceChoiceContract
import fr.caldetro.android.customerarea.mvp.rx.callbacks.OnError
import fr.caldetro.android.customerarea.mvp.rx.callbacks.OnNext
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter

import io.reactivex.Single

/**
 * Choice of the device that shows the activation code of an enrolment. Asking for a new code or
 * leaving gives the enrolment up first; the view then resends the code or logs out, whatever the
 * answer of the give-up request.
 */
class EnrollmentOtpDeviceChoicePresenter : BasePresenter<EnrollmentOtpDeviceChoiceContract.View>(),
    EnrollmentOtpDeviceChoiceContract.Presenter {

    override fun injectComponent() {
        LCLApplication.getAppComponent().inject(this)
    }

    override fun textAgain() {
        cancelEnrollment(EnrollmentOtpCodePresenter.GIVE_UP_REASON_SEND_AGAIN)
    }

    override fun disconnect() {
        cancelEnrollment(EnrollmentOtpCodePresenter.GIVE_UP_REASON_GIVE_UP)
    }

    fun cancelEnrollment(reason: String) {
        start(TASK_GIVE_UP,
            cancelSingle(reason),
            OnNext<EnrollmentOtpDeviceChoiceContract.View, CancelEnrollmentMutation.Data> { view, _ -> onGiveUpDone(view, reason) },
            OnError<EnrollmentOtpDeviceChoiceContract.View> { view, _ -> onGiveUpDone(view, reason) }
        )
    }

    fun cancelSingle(reason: String): Single<CancelEnrollmentMutation.Data> =
        wsRequestManager.enrollmentRequestApollo.cancel(reason).retry(1)

    fun onGiveUpDone(view: EnrollmentOtpDeviceChoiceContract.View, reason: String) {
        view.hideProgressDialog()
        if (reason == EnrollmentOtpCodePresenter.GIVE_UP_REASON_SEND_AGAIN) {
            view.textAgain()
        } else {
            view.disconnect()
        }
    }

    companion object {
        private const val TASK_GIVE_UP = "enrolement_give_up"
    }
}
