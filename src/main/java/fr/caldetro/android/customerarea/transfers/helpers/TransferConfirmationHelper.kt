/*
 * Builds the texts shown after a transfer is submitted: a title, a multi-line confirmation message
 * and a shareable summary, all from a TempTransferInfo and Android string resources. The public
 * entry points first check the beneficiary area, where PAYLIB takes its own path, then the
 * transfer type, and pass each line to small private builders that fill a resource through
 * context.getString. Amounts are always written in EUR through AmountHelper, and dates go through
 * DateHelper or SimpleDateFormat with the patterns in the companion object. The injected context
 * is the only state, so the methods can be called in any order.
 */
package fr.caldetro.android.customerarea.transfers.helpers

import android.content.Context

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.core.common.helper.AmountHelper
import fr.caldetro.android.customerarea.core.common.helper.DateHelper
import fr.caldetro.android.customerarea.core.common.models.enums.ImmediateTransferTypeEnum
import fr.caldetro.android.customerarea.core.common.models.enums.TransferTypeEnum
import fr.caldetro.android.customerarea.core.network.cache.session.TransferCache
import fr.caldetro.android.customerarea.core.network.requests.transfer.GetCreditorAccountsQuery
import fr.caldetro.android.customerarea.core.transfers.models.TempTransferInfo
import fr.caldetro.android.customerarea.models.transfers.TransferFrequencyWrapper
import fr.caldetro.android.customerarea.utils.PhoneUtils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import javax.inject.Inject

/**
 * Helper class for the transfer confirmation label
 */
class TransferConfirmationHelper @Inject constructor(private val context: Context) {

    /**
     * Format the next permanent operation date to display to the user
     * @return a string with the date format MM/yyyy or an empty string if the nextPermanentOperation
     * is null
     */
    fun getFormatNextPermanentOperationDate(transfer: TempTransferInfo): String {
        // A date stored as yyyy-MM is rewritten as MM/yyyy by DateHelper. When
        // nextPermanentOperationDate is null, run is skipped and orEmpty turns the null into an
        // empty string.
        return transfer.nextPermanentOperationDate?.run {
            DateHelper.getDateStringFromToPattern(this, PERMANENT_OP_INCOMING_PATTERN, MONTH_YEAR_HELPER_PATTERN)
        }.orEmpty()
    }

    fun isPaylibTransferDone(transferInfo: TempTransferInfo): Boolean {
        // The constant is the receiver and case is ignored, so "DONE" or "Done" also count as
        // done. A null status compares as not equal and gives false.
        return PAYLIB_DONE.equals(transferInfo.status, true)
    }

    fun isLclAccount(
        creditorAccount: GetCreditorAccountsQuery.GetCreditorAccounts?,
        iban: String?
    ): Boolean {
        // Returns true when the IBAN matches any internal account, or matches an external account
        // whose isLclAccount flag is true. A null creditor account or null account lists make both
        // checks fail, which gives false.
        return creditorAccount?.internalAccounts?.find { it?.iban == iban } != null
                ||
                creditorAccount?.externalAccounts?.find { it?.iban == iban }?.isLclAccount == true
    }

    fun getTransferConfirmationTitle(
        tempTransferInfo: TempTransferInfo,
        transferCache: TransferCache,
    ): String {
        // Branch order decides the title. Permanent and deferred transfers get the deferred header
        // even when the beneficiary is PAYLIB. The creditor account is read from transferCache
        // only for transfers that are not PAYLIB and not instantaneous. A classic immediate
        // transfer to any other beneficiary falls through to the deferred header.
        return when {
            tempTransferInfo.transferType == TransferTypeEnum.PERMANENT || tempTransferInfo.transferType == TransferTypeEnum.DEFERRED -> {
                context.getString(R.string.add_transfer_deferred_header_success)
            }

            tempTransferInfo.beneficiaryArea == TempTransferInfo.BeneficiaryArea.PAYLIB -> {
                confirmationTitleForPaylib(tempTransferInfo)
            }

            tempTransferInfo.immediateTransferType == ImmediateTransferTypeEnum.INSTANTANEOUS ||
                    isLclAccount(transferCache.getCreditorAccount(), tempTransferInfo.beneficiaryIban) -> {
                context.getString(R.string.transfer_confirmation_title)
            }

            else -> {
                context.getString(R.string.add_transfer_deferred_header_success)
            }
        }
    }

