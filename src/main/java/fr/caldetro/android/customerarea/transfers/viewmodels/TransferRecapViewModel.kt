/*
 * An immutable snapshot of the recap's texts and flags, made only through build because the
 * constructor is private. build turns a TempTransferInfo into localised strings through the
 * context and formats dates with dd/MM/yyyy. It combines the area, the transfer type, the
 * immediate type and the two access flags into the switch and date-editing flags. Later changes to
 * the transfer are not reflected until a new model is built.
 */
package fr.caldetro.android.customerarea.transfers.viewmodels

import android.content.Context
import android.text.format.DateUtils

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.core.common.helper.AmountHelper
import fr.caldetro.android.customerarea.core.common.helper.DateHelper
import fr.caldetro.android.customerarea.core.common.models.enums.ImmediateTransferTypeEnum
import fr.caldetro.android.customerarea.core.common.models.enums.TransferFrequencyEnum
import fr.caldetro.android.customerarea.core.common.models.enums.TransferTypeEnum
import fr.caldetro.android.customerarea.core.network.models.transfers.TransferCostDistributionType
import fr.caldetro.android.customerarea.core.transfers.models.TempTransferInfo

import java.util.Date

/**
 * What the transfer recap shows, built from the transfer being made. Empty comment and reference
 * are replaced by their "add" prompts.
 */
class TransferRecapViewModel private constructor(
    val formattedAmount: String,
    val comment: String,
    val reference: String,
    val feeDistribution: String?,
    val operationDate: String,
    val isDeferred: Boolean,
    val executionDay: Int,
    val formattedExecutionDay: String,
    val expirationDate: Date?,
    val formattedExpirationDate: String,
    val frequency: TransferFrequencyEnum,
    val isPermanent: Boolean,
    val canDoPermanentTransfer: Boolean,
    val withEditableOperationDate: Boolean
) {

    companion object {
        /**
         * Used for both the operation date and the expiration date.
         */
        private const val DATE_PATTERN = "dd/MM/yyyy"

        /**
         * Permanent transfers and a chosen operation date are offered for France/Monaco transfers
         * only, and each needs its access right (given by the presenter). An instant transfer is
         * always made today.
         */
        fun build(
            context: Context,
            info: TempTransferInfo,
            permanentAllowed: Boolean,
            deferredAllowed: Boolean
        ): TransferRecapViewModel {
            // Only FRANCE_MONACO enables the two options; every other area gets both flags false,
            // whatever the access rights say.
            val isFranceMonaco = info.beneficiaryArea == TempTransferInfo.BeneficiaryArea.FRANCE_MONACO
            // Taken from the type alone, not from the date; the presenter sets the type from the
            // date before calling build.
            val isDeferred = info.transferType == TransferTypeEnum.DEFERRED
            // Worked cases: NONE gives a null fee text, and an operation date today shows the
            // "today" string instead of a formatted date. A null frequency becomes MONTHLY. A
            // FRANCE_MONACO transfer with deferredAllowed true but an INSTANTANEOUS immediate type
            // gets a non-editable date.
            return TransferRecapViewModel(
                formattedAmount = AmountHelper.formatAmountSpaceAndDecimals(info.amount, "EUR"),
                comment = info.comment.ifEmpty { context.getString(R.string.add_comment) },
                reference = info.userReferenceTransfer.ifEmpty { context.getString(R.string.add_reference) },
                feeDistribution = info.costDistributionType
                    .takeIf { it != TransferCostDistributionType.NONE }
                    ?.let { context.getString(it.title) },
                operationDate = if (DateUtils.isToday(info.operationDate.time)) {
                    context.getString(R.string.today)
                } else {
                    DateHelper.getDateString(info.operationDate, DATE_PATTERN)
                },
                isDeferred = isDeferred,
                executionDay = info.executionDay,
                formattedExecutionDay = context.getString(R.string.transfer_execution_day_recap_label, info.executionDay),
                expirationDate = info.expirationDate,
                formattedExpirationDate = info.expirationDate
                    ?.let { context.getString(R.string.transfer_expiration_date_recap_label, DateHelper.getDateString(it, DATE_PATTERN)) }
                    ?: context.getString(R.string.add_transfer_expiration_date),
                frequency = info.frequency ?: TransferFrequencyEnum.MONTHLY,
                isPermanent = info.transferType == TransferTypeEnum.PERMANENT,
                canDoPermanentTransfer = isFranceMonaco && permanentAllowed,
                withEditableOperationDate = isFranceMonaco && deferredAllowed &&
                        info.immediateTransferType != ImmediateTransferTypeEnum.INSTANTANEOUS
            )
        }
    }
}
