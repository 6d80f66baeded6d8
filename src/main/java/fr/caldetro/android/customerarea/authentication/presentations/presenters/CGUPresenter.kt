/*
 * Sends the user's agreement to a CGU version for the current profile's contract, then tells the
 * view it is validated. updateAgreement derives the market type and a Base64 contract id, waits
 * for an attached view, shows progress and starts the mutation under one task tag. Success and
 * failure both go to onAgreeCGUSuccess, so either outcome hides progress and calls onCGUValidated.
 */
package fr.caldetro.android.customerarea.authentication.presentations.presenters

import androidx.annotation.VisibleForTesting

import fr.caldetro.android.customerarea.application.LCLApplication
import fr.caldetro.android.customerarea.authentication.presentations.contracts.CGUContract
import fr.caldetro.android.customerarea.core.common.models.Profile
import fr.caldetro.android.customerarea.core.common.utils.StringUtils
import fr.caldetro.android.customerarea.core.network.requests.authentication.UpdateAgreementVersionMutation
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter

import io.reactivex.Single

class CGUPresenter : BasePresenter<CGUContract.View>(), CGUContract.Presenter {

    companion object {

        private const val CGU_TASK = "Task_Load_CGU"
    }

    override fun injectComponent() {
        LCLApplication.getAppComponent().inject(this)
    }

    override fun updateAgreement(version: String) {
        val profile = userSession.currentProfile
        // Falls back from marketType to the name of marketChoice, then to "CLA" when the profile
        // or both values are null.
        val marketType = profile?.marketType ?: profile?.marketChoice?.name ?: "CLA"
        // The contract id is the profile's contract number, Base64-encoded before it is sent.
        val encodedContractId = StringUtils.transformToBase64(getContractId(userSession.currentProfile))

        startOnViewAttached(CGU_TASK) { view: CGUContract.View ->
            view.showProgressDialog()
            // The error callback calls the same handler as the success callback, so the view moves
            // on whatever the server answers.
            start(
                CGU_TASK,
                validateCGUSingle(marketType, encodedContractId, version),
                { _, _ -> onAgreeCGUSuccess(view) },
                { _, _ -> onAgreeCGUSuccess(view) }
            )
        }
    }

    fun validateCGUSingle(contractType: String, contractId: String, version: String): Single<UpdateAgreementVersionMutation.Data> {
        return wsRequestManager.authenticationRequestApollo.updateAgreementVersion(contractType, contractId, version)
    }

    @VisibleForTesting
    fun onAgreeCGUSuccess(view: CGUContract.View) {
        view.hideProgressDialog()
        view.onCGUValidated()
    }

    @VisibleForTesting
    fun getContractType(profile: Profile?) = profile?.contractType

    @VisibleForTesting
    fun getContractId(profile: Profile?) = profile?.contractNumber
}
