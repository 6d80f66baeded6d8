package fr.caldetro.android.customerarea.core.network.cache.session

import fr.caldetro.android.customerarea.core.network.requests.advisor.AdvisorAgencyInfoQuery
import fr.caldetro.android.customerarea.core.network.requests.advisor.AppointmentModalitiesQuery
import fr.caldetro.android.customerarea.core.network.requests.advisor.AppointmentReasonsQuery

/**
 * Session cache of the advisor and appointment data: the advisor and agency, the appointment
 * modalities per contract and the appointment reasons per contract type.
 */
class AdvisorCache {
    var advisorAgencyInfo: AdvisorAgencyInfoQuery.Data? = null
    var advisorAgencyInfoContractId: String? = null
    val appointmentModalities: MutableMap<String, AppointmentModalitiesQuery.Data> = mutableMapOf()
    val appointmentReasons: MutableMap<String, AppointmentReasonsQuery.Data> = mutableMapOf()

    fun getAppointmentModalities(contractId: String): AppointmentModalitiesQuery.Data? = appointmentModalities[contractId]

    /**
     * A null answer is not stored.
     */
    fun saveAppointmentModalities(contractId: String, data: AppointmentModalitiesQuery.Data?) {
        data?.let { appointmentModalities[contractId] = it }
    }

    fun getAppointmentReasons(contractType: String): AppointmentReasonsQuery.Data? = appointmentReasons[contractType]

    fun saveAppointmentReasons(contractType: String, data: AppointmentReasonsQuery.Data?) {
        data?.let { appointmentReasons[contractType] = it }
    }

    fun clear() {
        advisorAgencyInfo = null
        appointmentModalities.clear()
        appointmentReasons.clear()
    }
}
