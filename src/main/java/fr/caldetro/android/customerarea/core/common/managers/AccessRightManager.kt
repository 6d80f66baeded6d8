package fr.caldetro.android.customerarea.core.common.managers

import android.content.Context
import fr.caldetro.android.customerarea.core.R
import fr.caldetro.android.customerarea.core.common.models.AccessRightCheckResult
import fr.caldetro.android.customerarea.core.common.models.TransferEditAccessRightResult
import fr.caldetro.android.customerarea.core.common.models.enums.AccessRight
import fr.caldetro.android.customerarea.core.network.cache.cms.CMSCache
import fr.caldetro.android.customerarea.core.network.models.cms.CMSDroitOperation
import fr.caldetro.android.customerarea.core.network.models.authentication.login.LoginRightCode

class AccessRightManager(context: Context, val cmsCache: CMSCache) {

    /**
     * This is read once at construction and used when the CMS has no message for a right.
     */
    private val defaultNoAccessRightMsg = context.getString(R.string.access_denied)

    // Login bloops & operation codes
    var loginOperationCodes : List<String> = mutableListOf()
    var loginBloops : List<String> = mutableListOf()

    /**
     * Set the operation codes and bloops from login Right to be used for comparison with cached mandatory rights
     */
    fun setLoginRight(operationCode : List<String>?, bloop : List<String>?) {
        // A null argument keeps the previous list instead of clearing it.
        operationCode?.let { loginOperationCodes = it.toMutableList() }
        bloop?.let { loginBloops = it.toMutableList() }
    }

    /**
     * The legacy login's rights, keyed by operation code: the habilitated codes become the
     * operation codes, the ones blocked for a bloop reason the bloops. A null map keeps both lists.
     */
    fun setLoginRightMap(rightMap: Map<String, LoginRightCode>?) {
        rightMap ?: return
        setLoginRight(rightMap.filterValues { it.isTopHabil }.keys.toList(), rightMap.filterValues { it.isTopRaisonBloope }.keys.toList())
    }

    /**
     * Check whether user has access right for both token and mandatory
     * @param right to be checked
     * @return check result
     */
    fun checkGlobalAccessRight(right: AccessRight): AccessRightCheckResult {
        // The mandatory CMS check runs only when the login check grants access, so a login denial
        // keeps its own message.
        val accessRightCheckResult = checkLoginAccessRight(right)
        return if (accessRightCheckResult.hasAccess()) {
            checkMandatoryAccessRight(right)
        } else {
            accessRightCheckResult
        }
    }

    fun checkGlobalNewAccessRight(right:AccessRight): AccessRightCheckResult {
        val accessRightCheckResult = checkLoginNewAccessRight(right)
        return if (accessRightCheckResult.hasAccess()) {
            checkMandatoryAccessRight(right)
        } else {
            accessRightCheckResult
        }
    }

    fun checkGlobalTransferEditAccessRight(right: AccessRight): TransferEditAccessRightResult {

        // Only the first mandatory entry is read, and a missing bloop list gives an empty list.
        val listCMS = convertListStringToListAccessRight(cmsCache.newMandatory.permissionCMSNewMandatory?.firstOrNull()?.bloop)
        val accessRightCheckResultCMS = getTransferActionAccessRightResult(right, listCMS)

        // Type 0 means the right is not among the CMS bloops, and only then are the login bloops
        // checked. A match gives type 2 with the bloop message.
        return if (accessRightCheckResultCMS.accessRightType == 0) {
            val listLogin = convertListStringToListAccessRight(loginBloops)
            getTransferActionAccessRightResult(right, listLogin)
        } else {
            accessRightCheckResultCMS
        }
    }

    /**
     * Check whether user has access right for mandatory
     * @param right to be checked
     * @return check result
     */
    fun checkMandatoryAccessRight(right: AccessRight): AccessRightCheckResult {
        return getCMSAccessRightCheckResult(right)
    }

    /**
     * Check whether user has access right for login token
     * @param right to be checked
     * @return check result
     */
    fun checkLoginAccessRight(right: AccessRight): AccessRightCheckResult {
        return getLoginAccessRightCheckResult(
            right,
            loginOperationCodes,
            loginBloops
        )
    }

