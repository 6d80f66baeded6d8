/*
 * Defines the Paylib tutorial screen's presenter and view, plus the action codes 0 to 2 whose
 * allowed values the ActionCode annotation restricts.
 */
package fr.caldetro.android.customerarea.paylib

import androidx.annotation.IntDef

import fr.caldetro.android.customerarea.presentations.contracts.BaseContract

import kotlin.annotation.AnnotationRetention

interface PaylibTutorialContract {
    interface Presenter {
        fun loadGetPaylibEligibleAccount()
        fun disablePaylib()
        fun updatePaylibUserInformation(iban: String, phoneNumber: String, changeFavoriteBank: Boolean = false)
        fun loadActivatePaylib(iban: String, phoneNumber: String)
        fun setPageLCLByDefaultForPaylibDisplayed()
        fun updatePaylibUserInformation(changeFavoriteBank: Boolean = false)
    }
    interface View: BaseContract.BaseView {
        fun showDialogNotEligible()
        fun setResultAndFinish(actionCode: Int)
        fun startPhoneNumberChoiceActivity()
    }

    companion object {
        @Retention(AnnotationRetention.SOURCE)
        @IntDef(DEACTIVATE, UPDATE, ACTIVATE)
        annotation class ActionCode
        /**
         * The parameters screen also uses these as enrollment statuses: a not-enrolled error opens
         * the tutorial with DEACTIVATE, and UPDATE selects the subtitle with receiving activated
         * and sending deactivated.
         */
        const val DEACTIVATE = 0
        const val UPDATE = 1
        const val ACTIVATE = 2
    }
}
