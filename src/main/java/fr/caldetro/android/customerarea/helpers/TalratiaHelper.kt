package fr.caldetro.android.customerarea.helpers

import android.content.Context
import android.util.Pair
import fr.caldetro.android.customerarea.core.common.managers.SecurityScanManager
import fr.caldetro.android.customerarea.core.common.models.MalwareListWrapper
import fr.caldetro.android.customerarea.core.common.models.securityscan.Malware
import fr.caldetro.android.customerarea.core.network.models.cms.CMSNewMandatory
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/**
 * Device security checks made before a sensitive operation (a transfer): the risk assessment of
 * the device is computed again, and the harmful apps it finds block the operation.
 */
object TalratiaHelper {

    /**
     * Name of the risk of the assessment that lists the harmful apps; the CMS device-security
     * settings ("trusteers") may give it a score.
     */
    const val RISK_MALWARE = "malware.any"

    /**
     * The risk assessment of the device, computed again now (off the main thread).
     */
    @JvmStatic
    fun getUpdatedRiskScoreSingle(context: Context): Single<MalwareListWrapper> =
        Single.fromCallable { SecurityScanManager.getPossibleMalwares(false) }
            .subscribeOn(Schedulers.io())

    /**
     * @return the name of the risk that blocks the operation (null when nothing blocks it) and the
     * harmful apps found. Harmful apps block it unless the CMS gives that risk a score of 0 or less.
     */
    @JvmStatic
    fun shouldBlockTransfer(
        riskScore: MalwareListWrapper,
        newMandatory: CMSNewMandatory?
    ): Pair<String?, ArrayList<Malware>> {
        val malwares = ArrayList(riskScore.malwares.orEmpty())
        val cmsScore = newMandatory?.talratiaCodeMap?.get(RISK_MALWARE)?.score
        val blocked = malwares.isNotEmpty() && (cmsScore == null || cmsScore > 0)
        return Pair(if (blocked) RISK_MALWARE else null, malwares)
    }
}
