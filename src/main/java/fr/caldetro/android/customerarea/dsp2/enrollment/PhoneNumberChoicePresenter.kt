/*
 * Runs the remote calls behind a phone-number choice screen: starting a Paylib
 * strong-authentication step, starting an enrolment with one automatic retry, and fetching and
 * updating Paylib phone numbers. Each flow hands a Single to start under a string tag and sends
 * success or failure to a handler that updates the view. The handlers for the Paylib SCA call, the
 * enrolment success and the update call also hide the progress dialog. The eligible-account result
 * is kept in resultEligibleAccount so that elligleAccountValuePhoneNumbers can later return the
 * values behind the labels shown. Enrolment retries share initErrorCounter across calls.
 */
package fr.caldetro.android.customerarea.dsp2.enrollment

import androidx.annotation.VisibleForTesting
import com.apollographql.apollo.api.Input
import fr.caldetro.android.customerarea.application.LCLApplication
import fr.caldetro.android.customerarea.core.network.models.dsp2.enrolment.InitResponse
import fr.caldetro.android.customerarea.core.network.requests.paylib.GetPaylibEligibleAccountQuery
import fr.caldetro.android.customerarea.core.network.requests.paylib.InitPaylibSCAMutation
import fr.caldetro.android.customerarea.core.network.requests.paylib.UpdatePaylibUserInformationMutation
import fr.caldetro.android.customerarea.dsp2.connexion.BaseInitStrongAuthPresenter
import fr.caldetro.android.customerarea.enums.WSErrorMsgSource
import io.reactivex.Single

class PhoneNumberChoicePresenter : BaseInitStrongAuthPresenter<PhoneNumberChoiceContract.View>(), PhoneNumberChoiceContract.Presenter {

    /**
     * Counts every initEnrolment call, retries included, and is never reset. Example: the first
     * call sets it to 1; a failure sees 1 < 2 and retries, which sets it to 2; a second failure
     * sees 2, which is not below 2, and logs out.
     */
    private var initErrorCounter = 0

    /**
     * Stays null until the eligible-account query succeeds, and is overwritten by each later
     * success.
     */
    private var resultEligibleAccount: GetPaylibEligibleAccountQuery.Data? = null

    override fun injectComponent() {
        LCLApplication.getAppComponent().inject(this)
    }

    override fun loadInitPaylibSca(operationId: String, phoneNumber: String) {
        view?.showProgressDialog()
        start(
            "TAG_INIT_PAYLIB_SCA",
            initPaylibScaSingle(operationId, phoneNumber),
            { view: PhoneNumberChoiceContract.View, result: InitPaylibSCAMutation.Data -> initPaylibScaOnNext(view, result) },
            { view: PhoneNumberChoiceContract.View, error: Throwable -> initPaylibScaOnError(view, error) },
        )
    }

    private fun initPaylibScaSingle(operationId: String, phoneNumber: String): Single<InitPaylibSCAMutation.Data> {
        // If the session holds no strong-authentication data, topEnrolement is null and is passed
        // to Input.optional as null.
        val topEnrolement =
            cachesProvider.sessionCache.strongAuthenticationCache.strongAuthData?.topEnrolement
        return wsRequestManager.paylibRequest.initPaylibSCA(
            operationId,
            Input.optional(phoneNumber),
            Input.optional(topEnrolement),
        )
    }

    @VisibleForTesting
    fun initPaylibScaOnNext(view: PhoneNumberChoiceContract.View, result: InitPaylibSCAMutation.Data) {
        view.hideProgressDialog()
        // The status is compared ignoring case, so "OK" also opens the OTP screen. Any other
        // status, or a null one, only hides the dialog.
        if ("ok".equals(result.initPaylibSCA?.status, true)) {
            view.displayTakeOtpSmsForPaylibTransfer()
        }
    }

    @VisibleForTesting
    fun initPaylibScaOnError(view: PhoneNumberChoiceContract.View, error: Throwable) {
        view.hideProgressDialog()
        view.showNetworkError(error, WSErrorMsgSource.CMS_WS_DEFAULT)
    }

    override fun initEnrolment(index: Int) {
        // The counter is incremented before the request is built, so it already counts this
        // attempt when the error handler checks it.
        initErrorCounter++
        start(
            "initEnrolment",
            initEnrolmentSingle(index),
            { view: PhoneNumberChoiceContract.View, result: InitResponse -> initEnrolmentOnNext(view, result) },
            { view: PhoneNumberChoiceContract.View, error: Throwable -> initEnrolmentOnError(view, error, index) },
        )
    }

    private fun initEnrolmentSingle(index: Int): Single<InitResponse> {
        return wsRequestManager.enrolmentRequest.postInit(index)
    }

    @VisibleForTesting
    fun initEnrolmentOnNext(view: PhoneNumberChoiceContract.View, result: InitResponse) {
        view.hideProgressDialog()
        view.showConfirmation(result.uid)
    }

