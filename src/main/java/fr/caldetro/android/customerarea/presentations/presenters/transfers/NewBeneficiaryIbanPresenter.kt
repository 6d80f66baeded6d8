/*
 * Checks a beneficiary IBAN typed by the user and decides the next screen or error for the view.
 * validateIban first checks the general IBAN shape, then splits the flow. French and Monaco
 * accounts are checked locally against the format, the checksum and the session's IBAN cache.
 * Other accounts are checked against the country lists and the remote IBAN check in one Rx chain.
 * Each accepted case calls postEligible, and onEligibleSuccess reads currentbeneficiaryArea and
 * transferInfo to choose between the add-beneficiary dialog and the name or BIC screens, so both
 * fields must be set before postEligible is called.
 */
package fr.caldetro.android.customerarea.presentations.presenters.transfers

import com.obleren.android.mvp.rx.callbacks.OnError
import com.obleren.android.mvp.rx.callbacks.OnNext

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.application.LCLApplication
import fr.caldetro.android.customerarea.core.common.helper.IbanHelper
import fr.caldetro.android.customerarea.core.common.models.enums.AccessRight
import fr.caldetro.android.customerarea.core.network.models.dsp2.strongauth.EligibleResponse
import fr.caldetro.android.customerarea.core.network.models.transfers.CheckIbanResponse
import fr.caldetro.android.customerarea.core.network.models.transfers.PaysWS
import fr.caldetro.android.customerarea.core.network.models.transfers.TempTransferInfo
import fr.caldetro.android.customerarea.core.network.requests.transfers.TransferRequest
import fr.caldetro.android.customerarea.core.network.requests.transfers.beneficiaries.IbanCache
import fr.caldetro.android.customerarea.enums.WSErrorMsgSource
import fr.caldetro.android.customerarea.presentations.contracts.transfers.NewBeneficiaryIbanContract

import io.reactivex.Single

import java.util.ArrayList
import java.util.Locale

class NewBeneficiaryIbanPresenter : CommonBeneficiaryIbanPresenter<NewBeneficiaryIbanContract.View>(), NewBeneficiaryIbanContract.Presenter {

    /**
     * Null means the French or Monaco add-IBAN flow; INSIDE_SEPA or OUTSIDE_SEPA means the
     * remote-check flow. onEligibleSuccess branches on it.
     */
    private var currentbeneficiaryArea: TempTransferInfo.BeneficiaryArea? = null
    private lateinit var transferRequest: TransferRequest
    /**
     * Set only in validateIbanOnNext; onEligibleSuccess dereferences it with !! in both SEPA
     * branches, which are reached only after that assignment.
     */
    private var transferInfo: TempTransferInfo? = null

    init {
        initRequests()
    }

    /**
     * Only transferRequest is kept; it is set here at construction so validateIbanSingle can use
     * it later.
     */
    private fun initRequests() {
        transferRequest = wsRequestManager.transferRequest
        wsRequestManager.ibanRequest
        wsRequestManager.strongAuthenticationRequest
    }

    override fun injectComponent() {
        LCLApplication.getAppComponent().inject(this)
    }

    override fun validateIban(info: TempTransferInfo, compte: String) {

        // Validation format IBAN
        if (matchesIban(info.beneficiaryIban)) {

            // Compte en France ou à Monaco
            if (matchesCountryFrMc(info.beneficiaryIban)) {
                validateIbanFrMc(info)
            } else {

                val strongAuthData = cachesProvider.sessionCache.strongAuthenticationCache.strongAuthData
                if (strongAuthData?.bloopAFCK == true) {
                    view?.showProgressDialog()
                    // The progress dialog shown above stays visible until validateIbanOnError, a
                    // failing branch of validateIbanOnNext, or onEligibleSuccess hides it.
                    start("validateIbanOther", validateIbanSingle(info.beneficiaryIban, compte), object :
                        OnNext<NewBeneficiaryIbanContract.View, CheckIbanResponse> {
                        override fun accept(view: NewBeneficiaryIbanContract.View, response: CheckIbanResponse) {
                            validateIbanOnNext(view, response, info)
                        }
                    }, object : OnError<NewBeneficiaryIbanContract.View> {
                        override fun accept(view: NewBeneficiaryIbanContract.View, e: Throwable) {
                            validateIbanOnError(view, e)
                        }
                    })
                } else {
                    // Without the strong-authentication flag no request is started and a generic
                    // network error is shown instead.
                    view?.showNetworkError(Throwable())
                }
            }
        } else {
            // Erreur saisie IBAN
            val errorIbanStr = context.getString(R.string.add_beneficiary_input_iban_error)
            view?.showError(true, errorIbanStr)
        }
    }

