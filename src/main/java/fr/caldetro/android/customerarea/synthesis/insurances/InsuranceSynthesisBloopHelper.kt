/*
 * Decides whether the insurance synthesis is open by asking the access right manager about two
 * rights, USAB and USAP, and picks which no-access message to show. The message method first
 * fetches both messages, then calls getTopReasonBloop once per right to choose one.
 */
package fr.caldetro.android.customerarea.synthesis.insurances

import fr.caldetro.android.customerarea.core.common.managers.AccessRightManager
import fr.caldetro.android.customerarea.core.common.models.enums.AccessRight

object InsuranceSynthesisBloopHelper {
    fun hasInsuranceSynthesisAccessRight(accessRightManager: AccessRightManager): Boolean {
        // Both rights are always queried before combining the results
        val hasUsabAccess = accessRightManager.checkGlobalNewAccessRight(AccessRight.INSURANCE_SYNTHESIS_USAB)
            .hasAccess()
        val hasUsapAccess = accessRightManager.checkGlobalNewAccessRight(AccessRight.INSURANCE_SYNTHESIS_USAP)
            .hasAccess()
        // Example: USAB granted and USAP refused gives true && false, so false.
        return hasUsabAccess && hasUsapAccess
    }

    /**
     * Despite its name, this returns true when the right grants access and false when it is
     * blocked.
     */
    fun getTopReasonBloop(accessRightManager: AccessRightManager, accessRight: AccessRight): Boolean {
        return accessRightManager.checkGlobalNewAccessRight(accessRight).hasAccess()
    }

    fun getInsuranceSynthesisTopReasonBloopMessage(accessRightManager: AccessRightManager): String {
        val usabAccessRight = AccessRight.INSURANCE_SYNTHESIS_USAB
        val usabMessage =
            accessRightManager.getNoAccessRightMessageFromBloopReason(usabAccessRight)
        val usapAccessRight = AccessRight.INSURANCE_SYNTHESIS_USAP
        val usapMessage =
            accessRightManager.getNoAccessRightMessageFromBloopReason(usapAccessRight)
        val isUSABBloopTopReason = getTopReasonBloop(accessRightManager, usabAccessRight)
        val isUSAPBloopTopReason = getTopReasonBloop(accessRightManager, usapAccessRight)
        // Only USAB granted with USAP blocked returns usapMessage; every other combination,
        // including both granted, returns usabMessage.
        return if (!isUSABBloopTopReason || !isUSAPBloopTopReason) {
            if (isUSABBloopTopReason) {
                usapMessage
            } else {
                usabMessage
            }
        } else {
            usabMessage
        }
    }
}
