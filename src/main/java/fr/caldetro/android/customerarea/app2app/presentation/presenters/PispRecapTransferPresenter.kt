/*
 * Builds the recap screen of an app-to-app transfer from the PispTransferResponse held in the
 * session cache. It sets the page title, then fills a list of ItemWrapper cells, then sets the
 * footer. parseAccountCell stores the chosen account in accountName and accountIban as it builds
 * the list, and parseFooter reads them, so the list must be parsed before the footer.
 * updateAccountCell rebuilds only the list when another debtor account is picked. The
 * multiBeneficiary flag decides whether one beneficiary's details or an operation count is shown.
 */
package fr.caldetro.android.customerarea.app2app.presentation.presenters

import androidx.annotation.StringRes
import androidx.annotation.VisibleForTesting

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.app2app.App2AppCancelDelegate
import fr.caldetro.android.customerarea.app2app.PispTransferType
import fr.caldetro.android.customerarea.app2app.models.AbstractPispRecapTransferViewModel
import fr.caldetro.android.customerarea.app2app.models.PispRecapTransferSelectableViewModel
import fr.caldetro.android.customerarea.app2app.models.PispRecapTransferViewModel
import fr.caldetro.android.customerarea.app2app.presentation.contracts.PispRecapTransferContract
import fr.caldetro.android.customerarea.application.LCLApplication
import fr.caldetro.android.customerarea.core.common.helper.AmountHelper
import fr.caldetro.android.customerarea.core.common.helper.DateHelper
import fr.caldetro.android.customerarea.core.network.models.dsp2.app2app.Debtor
import fr.caldetro.android.customerarea.core.network.models.dsp2.app2app.PispTransferResponse
import fr.caldetro.android.customerarea.core.network.models.dsp2.app2app.StandingOrder
import fr.caldetro.android.customerarea.core.network.models.dsp2.app2app.UnitaryOperation
import fr.caldetro.android.customerarea.models.ItemWrapper
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter

import javax.inject.Inject

/**
 * multiBeneficiary is fixed for the presenter's lifetime and drives the title, the list layout and
 * the date cells.
 */
