/*
 * Declares the network calls of the forgotten-code flow. Each call returns an RxJava Single that
 * emits exactly one Data object of its operation, or an error.
 */
package fr.caldetro.android.customerarea.core.network.requests.forgottencode

import fr.caldetro.android.customerarea.core.forgottencode.CancelPwdRecovQRcodeMutation

import io.reactivex.Single

interface ForgottenCodeRequest {
    fun getPwdRecovQueryStatut(idDemande: Double, idTimestampDemande: String, recovMode: Int): Single<GetPwdRecovQueryStatutQuery.Data>

    fun recoverPwdCrc(demandeSMS: String): Single<RecoverPwdCrcMutation.Data>

    fun recoverPwdQRcode(demandeSMS: String, dataScanQrcd: String): Single<RecoverPwdQRcodeMutation.Data>

    fun getClientIdCrcPwdRecovery(demandeSMS: String): Single<GetClientIdCrcPwdRecoveryMutation.Data>

    /**
     * Unlike cancelPwdRecovQRcode, this call also takes recovMode. Its Data may hold a null
     * cancelPwdRecov, so callers must handle that case.
     */
    fun cancelPwdRecov(idDemande: Double, idTimestampDemande: String, recovMode: Int): Single<CancelPwdRecovMutation.Data>

    /**
     * Cancels a QR-code recovery request, keyed by its id and timestamp.
     */
    fun cancelPwdRecovQRcode(idDemande: Double, idTimestampDemande: String): Single<CancelPwdRecovQRcodeMutation.Data>
}
