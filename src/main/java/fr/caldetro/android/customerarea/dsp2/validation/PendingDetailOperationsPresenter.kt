/*
 * Drives the pending-operation detail screen for one cloud card Transaction. It turns the
 * transaction's operation details into display rows and an amount, runs a Talratia risk check
 * before validation, and cancels the transaction on request. Loading runs parseTitle, then
 * createOperationMap, then convertMap and convertAmount (falling back to getTransferAmount), then
 * parsePendingDetailList, which hands ItemWrapper rows to the view. createOperationMap must run
 * before the conversions because it is what sets isVAD. The risk check, cancellation and
 * pending-transaction callbacks all hide the progress dialog before updating the view.
 */
package fr.caldetro.android.customerarea.dsp2.validation

import androidx.annotation.VisibleForTesting

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.application.LCLApplication
import fr.caldetro.android.customerarea.cloudcard.getOperationData
import fr.caldetro.android.customerarea.core.common.helper.AmountHelper
import fr.caldetro.android.customerarea.helpers.TalratiaHelper
import fr.caldetro.android.customerarea.models.ItemWrapper
import fr.caldetro.android.customerarea.mvp.rx.callbacks.OnError

import io.reactivex.Completable

import morpho.ccmid.sdk.data.Transaction

class PendingDetailOperationsPresenter(var transaction: Transaction, private val isValidationState: Boolean) : BasePendingOperationPresenter<PendingDetailOperationsContract.View>(), PendingDetailOperationsContract.Presenter {

    /**
     * Set to true by createOperationMap when any operation detail has no key, and never reset to
     * false in this class. It selects the VAD row layout and amount handling.
     */
    private var isVAD: Boolean = false

    override fun injectComponent() {
        LCLApplication.getAppComponent().inject(this)
    }

    override fun loadInformation() {
        // Runs once a view is attached. The amount comes from the VAD amount cell when isVAD is
        // set, otherwise from getTransferAmount, which gives null for operations other than
        // transfers and PAYLIB.
        startOnViewAttached(TASK_LOAD_TRANSFER_INFORMATION) { view ->
            parseTitle(view)
            val mappedData = createOperationMap()
            val itemsList = mappedData.convertMap(isVAD)
            val amount = mappedData.convertAmount(isVAD) ?: getTransferAmount(mappedData)
            parsePendingDetailList(view, itemsList, amount)
        }
    }

    override fun checkTalratia() {
        // The check maps to a pair: an empty or null first element lets validation go ahead,
        // otherwise the second element, a malware list, is shown as an error.
        val talratiaSingle = TalratiaHelper.getUpdatedRiskScoreSingle(context).map {
            TalratiaHelper.shouldBlockTransfer(it, cachesProvider.cmsCache.newMandatory)
        }

        start(
            TASK_CHECK_TALRATIA,
            talratiaSingle,
            { view, maleware ->
                if (maleware.first.isNullOrEmpty()) {
                    view.hideProgressDialog()
                    view.handleValidateClick()
                } else {
                    view.hideProgressDialog()
                    view.displayMalwareError(maleware.second)
                }
            },
            OnError<PendingDetailOperationsContract.View> { view, throwable ->
                view.hideProgressDialog()
                view.handleValidateClick()
            }
        )
    }

    override fun setCurrentProfile(id: String) {
        // Fills in a profile only when none is current, so an existing selection is never
        // replaced. An id with no matching profile leaves the session unchanged.
        if (userSession.currentProfile == null) {
            val profileToSet = userSession.getProfileById(id)
            profileToSet?.let {
                userSession.setCurrentProfile(it, false)
            }
        }
    }

