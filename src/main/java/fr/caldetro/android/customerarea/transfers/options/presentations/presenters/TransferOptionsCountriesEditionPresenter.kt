/*
 * Tracks an editable copy of a transfer option list's countries and tells the view whether the
 * user's edits changed it. Assigning editedViewModel snapshots its countries into
 * originalCountries. deleteCountry then removes entries from the edited model by code and
 * redisplays it. checkCountryListChange compares the snapshot with the current list inside a
 * presenter task and hands the boolean to the view. editedViewModel must be assigned first, since
 * both calls do nothing useful without it.
 */
package fr.caldetro.android.customerarea.transfers.options.presentations.presenters

import fr.caldetro.android.customerarea.application.LCLApplication
import fr.caldetro.android.customerarea.core.common.utils.GlobalLogger
import fr.caldetro.android.customerarea.mvp.rx.callbacks.OnError
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter
import fr.caldetro.android.customerarea.transfers.options.presentations.contracts.TransferOptionsCountriesEditionContract
import fr.caldetro.android.customerarea.transfers.options.viewModels.TransferOptionListViewModel
import fr.caldetro.android.customerarea.viewmodels.transfers.options.TransferCountryViewModel
import io.reactivex.Single

class TransferOptionsCountriesEditionPresenter : BasePresenter<TransferOptionsCountriesEditionContract.View>(), TransferOptionsCountriesEditionContract.Presenter {

    private var originalCountries: MutableList<TransferCountryViewModel>? = null
    var editedViewModel: TransferOptionListViewModel? = null
        set(editedViewModel) {
            field = editedViewModel
            // The snapshot is a separate ArrayList, so deleteCountry's reassignment of countries
            // never alters it. A null model or null countries gives an empty snapshot.
            originalCountries = ArrayList(editedViewModel?.countries ?: emptyList())
        }

    override fun injectComponent() {
        LCLApplication.getAppComponent().inject(this)
    }

    override fun deleteCountry(countyToDelete: TransferCountryViewModel?) {
        // The IBAN cache is cleared on every call, even when no model is being edited.
        getCachesProvider().sessionCache.ibanCache.clearCache()

        val viewModel = editedViewModel ?: return
        // Matching is by code, so every entry sharing that code is dropped. A null countyToDelete
        // drops entries whose code is null. Null countries stays null.
        viewModel.countries = viewModel.countries
            ?.filterNot { it.code == countyToDelete?.code }
            ?.toMutableList()
        view?.displayTransferOptions(viewModel)
    }

    override fun checkCountryListChange() {
        start(
            TASK_CHECK_COUNTRY_LIST_CHANGE,
            // Unchanged only when the original and current lists hold exactly the same countries
            Single.fromCallable {
                val previousCountries: List<TransferCountryViewModel> = originalCountries ?: listOf()
                val remainingCountries = editedViewModel?.countries ?: listOf()
                val remainingOrdered = previousCountries.intersect(remainingCountries).toList()
                // True means changed. intersect keeps the snapshot's order, so original [FR, DE,
                // IT] against current [FR, IT] gives [FR, IT], which differs, so true. Current
                // [IT, FR, DE] gives [FR, DE, IT] with equal size, so false: reordering alone
                // counts as unchanged. Current [FR, DE, IT, ES] matches the snapshot but has size
                // 4 against 3, so true.
                previousCountries != remainingOrdered ||
                        editedViewModel?.countries == null ||
                        remainingOrdered.size != editedViewModel?.countries?.size
            },
            { view, result ->
                view.onCountryListChanged(result)
            },
            OnError { _, t ->
                GlobalLogger.log(t)
            }
        )
    }

    companion object {
        private const val TASK_CHECK_COUNTRY_LIST_CHANGE = "TASK_CHECK_COUNTRY_LIST_CHANGE"
    }
}