    private fun validateIbanFrMc(info: TempTransferInfo) {
        // The access right is checked before any IBAN check, so a user without ADD_NEW_IBAN sees
        // only the access error, even for a malformed IBAN.
        val result = accessRightManager.checkGlobalAccessRight(AccessRight.ADD_NEW_IBAN)
        if(result.hasAccess()) {
            // Validation IBAN
            if (matchesIbanFrMc(info.beneficiaryIban) && IbanHelper.isIbanValid(info.beneficiaryIban)) {

                // Compte déjà existant ?
                if (cachesProvider.sessionCache.ibanCache.contains(info.beneficiaryIban)) {
                    val errorAccountAlreadyExistStr = context.getString(R.string.add_beneficiary_input_iban_already_exist)
                    view?.showError(true, errorAccountAlreadyExistStr)
                } else {
                    val strongAuthData = cachesProvider.sessionCache.strongAuthenticationCache.strongAuthData
                    if (strongAuthData?.bloopAFCK == true) {
                        view?.showProgressDialog()
                        // Clearing the area makes onEligibleSuccess show the add-beneficiary
                        // dialog rather than start a transfer screen.
                        currentbeneficiaryArea = null
                        postEligible("AJOUT_IBAN")
                    } else {
                        view?.showNetworkError(Throwable())
                    }
                }
            } else {
                // Erreur saisie IBAN
                val errorIbanStr = context.getString(R.string.add_beneficiary_input_iban_error)
                view?.showError(true, errorIbanStr)
            }
        } else {
            view?.showAccessRightError(result.message!!)
        }
    }

    /**
     * Loads the country lists and fails early with a coded exception before calling postCheckIban.
     * For example, an IBAN starting with "DE" that is in listeAllPays but not in listePaysClient
     * fails with "addCountry" and never reaches the IBAN check.
     */
    private fun validateIbanSingle(iban: String, compte: String): Single<CheckIbanResponse> {
        return transferRequest.getPaysMontantList(false).flatMap { result ->
            when {
                !result.listeAllPays!!.contains(iban) -> {
                    // The exception messages are matched as strings in validateIbanOnError, so
                    // changing one here needs the same change there.
                    Single.error(Exception("forbiddenCountry"))
                }
                !result.listePaysClient!!.contains(iban) -> {
                    Single.error(Exception("addCountry"))
                }
                else -> {
                    Single.just(result)
                }
            }
        }.flatMap { transferRequest.postCheckIban(iban, compte) }
    }