    fun getTransferAmount(data: Map<OperationKey, OperationDetail>): String? {
        val operationCode = transaction.getOperationData()?.dataUsage?.operation

        // For a transfer, an AMOUNT text of "1 250,00 €" loses " €" through the regex and is
        // formatted as euros, then any ",00" is removed.
        return if (operationCode == OP_TRANSFER_CODE || operationCode == OP_PAYLIB_CODE) {
            AmountHelper.formatAmountSpaceAndDecimals(data[OperationKey.AMOUNT]?.text?.replace(AMOUNT_SPACE_AND_CURRENCY_REGEX.toRegex(), ""), "EUR")?.replace(CURRENCY_EURO_REPLACE, "")
        } else {
            null
        }
    }

    @VisibleForTesting
    fun parseTitle(view: PendingDetailOperationsContract.View) {
        // The same flag picks the validate or waiting title and is passed on as withToolbar.
        if (isValidationState) {
            view.setPageTitle(R.string.dsp2_one_pending_operation_validate, isValidationState)
        } else {
            view.setPageTitle(R.string.dsp2_one_pending_operation_waiting, isValidationState)
        }
    }

    override fun cancelTransaction() {
        start(
            CANCEL_TRANSACTION_TASK,
            cancelTransactionCompletable(transaction),
            { view, _ ->
                onCancelTransactionError(view)
            },
            { view ->
                onCancelTransactionSuccess(view)
            })
    }

    @VisibleForTesting
    fun onCancelTransactionSuccess(view: PendingDetailOperationsContract.View) {
        view.hideProgressDialog()
        view.displayRejectConfirmation()
    }

    /**
     * A failed cancellation ends the screen through showErrorAndExit. A successful one shows the
     * reject confirmation instead.
     */
    @VisibleForTesting
    fun onCancelTransactionError(view: PendingDetailOperationsContract.View) {
        view.hideProgressDialog()
        view.showErrorAndExit()
    }

    /**
     * An empty list means nothing is left to validate, so the user is sent to the profile account.
     * Otherwise the remaining transactions are shown.
     */
    override fun onRetrievePendingTransactionsSuccess(view: PendingDetailOperationsContract.View, transactions: List<Transaction>) {
        view.hideProgressDialog()
        if (transactions.isEmpty()) {
            view.navigateToProfileAccount()
        } else if (transactions.isNotEmpty()) {
            view.showPendingTransactions(transactions)
        }
    }

    override fun onRetrievePendingTransactionsError(view: PendingDetailOperationsContract.View, throwable: Throwable) {
        view.hideProgressDialog()
        view.showNetworkError(throwable)
    }

    /**
     * The cancellation result is routed by cancelTransaction to onCancelTransactionSuccess or
     * onCancelTransactionError.
     */
    fun cancelTransactionCompletable(transaction: Transaction): Completable =
        cloudCardManager.cancelTransaction(cloudCardService, transaction)

    @VisibleForTesting
    fun parsePendingDetailList(view: PendingDetailOperationsContract.View, operations: List<PendingDetailViewModel>?, amount: String?) {
        // Every row gets view type 0. A null list still calls onPageLoaded, with no rows.
        val itemsList = mutableListOf<ItemWrapper<*>>()
        operations?.forEach {
            itemsList.add(ItemWrapper(0, it))
        }
        view.onPageLoaded(itemsList, amount)
    }

    @VisibleForTesting
    fun createOperationMap(): Map<OperationKey, OperationDetail> {
        // Backed by a LinkedHashMap, so insertion follows the transaction's detail order, which
        // later sets the order of the default rows.
        val data: MutableMap<OperationKey, OperationDetail> = mutableMapOf()

        transaction.getOperationData()?.dataUsage?.operationDetails?.forEach { operation ->
            operation?.let {
                // A detail without a key is resolved by its type and marks the transaction as VAD.
                // A detail whose key or type findKey cannot resolve is dropped, and a repeated key
                // keeps the last detail.
                val key = if (it.key.isNullOrEmpty()) {
                    isVAD = true
                    OperationKey.findKey(it.type)
                } else {
                    OperationKey.findKey(it.key)
                }
                key?.let { key ->
                    data[key] = operation
                }
            }
        }
        return data
    }

