/*
 * Concrete enrollment presenter for ChangePhoneActivity, adding only injection of itself through
 * the application component.
 */
package fr.caldetro.android.customerarea.dsp2.connexion

import fr.caldetro.android.customerarea.application.LCLApplication

class ChangePhonePresenter : BaseInitEnrollmentPresenter<BaseInitEnrollmentContract.View>(),
    BaseInitEnrollmentContract.Presenter {

    override fun injectComponent() {
        LCLApplication.getAppComponent().inject(this)
    }
}
