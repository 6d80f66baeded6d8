/*
 * Last app-to-app screen: the presenter redirects with an rsc and reports a payment cancellation;
 * the view opens the url.
 */
package fr.caldetro.android.customerarea.app2app.presentation.contracts

import fr.caldetro.android.customerarea.presentations.contracts.BaseContract

interface App2AppSuccessContract {

    interface Presenter {
        fun redirect(rsc: String)

        fun isPispCancellation(): Boolean
    }

    interface View : BaseContract.BaseView {
        fun goBackToTpp(url: String)
    }
}
