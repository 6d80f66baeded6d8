package fr.caldetro.android.customerarea.viewmodels.soldeoneclick

import fr.caldetro.android.customerarea.core.common.models.Profile
import fr.caldetro.android.customerarea.core.network.models.oneclickbalance.OneClickBalanceValidateResponse

/**
 * One-click balance of a profile, as shown without a full login: balance, card outstanding and
 * number of operations, already formatted by the response content.
 */
class BalanceOneClickViewModel(
    val profileName: String?,
    val balance: String?,
    val balanceInEuro: Double,
    val outstanding: String?,
    val operationCount: String?
) {
    companion object {
        /**
         * A response without content gives empty fields and a zero balance.
         */
        @JvmStatic
        fun build(profile: Profile?, response: OneClickBalanceValidateResponse): BalanceOneClickViewModel {
            val content = response.content
            return BalanceOneClickViewModel(
                profileName = profile?.name,
                balance = content?.displayableSolde,
                balanceInEuro = content?.soldeInEuro ?: 0.0,
                outstanding = content?.encours?.let { content.displayableEncours },
                operationCount = content?.nbOperations
            )
        }
    }
}
