/*
 * Writes the five required loan fields as a flat GraphQL input object, in declaration order, with
 * no optional or nested fields.
 */
package fr.caldetro.android.customerarea.core.network.requests.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class InstantLoanSubscriptionInput(
  val branch: String,
  val account: String,
  val keyLetter: String,
  val amount: Double,
  val immediate: Boolean
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    writer.writeString("branch", branch)
    writer.writeString("account", account)
    writer.writeString("keyLetter", keyLetter)
    // The amount goes out as a Double, with no rounding or range check here.
    writer.writeDouble("amount", amount)
    writer.writeBoolean("immediate", immediate)
  }
}
