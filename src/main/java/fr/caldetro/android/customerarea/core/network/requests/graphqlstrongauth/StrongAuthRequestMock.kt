/*
 * Serves canned strong-authentication results without any network call. isEligibleMFA, initMfa and
 * both finalize methods read a JSON asset under bouchons/graphqlstrongauth. They parse it with
 * Gson into an Apollo Response and emit its data. validateOtp and cancelMfa build SUCCESS results
 * in code. Failures reach subscribers through Single.error instead of being thrown to the caller,
 * and the asset is read when the method is called, not when the Single is subscribed.
 */
package fr.caldetro.android.customerarea.core.network.requests.graphqlstrongauth

import android.content.Context

import com.apollographql.apollo.api.Response
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import fr.caldetro.android.customerarea.core.apollo.ApolloResponseException
import fr.caldetro.android.customerarea.core.common.utils.AssetUtil
import fr.caldetro.android.customerarea.core.network.models.authentication.login.AuthentificationForte
import fr.caldetro.android.customerarea.core.network.requests.card.FinalizeMfaAndExecuteOperationVCMutation
import fr.caldetro.android.customerarea.core.network.requests.transfer.CancelMfaMutation
import fr.caldetro.android.customerarea.core.network.requests.transfer.FinalizeMfaAndExecuteOperationMutation
import fr.caldetro.android.customerarea.core.network.requests.transfer.InitMfaMutation
import fr.caldetro.android.customerarea.core.network.requests.transfer.IsEligibleMFAQuery
import fr.caldetro.android.customerarea.core.network.requests.transfer.ValidateOtpMutation
import fr.caldetro.android.customerarea.core.network.requests.type.DefaultReturnStatus

import io.reactivex.Single

import java.lang.reflect.Type

class StrongAuthRequestMock(private val context: Context): StrongAuthRequest {

    override fun isEligibleMFA(
        operationType: String,
        idInterneUI: String?,
        strongAuthData: AuthentificationForte?
    ): Single<IsEligibleMFAQuery.Data> {
        // isEligibleMFA is the only method whose arguments change the outcome. A null
        // strongAuthData or a false or null flag both compare unequal to true, so they take the
        // else branch. For example, passing null emits an error carrying ERROR_BLOOP_AFCK.
        return if (strongAuthData?.bloopAFCK == true) {
            try {
                val fileString = AssetUtil.openAssetFile(context, "bouchons/graphqlstrongauth/isEligibleMfaSCAD.json")
                // The anonymous TypeToken subclass keeps the full generic type
                // Response<IsEligibleMFAQuery.Data>, which Gson needs because plain class literals
                // lose type arguments at runtime.
                val typeToken: Type = object : TypeToken<Response<IsEligibleMFAQuery.Data>>() {}.type
                val apolloResponse = Gson().fromJson<Response<IsEligibleMFAQuery.Data>>(fileString, typeToken)

                // A response with no data throws ApolloResponseException wrapping the whole
                // response. The catch below turns it into an error Single, just like an unreadable
                // asset or malformed JSON.
                apolloResponse.data?.let {
                    Single.just(it)
                } ?: throw ApolloResponseException(apolloResponse)

            } catch (e: Exception) {
                Single.error(e)
            }
        } else {
            Single.error(Throwable(ERROR_BLOOP_AFCK))
        }
    }

    override fun initMfa(
        authenticationType: String,
        indexPhoneNumber: String?,
        operationInformation: String,
        operationType: String
    ): Single<InitMfaMutation.Data> {
        // All four arguments are ignored; every call returns the same asset content.
        return try {
            val fileString = AssetUtil.openAssetFile(context, "bouchons/graphqlstrongauth/initMFA.json")
            val typeToken: Type = object : TypeToken<Response<InitMfaMutation.Data>>() {}.type
            val apolloResponse = Gson().fromJson<Response<InitMfaMutation.Data>>(fileString, typeToken)

            apolloResponse.data?.let {
                Single.just(it)
            } ?: throw ApolloResponseException(apolloResponse)

        } catch (e: Exception) {
            Single.error(e)
        }
    }

    override fun validateOtp(
        referenceId: String,
        codeOtp: String
    ): Single<ValidateOtpMutation.Data> {
        // Succeeds for any referenceId and codeOtp, so every OTP is accepted; the first field is
        // left empty.
        return Single.just(
            ValidateOtpMutation.Data(
                ValidateOtpMutation.ValidateOtp("", DefaultReturnStatus.SUCCESS)
            )
        )
    }

    /**
     * Like validateOtp, this always reports SUCCESS and ignores both the reference and the reason.
     */
    override fun cancelMfa(referenceId: String, reason: String): Single<CancelMfaMutation.Data> {
        return Single.just(
            CancelMfaMutation.Data(
                CancelMfaMutation.CancelMfa("", DefaultReturnStatus.SUCCESS)
            )
        )
    }

    override fun finalizeMfaAndExecuteOperationVirtualCard(
        referenceId: String,
        talratia: String,
        operationType: String
    ): Single<FinalizeMfaAndExecuteOperationVCMutation.Data> {
        return try {
            // referenceId, talratia and operationType do not affect the result; only the fixed
            // asset path does.
            val fileString = AssetUtil.openAssetFile(context, "bouchons/graphqlstrongauth/finalizeMfaAndExecuteOperationVC.json")
            val typeToken: Type = object : TypeToken<Response<FinalizeMfaAndExecuteOperationVCMutation.Data>>() {}.type
            val apolloResponse = Gson().fromJson<Response<FinalizeMfaAndExecuteOperationVCMutation.Data>>(fileString, typeToken)

            apolloResponse.data?.let {
                Single.just(it)
            } ?: throw ApolloResponseException(apolloResponse)

        } catch (e: Exception) {
            Single.error(e)
        }
    }


    override fun finalizeMfaAndExecuteOperation(
        referenceId: String,
        lclBpiMetadata: String,
        operationType: String
    ): Single<FinalizeMfaAndExecuteOperationMutation.Data> {
        return try {
            // Same read, parse and unwrap steps as the virtual-card variant, reading a different
            // asset and ignoring all arguments.
            val fileString = AssetUtil.openAssetFile(context, "bouchons/graphqlstrongauth/finalizeMfaAndExecuteOperation.json")
            val typeToken: Type = object : TypeToken<Response<FinalizeMfaAndExecuteOperationMutation.Data>>() {}.type
            val apolloResponse = Gson().fromJson<Response<FinalizeMfaAndExecuteOperationMutation.Data>>(fileString, typeToken)

            apolloResponse.data?.let {
                Single.just(it)
            } ?: throw ApolloResponseException(apolloResponse)

        } catch (e: Exception) {
            Single.error(e)
        }
    }

    companion object {
        /**
         * This is the message of the error isEligibleMFA emits when the flag check fails.
         */
        const val ERROR_BLOOP_AFCK = "bloopAFCK is not valid"
    }

}
