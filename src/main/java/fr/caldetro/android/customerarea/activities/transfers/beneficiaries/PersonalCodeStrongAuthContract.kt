package fr.caldetro.android.customerarea.activities.transfers.beneficiaries

import fr.caldetro.android.customerarea.close.CloseAccountViewModel.Result
import fr.caldetro.android.customerarea.core.network.models.dsp2.strongauth.EligibleResponse
import fr.caldetro.android.customerarea.core.transfers.models.TempTransferInfo
import fr.caldetro.android.customerarea.presentations.contracts.BaseContract
import fr.caldetro.android.customerarea.transfers.presentations.contracts.PaylibTransferExecutionContract
import io.reactivex.Single

interface PersonalCodeStrongAuthContract {

    interface Presenter {
        fun executePaylibTransfer(info: TempTransferInfo, codeOTP: String?)

        fun launch(tag: String, single: Single<Result>, onNext: (PaylibTransferExecutionContract.View, Result) -> Unit, onError: (PaylibTransferExecutionContract.View, Throwable) -> Unit)

        fun onEligibleSuccess(view: PersonalCodeStrongAuthContract.View, eligibleResponse: EligibleResponse)
    }

    interface View : BaseContract.BaseView {

    }
}
