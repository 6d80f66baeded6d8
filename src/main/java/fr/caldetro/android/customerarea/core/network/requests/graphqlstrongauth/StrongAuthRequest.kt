/*
 * Declares the strong-authentication operations as RxJava Singles, each emitting the Data of one
 * matching query or mutation class. Most calls are keyed by a referenceId string, while the
 * eligibility check and initialisation take the operation type instead.
 */
package fr.caldetro.android.customerarea.core.network.requests.graphqlstrongauth

import fr.caldetro.android.customerarea.core.network.models.authentication.login.AuthentificationForte
import fr.caldetro.android.customerarea.core.network.requests.card.FinalizeMfaAndExecuteOperationVCMutation
import fr.caldetro.android.customerarea.core.network.requests.transfer.CancelMfaMutation
import fr.caldetro.android.customerarea.core.network.requests.transfer.FinalizeMfaAndExecuteOperationMutation
import fr.caldetro.android.customerarea.core.network.requests.transfer.InitMfaMutation
import fr.caldetro.android.customerarea.core.network.requests.transfer.IsEligibleMFAQuery
import fr.caldetro.android.customerarea.core.network.requests.transfer.ValidateOtpMutation

import io.reactivex.Single

interface StrongAuthRequest {

    /**
     * Counterpart of finalizeMfaAndExecuteOperationVirtualCard below; the two return different
     * Data types, so a caller picks one by the operation at hand.
     */
    fun finalizeMfaAndExecuteOperation(
        referenceId: String,
        lclBpiMetadata: String,
        operationType: String,
    ): Single<FinalizeMfaAndExecuteOperationMutation.Data>

    /**
     * Virtual-card variant of finalizeMfaAndExecuteOperation: it takes a talratia value where the
     * other takes lclBpiMetadata.
     */
    fun finalizeMfaAndExecuteOperationVirtualCard(
        referenceId: String,
        talratia: String,
        operationType: String,
    ): Single<FinalizeMfaAndExecuteOperationVCMutation.Data>

    /**
     * The OTP code is a String, so leading zeros in it are kept as entered.
     */
    fun validateOtp(referenceId: String, codeOtp: String): Single<ValidateOtpMutation.Data>

    fun cancelMfa(referenceId: String, reason: String): Single<CancelMfaMutation.Data>

    /**
     * idInterneUI and strongAuthData are nullable, so the check can be made without them;
     * operationType is required.
     */
    fun isEligibleMFA(
        operationType: String,
        idInterneUI: String?,
        strongAuthData: AuthentificationForte?
    ): Single<IsEligibleMFAQuery.Data>

    /**
     * Only indexPhoneNumber may be null; the other three strings are required.
     */
    fun initMfa(authenticationType: String, indexPhoneNumber: String?, operationInformation: String, operationType: String): Single<InitMfaMutation.Data>
}
