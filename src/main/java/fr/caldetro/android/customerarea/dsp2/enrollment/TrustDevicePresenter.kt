/*
 * Posts an eligibility request for operation "CNX" with the current profile's strong-auth data and
 * routes its result to the view. Success ignores the response and hands over to the inherited
 * postInit. Failure hides the progress dialog and chooses between finalizeConnexion and the
 * technical error popup.
 */
package fr.caldetro.android.customerarea.dsp2.enrollment

import androidx.annotation.VisibleForTesting
import fr.caldetro.android.customerarea.mvp.rx.callbacks.OnError
import fr.caldetro.android.customerarea.mvp.rx.callbacks.OnNext
import fr.caldetro.android.customerarea.application.LCLApplication
import fr.caldetro.android.customerarea.core.network.exceptions.WSException
import fr.caldetro.android.customerarea.core.network.models.dsp2.strongauth.EligibleResponse
import fr.caldetro.android.customerarea.dsp2.connexion.BaseInitEnrollmentPresenter
import io.reactivex.Single

class TrustDevicePresenter: BaseInitEnrollmentPresenter<TrustDeviceContract.View>(), TrustDeviceContract.Presenter {

    override fun injectComponent() {
        LCLApplication.getAppComponent().inject(this)
    }

    override fun postEligible() {
        start("eligibleTask", postEligibleSingle("CNX"), OnNext { _, _ -> onEligibleSuccess() }, OnError { view, throwable -> onEligibleError(view, throwable) })
    }

    private fun postEligibleSingle(operationId: String): Single<EligibleResponse> {
        // Retry once, except when the feature is disabled or the user is not eligible
        return wsRequestManager.strongAuthenticationRequest
              .postEligible(operationId, userSession.currentProfile?.strongAuthData)
              .retry(1) { t -> !(t is WSException && t.errorCode == "FCT_AF_DISABLED") && !(t is WSException && t.errorCode == "FCT_NO_ELIGIBILITY") }
    }

    private fun onEligibleSuccess() {
        postInit()
    }

    @VisibleForTesting
    internal fun onEligibleError(view: TrustDeviceContract.View, error: Throwable) {
        view.hideProgressDialog()

        if (error is WSException) {
            // Takes the second and third components of WSException as the error code and context.
            val (_, errorCode, errorContext) = error
            // Only a 400 with FCT_AF_DISABLED and context USER_NOT_ENROLLED finishes the
            // connection. For example, a 400 with FCT_NO_ELIGIBILITY, any other status or a
            // non-WSException error all show the technical popup.
            if (error.httpStatusCode == 400) {
                if ("FCT_AF_DISABLED" == errorCode && "USER_NOT_ENROLLED" == errorContext) {
                    view.finalizeConnexion()
                } else {
                    view.showErrorTechnicalPopup()
                }
            } else {
                view.showErrorTechnicalPopup()
            }
        } else {
            view.showErrorTechnicalPopup()
        }
    }
}
