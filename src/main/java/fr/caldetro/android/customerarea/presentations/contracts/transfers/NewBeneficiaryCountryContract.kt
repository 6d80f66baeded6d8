package fr.caldetro.android.customerarea.presentations.contracts.transfers

import fr.caldetro.android.customerarea.core.network.models.transfers.TempTransferInfo
import fr.caldetro.android.customerarea.presentations.contracts.BaseContract
import fr.caldetro.android.customerarea.viewmodels.transfers.options.TransferCountryViewModel

/**
 * This Contact is responsible of the beneficiary country screen, in transfer flow
 */
interface NewBeneficiaryCountryContract {

    /**
     * Both arguments of populateCountriesList are nullable. The view must cope with no list at all
     * and with no IBAN-derived country.
     */
    interface View : BaseContract.BaseView {

        /**
         * Continue the flow with the allowed country
         */
        fun onCountryAllowed(info: TempTransferInfo)

        /**
         * Display not allowed country dialog
         */
        fun onCountryNotAllowed()

        /**
         * Finish the screen, giving back the beneficiary object as result
         */
        fun forResultFinishActivity(info: TempTransferInfo)

        /**
         * Populate the countries list, in recycler view
         * @param countryList - all the known countries as object
         * @param ibanCountry - the country deduced from IBAN's beginning
         */
        fun populateCountriesList(countryList: List<TransferCountryViewModel>?, ibanCountry: TransferCountryViewModel?)

    }


    /**
     * The country passed to checkCountry is an ISO code, not a display name.
     * getBeneficiaryCountryList takes the IBAN so the country it begins with can be offered as
     * ibanCountry.
     */
    interface Presenter {

        /**
         * Click call back from item list
         * @param country - ISO code of the selected country
         * @param isEditMode - is the screen in edit mode or not
         * @param info - the beneficiary object
         */
        fun checkCountry(country: String, isEditMode: Boolean, info: TempTransferInfo)

        /**
         * Fetch the complete countries list, update user's favorites and then sort it
         */
        fun getBeneficiaryCountryList(iban: String)
    }
}
