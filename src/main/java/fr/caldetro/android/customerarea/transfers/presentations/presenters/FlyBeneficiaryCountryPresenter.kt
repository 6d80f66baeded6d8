/*
 * Loads the list of beneficiary countries once a view is attached and keeps the beneficiary
 * address fields in sync with a shared TempTransferInfo. Fetching shows a progress dialog; success
 * hides it, fills the view from tempTransferInfo and stores the mapped countries, while failure
 * shows a network error whose retry reruns the fetch. Validation copies the entered address back
 * into tempTransferInfo, then navigates to the recap in edit mode or to the amount step otherwise.
 */
package fr.caldetro.android.customerarea.transfers.presentations.presenters

import androidx.annotation.VisibleForTesting

import fr.caldetro.android.customerarea.application.LCLApplication
import fr.caldetro.android.customerarea.core.network.models.transfers.PaysMontantListResponse
import fr.caldetro.android.customerarea.core.network.requests.transfers.TransferRequest
import fr.caldetro.android.customerarea.core.transfers.models.TempTransferInfo
import fr.caldetro.android.customerarea.enums.WSErrorMsgSource
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter
import fr.caldetro.android.customerarea.transfers.presentations.contracts.FlyBeneficiaryCountryContract
import fr.caldetro.android.customerarea.transfers.viewmodels.BeneficiaryAddressViewModel
import fr.caldetro.android.customerarea.viewmodels.transfers.options.TransferCountryViewModel

import io.reactivex.Single

class FlyBeneficiaryCountryPresenter(editMode: Boolean, tempTransferInfo: TempTransferInfo) :
    BasePresenter<FlyBeneficiaryCountryContract.View>(), FlyBeneficiaryCountryContract.Presenter {

    private val editMode = editMode
    val tempTransferInfo = tempTransferInfo

    /**
     * Stays null until a fetch succeeds, and also stays null when the response has no
     * listeAllPays; only this class can assign it.
     */
    var beneficiaryCountries: List<TransferCountryViewModel>? = null
        private set

    @VisibleForTesting
    val getBeneficiaryCountriesRunnable = Runnable { fetchBeneficiaryCountries() }

    init {
        this.startOnViewAttached("TASK_INIT") {
            fetchBeneficiaryCountries()
        }
    }

    fun getTransferRequest(): TransferRequest {
        return wsRequestManager.transferRequest
    }

    override fun injectComponent() {
        LCLApplication.getAppComponent().inject(this)
    }

    override fun updateTempTransferInfo(tempTransferInfo: TempTransferInfo) {
        this.tempTransferInfo.copy(tempTransferInfo)
        // Redraws the fields from tempTransferInfo, running only once a view is attached.
        startOnViewAttached("TASK_INIT") {
            displayFields(it)
        }
    }

    override fun validateText(value: String): Boolean {
        // Blank input passes; otherwise the regex needs at least one letter or digit before any
        // other character, and allows only letters, digits and whitespace. For example, "  12 rue"
        // passes, while "rue-2" fails on the hyphen.
        return value.isBlank() || fieldsRegex.matches(value)
    }

    override fun validate(viewModel: BeneficiaryAddressViewModel, view: FlyBeneficiaryCountryContract.View?) {
        (view ?: getView())?.let {
            tempTransferInfo.beneficiaryAddressLine1 = viewModel.address
            tempTransferInfo.beneficiaryAddressLine2 = viewModel.additionalAddress
            tempTransferInfo.beneficiaryTown = viewModel.town
            tempTransferInfo.beneficiaryPostalCode = viewModel.postalCode
            tempTransferInfo.beneficiaryCountry = viewModel.country

            // In edit mode the user goes back to the recap instead of continuing to the amount
            // step.
            if(editMode) {
                it.goToRecap()
            } else {
                it.goToAmount()
            }
        }
    }

    fun fetchBeneficiaryCountries() {
        getView()?.showProgressDialog()
        // The task is keyed by name, and the success and failure callbacks receive the view along
        // with the result.
        super.start(
                "GET_TRANSFERT_COUNTRIES_TASK",
                getBeneficiaryCountriesSingle(),
                this::onGetBeneficiaryCountriesSuccess, this::onGetBeneficiaryCountriesFailed)
    }

    fun getBeneficiaryCountriesSingle(): Single<PaysMontantListResponse> {
        return getTransferRequest().getPaysMontantList(false)
    }

    @VisibleForTesting
    fun onGetBeneficiaryCountriesSuccess(view: FlyBeneficiaryCountryContract.View, response: PaysMontantListResponse) {
        view.hideProgressDialog()
        displayFields(view)
        // The countries are stored after the fields are drawn, so the view is filled before this
        // list is set.
        beneficiaryCountries = response.listeAllPays?.map { TransferCountryViewModel.build(it, context) }
    }

    @VisibleForTesting
    fun onGetBeneficiaryCountriesFailed(view: FlyBeneficiaryCountryContract.View, throwable: Throwable) {
        view.hideProgressDialog()
        view.showNetworkError(throwable, WSErrorMsgSource.CMS_WS_DEFAULT, getBeneficiaryCountriesRunnable)
    }

    fun displayFields(view: FlyBeneficiaryCountryContract.View) {
        view.setFields(
                BeneficiaryAddressViewModel(
                    address = tempTransferInfo.beneficiaryAddressLine1,
                    additionalAddress = tempTransferInfo.beneficiaryAddressLine2,
                    town = tempTransferInfo.beneficiaryTown,
                    postalCode = tempTransferInfo.beneficiaryPostalCode,
                    country = tempTransferInfo.beneficiaryCountry))
    }

    companion object {
        @JvmField
        val fieldsRegex = Regex("^\\s*[\\da-zA-Z][\\da-zA-Z\\s]*$") // at least 1 alphanumeric character
    }
}
