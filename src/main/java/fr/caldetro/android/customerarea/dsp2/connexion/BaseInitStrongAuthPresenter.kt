/*
 * Starts a strong-authentication operation and routes the server's InitResponse to the next
 * screen. initStrongAuth picks one of two init requests and runs it as task "iniTask".
 * onInitSuccess then branches three ways: OTP goes to the SMS-code hook; an ACTIVE CloudCard
 * keyring first looks up an unfinished transaction and then goes to displayPersonnalCode; any
 * other case opens the waiting screen. HTTP 400 errors are tagged in analytics by error code and
 * shown as strong-auth errors; all other errors are shown as network errors. Subclasses supply the
 * two empty hooks displayEnterCodeSMS and displayPersonnalCode.
 */
package fr.caldetro.android.customerarea.dsp2.connexion

import fr.caldetro.android.customerarea.cloudcard.CloudCardPresenter
import fr.caldetro.android.customerarea.cloudcard.currentData
import fr.caldetro.android.customerarea.core.network.exceptions.GeneralErrorException
import fr.caldetro.android.customerarea.core.network.exceptions.WSException
import fr.caldetro.android.customerarea.core.network.models.dsp2.enrolment.InitResponse

import io.reactivex.Single

import morpho.ccmid.sdk.data.Transaction
import morpho.ccmid.sdk.data.TransactionType
import morpho.ccmid.sdk.model.KeyringStatus

abstract class BaseInitStrongAuthPresenter<V : BaseInitStrongAuthContract.BaseInitStrongAuthView> : CloudCardPresenter<V>(), BaseInitStrongAuthContract.Presenter {

    companion object {
        const val TAG_UN_ENROLL = "unEnroll"
    }

    override fun initStrongAuth(operationId: String, method: String, index: String, topEnrol: String?, deviceName: String?) {
        // Every operation other than "VIREMENT" uses the generic init endpoint and is retried once
        // on failure. "VIREMENT" uses the ceiling endpoint, which also takes topEnrol and is not
        // retried.
        if ("VIREMENT" != operationId) {
            getPostInitSingle(operationId, method, index)
                    .retry(1)
        } else {
            getPlafondAuthentForteInitSingle(method, index, topEnrol)
        }.also {
            start("iniTask",
                    it,
                    { view, initResponse ->
                        onInitSuccess(view, initResponse, method, deviceName)
                    },
                    { view, throwable ->
                        onInitError(view, throwable)
                    })
        }
    }

    private fun getPostInitSingle(operationId: String, method: String, index: String): Single<InitResponse> {
        return wsRequestManager.strongAuthenticationRequest.postInit(operationId, method, index)
    }

    private fun getPlafondAuthentForteInitSingle(method: String, index: String, topEnrol: String?): Single<InitResponse> {
        return wsRequestManager.transferRequest.postPlafondInit(method, index, topEnrol)
    }

    /**
     * deviceName is only used by the waiting-screen branch. A null method falls into the non-OTP
     * path.
     */
    open fun onInitSuccess(view: V, initResponse: InitResponse, method: String? = null, deviceName: String?) {
        if ("OTP" == method) { // Display the SMS AlphaNumeric screen
            initResponse.uid?.let { displayEnterCodeSMS(view, it) }
        } else {
            // Otherwise, we make sure we are enroll, by checking CloudCard DATA KeyringStatus's value
            if (currentData()?.keyringStatus == KeyringStatus.ACTIVE.name) {
                // The user is enroll to Dsp2, so we check if there is an existing transaction
                initResponse.requestId?.let { retrieveExistingtransaction(it, initResponse) }
            } else if (initResponse.requestId != null && initResponse.uid != null) {
                // Reached only when the keyring is not ACTIVE and both ids are present. If either
                // id is missing, the view gets no callback at all.
                view.displayWaitingScreen(initResponse.requestId!!, initResponse.uid!!, deviceName)
            }
        }
    }

    open fun onInitError(view: V, error: Throwable) {
        if (error is WSException && error.httpStatusCode == 400) {
            // Destructuring takes the WSException's second and third components as the error code
            // and the error description.
            val (_, errorCode, errorDescription) = error

            when (errorCode) {
                "SCAD_UNAVAILABLE" -> xitiManager.sendPage("Operations::DSP2::Erreur_Service_Indisponible")
                "TECH_ERROR_OTP" -> xitiManager.sendPage("Operations::DSP2::Erreur_Incident")
                "TECH_ERROR_SCAD" -> xitiManager.sendPage("Operations::DSP2::Erreur_Incident")
                "SCAD_IN_MAINTENANCE" -> xitiManager.sendPage("Operations::DSP2::Erreur_Service_Indisponible")
            }

            // The logout flag is true only for FCT_NO_ELIGIBILITY combined with USER_NOT_ENROLLED
            // or FACTOR_MPIN_BLOCKED. For example, SCAD_UNAVAILABLE gives false. The return skips
            // the generic network error below.
            return view.showStrongAuthError("FCT_NO_ELIGIBILITY" == errorCode && ("USER_NOT_ENROLLED" == errorDescription || "FACTOR_MPIN_BLOCKED" == errorDescription))
        }
        view.showNetworkError(error)
    }

    /** This function is in charge of seeking a transaction that had not been finished */
    fun retrieveExistingtransaction(uid: String, initResponse: InitResponse) {
        // onInitSuccess passes initResponse.requestId as the uid argument here.
        start("retrieveExistingTransactionTask",
                retrieveExistingTransactionsSingle(uid),
                { view, transacResult ->
                    view.hideProgressDialog()
                    // The progress dialog is hidden before the subclass hook runs, and is hidden
                    // again on the error path.
                    onRetrieveExistingTransactionSuccess(view, transacResult, initResponse)
                },
                { view, throwable -> onRetrieveExistingTransactionError(view, throwable) })
    }

    /** This function is in charge of calling the retriveExistingTransaction method from the CloudCard lib */
    fun retrieveExistingTransactionsSingle(uid: String): Single<Transaction> {
        // Without a CloudCard server URL, the Single fails with GeneralErrorException, so the
        // error callback still runs.
        return cloudCardProvider.serverUrl
                ?.let {
                    cloudCardManager.retrieveExistingTransaction(cloudCardService, uid, TransactionType.AUTHENTICATION, it)
                } ?: run {
            Single.error(GeneralErrorException())
        }
    }

    /** Here is handled the success of the previous function */
    private fun onRetrieveExistingTransactionSuccess(view: V, transacResult: Transaction, initResponse: InitResponse) {
        // The found transaction and the original init response are both passed on to the subclass
        // hook.
        displayPersonnalCode(view, transacResult, initResponse)
    }

    /** Here is handled the error of the previous function */
    private fun onRetrieveExistingTransactionError(view: V, error: Throwable) {
        view.hideProgressDialog()
        view.showNetworkError(error)
    }

    /**
     * No-op by default, so the OTP branch does nothing unless a subclass overrides this hook.
     */
    open fun displayEnterCodeSMS(view: V, uid: String) {}

    open fun displayPersonnalCode(view: V, transacResult: Transaction, initResponse: InitResponse) {
    }

    override fun unEnroll(reason: String) {
        // Retried once. Whether the call succeeds or fails, the view logs out, so the user always
        // ends up logged out.
        start(TAG_UN_ENROLL, wsRequestManager.enrollmentRequestApollo.unEnroll(reason, cloudCardProvider.uuid).retry(1), { view, _ ->
            view.logout()
        }, { view, _ ->
            view.logout()
        })
    }
}
