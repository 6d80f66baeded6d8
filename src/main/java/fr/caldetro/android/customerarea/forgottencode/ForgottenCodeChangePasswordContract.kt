/*
 * Defines the contract between the change-code screen and its presenter. The presenter gathers the
 * new code, its confirmation and the birth date, then runs the change, while the view shows steps,
 * outcomes and per-step profile details.
 */
package fr.caldetro.android.customerarea.forgottencode

import fr.caldetro.android.customerarea.core.common.models.Profile

interface ForgottenCodeChangePasswordContract {

    interface Presenter {
        fun setNewPassword(newPassword: String)
        fun setConfirmNewPassword(confirmNewPassword: String)
        fun setBirthDay(year: Int, month: Int, day: Int)
        fun technicalErrorOccured()
        fun changeUserPassword()
        fun profileInfoChange(actualStep: Int)
    }

    interface View : BaseCodeForgottenContract.View {
        fun displayStepView(step: Int)
        fun showPersonalCodeError()
        fun displayCongratsScreen()
        fun navigateToListProfil()
        fun logout()
        /**
         * actualStep echoes the value given to profileInfoChange, so the view fills the matching
         * step.
         */
        fun updateProfileInfo(
            actualStep: Int,
            profile: Profile?,
            labelProfile: String,
            civility: String?,
            marche: String?
        )
    }
}
