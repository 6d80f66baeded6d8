/*
 * Copies a transfer details view model into a new TempTransferInfo. Missing strings become empty
 * text, and an issuer balance that is missing or unparsable becomes 0.0. The old transfer type is
 * stored as it is and is also mapped to the matching TransferTypeEnum. Deferred and permanent
 * fields are copied only when the receiver is that subtype. The caller supplies the issuer ceiling
 * and the transfer number, and the number is stored as executionId.
 */
package fr.caldetro.android.customerarea.transfers.mappers

import fr.caldetro.android.customerarea.core.common.models.enums.TransferTypeEnum
import fr.caldetro.android.customerarea.core.common.models.enums.TransferTypeOld
import fr.caldetro.android.customerarea.core.transfers.models.TempTransferInfo
import fr.caldetro.android.customerarea.viewmodels.transfers.TransferBaseDetailsViewModel
import fr.caldetro.android.customerarea.viewmodels.transfers.TransferDeferredDetailsViewModel
import fr.caldetro.android.customerarea.viewmodels.transfers.TransferPermanentDetailsViewModel

fun TransferBaseDetailsViewModel.mapToTempTransferInfo(
    issuerMaxAmount: Double,
    transferNumber: String
): TempTransferInfo {
    val tempTransferInfo = TempTransferInfo()
    tempTransferInfo.debtorName = issuerAccountName ?: ""
    tempTransferInfo.debtorIban = issuerAccountIban ?: ""
    // The balance is held as text, so a value such as "12,50" (comma decimal) or null gives no
    // Double and falls back to 0.0.
    tempTransferInfo.debtorBalance = issuerAccount?.amount?.toDoubleOrNull() ?: 0.0
    tempTransferInfo.beneficiaryLabel = beneficiaryAccountName ?: ""
    tempTransferInfo.beneficiaryIban = beneficiaryAccountIban ?: ""
    tempTransferInfo.beneficiaryBic = beneficiaryAccount?.beneficiaryBic ?: ""
    tempTransferInfo.beneficiaryAddressLine1 = beneficiaryAccount?.addressLine1 ?: ""
    tempTransferInfo.beneficiaryAddressLine2 = beneficiaryAccount?.addressLine2 ?: ""
    tempTransferInfo.beneficiaryCountry = beneficiaryAccount?.beneficiaryCountry ?: ""
    tempTransferInfo.beneficiaryTown = beneficiaryAccount?.addressLocality ?: ""
    tempTransferInfo.issuerMaxAmount = issuerMaxAmount
    tempTransferInfo.amount = amount
    tempTransferInfo.comment = comment ?: ""
    tempTransferInfo.transferTypeOld = transferType
    // This when is an expression with no else branch, so it must cover every TransferTypeOld
    // constant; adding a constant stops compilation until a branch is added here.
    tempTransferInfo.transferType = when (tempTransferInfo.transferTypeOld) {
        TransferTypeOld.DEFERRED -> TransferTypeEnum.DEFERRED
        TransferTypeOld.IMMEDIATE -> TransferTypeEnum.IMMEDIATE
        TransferTypeOld.PERMANENT -> TransferTypeEnum.PERMANENT
    }
    // The smart cast makes operationDate, which exists only on the deferred subtype, readable
    // inside this block.
    if (this is TransferDeferredDetailsViewModel) {
        tempTransferInfo.operationDate = operationDate
    }
    if (this is TransferPermanentDetailsViewModel) {
        // executionDay is set only when the text parses as an Int, for example "05" gives 5; null,
        // blank or non-numeric text leaves TempTransferInfo's default untouched.
        executionDay?.toIntOrNull()?.let { tempTransferInfo.executionDay = it }
        tempTransferInfo.expirationDate = expirationDate
        tempTransferInfo.frequency = frequency.transferFrequency
    }
    tempTransferInfo.executionId = transferNumber
    return tempTransferInfo
}
