/*
 * Contract that pairs a presenter running a transfer from a TempTransferInfo and an optional OTP
 * code with a view that extends both the base strong-authentication view and the transfer
 * execution view.
 */
package fr.caldetro.android.customerarea.activities.transfers.beneficiaries

import fr.caldetro.android.customerarea.core.transfers.models.TempTransferInfo
import fr.caldetro.android.customerarea.dsp2.connexion.BaseStrongAuthContract
import fr.caldetro.android.customerarea.transfers.presentations.contracts.PaylibTransferExecutionContract

/**
 * Personal code typed to validate a paylib transfer by strong authentication.
 */
interface PersonalCodeStrongAuthContract {

    interface Presenter {
        fun executePaylibTransfer(info: TempTransferInfo, codeOTP: String?)
    }

    interface View : BaseStrongAuthContract.BaseStrongAuthView, PaylibTransferExecutionContract.View
}
