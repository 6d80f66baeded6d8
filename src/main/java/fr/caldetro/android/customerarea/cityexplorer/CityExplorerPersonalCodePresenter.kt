package fr.caldetro.android.customerarea.cityexplorer

import fr.caldetro.android.customerarea.application.LCLApplication
import fr.caldetro.android.customerarea.presentations.contracts.BaseContract
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter

/**
 * Presenter of the city explorer personal code screen: once the user has typed the personal code,
 * it activates (with the package of the offer) or deactivates the travel offer of the card.
 */
class CityExplorerPersonalCodePresenter : BasePresenter<BaseContract.BaseView>() {

    override fun injectComponent() {
        LCLApplication.getAppComponent().inject(this)
    }

    fun activateCityExplorer(
        viewModel: CityExplorerDataViewModel,
        encryptedPwd: String,
        onSuccess: () -> Unit,
        onError: (Throwable) -> Unit
    ) {
        start(
            TASK_ACTIVATE,
            wsRequestManager.cityExplorerRequest.activateCityExplorer(viewModel.contractId, viewModel.packageCode, encryptedPwd),
            { _, _ -> onSuccess() },
            { _, throwable -> onError(throwable) }
        )
    }

    fun deactivateCityExplorer(
        viewModel: CityExplorerDataViewModel,
        encryptedPwd: String,
        onSuccess: () -> Unit,
        onError: (Throwable) -> Unit
    ) {
        start(
            TASK_DEACTIVATE,
            wsRequestManager.cityExplorerRequest.deactivateCityExplorer(viewModel.contractId, encryptedPwd),
            { _, _ -> onSuccess() },
            { _, throwable -> onError(throwable) }
        )
    }

    companion object {
        private const val TASK_ACTIVATE = "activate_city_explorer_task"
        private const val TASK_DEACTIVATE = "deactivate_city_explorer_task"
    }
}
