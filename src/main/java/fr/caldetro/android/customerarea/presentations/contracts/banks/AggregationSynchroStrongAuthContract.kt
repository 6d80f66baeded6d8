/*
 * Declares a presenter that receives one list of credential entries for either validation or
 * cancellation, and a view that adds returnToSynchroPage.
 */
package fr.caldetro.android.customerarea.presentations.contracts.banks

import android.util.Pair
import fr.caldetro.android.customerarea.presentations.contracts.BaseContract
import fr.caldetro.android.customerarea.viewmodels.banks.CredentialViewModel

interface AggregationSynchroStrongAuthContract {

    interface Presenter {
        /**
         * Each entry is an android.util.Pair, not kotlin.Pair, holding a CredentialViewModel and
         * its string value. cancelCredentials takes exactly the same list shape.
         */
        fun validateCredentials(credentialsValues: List<Pair<CredentialViewModel, String>>)

        fun cancelCredentials(credentialsValues: List<Pair<CredentialViewModel, String>>)
    }

    interface View : BaseContract.BaseView {
        fun returnToSynchroPage()
    }
}
