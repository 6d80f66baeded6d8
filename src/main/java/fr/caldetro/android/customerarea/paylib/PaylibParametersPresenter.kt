package fr.caldetro.android.customerarea.paylib

import androidx.annotation.VisibleForTesting

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.application.LCLApplication
import fr.caldetro.android.customerarea.core.apollo.ApolloResponseException
import fr.caldetro.android.customerarea.core.network.requests.paylib.GetPaylibUserInformationQuery
import fr.caldetro.android.customerarea.models.paylib.PaylibOptionsItem
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter
import fr.caldetro.android.customerarea.utils.PaylibErrors
import fr.caldetro.android.customerarea.utils.PaylibUtils

import io.reactivex.Single

class PaylibParametersPresenter: BasePresenter<PaylibParametersContract.View>(), PaylibParametersContract.Presenter {

    private var validatedPhoneNumber: GetPaylibUserInformationQuery.PhoneNumber? = null
    private var ibanValue: String? = null
    /**
     * Stays 0 (DEACTIVATE) until user information loads. It is reset to 0 when the user is not
     * enrolled, and it is what the enrollment item passes to the tutorial.
     */
    var currentEnrolledStatus: Int = 0
        private set

    /* Settings items, by type: 1 = enrollment, 2 = phone number, 3 = account */
    private val itemsParameters  = listOf(
        PaylibOptionsItem(
            1,
            R.string.item_paylib_parameters_activation,
            null,
            R.drawable.ic_ico_paylib_bleu
        ),
        PaylibOptionsItem(
            2,
            R.string.item_paylib_parameters_phone,
            null
        ),
        PaylibOptionsItem(
            3,
            R.string.item_paylib_parameters_account,
            null
        )
    )


    override fun injectComponent() {
        LCLApplication.getAppComponent().inject(this)
    }

     /**
      * Load Paylib user information
      *
      * @param clearCache indicate if the cache need to be cleared before sending the request
      */
     override fun loadGetPaylibUserInformation(clearCache: Boolean) {
         // The default of true drops cached user information before the request is started.
         if(clearCache) {
             cachesProvider.sessionCache.paylibCache.clearUserInformation()
         }
         startOnViewAttached(LOAD_USER_INFORMATION) { view ->
             view.showProgressDialog()
             start(LOAD_USER_INFORMATION, loadGetPaylibUserInformationSingle(),
                { attachedView: PaylibParametersContract.View, result: GetPaylibUserInformationQuery.Data ->
                    loadOnNextUserInformation(attachedView, result)
                },
                { attachedView: PaylibParametersContract.View, error: Throwable ->
                    loadOnErrorUserInformation(attachedView, error)
                })
        }
    }

    /**
     * Method for Paylib user information's request
     */
    private fun loadGetPaylibUserInformationSingle(): Single<GetPaylibUserInformationQuery.Data> {
        return wsRequestManager.paylibRequest.getPaylibUserInformation()
    }

    /**
     * This method is called in case of success of the Paylib user information request
     *
     * @param view paylib parameters view
     * @param result Paylib user information
     */
    @VisibleForTesting
    fun loadOnNextUserInformation(view: PaylibParametersContract.View, result: GetPaylibUserInformationQuery.Data) {
        // Both handlers hide the progress dialog shown before the request.
        view.hideProgressDialog()
        val phoneNumbers = result.getPaylibUserInformation?.phoneNumbers
        val iban = result.getPaylibUserInformation?.iban
        val statusEnrollment = PaylibUtils.getEnrolledStatus(result)
        // These are kept so itemClicked can pass them later. Before a successful load they are
        // null and the status is 0.
        validatedPhoneNumber = PaylibUtils.findValidatedPhoneNumber(phoneNumbers)
        ibanValue = iban?.value
        currentEnrolledStatus = statusEnrollment
        updateItems(view, PaylibUtils.formatPhoneNumberLabel(validatedPhoneNumber), iban?.value, statusEnrollment)
    }

     /**
      * This method is called in case of error of the Paylib user information request
      *
      * @param view paylib parameters view
      * @param throwable container information about the error
      */
    @VisibleForTesting
    fun loadOnErrorUserInformation(view: PaylibParametersContract.View, throwable: Throwable){
        view.hideProgressDialog()
        // Not being enrolled is not shown as an error. The status is reset and the tutorial opens
        // in DEACTIVATE mode, which is also 0.
        when (PaylibUtils.errorCode(throwable)) {
            PaylibErrors.USER_NOT_ENROLLED -> {
                currentEnrolledStatus = 0
                view.startPaylibTutorialActivity(PaylibTutorialContract.DEACTIVATE)
            }
            else -> view.displayGhostMessage(throwable, ApolloResponseException.errorMessage(throwable))
        }
    }

    /**
     * Handle on click on item
     *
     * @param view paylib parameters view
     * @param settingsType item type
     */
    override fun itemClicked(view: PaylibParametersContract.View, settingsType: Int) {
        // Types match itemsParameters. Clicks on any other type do nothing.
        when (settingsType) {
            1 -> {
                view.startPaylibTutorialActivity(currentEnrolledStatus)
            }
            2 -> {
                // The phone screen gets the formatted label, while the account screen gets the raw
                // number value.
                view.startPaylibPhoneNumberActivity(ibanValue, PaylibUtils.formatPhoneNumberLabel(validatedPhoneNumber))
            }
            3 -> {
                view.startPaylibAccountActivity(validatedPhoneNumber?.value)
            }
        }
    }

    /**
     * Update item of parameters list
     *
     * @param view paylib parameters view
     * @param phoneNumber value of current phone number
     * @param iban value of current iban selected
     * @param statusEnrollment enroll status
     */
    private fun updateItems(view: PaylibParametersContract.View, phoneNumber: String?, iban: String?, statusEnrollment: Int) {
        // The subtitle starts with a line break. For UPDATE it becomes "\n<receive text>\n<send
        // text>", and for statuses without text it stays "\n".
        var subTitle = "\n"
        // UPDATE (1) means receive on and send off, 3 means both on, and 4 means receive off and
        // send on. 0 and 2 add no text.
        val (resReceivedId, resSentId) = when (statusEnrollment) {
            PaylibTutorialContract.UPDATE -> {
                Pair(R.string.paylib_parameters_choice_activated_receive, R.string.paylib_parameters_choice_deactivated_send)
            }
            3 -> {
                Pair(R.string.paylib_parameters_choice_activated_receive, R.string.paylib_parameters_choice_activated_send)
            }
            4 -> {
                Pair(R.string.paylib_parameters_choice_deactivated_receive, R.string.paylib_parameters_choice_activated_send)
            }
            else -> Pair(0,0)
        }

        // 0 marks "no resource", so nothing is appended.
        if (resReceivedId != 0) {
            subTitle += context.getString(resReceivedId) + "\n"
        }
        if (resSentId != 0) {
            subTitle += context.getString(resSentId)
        }

        // Items are changed in place, so the list returned by getSettingsItems shows the new
        // descriptions once the view is notified.
        itemsParameters.forEach {
            when(it.type){
                1 -> it.description = subTitle
                2 -> it.description = phoneNumber
                3 -> it.description = PaylibUtils.accountFromIban(iban)
            }
        }
        view.notifyParametersItemsChanged()
    }

    /**
     * Returns the same list instance that updateItems changes, not a copy.
     */
    fun getSettingsItems(): List<PaylibOptionsItem> {
        return itemsParameters
    }

    companion object {
        private const val LOAD_USER_INFORMATION = "getPaylibUserInformation"
    }
}
