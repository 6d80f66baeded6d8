package fr.caldetro.android.customerarea.core.network.requests.dsp2

import fr.caldetro.android.customerarea.core.network.models.authentication.login.AuthentificationForte
import fr.caldetro.android.customerarea.core.network.models.dsp2.enrolment.FinalisationResponse
import fr.caldetro.android.customerarea.core.network.models.dsp2.enrolment.InitResponse
import fr.caldetro.android.customerarea.core.network.models.dsp2.enrolment.StatusResponse
import fr.caldetro.android.customerarea.core.network.models.dsp2.strongauth.AFPreConnexion
import fr.caldetro.android.customerarea.core.network.models.dsp2.strongauth.EligibleResponse

import io.reactivex.Completable
import io.reactivex.Single

/**
 * Defaults declared here (operationId "CNX", index null) also apply when calling through any
 * implementation, because Kotlin overrides inherit defaults and cannot redeclare them. Every other
 * parameter has no default and must be passed. strongAuthData in postEligible may be null.
 */
interface StrongAuthenticationRequest {

    /**
     * Demander l'eligibilité des opérations et ordres sensibles
     */
    fun postEligible(
        operationid: String,
        strongAuthData: AuthentificationForte?
    ): Single<EligibleResponse>

    /**
     * Initier la demande d'une authentification forte
     * @param operationId
     * @param methodName
     * @param index
     * @return InitResponse
     */
    fun postInit(
        operationId: String = "CNX",
        methodName: String,
        index: String? = null
    ): Single<InitResponse>

    /**
     * Valider l'OTP envoyé
     * @param operationId
     * @param uuid
     * @param code
     * @return Completable
     */
    fun postValidationOtp(
        operationId: String,
        uuid: String,
        code: String
    ): Completable

    /**
     * Consulter l'état réellement obtenu pour un processus d'Authentification
     * Forte (à la demande)
     * @param requestId
     * @return StatusResponse
     */
    fun getStatus(requestId: String): Single<StatusResponse>

    /**
     * Finaliser le processus d’Authentification Forte
     * @param operationId
     * @param status
     * @param uid
     * @return FinalisationResponse
     */
    fun postFinalisation(
        operationId: String,
        status: String,
        uid: String
    ): Single<FinalisationResponse>

    /**
     * Annuler l’exécution du processus d’Authentification Forte.
     * @param id
     * @param reason
     * @return Completable
     */
    fun postAnnulation(
        id: String,
        reason: String
    ): Completable

    /**
     * Reception des demandes d'authentification forte
     */
    fun getPreConnexionNotifications(
        id: String
    ): Single<List<AFPreConnexion>>
}
