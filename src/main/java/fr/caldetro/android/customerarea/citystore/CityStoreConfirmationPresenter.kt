package fr.caldetro.android.customerarea.citystore

import fr.caldetro.android.customerarea.presentations.contracts.BaseContract
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter

/**
 * Presenter of the city store registration confirmation step. The app component has no injection
 * for it (its injector only fills the shared presenter fields), so it injects nothing itself.
 */
class CityStoreConfirmationPresenter : BasePresenter<BaseContract.BaseView>() {

    override fun injectComponent() {
        // Not part of the app component.
    }
}
