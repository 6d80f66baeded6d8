/*
 * Runs a strong-authentication screen whose presenter can also execute a Paylib transfer. The
 * transfer work is handed to a PaylibTransferExecutionDelegate, which calls back into launch;
 * launch then passes the work to the base class's start so it runs under this presenter's view.
 * Eligibility success callbacks are deliberately left empty.
 */
package fr.caldetro.android.customerarea.activities.transfers.beneficiaries

import fr.caldetro.android.customerarea.application.LCLApplication
import fr.caldetro.android.customerarea.core.network.models.dsp2.strongauth.EligibleResponse
import fr.caldetro.android.customerarea.core.transfers.models.TempTransferInfo
import fr.caldetro.android.customerarea.dsp2.connexion.BaseStrongAuthStatusPresenter
import fr.caldetro.android.customerarea.mvp.rx.callbacks.OnError
import fr.caldetro.android.customerarea.transfers.presentations.contracts.PaylibTransferExecutionContract
import fr.caldetro.android.customerarea.transfers.presentations.delegates.execution.PaylibTransferExecutionDelegate

import io.reactivex.Single

class PersonalCodeStrongAuthPresenter : BaseStrongAuthStatusPresenter<PersonalCodeStrongAuthContract.View>(),
    PersonalCodeStrongAuthContract.Presenter,
    PaylibTransferExecutionContract.Presenter {

    /**
     * Built lazily, so the delegate and the cachesProvider it receives are only taken on the first
     * transfer execution, not when the presenter is constructed.
     */
    private val paylibTransferExecutionDelegate by lazy {
        PaylibTransferExecutionDelegate(this, ::getView, cachesProvider)
    }

    override fun injectComponent() {
        LCLApplication.getAppComponent().inject(this)
    }

    override fun executePaylibTransfer(info: TempTransferInfo, codeOTP: String?) {
        paylibTransferExecutionDelegate.executePaylibTransfer(info, codeOTP)
    }

    override fun <Result : Any> launch(
        tag: String,
        single: Single<Result>,
        onNext: (PaylibTransferExecutionContract.View, Result) -> Unit,
        onError: (PaylibTransferExecutionContract.View, Throwable) -> Unit
    ) {
        // The delegate's callbacks are typed on the transfer contract's view, so they are wrapped
        // in callbacks typed on this screen's view. This compiles only because this screen's view
        // is accepted where the transfer view is expected.
        start(
            tag,
            single,
            { view, result ->
                onNext(view, result)
            },
            OnError<PersonalCodeStrongAuthContract.View> { view, throwable ->
                onError(view, throwable)
            }
        )
    }

    /**
     * This screen takes no action when the eligibility check succeeds.
     */
    override fun onEligibleSuccess(
        view: PersonalCodeStrongAuthContract.View,
        eligibleResponse: EligibleResponse
    ) {
        // Ignored
    }
}
