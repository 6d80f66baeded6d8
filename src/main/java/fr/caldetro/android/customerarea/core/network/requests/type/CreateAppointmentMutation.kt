/*
 * Holds the arguments for creating an appointment and writes them through its marshaller as named
 * fields of a GraphQL input object. The eleven required values are always written, and the four
 * Input-wrapped ones only when defined.
 */
package fr.caldetro.android.customerarea.core.network.requests.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class CreateAppointmentMutation(
  val accessToken: String,
  val wsagdContext: String,
  val contractId: String,
  val contractType: String,
  val date: String,
  val place: String,
  val reasonCode: Double,
  val natureCode: Double,
  val startHour: String,
  val endHour: String,
  val advisorIndex: Double,
  val agencyCode: Input<Double> = Input.absent(),
  val phoneNumberIndex: Input<Double> = Input.absent(),
  val clientComment: Input<String> = Input.absent(),
  val smsReminder: Input<Boolean> = Input.absent()
) : InputType {
  /**
   * Each write uses the typed call for its property, so reasonCode, natureCode and advisorIndex
   * are sent as numbers and the rest of the required fields as strings.
   */
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
    writer.writeString("accessToken", accessToken)
    writer.writeString("wsagdContext", wsagdContext)
    writer.writeString("contractId", contractId)
    writer.writeString("contractType", contractType)
    writer.writeString("date", date)
    writer.writeString("place", place)
    writer.writeDouble("reasonCode", reasonCode)
    writer.writeDouble("natureCode", natureCode)
    writer.writeString("startHour", startHour)
    writer.writeString("endHour", endHour)
    writer.writeDouble("advisorIndex", advisorIndex)
    // Every optional property defaults to Input.absent(), which is not defined. If the caller
    // never sets it, the key is left out of the payload entirely.
    if (agencyCode.defined) {
      writer.writeDouble("agencyCode", agencyCode.value)
    }
    if (phoneNumberIndex.defined) {
      writer.writeDouble("phoneNumberIndex", phoneNumberIndex.value)
    }
    if (clientComment.defined) {
      writer.writeString("clientComment", clientComment.value)
    }
    if (smsReminder.defined) {
      writer.writeBoolean("smsReminder", smsReminder.value)
    }
  }
}
