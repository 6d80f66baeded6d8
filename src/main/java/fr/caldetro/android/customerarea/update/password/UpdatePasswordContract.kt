/*
 * Defines the MVP pair for the password change: View holds what the presenter can drive (steps,
 * stepper, drawers, errors, logout), and Presenter holds what the activity calls. In the activity,
 * loadInformation starts the flow and is called again on each retry, validatePasswordStep and
 * updatePassword carry user input, and the drawer buttons lead to getNewPassword, disableBiometric
 * or shouldLogoutSession.
 */
package fr.caldetro.android.customerarea.update.password

import fr.caldetro.android.customerarea.authentication.presentations.presenters.BaseKeypadView

interface UpdatePasswordContract {
    interface View : BaseKeypadView {
        fun onFinishUpdatePassword()
        fun updatePasswordCloudCard()
        fun logout()
        fun unEnrollUser()
        fun displayValidationDrawer(drawerType: UpdatePasswordValidationDisplay)
        fun displayStepper(maxStep: Int)
        fun displayError(error: Throwable)
        fun displayCalendarStep()
        fun displayNextPasswordStep(step: UpdatePasswordDisplayType, keypad: List<Int>)
        fun errorNewPassword(keypad: List<Int>)
        fun errorWsPassword(error: Throwable, withLogout: Boolean)
    }

    interface Presenter {
        fun loadInformation(loginPersonType: String?)
        fun validatePasswordStep(step: UpdatePasswordDisplayType, password: String)
        fun updatePassword(year: Int?, month: Int?, dayOfMonth: Int?)
        fun updatePasswordCloudCard()
        /**
         * The activity passes false here, which asks for the check without forcing logout.
         */
        fun shouldLogoutSession(view: View, forceLogout: Boolean?)
        fun getNewPassword(): String?
        fun unEnrollUser()
        fun disableBiometric(view: View)
    }
}
