package fr.caldetro.android.customerarea.dsp2.notifications

import fr.caldetro.android.customerarea.application.LCLApplication
import fr.caldetro.android.customerarea.presentations.contracts.common.NotifOptContract
import fr.caldetro.android.customerarea.presentations.presenters.milerix.NotifOptPresenter

/**
 * Presenter of the activate notification screen, made and injected by the app component. Only what the
 * component gives it is here: the screen that uses it is not in the app.
 */
class ActivateNotificationPresenter : NotifOptPresenter<NotifOptContract.NotifOptView>() {

    override fun injectComponent() {
        LCLApplication.getAppComponent().inject(this)
    }
}
