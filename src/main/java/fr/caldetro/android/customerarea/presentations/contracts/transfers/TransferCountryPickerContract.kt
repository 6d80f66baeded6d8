package fr.caldetro.android.customerarea.presentations.contracts.transfers

import fr.caldetro.android.customerarea.presentations.contracts.BaseContract
import fr.caldetro.android.customerarea.viewmodels.transfers.options.TransferCountryViewModel

/**
 * This Contact is responsible of the country picker screen, in transfer flow
 */
interface TransferCountryPickerContract {

    /**
     * alreadyAdded is one flag for the whole result list, not a per-country value.
     */
    interface View : BaseContract.BaseView {

        /**
         * Display the items in recycler view, given the search zone input
         */
        fun displayCountries(countries: List<TransferCountryViewModel>, alreadyAdded: Boolean)
    }


    /**
     * Both country lists are passed on every call rather than held by the presenter, so each
     * search filters whatever lists the caller supplies.
     */
    interface Presenter {

        /**
         * When something changes in the "search edit text" zone we search the countries and display the result in the same screen
         * @param country - the search input as string
         */
        fun searchCountries(country: String, allCountries: List<TransferCountryViewModel>, clientCountries: List<TransferCountryViewModel>)
    }
}