    /**
     * Uses the VAD amount cell's text with ",00" removed, so "12,00 €" becomes "12 €". Outside VAD
     * it gives null so the caller falls back to getTransferAmount.
     */
    @VisibleForTesting
    fun Map<OperationKey, OperationDetail>.convertAmount(isVAD: Boolean): String? =
        if (isVAD) parseVADAmountCell(this)?.label?.replace(",00", "") else null

    @VisibleForTesting
    fun Map<OperationKey, OperationDetail>.convertMap(isVAD: Boolean): List<PendingDetailViewModel> {
        // Row order is the interface cell, then for VAD the fixed operation row, the amount and
        // the vendor website, then the remaining keys, and the OS and PAYS_FAI cell last.
        val itemsList = mutableListOf<PendingDetailViewModel>()
        parseInterfaceCell(this)?.let {
            itemsList.add(it)
        }
        if (isVAD) {
            parseVADCell(this)?.let {
                itemsList.add(it)
            }
            parseVADAmountCell(this)?.let {
                itemsList.add(it)
            }
            parseVendorWebSiteCell(this)?.let {
                itemsList.add(it)
            }
        }
        val defaultList = parseDefaultList(this, isVAD)
        if (defaultList.isNotEmpty()) {
            itemsList.addAll(defaultList)
        }

        parsePaysFaiCell(this)?.let {
            itemsList.add(it)
        }

        // Every row is built with a divider; only the final one has it turned off.
        val lastItem = if (itemsList.isNotEmpty()) itemsList else null
        lastItem?.lastOrNull()?.apply {
            withDivider = false
        }

        return itemsList
    }

    @VisibleForTesting
    fun parseVADCell(data: Map<OperationKey, OperationDetail>): PendingDetailViewModel? {
        // The presence of TEXTE alone yields a fixed row built from string resources. Its text is
        // shown separately by parseVendorWebSiteCell.
        return if (data.containsKey(OperationKey.TEXTE)) {
            parseCell(context.getString(R.string.operation), context.getString(R.string.payment_online))
        } else {
            null
        }
    }

    @VisibleForTesting
    fun parseVendorWebSiteCell(data: Map<OperationKey, OperationDetail>): PendingDetailViewModel? {
        return if (data.containsKey(OperationKey.TEXTE)) {
            // Gives no row when TEXTE has no text, and parseCell also drops empty text.
            data[OperationKey.TEXTE]?.text?.let {
                parseCell(context.getString(R.string.vendor_website), data[OperationKey.TEXTE]?.text)
            }
        } else {
            null
        }
    }

    @VisibleForTesting
    fun parseInterfaceCell(data: Map<OperationKey, OperationDetail>): PendingDetailViewModel? {
        // The TITLE label titles the row, and its text is joined with the INTERFACE text by
        // getOperationLabel.
        return if (data.containsKey(OperationKey.TITLE)) {
            val label = getOperationLabel(data[OperationKey.TITLE]?.text, data[OperationKey.INTERFACE]?.text)
            parseCell(data[OperationKey.TITLE]?.label, label)
        } else {
            null
        }
    }

    @VisibleForTesting
    fun parsePaysFaiCell(data: Map<OperationKey, OperationDetail>): PendingDetailViewModel? {
        // Needs both keys. The OS label titles the row, and the value is the OS text over the
        // PAYS_FAI text.
        return if (data.containsKey(OperationKey.PAYS_FAI) && data.containsKey(OperationKey.OS)) {
            val label = getOperationInitialLabel(data[OperationKey.OS]?.text, data[OperationKey.PAYS_FAI]?.text)
            parseCell(data[OperationKey.OS]?.label, label)
        } else {
            null
        }
    }

