package fr.caldetro.android.customerarea.savingcard

import fr.caldetro.android.customerarea.application.LCLApplication
import fr.caldetro.android.customerarea.presentations.contracts.BaseContract
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter

/**
 * Presenter of the saving card settings round screen, made and injected by the app component. Only what the
 * component gives it is here: the screen that uses it is not in the app.
 */
class SavingCardSettingsRoundPresenter : BasePresenter<BaseContract.BaseView>() {

    override fun injectComponent() {
        LCLApplication.getAppComponent().inject(this)
    }
}
