/*
 * Starts a strong-auth eligibility check for the 90-day operations view through the base
 * strong-auth presenter, with the current profile's enrolment flag serialized to JSON as operation
 * information, after the app component has injected this presenter's dependencies.
 */
package fr.caldetro.android.customerarea.presentations.presenters.synthesis.account

import fr.caldetro.android.customerarea.application.LCLApplication
import fr.caldetro.android.customerarea.authentication.models.OperationInformation
import fr.caldetro.android.customerarea.authentication.models.toJson
import fr.caldetro.android.customerarea.presentations.contracts.synthesis.account.AfAccountOperationsContract
import fr.caldetro.android.customerarea.strongauth.presentations.presenters.BaseStrongAuthPresenter

class AfAccountOperationsPresenter : BaseStrongAuthPresenter<AfAccountOperationsContract.View>(), AfAccountOperationsContract.Presenter {

    override fun injectComponent() {
        LCLApplication.getAppComponent().inject(this)
    }

    override fun launchAF() {
        // A missing profile or missing strong-auth data sends an empty enrolment flag instead of
        // failing the call.
        isEligibleMfa(
            operationType = BaseStrongAuthPresenter.OperationType.OPERATIONS_90D,
            operationInformation = OperationInformation(
                enrollmentFlag = userSession.currentProfile?.strongAuthData?.topEnrolement.orEmpty()
            ).toJson()
        )
    }
}
