/*
 * Sends an edited appointment comment through the advisor repository with the current profile's
 * contract number and type, and reduces the reply to a success flag.
 */
package fr.caldetro.android.customerarea.appointment.domain

import fr.caldetro.android.customerarea.core.common.session.UserSession
import fr.caldetro.android.customerarea.core.network.requests.advisor.AdvisorRepository
import java.util.Locale
import javax.inject.Inject

class ModifyAppointmentCommentUseCase @Inject constructor(
		private val repository: AdvisorRepository,
		private val userSession: UserSession) {

	suspend operator fun invoke(wsagdContext: String, appointmentIndex: Int, comment: String): Boolean {

		// With no current profile both contract fields are empty strings and the request is still
		// sent.
		val contractNumber = userSession.currentProfile?.contractNumber.orEmpty()
		val contractType = userSession.currentProfile?.contractType.orEmpty()
		val result = repository.modifyAppointmentComment(wsagdContext, contractNumber, contractType, appointmentIndex, comment)

		// Upper-casing makes "success" match too; a null reply or status gives false.
		return when (result?.modifyAppointmentComment?.status?.toUpperCase(Locale.ROOT)) {
			"SUCCESS" -> true
			else -> false
		}
	}
}
