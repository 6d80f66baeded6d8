/*
 * After an account is added, the presenter clears the cache and then has the view navigate to the
 * synthesis.
 */
package fr.caldetro.android.customerarea.presentations.contracts.banks

import fr.caldetro.android.customerarea.presentations.contracts.BaseContract

interface AggregAddAccountSuccessContract {

    interface Presenter {
        fun clearCacheAndNavigateToSynthesis()
    }

    interface View : BaseContract.BaseView {
        fun navigateToSynthesis()
    }
}
