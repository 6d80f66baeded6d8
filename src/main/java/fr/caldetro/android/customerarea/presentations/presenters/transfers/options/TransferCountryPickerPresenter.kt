package fr.caldetro.android.customerarea.presentations.presenters.transfers.options

import fr.caldetro.android.customerarea.application.LCLApplication
import fr.caldetro.android.customerarea.core.common.utils.StringUtils
import fr.caldetro.android.customerarea.presentations.contracts.transfers.TransferCountryPickerContract
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter
import fr.caldetro.android.customerarea.viewmodels.transfers.options.TransferCountryViewModel

import java.util.ArrayList

class TransferCountryPickerPresenter : BasePresenter<TransferCountryPickerContract.View>(), TransferCountryPickerContract.Presenter {

    override fun injectComponent() {
        LCLApplication.getAppComponent().inject(this)
    }

    /***********************************
     * PUBLIC METHODS IMPLEMENTATION
     */

    /**
     * Permet d'afficher la liste des pays en fonction du terme recherché
     *
     * @param country Terme recherché
     * @param allCountries Liste des pays
     * @param clientCountries Liste des pays les plus fréquemment utilisés
     */
    override fun searchCountries(country: String, allCountries: List<TransferCountryViewModel>, clientCountries: List<TransferCountryViewModel>) {

        // Exclure les pays les plus fréquents afin d'éviter de les afficher en double
        val countriesToDisplay = allCountries.filterNot { it in clientCountries }.filter {
            // Matching ignores accents and case. For example, "equ" matches "Équateur". An empty
            // search matches every country.
            StringUtils.stripAccents(it.name).contains(StringUtils.stripAccents(country), true)
        }

        // Indiquer si le terme trouvé match les pays les plus fréquents
        val countriesMostUseContainsTerm = clientCountries.any {
            // This is computed over the frequent countries separately because they were already
            // removed from countriesToDisplay. `in` above uses equals on the view models.
            StringUtils.stripAccents(it.name).contains(StringUtils.stripAccents(country), true)
        }

        view?.displayCountries(ArrayList(countriesToDisplay), countriesMostUseContainsTerm)
    }
}