class PispRecapTransferPresenter(
    private val multiBeneficiary: Boolean
) : BasePresenter<PispRecapTransferContract.View>(), PispRecapTransferContract.Presenter {

    companion object {
        @VisibleForTesting
        const val ACCOUNT_LIST_KEY = "accountList"
    }

    @Inject
    lateinit var cancelDelegate: App2AppCancelDelegate

    /**
     * One list is reused by every parseList call and is the object passed to the view's
     * onPageLoaded each time.
     */
    private val itemList: MutableList<ItemWrapper<*>> = mutableListOf()

    /**
     * Written only by parseAccountCell. When the account list is shown, parseFooter enables the
     * footer only if both this and accountIban are non-null.
     */
    var accountName: String? = null
    var accountIban: String? = null

    override fun injectComponent() {
        LCLApplication.getAppComponent().inject(this)
    }

    override fun loadInformation() {
        startOnViewAttached("task_load_transfer_information") { v ->
            parsePispTransfer(v, getCacheTransfer())
        }
    }

    /**
     * A null index does nothing. An index outside the debtor's accounts falls back to
     * debtor.accountIndex, so with 2 accounts an index of 5 shows the default account. The title
     * and footer are not recomputed here.
     */
    override fun updateAccountCell(index: Int?) {
        startOnViewAttached("task_load_transfer_information") { v ->
            val transfer = getCacheTransfer() ?: return@startOnViewAttached

            index?.let {
                if (transfer.debtor!!.accounts.orEmpty().indices.contains(index)) {
                    parseList(v, transfer, index)
                } else {
                    parseList(v, transfer)
                }
            }
        }
    }

    /**
     * The progress dialog is shown before the delegate is called. A null tag falls back to a fixed
     * cancel task tag.
     */
    override fun cancelApp2App(redirectUri: String, tag: String?, byUser: Boolean) {
        view?.showProgressDialog()
        cancelDelegate.cancel(this, tag ?: "TASK_CANCEL_APP_2_APP", redirectUri, byUser)
    }


    // ------------ parse

    @VisibleForTesting
    fun getCacheTransfer(): PispTransferResponse? = cachesProvider.getSessionCache().getPispTransferCache().getTransferInformation()

    /**
     * Null data returns without any view call. If the page order includes the account list but the
     * debtor has no accounts, the page error is shown and nothing else is built.
     */
    @VisibleForTesting
    fun parsePispTransfer(v: PispRecapTransferContract.View,
                          data: PispTransferResponse?) {
        if (data == null) {
            return
        } else if (!isOnlySummaryOrder(data) && data.debtor!!.accounts == null) {
            v.onPageLoadedError()
            return
        }

        // The title takes the negation of multiBeneficiary as its mono-beneficiary flag.
        // cancellation and debtor are dereferenced with !!, so a response missing either throws.
        parseTitle(v, data.cancellation!!, !multiBeneficiary)

        parseList(v, data)

        parseFooter(v, data)
    }

    @VisibleForTesting
    fun parseTitle(v: PispRecapTransferContract.View,
                   cancellation: Boolean,
                   monoBeneficiary: Boolean) {

        // A cancelled transfer always uses the single-beneficiary title format with the cancel
        // wording, whatever the beneficiary count.
        if (cancellation) {
            val cancelled = getContext().getString(R.string.pisp_beneficiary_cancel_title)
            v.setPageTitle(getContext().getString(R.string.pisp_beneficiary_title, cancelled))
            return
        }

        val title = if (monoBeneficiary) R.string.pisp_beneficiary_title else R.string.pisp_many_beneficiary_title

        val valid = getContext().getString(R.string.pisp_beneficiary_valid_title)
        v.setPageTitle(getContext().getString(title, valid))
    }

    @VisibleForTesting
    fun parseFooter(v: PispRecapTransferContract.View,
                    data: PispTransferResponse) {
        // For example, with the account list shown and no account resolved, accountName is null,
        // so enable is false. In summary-only mode enable is true even with no account.
        val enable = isOnlySummaryOrder(data) || (accountName != null && accountIban != null)
        val isCancelled = data.cancellation!!
        // Every ",00" in the formatted total is removed, so a whole amount such as "12,00" becomes
        // "12". A null total passes null to the formatter.
        val amount = AmountHelper.formatAmountSpaceAndDecimals(data.operation?.totalAmount, "EUR")
            ?.replace(",00", "")

        v.setPageFooter(enable, isCancelled, amount)
    }

    /**
     * Cells are added in a fixed order: account, then beneficiary or count, optional country,
     * amount, one or three date cells, and for a single beneficiary reason, reference and optional
     * cost.
     */
    @VisibleForTesting
    fun parseList(v: PispRecapTransferContract.View,
                  data: PispTransferResponse,
                  accountIndex: Int = data.debtor!!.accountIndex) {

        // Clearing first keeps repeated calls from updateAccountCell from stacking duplicate
        // cells.
        itemList.clear()

        // Besides building the first cell, this call overwrites accountName and accountIban, which
        // parseFooter later reads.
        itemList.add(parseAccountCell(data.debtor!!, isOnlySummaryOrder(data), accountIndex))

        if (multiBeneficiary) {
            itemList.add(parseOperationCountCell(data.operation?.transactionNumber?.toInt()))
        } else {
            itemList.add(parseBeneficiaryCell(data.operation?.unitaryOperation?.getOrNull(0)))
        }

        val country = data.operation?.unitaryOperation?.getOrNull(0)?.beneficiary?.country
        // The country comes from the first unitary operation only, and its cell exists only for
        // international transfer types.
        parseCountryCell(data.transferType!!, country)?.let { itemList.add(it) }

        itemList.add(parseAmountCell(data.operation?.totalAmount))

        itemList.addAll(parseDateCell(data.operation?.executionDate, data.standingOrder, data.transferType!!))

        if (!multiBeneficiary) {
            val uo = data.operation?.unitaryOperation?.getOrNull(0)
            itemList.add(parseReasonCell(uo?.remittanceInfo))
            itemList.add(parseReferenceCell(uo?.reference))

            // The cost is looked up with the same accountIndex as the account cell, so the charges
            // match the displayed account.
            parseCostCell(data, accountIndex)?.let { itemList.add(it) }
        }

            (itemList.last().item as AbstractPispRecapTransferViewModel).withDivider = false

        // The line above turns off the divider on whichever cell ended up last.
        v.onPageLoaded(itemList)
    }

    /**
     * Takes the account at index when it exists. Otherwise it uses the debtor's own name and IBAN
     * only when both are present, with no holder name. If neither applies, all three stay null.
     */
    @VisibleForTesting
    fun parseAccountCell(debtor: Debtor,
                         onlySummary: Boolean,
                         index: Int): ItemWrapper<*> {
        // parse
        var name: String? = null
        var holderName: String? = null
        var iban: String? = null

        val accounts = debtor.accounts
        if (accounts != null && index in accounts.indices) {
            accounts[index].let {
                name = it.accountName
                holderName = it.holderName
                iban = it.iban
            }
        } else if (debtor.name != null && debtor.iban != null) {
            name = debtor.name
            iban = debtor.iban
        }

        accountName = name
        accountIban = iban

        // build cell
        return if (onlySummary) {
            parseAccountCellFix(name, holderName, iban)
        } else {
            parseAccountCellSelectable(name, holderName, iban)
        }
    }

    /**
     * Joins the parts with newlines: "X", "Y", "Z" gives "X\nY\nZ". A null holder drops its line
     * entirely ("X\nZ"), while a null name or IBAN leaves an empty part.
     */
    @VisibleForTesting
    fun parseAccountCellFix(accountName: String?, holderName: String?, iban: String?): ItemWrapper<*> =
        makeCell(R.string.pisp_beneficiary_cell_account, "${accountName ?: ""}${holderName?.let { "\n$it" } ?: ""}\n${iban ?: ""}")

    /**
     * Type 1 marks a selectable cell, as opposed to type 0 from makeCell. With no account name it
     * shows the choose prompt and hides the holder and IBAN even if they are set.
     */
    @VisibleForTesting
    fun parseAccountCellSelectable(accountName: String?, holderName: String?, iban: String?): ItemWrapper<*> {
        return ItemWrapper(
            1,
            PispRecapTransferSelectableViewModel(
                R.string.pisp_beneficiary_cell_account,
                withDivider = true,
                label = accountName ?: getContext().getString(R.string.pisp_beneficiary_cell_label_choose),
                detail = if (accountName != null) holderName else null,
                additionalDetail = if (accountName != null) iban else null
            )
        )
    }

    /**
     * The count both picks the plural form and fills its placeholder. A null count gives an empty
     * label.
     */
    @VisibleForTesting
    fun parseOperationCountCell(totalOperation: Int?): ItemWrapper<*> {
        val value = totalOperation?.let { count ->
            getContext().resources.getQuantityString(R.plurals.pisp_beneficiary_cell_operation_virment, count, count)
        } ?: ""

        return ItemWrapper(
            1,
            PispRecapTransferSelectableViewModel(
                R.string.pisp_beneficiary_cell_operation,
                withDivider = true,
                label = value,
                detail = null
            )
        )
    }

    @VisibleForTesting
    fun parseBeneficiaryCell(operation: UnitaryOperation?): ItemWrapper<*> {
        // A null operation yields a null value, which makeCell turns into an empty label. Missing
        // name or IBAN parts become empty strings around the newline.
        val value = operation?.let { "${it.beneficiary.name ?: ""}\n${it.beneficiary.iban ?: ""}" }

        return makeCell(R.string.pisp_beneficiary_cell_beneficiary, value)
    }

    @VisibleForTesting
    fun parseAmountCell(amount: String?): ItemWrapper<*> {
        // A null or unformattable amount still yields " €".
        val value = (AmountHelper.formatAmountSpaceAndDecimals(amount) ?: "") + " €"

        return makeCell(R.string.pisp_beneficiary_cell_amount, value)
    }

    @VisibleForTesting
    fun parseDateCell(date: String?,
                      standingOrder: StandingOrder?,
                      transferType: String): List<ItemWrapper<*>> {

        // Only a single-beneficiary standing order gets the three-cell layout. Every other case
        // shows a single execution date.
        return if (multiBeneficiary || PispTransferType.findType(transferType) != PispTransferType.STANDING_ORDER) {
            listOf(parseSimpleDateCell(date))
        } else {
            // A missing or blank last date is shown with the open-ended last-date text instead of
            // a parsed date.
            val last = standingOrder?.lastDate?.takeIf { it.isNotBlank() }?.let {
                parseDateString(it)
            } ?: getContext().getString(R.string.pisp_standing_order_infinite_last_date)

            listOf(
                makeCell(R.string.pisp_beneficiary_cell_first_execution, parseDateString(standingOrder?.firstDate)),
                makeCell(R.string.pisp_beneficiary_cell_frequency, formatFrequency(standingOrder?.monthFrequency)),
                makeCell(R.string.pisp_beneficiary_cell_last_execution, last)
            )
        }
    }

    @VisibleForTesting
    fun parseSimpleDateCell(date: String?): ItemWrapper<*> {
        return makeCell(R.string.pisp_beneficiary_cell_date, parseDateString(date))
    }

    @VisibleForTesting
    fun parseDateString(date: String?): String {
        // Reformats a "dd/MM/yyyy" input into the "dd MMMM yyyy" pattern.
        return DateHelper.getDateStringFromToPattern(date, "dd/MM/yyyy", "dd MMMM yyyy")
    }

    @VisibleForTesting
    fun parseCountryCell(transferType: String,
                         country: String?): ItemWrapper<*>? {

        val transferTypeEnum = PispTransferType.findType(transferType)

        return if (transferTypeEnum == PispTransferType.INTERNATIONAL_OUTSIDE_SEPA
            || transferTypeEnum == PispTransferType.INTERNATIONAL_SEPA) {
            makeCell(R.string.pisp_beneficiary_cell_country, country)
        } else {
            null
        }
    }

    @VisibleForTesting
    fun parseReasonCell(reason: String?): ItemWrapper<*> {
        return makeCell(R.string.pisp_beneficiary_cell_reason, reason)
    }

    @VisibleForTesting
    fun parseReferenceCell(ref: String?): ItemWrapper<*> {
        return makeCell(R.string.pisp_beneficiary_cell_reference, ref)
    }

    @VisibleForTesting
    fun parseCostCell(data: PispTransferResponse,
                      accountIndex: Int): ItemWrapper<*>? {

        val type = PispTransferType.findType(data.transferType!!)
        // A cost cell exists only for outside-SEPA international and instant transfers.
        if (type == PispTransferType.INTERNATIONAL_OUTSIDE_SEPA || type == PispTransferType.INSTANT) {

            // Charges come from the selected account when the index is valid, otherwise from the
            // debtor-level charges.
            val value = (data.debtor?.accounts ?: emptyList()).run {
                if (accountIndex in indices) {
                    formatCost(this[accountIndex].lclCharges)
                } else {
                    formatCost(data.debtor?.lclCharges)
                }
            }

            return makeCell(R.string.pisp_beneficiary_cell_cost, value)
        }
        return null
    }


    // ----------- UTILS

    fun formatFrequency(value: String?) = with(getContext()) {
        // Maps a month interval to its label: "1" monthly, "2" bimonthly, "3" termly, "6"
        // half-yearly, "12" yearly. Any other value, including null, gives an empty label.
        when (value) {
            "1" -> getString(R.string.transfer_frequency_monthly)
            "2" -> getString(R.string.transfer_frequency_bimonthly)
            "3" -> getString(R.string.transfer_frequency_termly)
            "6" -> getString(R.string.transfer_frequency_half_yearly)
            "12" -> getString(R.string.transfer_frequency_yearly)
            else -> ""
        }
    }

    fun formatCost(charges: String?) =
        "${AmountHelper.formatAmountSpaceAndDecimals(charges) ?: ""} €"

    /**
     * Type 0 marks a plain read-only cell with a divider. A null label is shown as empty text.
     */
    @VisibleForTesting
    fun makeCell(@StringRes titleRes: Int,
                 label: String?) =
        ItemWrapper(
            0,
            PispRecapTransferViewModel(
                titleRes,
                withDivider = true,
                label = label ?: ""
            )
        )

    /**
     * The order counts as summary-only when the page order lacks the "accountList" key. A null
     * pageOrder throws.
     */
    fun isOnlySummaryOrder(data: PispTransferResponse) = !data.pageOrder!!.contains(ACCOUNT_LIST_KEY)
}
