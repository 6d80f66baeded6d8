/*
 * Plain mutable holder for values carried between strong authentication and enrolment steps: init
 * and eligibility responses, passwords, enrolment id, phone name and strong authentication data.
 * It has no methods, so callers set and reset each field themselves.
 */
package fr.caldetro.android.customerarea.core.network.cache.session

import fr.caldetro.android.customerarea.core.network.models.authentication.login.AuthentificationForte
import fr.caldetro.android.customerarea.core.network.models.dsp2.enrolment.InitResponse
import fr.caldetro.android.customerarea.core.network.models.dsp2.strongauth.EligibleResponse

/**
 * Cache to store data strong authentication authorization/cache
 */
class StrongAuthenticationCache : AuthorizationCache() {
    var initResponse: InitResponse? = null
    var encodedPwd: String? = null
    var eligibleResponse: EligibleResponse? = null
    var password: String? = null
    var enrollmentUid: String? = null
    var phoneName: String? = null
    var isFirstLoginAfterEnrolmentSuccess: Boolean = false
    var mfaOperations90dReferenceId: String? = null
    var strongAuthData: AuthentificationForte? = null
}