    private fun confirmationTitleForPaylib(tempTransferInfo: TempTransferInfo): String {
        // A finished Paylib transfer gets the done title. Any other status gets the in-progress
        // title, with the amount formatted in EUR.
        return if (isPaylibTransferDone(tempTransferInfo)) {
            context.getString(R.string.transfer_confirmation_done_title)
        } else {
            context.getString(
                R.string.transfer_confirmation_in_progress_title,
                tempTransferInfo.amount.withCurrency()
            )
        }
    }

    fun getTransferConfirmationMessage(tempTransferInfo: TempTransferInfo): String {
        // PAYLIB is checked before the transfer type, so the type never affects a Paylib message.
        // Transfer types other than the three handled below give an empty string.
        if (tempTransferInfo.beneficiaryArea == TempTransferInfo.BeneficiaryArea.PAYLIB) {
            return getPaylibTransferConfirmation(tempTransferInfo)
        }

        return when (tempTransferInfo.transferType) {
            TransferTypeEnum.IMMEDIATE -> getImmediateConfirmationMessage(tempTransferInfo)
            TransferTypeEnum.DEFERRED -> getDeferredConfirmationMessage(tempTransferInfo)
            TransferTypeEnum.PERMANENT -> getPermanentConfirmationMessage(tempTransferInfo)
            else -> ""
        }
    }

    fun getShareMessage(tempTransferInfo: TempTransferInfo): String {
        // The share date and hour both come from operationDate. The colon in HH:mm is replaced, so
        // 14:05 becomes 14h05.
        val date = DateHelper.getDateString(tempTransferInfo.operationDate, SHARE_DATE_PATTERN)
        val hour = SimpleDateFormat(
                SHARE_TIME_PATTERN,
                Locale.getDefault()
            ).format(tempTransferInfo.operationDate).replace(
                ':',
                'h'
            )

        val amount = AmountHelper.formatAmountSpaceAndDecimals(
            tempTransferInfo.amount,
            CURRENCY
        )

        val beneficiaryAccount = "${tempTransferInfo.beneficiaryNameOrLabel} - " +
                formatIban(tempTransferInfo.beneficiaryIban)

        // Both a null comment and a blank comment are shown as the "none" comment string.
        val motif = tempTransferInfo.comment
            ?.ifBlank { context.getString(R.string.transfer_confirmation_none_comment) }
            ?: context.getString(R.string.transfer_confirmation_none_comment)

        // Gives the full weekday form of operationDate in the device locale. It is lowercased,
        // then only its first letter is capitalised.
        val executionDate =
            SimpleDateFormat(DATE_PATTERN_FR, Locale.getDefault()).format(tempTransferInfo.operationDate)
                .lowercase(Locale.ROOT)
                .capitalize()

        return when (tempTransferInfo.transferType) {
            TransferTypeEnum.IMMEDIATE -> context.getString(
                R.string.transfer_confirmation_share_content,
                date,
                hour,
                amount,
                beneficiaryAccount,
                motif,
                executionDate
            )

            // For deferred transfers, the date and hour are taken from the current clock when the
            // message is built. operationDate still appears, as executionDate.
            TransferTypeEnum.DEFERRED -> context.getString(
                R.string.transfer_confirmation_share_content,
                DateHelper.getDateString(Calendar.getInstance().time, SHARE_DATE_PATTERN),
                SimpleDateFormat(SHARE_TIME_PATTERN, Locale.getDefault()).format(Calendar.getInstance().time),
                amount,
                beneficiaryAccount,
                motif,
                executionDate
            )

            // Permanent transfers use their own resource with frequency and end date, and
            // executionDate is not passed to it.
            TransferTypeEnum.PERMANENT -> getShareMessagePermanent(
                tempTransferInfo = tempTransferInfo,
                date = date,
                hour = hour,
                amount = amount,
                beneficiaryAccount = beneficiaryAccount,
                motif = motif
            )

            else -> ""
        }
    }

