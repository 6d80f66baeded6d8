/*
 * Checks the beneficiary BIC when adding a transfer beneficiary. checkBic refreshes the input
 * controls. validateBic normalizes the BIC and shows the error of the first rule it fails; on
 * success it returns the data in edit mode or opens the name step.
 */
package fr.caldetro.android.customerarea.presentations.presenters.transfers

import android.text.TextUtils

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.application.LCLApplication
import fr.caldetro.android.customerarea.core.network.models.transfers.TempTransferInfo
import fr.caldetro.android.customerarea.presentations.contracts.transfers.NewBeneficiaryBicContract
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter

import java.util.Locale

class NewBeneficiaryBicPresenter : BasePresenter<NewBeneficiaryBicContract.View>(), NewBeneficiaryBicContract.Presenter {

    override fun injectComponent() {
        LCLApplication.getAppComponent().inject(this)
    }

    override fun checkBic(info: TempTransferInfo) {
        // a BIC has at most 11 characters
        view?.setMaxLength(11)
        // Null or empty input hides both buttons; input made only of spaces still counts as filled
        // here.
        if (TextUtils.isEmpty(info.beneficiaryBic)) {
            view?.showClearButton(false)
            view?.showContinueButton(false)
        } else {
            view?.showClearButton(true)
            view?.showContinueButton(true)
        }
        view?.showError(false, null)
    }

    override fun validateBic(info: TempTransferInfo, isEditMode: Boolean) {
        val trimmedIban = info.beneficiaryIban.trim()
        // Needs an IBAN of at least 9 characters once spaces are removed; e.g. "FR76 3000 6000..."
        // becomes "FR7630006000..." and gives "30006".
        val bankCode = trimmedIban.substring(4, 9)
        val beneficiaryBic = info.beneficiaryBic.trim()

        // Format is checked before the blacklist and the fixed pair, so only one error is shown.
        if (!beneficiaryBic.matchesBic()) {
            view?.showError(true, context.getString(R.string.bic_invalid))

        } else if (info.beneficiaryBlackList.contains(beneficiaryBic)) {
            view?.showError(true, context.getString(R.string.bic_forbidden))
        } else if (beneficiaryBic == "AGRIFRPP" && bankCode == "30006") {
            view?.showError(true, context.getString(R.string.bic_invalid))
        } else {
            if (isEditMode) {
                view?.forResultFinishActivity(info)
            } else {
                view?.startAddBeneficiaryNameActivity(info)
            }
        }
    }

    companion object {
        /**
         * matches needs the whole string to fit, so 8 to 11 letters or digits; e.g. " agri fr pp"
         * becomes "AGRIFRPP" and passes.
         */
        private fun String.matchesBic(): Boolean = trim().matches(Regex("^[A-Z0-9]{8,11}"))
        /**
         * Shadows the standard trim inside this class: it strips all whitespace, not just the
         * ends, and uppercases with Locale.ROOT so casing does not depend on the device locale.
         */
        private fun String.trim(): String = replace(Regex("\\s*"), "").uppercase(Locale.ROOT)
    }
}
