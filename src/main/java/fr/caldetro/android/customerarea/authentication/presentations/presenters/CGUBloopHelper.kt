/*
 * Decides whether the user holds the CGU access right matching their contract type, letting null
 * or unlisted types through.
 */
package fr.caldetro.android.customerarea.authentication.presentations.presenters

import androidx.annotation.VisibleForTesting

import fr.caldetro.android.customerarea.authentication.enums.ContractTypeEnum
import fr.caldetro.android.customerarea.core.common.managers.AccessRightManager
import fr.caldetro.android.customerarea.core.common.models.enums.AccessRight

object CGUBloopHelper {

    fun hasCGUAccessRight(
        accessRightManager: AccessRightManager,
        contractTypeEnum: ContractTypeEnum?
    ): Boolean {
        // Par défaut, si on trouve pas le acces right, niveau UX, je laisse passer.
        return when (contractTypeEnum) {
            // CLI contracts are checked against CGUI and CLA against CGUA; any other value, null
            // included, reaches the else branch and returns true.
            ContractTypeEnum.CLI -> hasCGUAccessRightForContractType(
                accessRightManager,
                AccessRight.CGUI
            )

            ContractTypeEnum.CLA -> hasCGUAccessRightForContractType(
                accessRightManager,
                AccessRight.CGUA
            )

            else -> true
        }
    }

    @VisibleForTesting
    fun hasCGUAccessRightForContractType(
        accessRightManager: AccessRightManager,
        accessRight: AccessRight
    ): Boolean {
        // The result comes straight from the manager's global check for this single right.
        return accessRightManager.checkGlobalNewAccessRight(accessRight).hasAccess()
    }

}
