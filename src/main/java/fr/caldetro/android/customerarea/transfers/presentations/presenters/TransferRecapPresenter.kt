/*
 * Drives the recap screen of a new transfer by keeping one shared, mutable tempTransferInfo. Each
 * update method writes into it and then calls refreshRecap. That call re-derives a non-permanent
 * type from the operation date, rebuilds viewModel from the transfer and two access rights, and
 * queues display for an attached view. display reads both tempTransferInfo and viewModel and
 * branches on the beneficiary area. Validation and paylib cancellation go through a lazily built
 * delegate, whose requests come back through launch to the base start.
 */
package fr.caldetro.android.customerarea.transfers.presentations.presenters

import android.text.format.DateUtils

import androidx.annotation.VisibleForTesting
import androidx.core.content.ContextCompat

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.application.LCLApplication
import fr.caldetro.android.customerarea.cloudcard.CloudCardData
import fr.caldetro.android.customerarea.cloudcard.currentData
import fr.caldetro.android.customerarea.core.common.helper.AmountHelper
import fr.caldetro.android.customerarea.core.common.models.enums.AccessRight
import fr.caldetro.android.customerarea.core.common.models.enums.TransferFrequencyEnum
import fr.caldetro.android.customerarea.core.common.models.enums.TransferTypeEnum
import fr.caldetro.android.customerarea.core.transfers.models.TempTransferInfo
import fr.caldetro.android.customerarea.mvp.rx.callbacks.OnError
import fr.caldetro.android.customerarea.strongauth.presentations.presenters.BaseStrongAuthPresenter
import fr.caldetro.android.customerarea.transfers.presentations.contracts.TransferRecapContract
import fr.caldetro.android.customerarea.transfers.presentations.contracts.TransferValidationContract
import fr.caldetro.android.customerarea.transfers.presentations.delegates.recap.TransferRecapValidationDelegate
import fr.caldetro.android.customerarea.transfers.viewmodels.BeneficiaryAddressViewModel
import fr.caldetro.android.customerarea.transfers.viewmodels.TransferRecapViewModel

import io.reactivex.Single

import java.util.Date

/**
 * Recap of a new transfer. Every change made on the recap (or returned by an edition screen) is
 * written into [tempTransferInfo] and the recap is drawn again; the validation is run by
 * [TransferRecapValidationDelegate].
 */
