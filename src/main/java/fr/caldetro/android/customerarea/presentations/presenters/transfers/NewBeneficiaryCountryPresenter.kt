/*
 * Loads the transfer country list for a new beneficiary and checks the chosen country against it.
 * getBeneficiaryCountryList takes the first two IBAN characters and fetches the countries under
 * GET_TRANSFERT_COUNTRIES_TASK. It then caches the list and gives the view the list and the
 * country whose code contains those characters. checkCountry runs under the same task id and
 * checks the chosen name against the cached list.
 */
package fr.caldetro.android.customerarea.presentations.presenters.transfers

import android.content.Context

import fr.caldetro.android.customerarea.application.LCLApplication
import fr.caldetro.android.customerarea.core.network.models.transfers.PaysMontantListResponse
import fr.caldetro.android.customerarea.core.network.models.transfers.PaysWS
import fr.caldetro.android.customerarea.core.network.models.transfers.TempTransferInfo
import fr.caldetro.android.customerarea.core.network.requests.transfers.TransferRequest
import fr.caldetro.android.customerarea.enums.WSErrorMsgSource
import fr.caldetro.android.customerarea.presentations.contracts.transfers.NewBeneficiaryCountryContract
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter
import fr.caldetro.android.customerarea.viewmodels.transfers.options.TransferCountryViewModel

import io.reactivex.Single

class NewBeneficiaryCountryPresenter : BasePresenter<NewBeneficiaryCountryContract.View>(), NewBeneficiaryCountryContract.Presenter {
    /**
     * Set in init from the request manager, so it exists before any call.
     */
    private lateinit var transferRequest: TransferRequest
    /**
     * Written just before each request, so the success callback reads the prefix of the latest
     * IBAN.
     */
    private lateinit var ibanCountryLabel: String
    /**
     * Stays null until a load succeeds, and also when the response has no country list.
     */
    private var allCountriesList: List<TransferCountryViewModel>? = null

    init {
        initRequests()
    }

    private fun initRequests() {
        transferRequest = getWsRequestManager().transferRequest
    }

    override fun injectComponent() {
        LCLApplication.getAppComponent().inject(this)
    }

    override fun getBeneficiaryCountryList(iban: String) {

        // Shorter IBANs start no request, so the view gets no list.
        if (iban.length >= 2) {
            //retrieve country code from the iban
            ibanCountryLabel = iban.substring(0, 2)
            start("GET_TRANSFERT_COUNTRIES_TASK", getSingle(),
                { view: NewBeneficiaryCountryContract.View, response: PaysMontantListResponse ->
                    this.onGetTransferCountriesSuccess(view, response)
                },
                { view: NewBeneficiaryCountryContract.View, throwable: Throwable ->
                    this.onGetTransferCountriesError(view, throwable)
                })
        }
    }

    private fun getSingle(): Single<PaysMontantListResponse> = transferRequest.getPaysMontantList(false)

    private fun onGetTransferCountriesSuccess(view: NewBeneficiaryCountryContract.View, response: PaysMontantListResponse) {
        // A null listeAllPays gives a null list, which is cached and passed on as is.
        val countries: List<TransferCountryViewModel>? = response.listeAllPays.buildCountryList(context)
        allCountriesList = countries
        view.populateCountriesList(countries, getCountryFromIban(countries))
    }

    private fun getCountryFromIban(countries: List<TransferCountryViewModel>?): TransferCountryViewModel? =
            countries?.firstOrNull { it.code?.contains(ibanCountryLabel) == true }

    private fun onGetTransferCountriesError(view: NewBeneficiaryCountryContract.View, throwable: Throwable) {
        view.showNetworkError(throwable, WSErrorMsgSource.CMS_WS_DEFAULT)
    }

    override fun checkCountry(country: String, isEditMode: Boolean, info: TempTransferInfo) {
        // The match is on the exact name; with no cached list the block does nothing, neither
        // allowing nor refusing.
        startOnViewAttached("GET_TRANSFERT_COUNTRIES_TASK"
        ) { view ->
            allCountriesList?.let { countryList ->
                val countryModel = countryList.firstOrNull { it.name == country }
                if (countryModel != null) {
                    // Stores the matched name, which equals the input string.
                    info.beneficiaryCountry = countryModel.name
                    if (isEditMode) {
                        view.forResultFinishActivity(info)
                    } else {
                        view.onCountryAllowed(info)
                    }
                } else {
                    view.onCountryNotAllowed()
                }
            }
        }
    }

    companion object {
        /**
         * Maps each PaysWS through TransferCountryViewModel.build with the presenter's context; a
         * null list gives null.
         */
        private fun List<PaysWS>?.buildCountryList(context: Context): List<TransferCountryViewModel>? =
                this?.map {
                    TransferCountryViewModel.build(it, context)
                }
    }
}
