/*
 * Contract for enrollment screens: the presenter starts un-enroll or init calls, and the view
 * reacts by opening the waiting screen, enrollment or a technical error.
 */
package fr.caldetro.android.customerarea.dsp2.connexion

import fr.caldetro.android.customerarea.cloudcard.CloudCardContract

interface BaseInitEnrollmentContract {
    interface View : CloudCardContract.CloudCardView {
        fun navigateWaitingScreen(requestId: String?, uid: String?)
        fun navigateEnrollment()
        fun showErrorTechnicalPopup()
    }

    interface Presenter {
        fun postDesenrolement()
        fun postInit()
    }
}
