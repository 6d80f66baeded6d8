package fr.caldetro.android.customerarea.dsp2.notifications

import fr.caldetro.android.customerarea.application.LCLApplication
import fr.caldetro.android.customerarea.core.data.milerix.model.opt.MileRixResponse
import fr.caldetro.android.customerarea.presentations.contracts.common.NotifOptContract
import fr.caldetro.android.customerarea.presentations.presenters.milerix.NotifOptPresenter

/**
 * Presenter of the screen proposing to receive the notifications of the operations to validate:
 * once opted in, the screen closes on the synthesis.
 */
class ActivateNotificationPresenter : NotifOptPresenter<NotifOptContract.NotifOptView>() {

    override fun injectComponent() {
        LCLApplication.getAppComponent().inject(this)
    }

    override fun optInNotifOnNext(view: NotifOptContract.NotifOptView, mileRixResponse: MileRixResponse) {
        view.displaySynthesis()
    }
}
