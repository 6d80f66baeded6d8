package fr.caldetro.android.customerarea.strongauth.presentations.presenters

import fr.caldetro.android.customerarea.application.LCLApplication
import fr.caldetro.android.customerarea.core.transfers.models.TempTransferInfo
import fr.caldetro.android.customerarea.strongauth.presentations.contracts.BaseStrongAuthContract

/**
 * Personal code step of a strong authentication on the trusted device itself: validation of the
 * authentication factor, then polling and finalization, all from [BaseStrongAuthPresenter].
 */
class PersonalCodeStrongAuthPresenter : BaseStrongAuthPresenter<BaseStrongAuthContract.BaseStrongAuthView>() {

    override fun injectComponent() {
        LCLApplication.getAppComponent().inject(this)
    }
}

/**
 * Operation type of a transfer for the strong authentication: a Paylib transfer, a transfer
 * outside SEPA (international) or a SEPA transfer.
 */
fun TempTransferInfo.getOperationType(): BaseStrongAuthPresenter.OperationType = when (beneficiaryArea) {
    TempTransferInfo.BeneficiaryArea.PAYLIB -> BaseStrongAuthPresenter.OperationType.PAYLIB
    TempTransferInfo.BeneficiaryArea.OUTSIDE_SEPA -> BaseStrongAuthPresenter.OperationType.INTERNATIONAL_TRANSFER
    TempTransferInfo.BeneficiaryArea.FRANCE_MONACO,
    TempTransferInfo.BeneficiaryArea.INSIDE_SEPA -> BaseStrongAuthPresenter.OperationType.TRANSFER
}