    /**
     * Check whether user has access right for login token
     * @param right to be checked
     * @return check result
     */
    fun checkLoginNewAccessRight(right: AccessRight): AccessRightCheckResult {
        return getNewLoginAccessRightCheckResult(
            right,
            loginBloops
        )
    }

    private fun getLoginAccessRightCheckResult(right: AccessRight, loginOperationCodes: List<String>, loginBloops: List<String>): AccessRightCheckResult {
        // This is true when no login operation code equals right.text.
        val hasNoOperationCode = loginOperationCodes.firstOrNull { it == right.text }.isNullOrEmpty()

        // Without a matching operation code, access is denied and the message depends on whether
        // the login bloops list the right. With a match, the CMS decides.
        return if(hasNoOperationCode) {
            val hasNoBloop = loginBloops.firstOrNull {it == right.text }.isNullOrEmpty()

            if (hasNoBloop) {
                AccessRightCheckResult(false, getNoAccessRightMessageProCliRaison(right))
            } else {
                AccessRightCheckResult(false, getNoAccessRightMessageFromBloopReason(right))
            }
        } else {
            getCMSAccessRightCheckResult(right)
        }
    }

    private fun getNewLoginAccessRightCheckResult(right: AccessRight, loginBloops: List<String>): AccessRightCheckResult {

        // This is true when the login bloops do not list the right, and the CMS then decides. A
        // listed bloop denies access directly.
        val hasNoBloop = loginBloops.firstOrNull {it == right.text }.isNullOrEmpty()

        return if (hasNoBloop) {
            getCMSAccessRightCheckResult(right)
        } else {
            AccessRightCheckResult(false, getNoAccessRightMessageFromBloopReason(right))
        }
    }

    private fun getCMSAccessRightCheckResult(right: AccessRight): AccessRightCheckResult {
        val accessRightBloopFromCMS = convertListStringToListAccessRight(cmsCache.newMandatory.permissionCMSNewMandatory?.firstOrNull()?.bloop)
        // This matches on the enum name, while the login lists match on right.text.
        val hasBloopFromCMS = accessRightBloopFromCMS.firstOrNull { it.name == right.name }

        // A right found among the CMS bloops is denied. A right that is absent, or a list that is
        // missing, grants access.
        return hasBloopFromCMS?.let {
            AccessRightCheckResult(false, getNoAccessRightMessageFromBloopReason(it))
        } ?: kotlin.run {
            AccessRightCheckResult(true)
        }
    }

    private fun getTransferActionAccessRightResult(right: AccessRight, bloopList: List<AccessRight>): TransferEditAccessRightResult {
        val bloop = bloopList.firstOrNull {it == right}
        return if (bloop != null) {
            TransferEditAccessRightResult(2, getNoAccessRightMessageFromBloopReason(right))
        } else {
            TransferEditAccessRightResult(0)
        }
    }

    fun getNoAccessRightMessageFromBloopReason(right: AccessRight): String {
        // The CMS entry is found by matching right.text against its title.
        return getNoAccessRightInfo(right.text)?.topRaisonBloope ?: defaultNoAccessRightMsg
    }

    fun getNoAccessRightMessageProCliRaison(right: AccessRight): String {
        return getNoAccessRightInfo(right.text)?.topRaisonProcli ?: defaultNoAccessRightMsg
    }

    /**
     * Get CMS no access right info object
     * @param title operation code as defined on access right list
     * @return found cms data
     */
    private fun getNoAccessRightInfo(title: String): CMSDroitOperation? {
        return cmsCache.getInfoGroup()?.droitOperationList?.firstOrNull { title == it.title }
    }

    /**
     * Convert List of String to List of enum
     * @param bloopList list of bloopes
     * @return a list accessRight
     */
    private fun convertListStringToListAccessRight(bloopList: List<String>?): List<AccessRight> {
        // Strings that match no AccessRight text are dropped rather than failing.
        return bloopList?.mapNotNull { bloop -> AccessRight.values().firstOrNull {it.text == bloop} } ?: emptyList()
    }
}