    @VisibleForTesting
    fun parseDefaultList(data: Map<OperationKey, OperationDetail>, isVAD: Boolean): List<PendingDetailViewModel> {
        val itemsList = mutableListOf<PendingDetailViewModel>()
        // These keys are rendered by dedicated cells. In VAD mode AMOUNT and DATE are excluded
        // too, while outside VAD the amount appears as a plain row.
        val excludeKeys = mutableListOf(OperationKey.INTERFACE, OperationKey.TITLE, OperationKey.OS, OperationKey.TEXTE, OperationKey.PAYS_FAI)
        if (isVAD) {
            excludeKeys.add(OperationKey.AMOUNT)
            excludeKeys.add(OperationKey.DATE)
        }
        // map is used only for its side effect. Entries with a null label or empty text are
        // dropped by parseCell.
        data.keys.filter { it !in excludeKeys }.map {
            parseCell(data[it]?.label, data[it]?.text)?.let {
                itemsList.add(it)
            }
        }
        return itemsList
    }

    @VisibleForTesting
    fun parseVADAmountCell(data: Map<OperationKey, OperationDetail>): PendingDetailViewModel? {
        if (!data.containsKey(OperationKey.AMOUNT) || data[OperationKey.AMOUNT] == null) return null
        return parseCell(data[OperationKey.AMOUNT]?.label, data[OperationKey.AMOUNT]?.getVADAmount())
    }

    @VisibleForTesting
    fun OperationDetail.getVADAmount(): String? {
        // A missing currency or "EUR" is shown as the euro sign; any other currency name is
        // appended as given.
        val currencyString = if (this.currencyName == null || this.currencyName == "EUR") "€" else this.currencyName
        // curunitnb is the number of decimal digits contained in amttrans
        var value: Any? = this.curunitnb?.let {
            if (this.amttrans == null) return@let null
            // With amttrans "1250", curunitnb 2 inserts a comma at index 2, giving "12,50 €".
            // curunitnb 4 gives "0,1250" and curunitnb 5 gives "0,01250".
            it.toInt().let { indexResult ->
                StringBuilder(this.amttrans!!).apply {
                    when {
                        indexResult == this.length -> insert(this.length - indexResult, "0,")
                        indexResult > this.length -> insert(0, "0,0")
                        else -> insert(this.length - indexResult, ",")
                    }
                }
            }
        }
        // Without curunitnb the raw amttrans is used. The result is null only when amttrans is
        // null.
        if (value == null) {
            value = this.amttrans
        }
        return if (value != null) "$value $currencyString" else null
    }

    @VisibleForTesting
    fun getOperationInitialLabel(osText: String?, payFaiText: String?): String? {
        // A null here makes parsePaysFaiCell produce no row.
        return if (osText == null || payFaiText == null) {
            null
        } else "$osText\n$payFaiText"
    }

    @VisibleForTesting
    fun parseCell(title: String?, label: String?): PendingDetailViewModel? {
        // A row needs a title and non-empty text. Every row starts with its divider flag set to
        // true.
        if (title != null && label != null && label.isNotEmpty()) {
            return PendingDetailViewModel(
                title,
                label,
                true
            )
        }
        return null
    }

    @VisibleForTesting
    fun getOperationLabel(titleText: String?, interfaceText: String?) =
        if (interfaceText != null && titleText != null) {
            "$titleText\n$interfaceText"
        } else titleText

    companion object {
        @VisibleForTesting
        internal const val TASK_CHECK_TALRATIA = "task_check_talratia"
        @VisibleForTesting
        internal const val CANCEL_TRANSACTION_TASK = "cancelTransactionTask"
        private const val TASK_LOAD_TRANSFER_INFORMATION = "task_load_transfer_information"
        private const val OP_TRANSFER_CODE = "VIREMENT"
        private const val OP_PAYLIB_CODE = "PAYLIB"
        /**
         * Matches optional whitespace followed by "€" or "EUR", so "45,00 EUR" becomes "45,00".
         */
        private const val AMOUNT_SPACE_AND_CURRENCY_REGEX = "(\\s*€)|(\\s*EUR)"
        /**
         * Removed from the formatted transfer amount wherever it occurs, not only at the end.
         */
        private const val CURRENCY_EURO_REPLACE = ",00"
    }
}