    private fun validateIbanOnNext(view: NewBeneficiaryIbanContract.View, result: CheckIbanResponse, info: TempTransferInfo) {
        transferInfo = info

        // Blacklisted bank codes are appended before the validity check, so they are added even
        // when the IBAN is rejected, and each new check appends again.
        result.listBanqueNoires?.forEach { info.beneficiaryBlackList.add(it.codeBanque!!) }

        // The response flags are compared with the string "O"; any other value, null included,
        // counts as no.
        if (result.isIbanValid == "O") {
            // OK -> Opération selon la localisation de la banque
            if (result.isVirHorsSepa == "O") {
                transferInfo?.beneficiaryArea = TempTransferInfo.BeneficiaryArea.OUTSIDE_SEPA
                currentbeneficiaryArea = TempTransferInfo.BeneficiaryArea.OUTSIDE_SEPA
                val accessRightResult = accessRightManager.checkGlobalAccessRight(AccessRight.TRANSFER_OUTSIDE_SEPA)
                if(accessRightResult.hasAccess()) {
                    // The access right for the area is checked before postEligible, and the dialog
                    // is hidden only on refusal, so on success it stays up until
                    // onEligibleSuccess.
                    postEligible("VIREMENT")
                } else {
                    view.hideProgressDialog()
                    view.showAccessRightError(accessRightResult.message!!)
                }
            } else {
                info.beneficiaryArea = TempTransferInfo.BeneficiaryArea.INSIDE_SEPA
                currentbeneficiaryArea = TempTransferInfo.BeneficiaryArea.INSIDE_SEPA
                val accessRightResult = accessRightManager.checkGlobalAccessRight(AccessRight.TRANSFER_INSIDE_SEPA)
                if(accessRightResult.hasAccess()) {
                    postEligible("VIREMENT")
                } else {
                    view.hideProgressDialog()
                    view.showAccessRightError(accessRightResult.message!!)
                }
            }
        } else {
            // Erreur saisie IBAN
            view.hideProgressDialog()
            val errorIbanStr = context.getString(R.string.add_beneficiary_input_iban_error)
            view.showError(true, errorIbanStr)

        }
    }

    private fun validateIbanOnError(view: NewBeneficiaryIbanContract.View, error: Throwable) {
        view.hideProgressDialog()
        // Uses the message of the error to tell the country-list failures from validateIbanSingle
        // apart from any other failure.
        when (error.message) {
            "forbiddenCountry" -> view.showForbiddenCountryDialog()
            "addCountry" -> view.showAddCountryDialog()
            else -> view.showNetworkError(error, WSErrorMsgSource.CMS_WS_DEFAULT)
        }
    }

    override fun onEligibleSuccess(view: NewBeneficiaryIbanContract.View, eligibleResponse: EligibleResponse) {
        view.hideProgressDialog()
        // With no area set, contacts are copied into a new list, which is empty when the response
        // has none, and the dialog opens only when type is not blank. Otherwise only the progress
        // dialog is hidden.
        if(currentbeneficiaryArea == null) {
            val contact = ArrayList<String>()
            eligibleResponse.contacts?.let { contact.addAll(it) }
            eligibleResponse.type?.let { if (it.isNotBlank()) view.showAddBeneficiaryDialog(it, contact) }
        }
        else if(currentbeneficiaryArea == TempTransferInfo.BeneficiaryArea.INSIDE_SEPA) {
            view.startBeneficiaryNameActivity(transferInfo!!)
        } else{
            view.startBeneficiaryBicActivity(transferInfo!!)
        }
    }

    companion object {
        /**
         * After trimming, "fr76 …" becomes "FR76…" and matches FR.*; the bare "F" and "M"
         * alternatives also match single letters.
         */
        private fun matchesCountryFrMc(iban: String) = trim(iban).matches(Regex("^(FR.*|MC.*|F|M)"))
        private fun matchesIbanFrMc(iban: String) = trim(iban).matches(Regex("^(FR|MC)[0-9]{2}[A-Z0-9]{23}"))
        /**
         * Two letters, two digits and 11 to 30 letters or digits, so 15 to 34 characters in all
         * once spaces are removed.
         */
        private fun matchesIban(iban: String) = trim(iban).matches(Regex("^[A-Z]{2}[0-9]{2}[A-Z0-9]{11,30}"))
        /**
         * Removes all whitespace and uppercases with Locale.ROOT, so the result does not depend on
         * the device language. For example, " mc58 00 " gives "MC5800".
         */
        private fun trim(string: String) = string.replace(Regex("\\s*"), "").uppercase(Locale.ROOT)
        /**
         * Both sides are normalised before comparing. A missing IBAN list gives false.
         */
        private fun IbanCache.contains(iban: String) = ibans?.getIBANs?.ibans?.any { it != null && trim(iban) == trim(it.iban) } == true
        /**
         * This compares the first two characters of the normalised iban against each country
         * code. A string shorter than two characters throws.
         */
        private fun List<PaysWS>.contains(iban: String) = find { it.code == trim(iban).substring(0, 2) } != null
    }
}
