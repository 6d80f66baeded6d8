/*
 * Drives the phone-number step of strong-authentication enrolment and of Paylib setup by turning
 * view requests into GraphQL calls through wsRequestManager and routing each result back to the
 * view. Each request is launched with start under a string tag and paired with an on-next and an
 * on-error handler. The eligible-account query stores its result in resultEligibleAccount, which
 * getElligleAccountValuePhoneNumbers reads later, so that query must have succeeded first.
 * Enrolment failures are retried once, counted by initErrorCounter, before the user is logged out.
 */
package fr.caldetro.android.customerarea.dsp2.enrollment.presentations.presenter

import android.os.Build

import androidx.annotation.VisibleForTesting

import com.apollographql.apollo.api.Input

import fr.caldetro.android.customerarea.application.LCLApplication
import fr.caldetro.android.customerarea.core.apollo.ApolloResponseException
import fr.caldetro.android.customerarea.core.network.requests.enrollment.InitEnrollmentMutation
import fr.caldetro.android.customerarea.core.network.requests.paylib.GetPaylibEligibleAccountQuery
import fr.caldetro.android.customerarea.core.network.requests.paylib.InitPaylibSCAMutation
import fr.caldetro.android.customerarea.core.network.requests.paylib.UpdatePaylibUserInformationMutation
import fr.caldetro.android.customerarea.dsp2.connexion.BaseInitStrongAuthPresenter
import fr.caldetro.android.customerarea.dsp2.enrollment.presentations.contracts.PhoneNumberChoiceContract
import fr.caldetro.android.customerarea.enums.WSErrorMsgSource
import fr.caldetro.android.customerarea.mvp.rx.callbacks.OnError

import io.reactivex.Single

