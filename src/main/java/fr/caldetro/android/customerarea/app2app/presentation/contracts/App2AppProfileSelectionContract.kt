package fr.caldetro.android.customerarea.app2app.presentation.contracts

import fr.caldetro.android.customerarea.core.common.models.Profile
import fr.caldetro.android.customerarea.presentations.contracts.BaseContract
import fr.caldetro.android.customerarea.presentations.contracts.authentication.ListProfilesContract

interface App2AppProfileSelectionContract {

    interface Presenter {
        fun onProfileListChanged(view: ListProfilesContract.View, profilePosition: Int, newProfile: Boolean, shouldLoginProfile: Boolean)
    }

    interface View : BaseContract.BaseView {
        fun displayProfiles(profiles: MutableList<Profile>?, selectedPosition: Int, autoClick: Boolean)
    }
}
