/*
 * Chooses which transfer-options screen the view opens, based on global access rights. It also
 * provides confirmation texts and cache clearing for the transfer home view. The start request
 * waits until a view is attached. Then Paylib access is checked before the plain transfer-options
 * right. Confirmation texts come from the injected helper, and clearing only touches session
 * caches.
 */
package fr.caldetro.android.customerarea.transfers.presentations.presenters

import androidx.annotation.VisibleForTesting

import fr.caldetro.android.customerarea.application.LCLApplication
import fr.caldetro.android.customerarea.core.common.models.enums.AccessRight
import fr.caldetro.android.customerarea.core.transfers.models.TempTransferInfo
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter
import fr.caldetro.android.customerarea.transfers.helpers.TransferConfirmationHelper
import fr.caldetro.android.customerarea.transfers.presentations.contracts.TransferHomeContract

import javax.inject.Inject

class TransferHomePresenter : BasePresenter<TransferHomeContract.View>(), TransferHomeContract.Presenter {

    companion object {
        /**
         * Tag under which the deferred start is queued, so that it runs when a view is attached.
         */
        private const val TRANSFER_OPTIONS = "start_transfer_options"
    }

    /**
     * Set by injectComponent through the application component; reading it before injection
     * throws.
     */
    @Inject
    lateinit var transferConfirmationHelper: TransferConfirmationHelper

    override fun injectComponent() {
        LCLApplication.getAppComponent().inject(this)
    }

    override fun startTransferOptions() {
        startOnViewAttached(TRANSFER_OPTIONS) { startTransferOptions(it) }
    }

    @VisibleForTesting
    fun startTransferOptions(view: TransferHomeContract.View) {
        val accessRightResult =
            accessRightManager.checkGlobalAccessRight(AccessRight.TRANSFER_OPTIONS)
        val paylibAccessRightResult =
            accessRightManager.checkGlobalAccessRight(AccessRight.PAYLIB)

        // The order of the branches matters: when both rights are granted, the Paylib screen wins.
        // On denial, the error shown is the transfer-options right's message, which is asserted
        // non-null.
        when {
            paylibAccessRightResult.hasAccess() -> view.startPaylibTransferOptionsActivity()

            accessRightResult.hasAccess() -> view.startTransferOptionsActivity()

            else -> view.showAccessRightError(accessRightResult.message!!)
        }
    }

    /**
     * Only the title needs the session transfer cache; the message and share text are built from
     * the transfer info alone.
     */
    override fun getTransferConfirmationTitle(tempTransferInfo: TempTransferInfo): String {
        val transferCache = cachesProvider.sessionCache.transferCache
        return transferConfirmationHelper.getTransferConfirmationTitle(tempTransferInfo, transferCache)
    }

    override fun getTransferConfirmationMessage(tempTransferInfo: TempTransferInfo): String {
        return transferConfirmationHelper.getTransferConfirmationMessage(tempTransferInfo)
    }

    override fun getShareConfirmationMessage(tempTransferInfo: TempTransferInfo): String {
        return transferConfirmationHelper.getShareMessage(tempTransferInfo)
    }

    /**
     * Drops the synthesis cache plus the cached creditor account and debtor ceiling, and leaves
     * the IBAN cache to clearCacheIban.
     */
    override fun clearCacheOnTransferConfirmation() {
        cachesProvider.sessionCache.clearSynthesisCache()
        val transferCache = cachesProvider.sessionCache.transferCache
        transferCache.clearCreditorAccount()
        transferCache.clearDebtorTransferCeiling()
    }

    override fun clearCacheIban() {
        cachesProvider.sessionCache.ibanCache.clearCache()
    }
}
