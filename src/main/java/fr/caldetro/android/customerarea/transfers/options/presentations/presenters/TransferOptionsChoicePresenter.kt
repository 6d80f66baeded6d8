/*
 * Loads a customer's transfer options (a ceiling amount and a list of allowed countries), keeps
 * the user's edits beside the loaded values, and submits the changes. A successful load stores the
 * result in originViewModel, which is the baseline for every comparison and the fallback wherever
 * an edit is null. modifyTransferOptions either submits directly or first runs a
 * strong-authentication eligibility check when an edit widens the options. All network calls go
 * through the transferRequest captured at construction, and results reach the view through the
 * start callbacks.
 */
package fr.caldetro.android.customerarea.transfers.options.presentations.presenters

import androidx.annotation.VisibleForTesting

import fr.caldetro.android.customerarea.application.LCLApplication
import fr.caldetro.android.customerarea.authentication.enums.TopEnrollmentEnum
import fr.caldetro.android.customerarea.cloudcard.currentData
import fr.caldetro.android.customerarea.cloudcard.isActive
import fr.caldetro.android.customerarea.core.common.models.enums.AccessRight
import fr.caldetro.android.customerarea.core.network.requests.transfers.TransferRequest
import fr.caldetro.android.customerarea.strongauth.presentations.presenters.BaseStrongAuthPresenter
import fr.caldetro.android.customerarea.transfers.options.presentations.contracts.TransferOptionsChoiceContract
import fr.caldetro.android.customerarea.transfers.options.viewModels.TransferOptionInfo
import fr.caldetro.android.customerarea.transfers.options.viewModels.toJson
import fr.caldetro.android.customerarea.transfers.options.viewModels.TransferOptionListViewModel
import fr.caldetro.android.customerarea.viewmodels.transfers.options.TransferCeilingViewModel
import fr.caldetro.android.customerarea.viewmodels.transfers.options.TransferCountryViewModel

import io.reactivex.Single

class TransferOptionsChoicePresenter: BaseStrongAuthPresenter<TransferOptionsChoiceContract.View>(), TransferOptionsChoiceContract.Presenter {

    private lateinit var transferRequest: TransferRequest

    /**
     * Last successfully loaded options; stays null until a load succeeds, and every edit is
     * measured against it.
     */
    var originViewModel: TransferOptionListViewModel? = null
    var selectedCeiling: TransferCeilingViewModel? = null
    var pendingSelectedCeiling: TransferCeilingViewModel? = null
    /**
     * Countries chosen by the user; null means the list was never edited, so the loaded countries
     * are used instead.
     */
    var editionCountriesViewModel: List<TransferCountryViewModel>? = null


    init {
        initRequests()
    }

    override fun injectComponent() {
        LCLApplication.getAppComponent().inject(this)
    }

    fun initRequests() {
        transferRequest = wsRequestManager.transferRequest
    }

    val isStrongAuthNeeded: Boolean
        get() = true

    override fun loadTransferOptions(clearCache: Boolean) {
        start("transferOptionTask",
                getTransferOptionsSingle(clearCache),
                ::onLoadTransferOptionsSuccess,
                ::onLoadTransferOptionsError
        )
    }

    private fun getTransferOptionsSingle(clearCache: Boolean): Single<TransferOptionListViewModel> =
            transferRequest.getPaysMontantList(clearCache)
                    .map { response ->
                        if (response.montantClient?.montantEuro == null || response.listePaysClient == null) {
                            throw IllegalArgumentException("montantEuro or listePaysClient are null")
                        }
                        return@map TransferOptionListViewModel.CREATOR.build(response, context)
                                .apply {
                                    // Ceilings without a displayable amount are dropped
                                    allCeiling = allCeiling?.toMutableList()
                                            ?.apply {
                                                removeAll { ceiling -> ceiling.amountFormatted.isNullOrBlank() }
                                            }
                                }
                    }

    @VisibleForTesting
    fun onLoadTransferOptionsSuccess(view: TransferOptionsChoiceContract.View, viewModel: TransferOptionListViewModel) {
        originViewModel = viewModel

        // A submission started with the validation tag owns the progress dialog, so a reload that
        // finishes first leaves it showing.
        if (!isTaskInProgress(TAG_VALIDATE_TRANSFER_OPTIONS_EDITION)) {
            view.hideProgressDialog()
        }

        view.displayTransferOptions(viewModel)
    }

    @VisibleForTesting
    fun onLoadTransferOptionsError(view: TransferOptionsChoiceContract.View, throwable: Throwable) {
        view.hideProgressDialog()
        // Both error paths record the same analytics page before showing their error.
        xitiManager.sendPage("Operations::Options_Virement::Popin_Page_Erreur")
        view.showLoadTransferOptionsError(throwable)
    }

