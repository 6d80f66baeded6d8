/*
 * Decides whether appointment booking can be offered for a contract. The global APPOINTMENT access
 * right is read lazily when the Single is subscribed. The advisor repository is queried only when
 * that right is granted; otherwise the result is false without a network call.
 */
package fr.caldetro.android.customerarea.utils

import fr.caldetro.android.customerarea.core.common.managers.AccessRightManager
import fr.caldetro.android.customerarea.core.common.models.enums.AccessRight
import fr.caldetro.android.customerarea.core.network.requests.advisor.AdvisorRepository
import io.reactivex.Single
import javax.inject.Inject
import kotlinx.coroutines.rx2.rxSingle

internal class BaseAppointmentDelegate @Inject constructor(
    val accessRightManager: AccessRightManager,
    val advisorRepository: AdvisorRepository
) {

    /**
     * Function to get the single type of service info (eligibility and availability) to display
     */
    fun getAppointmentEligibilityAndAvailabilitySingle(
        contractNumber: String,
        contractType: String
    ): Single<Boolean> =
        Single.fromCallable { accessRightManager.checkGlobalAccessRight(AccessRight.APPOINTMENT).hasAccess() }
            .flatMap<Boolean> { hasAppointmentAccess ->
                if (hasAppointmentAccess) {
                    // rxSingle runs the suspending repository call, and blockingGet waits for it
                    // on the subscribing thread. Its value is itself a Single, which flatMap then
                    // flattens.
                    rxSingle {
                        // Get appointment access for the contract
                        val serviceInfo =
                            advisorRepository.getAppointmentAccess(contractNumber, contractType)
                                ?.getAppointmentAccess
                        // canRead must be exactly true, so a null canRead counts as no access, as
                        // does missing service info.
                        Single.just(serviceInfo != null && serviceInfo.canRead == true && serviceInfo.isServiceAvailable)
                    }.blockingGet()
                } else Single.just(false)
            }
}