class TransferRecapPresenter(
    override val tempTransferInfo: TempTransferInfo
) : BaseStrongAuthPresenter<TransferRecapContract.View>(), TransferValidationContract.Presenter {

    companion object {
        /**
         * One tag is used by every refresh, so each call to refreshRecap queues its display under
         * the same task name.
         */
        private const val TASK_DISPLAY_RECAP = "TASK_DISPLAY_RECAP"
    }

    /**
     * Built lazily, on the first validate or cancel call. It receives ::getView rather than a
     * view, so it reads whichever view is attached when it needs one.
     */
    private val validationDelegate by lazy {
        TransferRecapValidationDelegate(this, ::getView, cachesProvider)
    }

    /**
     * Set by the refreshRecap call in init, so it is initialised before any public method can run.
     * Each refresh replaces it, so readers always get the model of the latest change.
     */
    lateinit var viewModel: TransferRecapViewModel
        private set

    /**
     * Builds the first recap at construction, so that viewModel is never read uninitialised.
     */
    init {
        refreshRecap()
    }

    /**
     * Read from currentData() on every access, not stored in the presenter.
     */
    override val cloudCardData: CloudCardData?
        get() = currentData()

    override fun injectComponent() {
        LCLApplication.getAppComponent().inject(this)
    }

    /**
     * Adapts the delegate's callbacks, typed on TransferValidationContract.View, to the base
     * start, which hands back a TransferRecapContract.View. The received view is passed straight
     * through.
     */
    override fun <T : Any> launch(
        tag: String,
        single: Single<T>,
        onSuccess: (view: TransferValidationContract.View, data: T) -> Unit,
        onError: (view: TransferValidationContract.View, throwable: Throwable) -> Unit
    ) {
        start(tag, single, { view, data ->
            onSuccess(view, data)
        }, OnError<TransferRecapContract.View> { view, throwable ->
            onError(view, throwable)
        })
    }

    fun validateTransfer() {
        validationDelegate.validateTransfer()
    }

    fun cancelPaylibTransfer() {
        validationDelegate.cancelPaylibTransfer()
    }

    /**
     * A transfer returned by an edition screen replaces the current one; null (nothing returned)
     * keeps it.
     */
    fun handleTempTransferInfo(newTempTransferInfo: TempTransferInfo?) {
        // tempTransferInfo is a val shared with the delegate, so the returned transfer is applied
        // through copy on the same object, not by replacing the reference.
        if (newTempTransferInfo != null) {
            tempTransferInfo.copy(newTempTransferInfo)
            refreshRecap()
        }
    }

    /**
     * Permanent on: the transfer takes the day and frequency shown. Permanent off: it is immediate
     * when dated today, deferred otherwise.
     */
    fun updateTransferType(isPermanent: Boolean) {
        // Returns when the switch already matches the current type. Example: switching on while
        // already PERMANENT keeps the current day and frequency and skips the redraw.
        if (isPermanent == (tempTransferInfo.transferType == TransferTypeEnum.PERMANENT)) return
        if (isPermanent) {
            tempTransferInfo.transferType = TransferTypeEnum.PERMANENT
            // Takes the day and frequency the recap shows. The model defaults a null frequency to
            // MONTHLY, so a transfer with no frequency becomes MONTHLY here.
            tempTransferInfo.executionDay = viewModel.executionDay
            tempTransferInfo.frequency = viewModel.frequency
        } else {
            // Turning the switch off re-derives IMMEDIATE or DEFERRED from the date and clears the
            // frequency. executionDay and expirationDate are left as they were.
            tempTransferInfo.transferType = transferTypeFromDate(tempTransferInfo.operationDate)
            tempTransferInfo.frequency = null
        }
        refreshRecap()
    }

    fun updateFrequency(frequency: TransferFrequencyEnum) {
        // Unlike the other updates, this does not refresh: the recap is not redrawn, and
        // viewModel.frequency keeps its old value until the next refreshRecap.
        tempTransferInfo.frequency = frequency
    }

    fun updatePermanentExecutionDay(day: Int) {
        tempTransferInfo.executionDay = day
        refreshRecap()
    }

    fun updatePermanentExpirationDate(expirationDate: Date?) {
        tempTransferInfo.expirationDate = expirationDate
        refreshRecap()
    }

    /**
     * Uses DateUtils.isToday. A date today gives IMMEDIATE; any other day, past or future, gives
     * DEFERRED.
     */
    @VisibleForTesting
    fun transferTypeFromDate(operationDate: Date): TransferTypeEnum =
        if (DateUtils.isToday(operationDate.time)) TransferTypeEnum.IMMEDIATE else TransferTypeEnum.DEFERRED

    private fun refreshRecap() {
        // A non-permanent type always follows the date. Example: a DEFERRED transfer whose date is
        // changed to today becomes IMMEDIATE on this refresh.
        if (tempTransferInfo.transferType != TransferTypeEnum.PERMANENT) {
            tempTransferInfo.transferType = transferTypeFromDate(tempTransferInfo.operationDate)
        }
        // The two access rights are checked again on every refresh, not cached.
        viewModel = TransferRecapViewModel.build(
            context,
            tempTransferInfo,
            permanentAllowed = accessRightManager.checkGlobalAccessRight(AccessRight.PERMANENT_TRANSFER).hasAccess(),
            deferredAllowed = accessRightManager.checkGlobalAccessRight(AccessRight.TRANSFER_OCCASIONAL_DELAYED).hasAccess()
        )
        // display runs with the view once one is attached, so a refresh made before attachment is
        // still drawn.
        startOnViewAttached(TASK_DISPLAY_RECAP) { display(it) }
    }

    @VisibleForTesting
    fun display(view: TransferRecapContract.View) {
        // Reads both references once, so the whole drawing uses one transfer and one model.
        val info = tempTransferInfo
        val model = viewModel
        // The same colour is passed for both the issuer and the beneficiary balance.
        val balanceColor = ContextCompat.getColor(context, R.color.simba_dark_blue)

        view.displayIssuer(
            info.debtorName,
            info.debtorIban,
            AmountHelper.formatAmountSpaceAndDecimals(info.debtorBalance, "EUR", true),
            balanceColor
        )
        view.displayAmount(model.formattedAmount)
        view.displayComment(model.comment)

        // PAYLIB returns early, so the date, permanent and frequency rows at the end are not
        // updated for it. OUTSIDE_SEPA adds the BIC, the address, the reference and the fees.
        // INSIDE_SEPA adds only the reference. Any other area shows its label, or its name when
        // the label is empty.
        when (info.beneficiaryArea) {
            TempTransferInfo.BeneficiaryArea.PAYLIB -> {
                // The paylib beneficiary is a phone number, carried in the IBAN field.
                view.displayBeneficiary(info.beneficiaryName, info.beneficiaryIban, null, balanceColor)
                view.onDisplayingPaylibView()
                view.setPermanentSwitchVisible(false, false)
                return
            }
            TempTransferInfo.BeneficiaryArea.OUTSIDE_SEPA -> {
                displayExternalBeneficiary(view, info, balanceColor)
                view.displayAdditionalBeneficiaryInfo(
                    info.beneficiaryBic,
                    BeneficiaryAddressViewModel(
                        address = info.beneficiaryAddressLine1,
                        additionalAddress = info.beneficiaryAddressLine2,
                        town = info.beneficiaryTown,
                        postalCode = info.beneficiaryPostalCode,
                        country = info.beneficiaryCountry
                    )
                )
                view.displayReference(model.reference)
                // The model gives null when the cost distribution is NONE, and then no fee row is
                // drawn.
                model.feeDistribution?.let { view.displayFeeDistribution(it) }
            }
            TempTransferInfo.BeneficiaryArea.INSIDE_SEPA -> {
                displayExternalBeneficiary(view, info, balanceColor)
                view.displayReference(model.reference)
            }
            else -> {
                // An internal account shows its balance, an external one does not.
                view.displayBeneficiary(
                    info.beneficiaryLabel.ifEmpty { info.beneficiaryName },
                    info.beneficiaryIban,
                    if (info.beneficiaryExternal) null
                    else AmountHelper.formatAmountSpaceAndDecimals(info.beneficiaryBalance, "EUR", true),
                    balanceColor
                )
            }
        }

        // These rows are drawn for every area except PAYLIB, which returned above.
        view.setPermanentSwitchVisible(model.canDoPermanentTransfer, model.isPermanent)
        view.setOperationDateEditable(model.withEditableOperationDate)
        view.displayOperationDate(model.operationDate, model.isDeferred)
        view.displayPermanentExecutionDay(model.formattedExecutionDay)
        view.displayPermanentExpirationDate(model.formattedExpirationDate)
        view.displayFrequency(model.frequency)
    }

    /**
     * Shared by both SEPA branches: name and IBAN, never a balance.
     */
    private fun displayExternalBeneficiary(view: TransferRecapContract.View, info: TempTransferInfo, balanceColor: Int) {
        view.displayBeneficiary(info.beneficiaryName, info.beneficiaryIban, null, balanceColor)
    }
}