    override fun modifyTransferOptions() {
        val isTopEnrolmentDone =
                userSession.currentProfile?.strongAuthData?.topEnrolement == TopEnrollmentEnum.ENROLLMENT_DONE.value

        // The strong-auth route needs the access right, a completed top enrolment and active cloud
        // card data; isStrongAuthNeeded is always true. If any check fails, the edit is submitted
        // directly.
        if (accessRightManager.checkGlobalNewAccessRight(AccessRight.TRANSFER_OPTIONS_AF).hasAccess() &&
                isTopEnrolmentDone &&
                currentData().isActive() && isStrongAuthNeeded) {

            // Only widening edits go through the eligibility check: a higher ceiling or a country
            // missing from the original list. Narrowing edits are submitted at once.
            if (isStrongAuthCeilingNeeded || isStrongAuthCountriesNeeded) {
                startIsEligibleMfa()
            } else {
                startModifyTransferOption()
            }
        } else {
            startModifyTransferOption()
        }
    }

    private fun startIsEligibleMfa() {
        // Each value falls back to the loaded one when it was not edited; with no current profile
        // the contract id is an empty string.
        val transferOptionInfo = TransferOptionInfo.CREATOR.build(
                ceiling = selectedCeiling ?: originViewModel?.transferCeiling,
                countries = editionCountriesViewModel ?: originViewModel?.countries,
                contractId = userSession.currentProfile?.contractNumber ?: "")

        isEligibleMfa(BaseStrongAuthPresenter.OperationType.MODIF_COUNTRIES_CEILING, transferOptionInfo.toJson())
    }

    private val isStrongAuthCountriesNeeded: Boolean
        get() {
            val originCountry: List<TransferCountryViewModel> = originViewModel?.countries ?: emptyList()
            // True only when an edit exists and holds a country absent from the original. With
            // original [A, B], edited [A] gives false and edited [A, C] gives true.
            return editionCountriesViewModel?.let { !originCountry.containsAll(it) } ?: false
        }

    private val isStrongAuthCeilingNeeded: Boolean
        get() {
            // A missing amount counts as 0. Selected 5000 against original 3000 gives true; with
            // no selection the value is 0, which is never greater than an original of 0 or more.
            val selectedCeilingValue = selectedCeiling?.amount ?: 0
            val originCeilingValue = originViewModel?.transferCeiling?.amount ?: 0

            return selectedCeilingValue > originCeilingValue
        }

    override fun modifyCeiling(viewModel: TransferCeilingViewModel?) {
        // The choice is only stored and shown here; nothing is sent until modifyTransferOptions
        // runs.
        selectedCeiling = viewModel
        view?.displayNewCeiling(selectedCeiling)
    }

    fun startModifyTransferOption() {
        start(TAG_VALIDATE_TRANSFER_OPTIONS_EDITION,
                validateTransferOptionsEditionSingle(),
                ::validateTransferOptionsEditionOnNext,
                ::validateTransferOptionsEditionOnError,
        )
    }

    private fun validateTransferOptionsEditionSingle(): Single<TransferOptionListViewModel.PendingStatus> {
        // Uses the edited code, then the loaded code, then an empty string.
        val ceilingCode = selectedCeiling?.code ?: originViewModel?.transferCeiling?.code ?: ""
        val countries = createEditedCountriesList(editionCountriesViewModel ?: originViewModel?.countries)

        return transferRequest.postModifierPaysMontantList(ceilingCode, countries)
                .map { response -> TransferOptionListViewModel.PendingStatus.build(response.topDemandeEnCours, response.topCourrier) }
    }



    /**
     * A null list gives an empty list, and a null country code becomes an empty string, so the
     * list keeps its size.
     */
    private fun createEditedCountriesList(countries: List<TransferCountryViewModel>?): List<String> {
        return countries?.map { country -> country.code ?: "" } ?: emptyList()
    }

    @VisibleForTesting
    fun validateTransferOptionsEditionOnNext(view: TransferOptionsChoiceContract.View, result: TransferOptionListViewModel.PendingStatus) {
        view.hideProgressDialog()
        view.validateTransferOptionsChanges(result)
    }

    @VisibleForTesting
    fun validateTransferOptionsEditionOnError(view: TransferOptionsChoiceContract.View, error: Throwable) {
        xitiManager.sendPage("Operations::Options_Virement::Popin_Page_Erreur")
        view.hideProgressDialog()
        view.showNetworkError(error)
    }

    /**
     * Unlike the strong-auth checks, these count any change, including a lower ceiling or removed
     * countries.
     */
    val isOptionsModified: Boolean
        get() = isCeilingModified || isCountriesListModified

    val isCeilingModified: Boolean
        get() {
            val oldCeilingValue = originViewModel?.transferCeiling?.amount
            // False when there is no selection or it has no amount. Any different amount counts as
            // modified, including when the original amount is null.
            return selectedCeiling?.amount?.let { newCeilingValue -> newCeilingValue != oldCeilingValue } ?: false
        }

    val isCountriesListModified: Boolean
        get() {
            val originCountry = originViewModel?.countries
            // The size check catches removals that containsAll misses. With original [A, B],
            // edited [A] differs in size and gives true; edited [B, A] gives false.
            return editionCountriesViewModel?.let { edited ->
                originCountry == null || edited.size != originCountry.size || !edited.containsAll(originCountry)
            } ?: false
        }

    companion object {
        /**
         * Shared by startModifyTransferOption and the in-progress check in
         * onLoadTransferOptionsSuccess, so both must use the same value.
         */
        const val TAG_VALIDATE_TRANSFER_OPTIONS_EDITION = "validateTransferOptionsEdition"
    }

}