class PhoneNumberChoicePresenter(private val friendlyName: String?) :
    BaseInitStrongAuthPresenter<PhoneNumberChoiceContract.View>(),
    PhoneNumberChoiceContract.Presenter {

    /**
     * Counts initEnrolment calls, retries included, and is never decremented, so every enrolment
     * attempt on this presenter shares one retry budget.
     */
    private var initErrorCounter = 0

    /**
     * Holds the last eligible-account response so the value list can be rebuilt in the same order
     * as the labels shown to the user; it stays null until that query succeeds.
     */
    private var resultEligibleAccount: GetPaylibEligibleAccountQuery.Data? = null

    /**
     * The tags identify requests for start and cancel, so reusing a tag lets a new request be
     * matched with an earlier one.
     */
    companion object {
        private const val INIT_ENROLMENT = "initEnrolment"
        private const val INIT_PAYLIB_SCA = "TAG_INIT_PAYLIB_SCA"
        private const val GET_PAYLIB_ELIGIBLE_ACCOUNT = "getPaylibEligibleAccount"
        private const val UPDATE_PAYLIB_USER_INFORMATION = "updateGetPaylibUserInformation"
        /**
         * Only numbers whose label begins with one of these two prefixes are offered.
         */
        private const val MOBILE_PREFIX_06 = "06"
        private const val MOBILE_PREFIX_07 = "07"
    }

    override fun injectComponent() {
        LCLApplication.getAppComponent().inject(this)
    }

    override fun loadInitPaylibSca(operationId: String, phoneNumber: String) {
        view?.showProgressDialog()
        start(
            INIT_PAYLIB_SCA,
            initPaylibScaSingle(operationId, phoneNumber),
            { view, result ->
                initPaylibScaOnNext(
                    view,
                    result
                )
            },
            OnError { view, error ->
                initPaylibScaOnError(
                    view,
                    error
                )
            })
    }

    private fun initPaylibScaSingle(
        operationId: String,
        phoneNumber: String?
    ): Single<InitPaylibSCAMutation.Data> {
        // Stays null when there is no current profile or it has no strong-auth data.
        val topEnrolement = userSession.currentProfile?.strongAuthData?.topEnrolement
        return wsRequestManager.paylibRequest.initPaylibSCA(operationId, Input.optional(phoneNumber), Input.optional(topEnrolement))
    }

    @VisibleForTesting
    fun initPaylibScaOnNext(view: PhoneNumberChoiceContract.View, result: InitPaylibSCAMutation.Data) {
        view.hideProgressDialog()

        // The match ignores case, so "OK" also passes; a null status or any other value only hides
        // the dialog and leaves the user on this screen.
        if (result.initPaylibSCA?.status.equals("ok",true)) {
            view.displayTakeOtpSmsForPaylibTransfer()
        }
    }

    @VisibleForTesting
    fun initPaylibScaOnError(view: PhoneNumberChoiceContract.View, error: Throwable) {
        view.hideProgressDialog()
        view.showNetworkError(error, WSErrorMsgSource.CMS_WS_DEFAULT)
    }

    override fun initEnrolment(index: Int) {
        // Incremented before the request starts, so the first call sets it to 1 and the retry sets
        // it to 2.
        initErrorCounter++
        start(
            INIT_ENROLMENT,
            initEnrolmentSingle(index, friendlyName),
            { view, result ->
                initEnrolmentOnNext(
                    view,
                    result
                )
            },
            OnError { view, error -> initEnrolmentOnError(view, index, error) })
    }

    private fun initEnrolmentSingle(
        index: Int,
        friendlyName: String?
    ): Single<InitEnrollmentMutation.Data> {
        // The mutation receives the index as a string, the device model, the constructor's
        // friendlyName and the cloud-card uuid.
        val uuid = cloudCardProvider.uuid
        val model = getModel()
        return wsRequestManager.getEnrollmentRequestApollo().init(
            index.toString(),
            model,
            friendlyName,
            uuid
        )
    }

    @VisibleForTesting
    fun initEnrolmentOnNext(view: PhoneNumberChoiceContract.View, result: InitEnrollmentMutation.Data) {
        view.hideProgressDialog()
        // The session is marked as enrolled, but navigation still goes ahead with the same uid.
        if ("undefined" == result.initEnrollment?.uid) {
            // Cas initEnrolemnt est incohérent.
            // Le mode sera considéré comme enrolé localement.
            userSession.currentProfile?.strongAuthData = userSession.currentProfile?.strongAuthData?.copy(isEnrolled = true)
        }
        // Only an explicit true selects the OTP code screen; false or a missing flag leads to
        // device choice.
        if (result.initEnrollment?.voiceOtpFlag == true) {
            view.startOtpCodeActivity(result.initEnrollment?.uid)
        } else {
            view.startOtpDeviceChoiceActivity(result.initEnrollment?.uid)
        }
    }

    @VisibleForTesting
    fun initEnrolmentOnError(
        view: PhoneNumberChoiceContract.View,
        index: Int,
        error: Throwable
    ) {
        // With the counter at 1 the call is retried once; when that retry fails, the counter is 2
        // and the user is logged out. The old request is cancelled under the same tag before
        // restarting.
        if (initErrorCounter < 2) {
            cancel(INIT_ENROLMENT)
            initEnrolment(index)
        } else {
            // A maintenance error code sends an extra analytics page before the logout.
            if (ApolloResponseException.getRawErrorCode(error) == "FCT_METHOD_MAINTENANCE") {
                xitiManager.sendPage("Operations::DSP2::Erreur_Service_Indisponible")
            }
            view.hideProgressDialog()
            view.showErrorAndLogout()
        }
    }

    override fun displayEnterCodeSMS(view: PhoneNumberChoiceContract.View, uid: String) {
        view.displayTakeOtpSms(uid)
    }

    override fun loadGetPaylibEligibleAccount() {
        view?.showProgressDialog()
        start(
            GET_PAYLIB_ELIGIBLE_ACCOUNT,
            getPaylibEligibleAccountSingle(),
            { view, result ->
                loadOnNextEligibleAccount(
                    view,
                    result
                )
            },
            OnError { view, throwable -> loadOnErrorPaylibEligibleAccount(view, throwable) })
    }

    private fun getPaylibEligibleAccountSingle(): Single<GetPaylibEligibleAccountQuery.Data> {
        return wsRequestManager.paylibRequest.getPaylibEligibleAccount()
    }

    private fun loadOnNextEligibleAccount(view: PhoneNumberChoiceContract.View, result: GetPaylibEligibleAccountQuery.Data?) {
        view.hideProgressDialog()
        resultEligibleAccount = result

        // An empty list is still sent to the view when the response has no phone numbers.
        val eligibleAccounts = mutableListOf<String>()
        val eligibleAccountsResult = result?.getPaylibEligibleAccount
        eligibleAccountsResult?.phoneNumbers?.let { phoneNumbers ->
            val filterNumbers = phoneNumbers.filter {
                // Filtering is done on the label, while duplicates are found by value, so two
                // labels with the same number keep only the first one.
                it?.label?.startsWith(MOBILE_PREFIX_06)!!
                        || it?.label?.startsWith(MOBILE_PREFIX_07)!!
            }
            // For example, labels "06 A" and "06 B" with the same value, plus "01 C", give just
            // ["06 A"].
            val distinctNumbers = filterNumbers.distinctBy {
                it?.value
            }
            val distinctLabels = distinctNumbers.map {
                it?.label!!
            }

            eligibleAccounts.addAll(distinctLabels)
        }
        view.displayPaylibEligibleAccount(eligibleAccounts, null, false)
    }

    @VisibleForTesting
    fun loadOnErrorPaylibEligibleAccount(view: PhoneNumberChoiceContract.View, throwable: Throwable) {
        view.displayPaylibEligibleAccountError(throwable)
    }

    override fun loadUpdatePaylibUserInformation(iban: String?, phoneNumber: String?) {
        view?.showProgressDialog()
        start(
            UPDATE_PAYLIB_USER_INFORMATION,
            updatePaylibUserInformationSingle(iban, phoneNumber),
            { view, result ->
                loadOnNextUpdateUserInformation(
                    view,
                    result
                )
            },
            OnError { view, throwable -> loadOnErrorPaylibUpdateUserInformation(view, throwable) })
    }

    private fun updatePaylibUserInformationSingle(iban: String?, phoneNumber: String?): Single<UpdatePaylibUserInformationMutation.Data> {
        view?.showProgressDialog()

        return wsRequestManager.paylibRequest.updatePaylibUserInformation(
            Input.optional(iban),
            Input.optional(phoneNumber)
        )
    }

    private fun loadOnNextUpdateUserInformation(view: PhoneNumberChoiceContract.View, result: UpdatePaylibUserInformationMutation.Data?) {
        view.hideProgressDialog()
        // The cached Paylib user information is dropped only after the server accepts the update;
        // the phone value passed on may be null.
        cachesProvider.sessionCache.paylibCache.clearUserInformation()
        val phoneNumber =  result?.updatePaylibUserInformation?.phoneNumber?.value
        view.onUpdateOk(phoneNumber)
    }

    @VisibleForTesting
    fun loadOnErrorPaylibUpdateUserInformation(view: PhoneNumberChoiceContract.View, throwable: Throwable) {
        view.hideProgressDialog()
        view.showNetworkError(throwable, WSErrorMsgSource.CMS_WS_DEFAULT)
    }

    override fun getElligleAccountValuePhoneNumbers(): List<String> {
        // Applies the same filter and dedup as loadOnNextEligibleAccount, so index i here is the
        // value for label i there; changing one without the other misaligns the choices.
        return resultEligibleAccount?.getPaylibEligibleAccount?.phoneNumbers!!.filter {
            it?.label?.startsWith(MOBILE_PREFIX_06)!!
                    || it?.label?.startsWith(MOBILE_PREFIX_07)!!
        }.distinctBy { it?.value }.map {
            it?.value!!
        }
    }

    private fun getModel(): String {
        var deviceModel: String = Build.MODEL
        val deviceManufacturer: String = Build.MANUFACTURER
        // The manufacturer is prepended only when the model does not already contain it, ignoring
        // case: manufacturer "Acme" with model "X1" gives "Acme X1", while model "acme X1" is sent
        // unchanged.
        if (!deviceModel.contains(deviceManufacturer, true)) {
            deviceModel = "$deviceManufacturer $deviceModel"
        }
        return deviceModel
    }
}
