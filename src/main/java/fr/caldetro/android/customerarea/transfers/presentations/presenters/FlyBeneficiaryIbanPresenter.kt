/*
 * Checks a beneficiary IBAN entered during an on-the-fly transfer and, once it is accepted, writes
 * it into the shared TempTransferInfo before sending the view to the next step. maybeValidateIban
 * removes spaces, checks the length and rejects IBANs already among the user's cached external
 * accounts. It then asks the server to check the IBAN, checks access rights, and fetches the
 * authorized countries. The matching country and the server's SEPA flag set the beneficiary area.
 * Both remote calls run through start under named tasks. Each shows a progress dialog first and
 * shares onRemoteTaskFailed, which hides the dialog again.
 */
package fr.caldetro.android.customerarea.transfers.presentations.presenters

import androidx.annotation.VisibleForTesting

import fr.caldetro.android.customerarea.application.LCLApplication
import fr.caldetro.android.customerarea.core.common.models.enums.AccessRight
import fr.caldetro.android.customerarea.core.network.models.transfergraphql.Country
import fr.caldetro.android.customerarea.core.network.requests.graphqltransfer.GraphqlTransferRequest
import fr.caldetro.android.customerarea.core.network.requests.transfer.AuthorizedCountriesQuery
import fr.caldetro.android.customerarea.core.network.requests.transfer.IbanCheckingQuery
import fr.caldetro.android.customerarea.core.transfers.models.TempTransferInfo
import fr.caldetro.android.customerarea.mvp.rx.callbacks.OnError
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter
import fr.caldetro.android.customerarea.transfers.presentations.contracts.FlyBeneficiaryIbanContract

import io.reactivex.Single

import java.util.Locale

/**
 * Presenter to check the beneficiary's IBAN while submitting a FLY transfer
 */
