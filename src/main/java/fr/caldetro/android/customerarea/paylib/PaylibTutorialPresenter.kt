/*
 * Drives a Paylib tutorial screen through four server calls: disabling Paylib, activating it with
 * an IBAN and phone number, checking account eligibility, and updating the user's Paylib details.
 * Each public action shows a progress dialog, hands a request Single and its success and error
 * callbacks to the base presenter's start under its own tag, and finishes through the shared
 * onNext or onError. onNext closes the screen with an action code: 0 after disabling, 1 after an
 * update and 2 after activation. The eligibility check instead opens the phone-number step or a
 * not-eligible dialog, and stores its response in resultEligibleAccount.
 */
package fr.caldetro.android.customerarea.paylib

import androidx.annotation.VisibleForTesting

import com.apollographql.apollo.api.Input

import fr.caldetro.android.customerarea.application.LCLApplication
import fr.caldetro.android.customerarea.core.network.requests.paylib.ActivatePaylibMutation
import fr.caldetro.android.customerarea.core.paylib.DisablePaylibMutation
import fr.caldetro.android.customerarea.core.network.requests.paylib.GetPaylibEligibleAccountQuery
import fr.caldetro.android.customerarea.core.network.requests.paylib.UpdatePaylibUserInformationMutation
import fr.caldetro.android.customerarea.enums.WSErrorMsgSource
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter
import fr.caldetro.android.customerarea.utils.PaylibUtils

import io.reactivex.Single

class PaylibTutorialPresenter : BasePresenter<PaylibTutorialContract.View>(), PaylibTutorialContract.Presenter {

    /**
     * Set only by onGetPaylibEligibleAccountSuccess, so reading it before an eligibility response
     * has arrived throws an uninitialized-property exception.
     */
    private lateinit var resultEligibleAccount: GetPaylibEligibleAccountQuery.Data

    override fun injectComponent() {
        LCLApplication.getAppComponent().inject(this)
    }
    /**
     * Uses the currently attached view, so with no view the progress dialog is skipped but the
     * request is still started.
     */
    override fun disablePaylib() {
        view?.showProgressDialog()
        start(LOAD_DISABLE_PAYLIB,
            startDisablePaylib(),
            { view, _ -> loadOnNextDisablePaylib(view) },
            ::loadOnErrorDisablePaylib)
    }

    private fun startDisablePaylib(): Single<DisablePaylibMutation.Data> {
        return wsRequestManager.paylibRequest.disablePaylib()
    }

    @VisibleForTesting
    fun loadOnNextDisablePaylib(view: PaylibTutorialContract.View) {
        onNext(
            view = view,
            actionCode = 0
        )
    }

    @VisibleForTesting
    fun loadOnErrorDisablePaylib(view: PaylibTutorialContract.View, error: Throwable) {
        onError(view, error)
    }

    /**
     * The dialog and the request run inside startOnViewAttached, so they receive the view given by
     * that call rather than the nullable view property.
     */
    override fun loadActivatePaylib(iban: String, phoneNumber: String) {
        startOnViewAttached(LOAD_ENABLE_PAYLIB) { view ->
            view.showProgressDialog()
            start(LOAD_ENABLE_PAYLIB,
                getActivatePaylibSingle(iban, phoneNumber),
                { view, _ -> onActivatePaylibSuccess(view) },
                ::onActivatePaylibError)
        }
    }

    private fun getActivatePaylibSingle(iban: String, phoneNumber: String): Single<ActivatePaylibMutation.Data> {
        return wsRequestManager.paylibRequest.activatePaylib(iban, phoneNumber)
    }

    private fun onActivatePaylibSuccess(view: PaylibTutorialContract.View) {
        onNext(
            view = view,
            actionCode = 2
        )
    }

    private fun onActivatePaylibError(view: PaylibTutorialContract.View, error: Throwable) {
        onError(view, error)
    }

    override fun loadGetPaylibEligibleAccount() {
        view?.showProgressDialog()
        start(TAG_PAYLIB_ELIGIBLE_ACCOUNT,
            getPaylibEligibleAccountSingle(),
            ::onGetPaylibEligibleAccountSuccess,
            ::onGetPaylibEligbleAccountError)
    }

    private fun getPaylibEligibleAccountSingle(): Single<GetPaylibEligibleAccountQuery.Data> {
        return wsRequestManager.paylibRequest.getPaylibEligibleAccount()
    }

    @VisibleForTesting
    fun onGetPaylibEligibleAccountSuccess(view: PaylibTutorialContract.View, result: GetPaylibEligibleAccountQuery.Data?) {
        view.hideProgressDialog()
        // The non-null assertion means a null result raises an exception here instead of reaching
        // the eligibility check.
        resultEligibleAccount = result!!

        if (PaylibUtils.isElligible(resultEligibleAccount)) {
            view.startPhoneNumberChoiceActivity()
        } else {
            view.showDialogNotEligible()
        }
    }