    private fun getShareMessagePermanent(
        tempTransferInfo: TempTransferInfo,
        date: String,
        hour: String,
        amount: String,
        beneficiaryAccount: String,
        motif: String
    ): String {
        // The frequency wrapper returns a string resource id, which is then resolved to its label.
        val frequency = TransferFrequencyWrapper.build(tempTransferInfo.frequency).label
            .let { context.getString(it) }

        val executionDay = tempTransferInfo.executionDay

        // A transfer with no expirationDate is shown with the "no end date" string.
        val end = tempTransferInfo.expirationDate?.let {
            DateHelper.getDateString(it, SHARE_DATE_PATTERN)
        } ?: context.getString(R.string.transfer_confirmation_none_end_date)

        val nextPermanentOp = getFormatNextPermanentOperationDate(tempTransferInfo)

        return context.getString(
            R.string.transfer_confirmation_share_permanent_content,
            date,
            hour,
            amount,
            frequency,
            executionDay,
            end,
            beneficiaryAccount,
            motif,
            nextPermanentOp
        )
    }

    private fun getImmediateConfirmationMessage(tempTransferInfo: TempTransferInfo): String {
        val amountConfirmation = asAmountConfirmation(tempTransferInfo.amount)
        val beneficiaryConfirmation = getBeneficiaryConfirmation(tempTransferInfo)
        // The when covers both enum values. CLASSIC shows the issuance date on the last line, and
        // INSTANTANEOUS shows the instant payment fee there instead.
        return when (tempTransferInfo.immediateTransferType) {
            ImmediateTransferTypeEnum.CLASSIC -> {
                "$amountConfirmation\n" +
                        "$beneficiaryConfirmation\n\n" +
                        "${asIssuanceDateConfirmation(tempTransferInfo.operationDate)}\n"
            }
            ImmediateTransferTypeEnum.INSTANTANEOUS -> {
                "$amountConfirmation\n" +
                        "$beneficiaryConfirmation\n\n" +
                        "${asIPFeeConfirmation(tempTransferInfo.instantPaymentFee)}\n"
            }
        }
    }

    private fun getDeferredConfirmationMessage(tempTransferInfo: TempTransferInfo): String {
        return "${asAmountConfirmation(tempTransferInfo.amount)}\n" +
                "${getBeneficiaryConfirmation(tempTransferInfo)}\n\n" +
                "${asIssuanceDateConfirmation(tempTransferInfo.operationDate)}\n"
    }

