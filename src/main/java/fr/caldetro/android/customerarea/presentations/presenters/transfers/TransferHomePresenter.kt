/*
 * Decides which transfer options screen to open once the view is attached, based on the user's
 * global PAYLIB access right.
 */
package fr.caldetro.android.customerarea.presentations.presenters.transfers

import androidx.annotation.VisibleForTesting

import fr.caldetro.android.customerarea.application.LCLApplication
import fr.caldetro.android.customerarea.core.common.models.enums.AccessRight
import fr.caldetro.android.customerarea.presentations.contracts.transfers.TransferHomeContract
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter

class TransferHomePresenter : BasePresenter<TransferHomeContract.View>(), TransferHomeContract.Presenter {

    override fun injectComponent() {
        LCLApplication.getAppComponent().inject(this)
    }

    /***********************************
     * PUBLIC METHODS IMPLEMENTATION
     */

    /**
     * Lance la somme d'actions à réaliser une fois l'association View <-> Presenter effective
     */
    override fun startTransferOptions() {
        // Waits until a view is attached, under the task key TASK_START_TRANSFER_OPTIONS_PAGE, and
        // then calls the overload below with that view.
        startOnViewAttached(TASK_START_TRANSFER_OPTIONS_PAGE) { startTransferOptions(it) }
    }

    @VisibleForTesting
    fun startTransferOptions(view: TransferHomeContract.View) {
        // If the check grants PAYLIB access, the Paylib options activity opens; otherwise the
        // standard options activity opens, so each call starts exactly one screen.
        val accessRight = accessRightManager.checkGlobalAccessRight(AccessRight.PAYLIB)

        if (accessRight.hasAccess()) {
            view.startPaylibTransferOptionsActivity()
        } else {
            view.startTransferOptionsActivity()
        }

    }

    companion object {
        private const val TASK_START_TRANSFER_OPTIONS_PAGE = "start_transfer_options"
    }

}