    @VisibleForTesting
    fun onGetPaylibEligbleAccountError(view: PaylibTutorialContract.View, error: Throwable) {
        onError(view, error)
    }

    /**
     * Reads the IBAN and phone numbers from the session's cached Paylib user information, so that
     * information must already be cached for this overload to reach the server.
     */
    override fun updatePaylibUserInformation(changeFavoriteBank: Boolean) {
        val sessionCache = cachesProvider.sessionCache
        val iban = sessionCache.paylibCache.getPaylibUserInformationResponse?.getPaylibUserInformation?.iban?.value
        val phoneNumber = PaylibUtils.parseValidatedPhoneNumberValue(sessionCache.paylibCache.getPaylibUserInformationResponse?.getPaylibUserInformation?.phoneNumbers?.filterNotNull())
        startOnViewAttached(UPDATE_PAYLIB) { view ->
            if (phoneNumber.isNullOrBlank() || iban.isNullOrBlank()) {
                onError(view, IllegalArgumentException("Missing iban or phoneNumber info"))
            } else {
                // Delegates to the explicit overload, which opens its own startOnViewAttached
                // block under the same UPDATE_PAYLIB tag.
                updatePaylibUserInformation(iban = iban, phoneNumber = phoneNumber, changeFavoriteBank = changeFavoriteBank)
            }
        }
    }

    override fun updatePaylibUserInformation(iban: String, phoneNumber: String, changeFavoriteBank: Boolean) {
        startOnViewAttached(UPDATE_PAYLIB) { view ->
            view.showProgressDialog()
            start(UPDATE_PAYLIB,
                if (changeFavoriteBank) {
                    updatePaylibUserInformationSingle(iban = iban,
                        phoneNumber = phoneNumber,
                        changeFavoriteBank = true)
                } else updatePaylibUserInformationSingle(iban = iban,
                    phoneNumber = phoneNumber,
                    userProfile = "P"),
                { view, _ -> updatePaylibUserInformationOnSuccess(view) },
                ::updatePaylibUserInformationOnError
            )
        }
    }

    override fun setPageLCLByDefaultForPaylibDisplayed() {
        // Does nothing when there is no current profile or it has no identifier.
        userSession.currentProfile?.identifier
            ?.let { sharedPreferencesProvider.profilePreferences
                .setPageLCLByDefaultForPaylibDisplayed(it) }
    }

    /**
     * Each argument is wrapped with Input.optional before being passed on, including the null
     * defaults for the field the caller does not set.
     */
    private fun updatePaylibUserInformationSingle(iban: String, phoneNumber: String, changeFavoriteBank: Boolean? = null, userProfile: String? = null): Single<UpdatePaylibUserInformationMutation.Data>{
        return wsRequestManager.paylibRequest.updatePaylibUserInformation(Input.optional(iban),
            Input.optional(phoneNumber),
            Input.optional(userProfile),
            Input.optional(changeFavoriteBank))
    }

    @VisibleForTesting
    fun updatePaylibUserInformationOnSuccess(view: PaylibTutorialContract.View) {
        onNext(
            view = view,
            actionCode = 1)
    }

    @VisibleForTesting
    fun updatePaylibUserInformationOnError(view: PaylibTutorialContract.View, error: Throwable) {
        onError(view, error)
    }

    /**
     * Shared success path: the dialog is hidden before setResultAndFinish so the screen does not
     * finish with the progress dialog still showing.
     */
    private fun onNext(view: PaylibTutorialContract.View, actionCode: Int) {
        view.hideProgressDialog()
        view.setResultAndFinish(actionCode)
    }

    /**
     * Shared failure path for every request and for the missing-data case, always using the
     * CMS_WS_DEFAULT message source.
     */
    private fun onError(view: PaylibTutorialContract.View, error: Throwable) {
        view.hideProgressDialog()
        view.showNetworkError(
            error,
            WSErrorMsgSource.CMS_WS_DEFAULT
        )
    }

    /**
     * Each request gets a separate tag for start, so the four calls are tracked apart from one
     * another.
     */
    companion object {
        private const val LOAD_DISABLE_PAYLIB = "loadDisablePaylib"
        private const val LOAD_ENABLE_PAYLIB = "loadEnablePaylib"
        private const val TAG_PAYLIB_ELIGIBLE_ACCOUNT = "TAG_PAYLIB_ELIGIBLE_ACCOUNT"
        private const val UPDATE_PAYLIB = "updatePaylibUserInformation"
    }
}
