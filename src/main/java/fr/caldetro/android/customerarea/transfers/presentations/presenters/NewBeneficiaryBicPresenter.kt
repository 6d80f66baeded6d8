package fr.caldetro.android.customerarea.transfers.presentations.presenters

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.application.LCLApplication
import fr.caldetro.android.customerarea.core.transfers.models.TempTransferInfo
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter
import fr.caldetro.android.customerarea.transfers.presentations.contracts.NewBeneficiaryBicContract

import java.util.Locale

/**
 * Checks the BIC of a beneficiary outside the SEPA area (format, banks the IBAN check refused,
 * the bank code of the IBAN) before the transfer goes on to the beneficiary name, or back to the
 * recap in edit mode.
 */
class NewBeneficiaryBicPresenter(
    private val tempTransferInfo: TempTransferInfo,
    private val isEditMode: Boolean
) : BasePresenter<NewBeneficiaryBicContract.View>(), NewBeneficiaryBicContract.Presenter {

    override fun injectComponent() {
        LCLApplication.getAppComponent().inject(this)
    }

    override fun updateTempTransferInfo(tempTransferInfo: TempTransferInfo) {
        this.tempTransferInfo.copy(tempTransferInfo)
    }

    override fun setBeneficiaryBic(bic: String) {
        val normalizedBic = bic.trim()
        tempTransferInfo.beneficiaryBic = normalizedBic
        val bankCode = tempTransferInfo.beneficiaryIban.trim().substring(4, 9)
        when {
            !normalizedBic.matches(Regex("^[A-Z0-9]{8,11}")) ->
                view?.showError(context.getString(R.string.bic_invalid))
            tempTransferInfo.beneficiaryBlackList.contains(normalizedBic) ->
                view?.showError(context.getString(R.string.bic_forbidden))
            normalizedBic == "AGRIFRPP" && bankCode == "30006" ->
                view?.showError(context.getString(R.string.bic_invalid))
            isEditMode -> view?.forResultFinishActivity(tempTransferInfo)
            else -> view?.startAddBeneficiaryNameActivity(tempTransferInfo)
        }
    }

    companion object {
        private fun String.trim(): String = replace(Regex("\\s*"), "").uppercase(Locale.ROOT)
    }
}
