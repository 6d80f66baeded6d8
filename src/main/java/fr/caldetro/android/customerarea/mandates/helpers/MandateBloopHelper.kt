package fr.caldetro.android.customerarea.mandates.helpers

import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity
import fr.caldetro.android.customerarea.core.common.managers.AccessRightManager
import fr.caldetro.android.customerarea.core.common.models.enums.AccessRight

/**
 * Access to the management of direct-debit mandates: allowed unless the login or the CMS blocks
 * (bloop) the right. When it is refused, the reason is shown to the customer.
 */
object MandateBloopHelper {

    @JvmStatic
    fun hasDirectDebitManagementAccessRight(activity: BaseActivity<*>, accessRightManager: AccessRightManager): Boolean {
        val result = accessRightManager.checkGlobalNewAccessRight(AccessRight.DEBITS_MANAGEMENT)
        if (!result.hasAccess()) {
            activity.wsAlertDelegate.showAccessRightError(result.message.orEmpty())
        }
        return result.hasAccess()
    }
}
