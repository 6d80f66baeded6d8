/*
 * Links the account chooser's presenter and view: the presenter fetches accounts or requests a
 * token and replies through the view's display methods or its two error callbacks.
 */
package fr.caldetro.android.customerarea.digiconso

import fr.caldetro.android.customerarea.presentations.contracts.BaseContract

interface ChooserConsoCreditContract {
    interface ChooserConsoCreditPresenter {
        fun getAccounts(parcoursId: String)
        fun callPostToken(viewModel: DigiconsoAccountViewModel, parcoursId: String)
    }

    interface ChooserConsoCreditView : BaseContract.BaseView {
        /**
         * idCodeOffre defaults to null, so callers without an offer code can omit it.
         */
        fun displayAccounts(list:  List<DigiconsoAccountViewModel>, parcoursId: String, idCodeOffre: String? = null)
        fun showError(error: Throwable?)
        fun displayWebViewDigiconso(url: String?, nniHmiToken: String?)
        fun showErrorToken(error: Throwable?)
    }
}
