/*
 * Chooses where the congrats screen goes next by checking whether the user session already has a
 * profile for the given id. The one-argument entry postpones the check under SEARCH_PROFILE_TAG
 * until a view is attached, then calls the two-argument overload, which tests can call directly
 * with a view.
 */
package fr.caldetro.android.customerarea.forgottencode

import androidx.annotation.VisibleForTesting
import fr.caldetro.android.customerarea.application.LCLApplication
import fr.caldetro.android.customerarea.core.common.models.Profile
import fr.caldetro.android.customerarea.core.common.models.enums.MarketTypeEnum
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter

class ForgottenCodeCongratsPresenter : BasePresenter<ForgottenCodeCongratsContract.View>() {
    companion object {
        const val SEARCH_PROFILE_TAG = "SEARCH_PROFILE_TAG"
    }
    override fun injectComponent() {
        LCLApplication.getAppComponent().inject(this)
    }

    fun searchProfileByIdBel(idBel: String?) {
        startOnViewAttached(SEARCH_PROFILE_TAG) { view -> searchProfileByIdBel(idBel, view) }
    }

    @VisibleForTesting
    fun searchProfileByIdBel(idBel: String?, view: ForgottenCodeCongratsContract.View) {
        // A non-null id with no stored profile goes to login for that id. A null id, or an id
        // whose profile already exists, goes to the profile list.
        if (idBel != null && !userSession.profileByIdExist(idBel)) {
            view.showConnexionActivity(idBel)
        } else {
            view.showProfilesList()
        }
    }

    fun updateProfileMarketChoice(marketType: MarketTypeEnum) {
        // The new Profile has only marketChoice set before it becomes the session's current
        // profile.
        val profile = Profile().apply {
            marketChoice = marketType
        }
        userSession.setCurrentProfile(profile, false)
    }
}
