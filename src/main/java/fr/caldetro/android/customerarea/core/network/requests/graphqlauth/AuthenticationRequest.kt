/*
 * Declares the authentication calls as RxJava Singles, each emitting one result or one error. Most
 * calls return the generated Data type of a named query or mutation. compteFavori and legacy
 * return plain response models instead. AuthenticationRequestMock in this package implements every
 * call from bundled JSON files.
 */
package fr.caldetro.android.customerarea.core.network.requests.graphqlauth

import fr.caldetro.android.customerarea.core.network.models.graphqlauth.CompteFavoriMobileResponse
import fr.caldetro.android.customerarea.core.network.models.graphqlauth.WarbelContextProviderMobileResponse
import fr.caldetro.android.customerarea.core.network.requests.authentication.BiometryMutation
import fr.caldetro.android.customerarea.core.network.requests.authentication.DefaultContractMutation
import fr.caldetro.android.customerarea.core.network.requests.authentication.GetVerifyTermsOfUseQuery
import fr.caldetro.android.customerarea.core.network.requests.authentication.KeypadQuery
import fr.caldetro.android.customerarea.core.network.requests.authentication.LoginMutation
import fr.caldetro.android.customerarea.core.network.requests.authentication.LogoutMutation
import fr.caldetro.android.customerarea.core.network.requests.authentication.SelectContractMutation
import fr.caldetro.android.customerarea.core.network.requests.authentication.UpdateAgreementVersionMutation
import fr.caldetro.android.customerarea.core.network.requests.authentication.UpdatePasswordMutation

import io.reactivex.Single

interface AuthenticationRequest {
    fun compteFavori(): Single<CompteFavoriMobileResponse>

    fun legacy(token: String, ib: String): Single<WarbelContextProviderMobileResponse>

    fun biometry(keypad: String): Single<BiometryMutation.Data>

    fun defaultContract(marketType: String): Single<DefaultContractMutation.Data>

    fun getVerifyTermsOfUse(contractType: String, isContentNeeded: Boolean?): Single<GetVerifyTermsOfUseQuery.Data>

    fun keypad(): Single<KeypadQuery.Data>

    /**
     * deviceId is nullable, so a login can be sent without a device id. In the mock
     * implementation, a successful login also writes the returned access token into the session
     * cache.
     */
    fun login(
        idBel: String,
        keypad: String,
        clientTimestamp: String,
        lclBpiMetadata: String,
        deviceId: String?
    ): Single<LoginMutation.Data>

    fun logout(): Single<LogoutMutation.Data>

    /**
     * deviceId and isEnrollmentFlagNeeded are nullable, so callers may leave either unset.
     */
    fun selectContract(
        contractId: String,
        contractType: String,
        deviceId: String?,
        isEnrollmentFlagNeeded: Boolean?
    ): Single<SelectContractMutation.Data>

    fun updateAgreementVersion(
        contractType: String,
        contractId: String,
        version: String
    ): Single<UpdateAgreementVersionMutation.Data>

    /**
     * birthDate is optional, while the old and new codes are both required.
     */
    fun updatePassword(
        oldCode: String,
        newCode: String,
        birthDate: String?
    ): Single<UpdatePasswordMutation.Data>

    /**
     * Nested enum, referenced from outside as AuthenticationRequest.UserRole.
     */
    enum class UserRole {
        DELEGATE,
        INTERNET_USER
    }
}
