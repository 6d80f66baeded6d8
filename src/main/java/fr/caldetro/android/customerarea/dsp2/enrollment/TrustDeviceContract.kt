/*
 * Adds to the base enrollment contract the eligibility call and the view's finalizeConnexion exit
 * used by TrustDevicePresenter.
 */
package fr.caldetro.android.customerarea.dsp2.enrollment

import fr.caldetro.android.customerarea.dsp2.connexion.BaseInitEnrollmentContract

interface TrustDeviceContract {

    interface Presenter : BaseInitEnrollmentContract.Presenter {
        fun postEligible()
    }

    interface View : BaseInitEnrollmentContract.View {
        fun finalizeConnexion()
    }
}