    @VisibleForTesting
    fun initEnrolmentOnError(view: PhoneNumberChoiceContract.View, error: Throwable, index: Int) {
        if (initErrorCounter < 2) {
            // The failed request's tag is cancelled before a new request starts under the same
            // tag, with the same index.
            cancel("initEnrolment")
            initEnrolment(index)
        } else {
            view.hideProgressDialog()
            view.showErrorAndLogout()
        }
    }

    /**
     * The uid is passed to the view unchanged.
     */
    override fun displayEnterCodeSMS(view: PhoneNumberChoiceContract.View, uid: String) {
        view.displayTakeOtpSms(uid)
    }

    override fun loadGetPaylibEligibleAccount() {
        view?.showProgressDialog()
        start(
            "getPaylibEligibleAccount",
            getPaylibEligibleAccountSingle(),
            { view: PhoneNumberChoiceContract.View, result: GetPaylibEligibleAccountQuery.Data? -> loadOnNextEligibleAccount(view, result) },
            { view: PhoneNumberChoiceContract.View, error: Throwable -> loadOnErrorPaylibEligibleAccount(view, error) },
        )
    }

    private fun getPaylibEligibleAccountSingle(): Single<GetPaylibEligibleAccountQuery.Data> {
        return wsRequestManager.paylibRequest.getPaylibEligibleAccount()
    }

    private fun loadOnNextEligibleAccount(
        view: PhoneNumberChoiceContract.View,
        result: GetPaylibEligibleAccountQuery.Data?,
    ) {
        view.hideProgressDialog()
        resultEligibleAccount = result
        // Keeps entries whose label starts with "06" or "07", then drops any entry whose value was
        // already seen, and passes the labels on. Example: labels "0612", "0145", "0612" with
        // values A, B, A give ["0612"]. A null result or phone list gives an empty list.
        val items = result?.getPaylibEligibleAccount?.phoneNumbers
            ?.filter { it?.label!!.startsWith("06") || it.label!!.startsWith("07") }
            ?.distinctBy { it?.value }
            ?.map {
                it?.label!!
            }
            .orEmpty()

        view.displayPaylibEligibleAccount(items, null, false)
    }

    @VisibleForTesting
    private fun loadOnErrorPaylibEligibleAccount(
        view: PhoneNumberChoiceContract.View,
        throwable: Throwable,
    ) {
        // Only forwards the error; this handler does not call hideProgressDialog.
        view.displayPaylibEligibleAccountError(throwable)
    }

    override fun loadUpdatePaylibUserInformation(iban: String?, phoneNumber: String?) {
        view?.showProgressDialog()
        start(
            "updateGetPaylibUserInformation",
            updatePaylibUserInformationSingle(iban, phoneNumber),
            { view: PhoneNumberChoiceContract.View, result: UpdatePaylibUserInformationMutation.Data? -> loadOnNextUpdateUserInformation(view, result) },
            { view: PhoneNumberChoiceContract.View, error: Throwable -> loadOnErrorPaylibUpdateUserInformation(view, error) },
        )
    }

    private fun updatePaylibUserInformationSingle(iban: String?, phoneNumber: String?): Single<UpdatePaylibUserInformationMutation.Data> {
        view?.showProgressDialog()
        return wsRequestManager.paylibRequest.updatePaylibUserInformation(
            Input.optional(iban),
            Input.optional(phoneNumber),
        )
    }

    private fun loadOnNextUpdateUserInformation(view: PhoneNumberChoiceContract.View, result: UpdatePaylibUserInformationMutation.Data?) {
        view.hideProgressDialog()
        // The cached user information is cleared before the view is told. onUpdateOk receives the
        // returned phone number value, or null if any step of the chain is null.
        cachesProvider.sessionCache.paylibCache.clearUserInformation()
        view.onUpdateOk(
            result
                ?.updatePaylibUserInformation
                ?.phoneNumber
                ?.value,
        )
    }

    @VisibleForTesting
    private fun loadOnErrorPaylibUpdateUserInformation(view: PhoneNumberChoiceContract.View, throwable: Throwable) {
        view.hideProgressDialog()
        view.showNetworkError(throwable, WSErrorMsgSource.CMS_WS_DEFAULT)
    }

    val elligleAccountValuePhoneNumbers: List<String>
        get() {
            // Applies the same filter and deduplication as loadOnNextEligibleAccount, so the
            // values line up index by index with the labels shown. It must be read only after a
            // successful load; otherwise the !! throws NullPointerException.
            val items = resultEligibleAccount?.getPaylibEligibleAccount?.phoneNumbers!!
                .filter { it?.label!!.startsWith("06") || it.label!!.startsWith("07") }
                .distinctBy { it?.value }
                .map {
                    it?.value!!
                }
            return items
        }

    companion object
}