class FlyBeneficiaryIbanPresenter(val tempTransferInfo: TempTransferInfo) :
        BasePresenter<FlyBeneficiaryIbanContract.View>(), FlyBeneficiaryIbanContract.Presenter {

    /**
     * Resolved from wsRequestManager on first access, not when the presenter is built.
     */
    @VisibleForTesting
    val transferRequest: GraphqlTransferRequest by lazy { wsRequestManager.graphqlTransferRequestApollo }

    override fun injectComponent() {
        LCLApplication.getAppComponent().inject(this)
    }

    override fun maybeValidateIban(iban: String, view: FlyBeneficiaryIbanContract.View?) {
        // Only plain spaces are removed, so "FR76 3000 6000" is checked and compared as
        // "FR7630006000".
        val ibanFormatted = iban.replace(" ", "")
        if (isIbanValidLength(ibanFormatted)) {
            maybeValidateIbanWithUserExternalAccounts(ibanFormatted)
        } else {
            (view ?: getView())?.onIbanNotValid()
        }
    }

    @VisibleForTesting
    fun isIbanValidLength(iban: String): Boolean {
        // The range is inclusive on both ends (15..34), so a 34-character IBAN passes and a
        // 14-character one fails.
        return iban.length in IBAN_MIN_LENGTH until IBAN_MAX_LENGTH + 1
    }

    @VisibleForTesting
    fun isIbanInUserExternalAccounts(iban: String): Boolean {
        // Returns false when the cache, the creditor account or its list is null. The match is
        // exact and case-sensitive against the space-free string.
        return cachesProvider.sessionCache.transferCache.creditorAccount?.externalAccounts?.firstOrNull { it?.iban == iban } != null
    }

    @VisibleForTesting
    fun maybeValidateIbanWithUserExternalAccounts(iban: String, view: FlyBeneficiaryIbanContract.View? = null) {
        if (isIbanInUserExternalAccounts(iban)) {
            (view ?: getView())?.onIbanAlreadyExist()
        } else {
            // The debtor is the source account IBAN already stored in tempTransferInfo, and it is
            // sent along with the creditor.
            checkIban(iban, tempTransferInfo.debtorIban)
        }
    }

    fun checkIban(creditor: String, debtor: String) {
        getView()?.showProgressDialog()

        // The creditor IBAN is captured in the success lambda so the later steps can still use it.
        start(
                "TASK_IBAN_CHECKING",
                checkIbanSingle(creditor = creditor, debtor = debtor),
                { view, response -> onCheckingIbanSuccess(view, response, creditor) },
                OnError { view, throwable -> onRemoteTaskFailed(view, throwable) }
        )
    }

    fun checkIbanSingle(creditor: String, debtor: String): Single<IbanCheckingQuery.Data> {
        return transferRequest.getIbanChecking(creditor, debtor)
    }

    @VisibleForTesting
    fun onCheckingIbanSuccess(view: FlyBeneficiaryIbanContract.View, response: IbanCheckingQuery.Data, iban: String) {
        view.hideProgressDialog()

        // Order matters: an invalid IBAN is reported before a blacklisted one, and a blacklisted
        // one before a bad country. A null getIbanChecking falls into the first branch, so the
        // else branch only runs when it is non-null.
        when {
            response.getIbanChecking?.isIbanValid != true ->
                view.onIbanNotValid()
            response.getIbanChecking?.isIbanBlackList == true ->
                view.showIbanBlackListDrawer()
            response.getIbanChecking?.isCountryValid != true ->
                view.onCountryNotValid()
            else -> handleValidIban(view, iban, response.getIbanChecking!!)
        }
    }

    @VisibleForTesting
    fun handleValidIban(view: FlyBeneficiaryIbanContract.View, iban: String, ibanChecking: IbanCheckingQuery.GetIbanChecking) {
        // FR and MC IBANs skip the SEPA rights and use their own right checks instead.
        if(iban.isFrMc()) {
            ibanFrMcAccessRight(iban,ibanChecking,view)
            return
        }

        // The server flag picks which transfer right must be granted before the countries are
        // fetched.
        val accessRight = if (ibanChecking.isOutsideSepaTransfer) {
            AccessRight.TRANSFER_OUTSIDE_SEPA
        } else {
            AccessRight.TRANSFER_INSIDE_SEPA
        }

        handleAccess(view, accessRight) { getAuthorizedCountries(iban, ibanChecking) }
    }

    fun ibanFrMcAccessRight(iban: String, ibanChecking: IbanCheckingQuery.GetIbanChecking, view: FlyBeneficiaryIbanContract.View) {
        // If the FR/MC right is refused but ADD_NEW_IBAN is granted, the view offers to save the
        // beneficiary. Otherwise it shows the message from the FR/MC check.
        val isIbanFrMcAccess = accessRightManager.checkGlobalAccessRight(AccessRight.TRANSFER_FR_MC_ON_THE_FLY)

        when {
            isIbanFrMcAccess.hasAccess() -> {
                getAuthorizedCountries(iban ,ibanChecking)
            }

            accessRightManager.checkGlobalAccessRight(AccessRight.ADD_NEW_IBAN).hasAccess() -> {
                view.showSaveBeneficiaryDrawer()
            }

            else -> {
                view.onAccessRightError(isIbanFrMcAccess.message!!)
            }
        }
    }

    /**
     * Compares the first two characters under Locale.ROOT, ignoring case. Callers only pass IBANs
     * that passed the length check, so substring has enough characters.
     */
    fun String.isFrMc() = arrayOf("FR", "MC").contains(this.substring(0,2).toUpperCase(Locale.ROOT))

    @VisibleForTesting
    fun getAuthorizedCountries(iban: String, ibanChecking: IbanCheckingQuery.GetIbanChecking) {
        // Uses the presenter's current view, which may be null, because this method takes no view
        // parameter.
        view?.showProgressDialog()

        start(
                "TASK_GET_AUTHORIZED_COUNTRIES",
                getAuthorizedCountriesSingle(),
                { view, response -> onGetAuthorizedCountriesSuccess(view, response, iban, ibanChecking) },
                OnError { view, throwable -> onRemoteTaskFailed(view, throwable) }
        )
    }

    fun getAuthorizedCountriesSingle(): Single<List<AuthorizedCountriesQuery.Country>> {
        // Null lists become empty and null entries are dropped, so an empty answer leads to
        // onAuthorizeCountry.
        return transferRequest.getAuthorizedCountries().map {
            it.authorizedCountries?.countries?.filterNotNull() ?: emptyList()
        }
    }

    @VisibleForTesting
    fun onGetAuthorizedCountriesSuccess(
            view: FlyBeneficiaryIbanContract.View,
            authorizedCountries: List<AuthorizedCountriesQuery.Country>,
            iban: String,
            ibanChecking: IbanCheckingQuery.GetIbanChecking
    ) {
        view.hideProgressDialog()

        val countryCode = iban.take(2)
        // If no authorized country matches the IBAN prefix (compared ignoring case), the view is
        // told and nothing is stored.
        val ibanCountry = authorizedCountries.firstOrNull { countryCode.equals(it.code, ignoreCase = true) }
                ?: return view.onAuthorizeCountry()

        // Collects the blacklisted bank codes and skips null entries and null codes.
        val bicBlackList = (ibanChecking.blackBanks ?: emptyList()).mapNotNull { it?.bankCode }
        // Outside SEPA the next step is the BIC. Inside SEPA the area is FRANCE_MONACO for FR/MC
        // IBANs, otherwise INSIDE_SEPA, and the next step is the name.
        if (ibanChecking.isOutsideSepaTransfer) {
            updateTempTransferInfo(iban, TempTransferInfo.BeneficiaryArea.OUTSIDE_SEPA, bicBlackList, ibanCountry)

            view.showBic()
        }else{
            val area = if(iban.isFrMc()){
                TempTransferInfo.BeneficiaryArea.FRANCE_MONACO
            }else{
                TempTransferInfo.BeneficiaryArea.INSIDE_SEPA
            }

            updateTempTransferInfo(iban, area, bicBlackList, ibanCountry)

            view.showBeneficiaryName()
        }
    }

    @VisibleForTesting
    fun onRemoteTaskFailed(view: FlyBeneficiaryIbanContract.View, throwable: Throwable) {
        view.hideProgressDialog()
        view.showNetworkError(throwable)
    }

    fun updateTempTransferInfo(
            beneficiaryIban: String,
            beneficiaryArea: TempTransferInfo.BeneficiaryArea,
            bicBlackList: List<String>,
            country: AuthorizedCountriesQuery.Country
    ) {
        tempTransferInfo.beneficiaryIban = beneficiaryIban
        tempTransferInfo.beneficiaryArea = beneficiaryArea
        // The codes are appended rather than replacing the list, so repeated successful checks add
        // to the existing list.
        tempTransferInfo.beneficiaryBlackList.addAll(bicBlackList)
        tempTransferInfo.beneficiaryIbanCountry = Country.build(country)

    }

    /**
     * Runs onHasAccess only when the right is granted; otherwise it shows the check's message on
     * the view.
     */
    fun handleAccess(view: FlyBeneficiaryIbanContract.View, accessContext: AccessRight, onHasAccess: () -> Unit) {
        val accessCheckResult = accessRightManager.checkGlobalAccessRight(accessContext)
        if (accessCheckResult.hasAccess()) {
            onHasAccess()
        } else {
            view.onAccessRightError(accessCheckResult.message!!)
        }
    }

    companion object {
        const val IBAN_MIN_LENGTH = 15
        const val IBAN_MAX_LENGTH = 34
    }
}