    /**
     * Differs from the deferred message by adding an execution day and frequency line, and by
     * ending with the next transfer month instead of the issuance date.
     */
    private fun getPermanentConfirmationMessage(tempTransferInfo: TempTransferInfo): String {
        return "${
            asAmountConfirmation(
                tempTransferInfo.amount
            )
        }\n" +
                "${getBeneficiaryConfirmation(tempTransferInfo)}\n" +
                "${getDayFrequencyConfirmation(tempTransferInfo)}\n\n" +
                "${getNextTransferDateConfirmation(tempTransferInfo)}\n"
    }

    /**
     * A finished transfer shows amount, beneficiary and issuance date. A pending one is a single
     * resource that embeds the beneficiary name and the already formatted issuance line.
     */
    private fun getPaylibTransferConfirmation(tempTransferInfo: TempTransferInfo): String {
        return if (isPaylibTransferDone(tempTransferInfo)) {
            "${asAmountConfirmation(tempTransferInfo.amount)}\n" +
                    "${getPaylibBeneficiaryConfirmation(tempTransferInfo)}\n\n" +
                    "${asIssuanceDateConfirmation(tempTransferInfo.operationDate)}\n\n"
        } else {
            context.getString(
                R.string.paylib_transfer_description_pending,
                tempTransferInfo.beneficiaryName,
                asIssuanceDateConfirmation(tempTransferInfo.operationDate)
            )
        }
    }

    private fun Double.withCurrency() =
        AmountHelper.formatAmountSpaceAndDecimals(this, CURRENCY)

    private fun asAmountConfirmation(amount: Double) = context.getString(
        R.string.transfer_confirmation_amount,
        amount.withCurrency()
    )

    /**
     * A missing fee is displayed as 0 in EUR.
     */
    private fun asIPFeeConfirmation(instantPaymentFee: Double?) =
        context.getString(
            R.string.transfer_confirmation_ip_fee,
            AmountHelper.formatAmountSpaceAndDecimals(instantPaymentFee ?: 0.0, CURRENCY)
        )

    private fun getBeneficiaryConfirmation(transfer: TempTransferInfo) = context.getString(
        R.string.transfer_confirmation_beneficiary,
        transfer.beneficiaryNameOrLabel,
        formatIban(transfer.beneficiaryIban)
    )

    /**
     * For Paylib, beneficiaryIban is passed to the phone number formatter. When it is null or
     * blank, an empty string is shown.
     */
    private fun getPaylibBeneficiaryConfirmation(transfer: TempTransferInfo): String {
        return context.getString(
            R.string.transfer_confirmation_beneficiary,
            transfer.beneficiaryName,
            transfer.beneficiaryIban?.ifBlank { null }?.let { PhoneUtils.formatNumberPhoneWithSplitTensSpace(it) }?: ""
        )
    }

    private fun asIssuanceDateConfirmation(date: Date) = context.getString(
        R.string.transfer_confirmation_issuance_date,
        DateHelper.getDateString(date, SHARE_DATE_PATTERN)
    )

    /**
     * Adds a space after every complete group of four characters. For example, "ABCD1234EF"
     * becomes "ABCD 1234 EF", while an 8-character input such as "ABCD1234" ends with a trailing
     * space.
     */
    private fun formatIban(iban: String): String {
        val regex = "(.{4})".toRegex()
        return iban.replace(regex, "$1 ")
    }

    /**
     * The frequency label is lowercased so it reads inside the sentence next to the execution day.
     */
    private fun getDayFrequencyConfirmation(transfer: TempTransferInfo) = context.getString(
        R.string.transfer_confirmation_day_frequency,
        transfer.executionDay,
        context.getString(TransferFrequencyWrapper.build(transfer.frequency).label).lowercase(Locale.ROOT)
    )

    private fun getNextTransferDateConfirmation(transfer: TempTransferInfo) = context.getString(
        R.string.transfer_confirmation_next_transfer_date,
        getFormatNextPermanentOperationDate(transfer)
    )

    /**
     * Patterns and constants shared by the formatters. PERMANENT_OP_INCOMING_PATTERN must match
     * the stored nextPermanentOperationDate, or the reformatting in
     * getFormatNextPermanentOperationDate cannot read it.
     */
    companion object {
        private const val PERMANENT_OP_INCOMING_PATTERN = "yyyy-MM"
        private const val MONTH_YEAR_HELPER_PATTERN = "MM/yyyy"
        private const val DATE_PATTERN_FR = "EEEE dd MMMM yyyy"
        private const val SHARE_DATE_PATTERN = "dd/MM/yyyy"
        private const val SHARE_TIME_PATTERN = "HH:mm"
        private const val CURRENCY = "EUR"
        private const val PAYLIB_DONE = "done"
    }
}
