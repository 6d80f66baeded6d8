/*
 * Presenter for the app-to-app profile selection screen, which reuses the profile list logic of
 * ListProfilesPresenter. It changes only two things: it injects this subtype through the app
 * component, and it handles list changes differently.
 */
package fr.caldetro.android.customerarea.app2app.presentation.presenters

import fr.caldetro.android.customerarea.app2app.presentation.contracts.App2AppProfileSelectionContract
import fr.caldetro.android.customerarea.application.LCLApplication
import fr.caldetro.android.customerarea.presentations.contracts.authentication.ListProfilesContract
import fr.caldetro.android.customerarea.presentations.presenters.authentication.ListProfilesPresenter

/**
 * Presenter class of ProfileSelection screen Inherits from ListProfilesPresenter to regroup the
 * common skeletton/logic with List Profiles
 */
class App2AppProfileSelectionPresenter : ListProfilesPresenter(), App2AppProfileSelectionContract.Presenter {

    override fun injectComponent() {
        LCLApplication.getAppComponent().inject(this)
    }

    /**
     * newProfile is ignored here, and the whole current profilesList is always redisplayed with
     * the given position and login flag passed through unchanged.
     */
    override fun onProfileListChanged(
        view: ListProfilesContract.View,
        profilePosition: Int,
        newProfile: Boolean,
        shouldLoginProfile: Boolean
    ) {
        val list = profilesList
        view.displayProfiles(list, profilePosition, shouldLoginProfile)
    }
}
