/*
 * Answers every AdvisorRequest call from a fixed JSON asset instead of the network. Each method
 * reads its file through openAssetFile, has Gson build an Apollo Response of the matching Data
 * type, wraps it in an already-completed Single and awaits it. No argument is read, so the same
 * content comes back for any contract, code or comment. Nothing passed to bookAppointment,
 * cancelAppointment or modifyAppointmentComment shows up in later reads. Only the Context given at
 * construction is kept.
 */
package fr.caldetro.android.customerarea.core.network.requests.advisor

import android.content.Context

import com.apollographql.apollo.api.Response
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import fr.caldetro.android.customerarea.core.apollo.await
import fr.caldetro.android.customerarea.core.common.utils.AssetUtil.openAssetFile

import io.reactivex.Single

class AdvisorWSMock(private val context: Context): AdvisorRequest {
    /**
     * One asset path per interface method; renaming or moving a file means changing the matching
     * constant here.
     */
    companion object {
        private const val GET_ADVISOR_AGENCY_INFO = "bouchons/advisor/get_advisor_agency_info.json"
        private const val GET_APPOINTMENT_ACCESS = "bouchons/advisor/get_appointment_access.json"
        private const val GET_APPOINTMENT_AVAILABILITIES = "bouchons/advisor/get_appointment_availabilities.json"
        private const val GET_APPOINTMENT_MODALITIES = "bouchons/advisor/get_appointment_modalities.json"
        private const val BOOK_APPOINTMENT = "bouchons/advisor/book_appointment.json"
        private const val CANCEL_APPOINTMENT = "bouchons/advisor/cancel_appointment.json"
        private const val GET_APPOINTMENT_REASONS = "bouchons/advisor/get_appointment_reasons.json"
        private const val GET_APPOINTMENTS = "bouchons/advisor/get_appointments.json"
        private const val MODIFY_APPOINTMENT_COMMENT = "bouchons/advisor/modify_appointment_comment.json"
    }

    override suspend fun getAdvisorAgencyInfo(contractId: String, contractType: String): AdvisorAgencyInfoQuery.Data? {
        val json = openAssetFile(context, GET_ADVISOR_AGENCY_INFO)
        // The anonymous TypeToken subclass keeps the generic argument Data at runtime, which Gson
        // needs to build the nested type. Single.just receives the already parsed value, so a JSON
        // error is thrown here directly rather than through the Single.
        val single: Single<Response<AdvisorAgencyInfoQuery.Data>> = Single.just(
            Gson().fromJson(
                json,
                object : TypeToken<Response<AdvisorAgencyInfoQuery.Data>>() {}.type
            )
        )

        // await is the extension imported from core.apollo, and its result must be the Data? this
        // method declares.
        return single.await()
    }

    /**
     * Same read, parse, wrap and await steps as above, applied to the access asset.
     */
    override suspend fun getAppointmentAccess(contractId: String, contractType: String): AppointmentAccessQuery.Data? {
        val json = openAssetFile(context, GET_APPOINTMENT_ACCESS)
        val single: Single<Response<AppointmentAccessQuery.Data>> = Single.just(
            Gson().fromJson(
                json,
                object : TypeToken<Response<AppointmentAccessQuery.Data>>() {}.type
            )
        )

        return single.await()
    }

    /**
     * natureCode may be null here as in the interface, but like every other argument it is not
     * used.
     */
    override suspend fun getAppointmentAvailabilities(
        wsagdContext: String,
        contractId: String,
        reasonCode: Double,
        natureCode: Double?,
        place: String
    ): AppointmentAvailabilitiesQuery.Data? {
        val json = openAssetFile(context, GET_APPOINTMENT_AVAILABILITIES)
        val single: Single<Response<AppointmentAvailabilitiesQuery.Data>> = Single.just(
            Gson().fromJson(
                json,
                object : TypeToken<Response<AppointmentAvailabilitiesQuery.Data>>() {}.type
            )
        )

        return single.await()
    }

    /**
     * Unlike getAppointmentAvailabilities, natureCode is non-null in this signature, though the
     * stub reads neither.
     */
    override suspend fun getAppointmentModalities(
        wsagdContext: String,
        contractId: String,
        reasonCode: Double,
        natureCode: Double
    ): AppointmentModalitiesQuery.Data? {
        val json = openAssetFile(context, GET_APPOINTMENT_MODALITIES)
        val single: Single<Response<AppointmentModalitiesQuery.Data>> = Single.just(
            Gson().fromJson(
                json,
                object : TypeToken<Response<AppointmentModalitiesQuery.Data>>() {}.type
            )
        )

        return single.await()
    }

    /**
     * The request model is never inspected, so a booking with any date, hours or advisor gives the
     * same mutation payload.
     */
    override suspend fun bookAppointment(
        bookAppointmentRequestModel: BookAppointmentRequestModel
    ): BookAppointmentMutation.Data? {
        val json = openAssetFile(context, BOOK_APPOINTMENT)
        val single: Single<Response<BookAppointmentMutation.Data>> = Single.just(
            Gson().fromJson(
                json,
                object : TypeToken<Response<BookAppointmentMutation.Data>>() {}.type
            )
        )

        return single.await()
    }

    /**
     * appointmentIndex is not checked against the appointments asset, so any index, negative ones
     * included, yields the same cancel result.
     */
    override suspend fun cancelAppointment(
        wsagdContext: String,
        contractId: String,
        appointmentIndex: Int
    ): CancelAppointmentMutation.Data? {
        val json = openAssetFile(context, CANCEL_APPOINTMENT)
        val single: Single<Response<CancelAppointmentMutation.Data>> = Single.just(
            Gson().fromJson(
                json,
                object : TypeToken<Response<CancelAppointmentMutation.Data>>() {}.type
            )
        )

        return single.await()
    }

    /**
     * A fresh Gson instance is built on every call, as in the other methods, so the parsing work
     * repeats each time.
     */
    override suspend fun getAppointmentReasons(
        wsagdContext: String,
        contractType: String
    ): AppointmentReasonsQuery.Data? {
        val json = openAssetFile(context, GET_APPOINTMENT_REASONS)
        val single: Single<Response<AppointmentReasonsQuery.Data>> = Single.just(
            Gson().fromJson(
                json,
                object : TypeToken<Response<AppointmentReasonsQuery.Data>>() {}.type
            )
        )

        return single.await()
    }

    /**
     * Returns the content of the appointments asset whatever wsagdContext or contractType is
     * given.
     */
    override suspend fun getAppointments(
        wsagdContext: String,
        contractType: String
    ): AppointmentsQuery.Data? {
        val json = openAssetFile(context, GET_APPOINTMENTS)
        val single: Single<Response<AppointmentsQuery.Data>> = Single.just(
            Gson().fromJson(
                json,
                object : TypeToken<Response<AppointmentsQuery.Data>>() {}.type
            )
        )

        return single.await()
    }

    /**
     * clientComment, null or not, is not echoed back; the returned payload comes only from the
     * asset.
     */
    override suspend fun modifyAppointmentComment(
        wsagdContext: String,
        contractId: String,
        contractType: String,
        appointmentIndex: Int,
        clientComment: String?
    ): ModifyAppointmentCommentMutation.Data? {
        val json = openAssetFile(context, MODIFY_APPOINTMENT_COMMENT)
        val single: Single<Response<ModifyAppointmentCommentMutation.Data>> = Single.just(
            Gson().fromJson(
                json,
                object : TypeToken<Response<ModifyAppointmentCommentMutation.Data>>() {}.type
            )
        )

        return single.await()
    }
}
