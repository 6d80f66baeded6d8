package fr.caldetro.android.customerarea.dsp2.enrollment.presentations.presenter

import fr.caldetro.android.customerarea.application.LCLApplication
import fr.caldetro.android.customerarea.dsp2.enrollment.presentations.contracts.EnrollmentOtpDeviceChoiceContract
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter

/**
 * Presenter of the choice of the device that shows the enrollment code: leaving the enrollment
 * logs out, asking for a new code goes back to the step that sends it.
 */
class EnrollmentOtpDeviceChoicePresenter : BasePresenter<EnrollmentOtpDeviceChoiceContract.View>(),
    EnrollmentOtpDeviceChoiceContract.Presenter {

    override fun injectComponent() {
        LCLApplication.getAppComponent().inject(this)
    }

    override fun disconnect() {
        startOnViewAttached(TASK_DISCONNECT) { view ->
            view.hideProgressDialog()
            view.disconnect()
        }
    }

    override fun textAgain() {
        startOnViewAttached(TASK_TEXT_AGAIN) { view ->
            view.hideProgressDialog()
            view.textAgain()
        }
    }

    companion object {
        private const val TASK_DISCONNECT = "TASK_DISCONNECT"
        private const val TASK_TEXT_AGAIN = "TASK_TEXT_AGAIN"
    }
}
