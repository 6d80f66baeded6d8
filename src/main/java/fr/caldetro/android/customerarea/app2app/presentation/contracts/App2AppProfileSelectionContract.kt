/*
 * Profile choice in the app-to-app flow: the view is a profile list that also gets its items'
 * events. The presenter learns which position changed and whether to log in.
 */
package fr.caldetro.android.customerarea.app2app.presentation.contracts

import fr.caldetro.android.customerarea.adapters.ListProfilesAdapter
import fr.caldetro.android.customerarea.presentations.contracts.authentication.ListProfilesContract

interface App2AppProfileSelectionContract {

    interface Presenter {
        fun onProfileListChanged(view: ListProfilesContract.View, profilePosition: Int, newProfile: Boolean, shouldLoginProfile: Boolean)
    }

    interface View : ListProfilesContract.View, ListProfilesAdapter.ProfileItemListener
}
