/*
 * Serves every EnrollmentRequest call from a fixed JSON asset under bouchons/graphqlenrollment,
 * parsed with a fresh Gson instance, and ignores all call arguments. Each method reads its asset,
 * deserializes it and returns Single.just of the result. finalization and unEnroll parse the asset
 * as a whole Apollo Response, using the type token classes, and unwrap its data. The other six
 * methods parse the asset directly as the operation's Data. The file read and parsing run at call
 * time, not on subscription, and any exception they raise is returned as Single.error instead of
 * being thrown to the caller.
 */
package fr.caldetro.android.customerarea.core.network.requests.graphqlenrollment

import android.content.Context

import com.apollographql.apollo.api.Response
import com.google.gson.Gson

import fr.caldetro.android.customerarea.core.apollo.ApolloResponseException
import fr.caldetro.android.customerarea.core.common.utils.AssetUtil
import fr.caldetro.android.customerarea.core.network.requests.enrollment.CancelEnrollmentMutation
import fr.caldetro.android.customerarea.core.network.requests.enrollment.CompareMpinForEnrollmentMutation
import fr.caldetro.android.customerarea.core.network.requests.enrollment.EligibilityEnrollmentQuery
import fr.caldetro.android.customerarea.core.network.requests.enrollment.FinalizationEnrollmentMutation
import fr.caldetro.android.customerarea.core.network.requests.enrollment.InitEnrollmentMutation
import fr.caldetro.android.customerarea.core.network.requests.enrollment.IsEnrollmentActiveQuery
import fr.caldetro.android.customerarea.core.network.requests.enrollment.TrustedDeviceInformationQuery
import fr.caldetro.android.customerarea.core.network.requests.enrollment.UnenrollMutation
import fr.caldetro.android.customerarea.core.network.requests.enrollment.ValidateOtpEnrollmentMutation

import io.reactivex.Single

/**
 * context is used only to open the asset files, so no network or session state is involved.
 */
class EnrollmentRequestMock(val context: Context) : EnrollmentRequest {
    /**
     * uid, deviceId and model are unused, so every call yields the same data from
     * finalizationEnrollment.json.
     */
    override fun finalization(uid: String, deviceId: String, model: String): Single<FinalizationEnrollmentMutation.Data> {
        return try {
            val json = AssetUtil.openAssetFile(context, "bouchons/graphqlenrollment/finalizationEnrollment.json")
            // Response is generic, so a plain class literal would lose the Data type argument to
            // erasure, and the token subclass keeps the full type for Gson.
            val apolloResponse = Gson().fromJson<Response<FinalizationEnrollmentMutation.Data>>(json, EnrollmentRequestMockFinalizationTypeToken().type)
            // An asset whose data field is absent or null, such as one carrying only errors, ends
            // here with ApolloResponseException, which the catch turns into an error Single.
            val data = apolloResponse.data ?: throw ApolloResponseException(apolloResponse)
            Single.just(data)
        } catch (error: Exception) {
            // Returning Single.error keeps failures such as a missing asset or malformed JSON on
            // the Rx error path for subscribers.
            Single.error(error)
        }
    }

    /**
     * Unlike finalization, the asset must hold Data's fields at its top level with no Response
     * envelope, and any OTP code gets the same result.
     */
    override fun validateOtp(uid: String, code: String): Single<ValidateOtpEnrollmentMutation.Data> {
        return try {
            val json = AssetUtil.openAssetFile(context, "bouchons/graphqlenrollment/validateOtpEnrollment.json")
            val result = Gson().fromJson(json, ValidateOtpEnrollmentMutation.Data::class.java)
            Single.just(result)
        } catch (error: Exception) {
            Single.error(error)
        }
    }

    /**
     * friendlyName and deviceId may be null, but like index and model they are never read.
     */
    override fun init(
        index: String,
        model: String,
        friendlyName: String?,
        deviceId: String?
    ): Single<InitEnrollmentMutation.Data> {
        return try {
            val json = AssetUtil.openAssetFile(context, "bouchons/graphqlenrollment/initEnrollment.json")
            val result = Gson().fromJson(json, InitEnrollmentMutation.Data::class.java)
            Single.just(result)
        } catch (error: Exception) {
            Single.error(error)
        }
    }

    /**
     * Mirrors finalization, with its own type token, and throws when the Response has no data.
     */
    override fun unEnroll(reason: String, deviceId: String): Single<UnenrollMutation.Data> {
        return try {
            val json = AssetUtil.openAssetFile(context, "bouchons/graphqlenrollment/unEnroll.json")
            val apolloResponse = Gson().fromJson<Response<UnenrollMutation.Data>>(json, EnrollmentRequestMockUnEnrollTypeToken().type)
            val data = apolloResponse.data ?: throw ApolloResponseException(apolloResponse)
            Single.just(data)
        } catch (error: Exception) {
            Single.error(error)
        }
    }

    /**
     * The same stored answer is returned whatever operationType and internalUiId are passed.
     */
    override fun isEnrollmentActive(operationType: String, internalUiId: String): Single<IsEnrollmentActiveQuery.Data> {
        return try {
            val json = AssetUtil.openAssetFile(context, "bouchons/graphqlenrollment/isEnrollmentActive.json")
            val result = Gson().fromJson(json, IsEnrollmentActiveQuery.Data::class.java)
            Single.just(result)
        } catch (error: Exception) {
            Single.error(error)
        }
    }

    override fun getTrustedDeviceInformation(): Single<TrustedDeviceInformationQuery.Data> {
        return try {
            val json = AssetUtil.openAssetFile(context, "bouchons/graphqlenrollment/getTrustedDeviceInformation.json")
            val result = Gson().fromJson(json, TrustedDeviceInformationQuery.Data::class.java)
            Single.just(result)
        } catch (error: Exception) {
            Single.error(error)
        }
    }

    /**
     * The keypad input is never compared, so the outcome is fixed by compareMpinEnrollment.json.
     */
    override fun compareMpin(keypad: String): Single<CompareMpinForEnrollmentMutation.Data> {
        return try {
            val json = AssetUtil.openAssetFile(context, "bouchons/graphqlenrollment/compareMpinEnrollment.json")
            val result = Gson().fromJson(json, CompareMpinForEnrollmentMutation.Data::class.java)
            Single.just(result)
        } catch (error: Exception) {
            Single.error(error)
        }
    }

    override fun eligibility(): Single<EligibilityEnrollmentQuery.Data> {
        return try {
            val json = AssetUtil.openAssetFile(context, "bouchons/graphqlenrollment/eligibility.json")
            val result = Gson().fromJson(json, EligibilityEnrollmentQuery.Data::class.java)
            Single.just(result)
        } catch (error: Exception) {
            Single.error(error)
        }
    }

    /**
     * reason is ignored, and the result comes straight from cancelEnrollment.json parsed as Data.
     */
    override fun cancel(reason: String): Single<CancelEnrollmentMutation.Data> {
        return try {
            val json = AssetUtil.openAssetFile(context, "bouchons/graphqlenrollment/cancelEnrollment.json")
            val result = Gson().fromJson(json, CancelEnrollmentMutation.Data::class.java)
            Single.just(result)
        } catch (error: Exception) {
            Single.error(error)
        }
    }
}
