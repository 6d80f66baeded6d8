/*
 * Holds the three mandate-detail arguments as an Apollo input object, whose marshaller writes each
 * field, always present, under its own name.
 */
package fr.caldetro.android.customerarea.core.network.requests.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class GetMandateDetailQuery(
    val accessToken: String,
    val iban: String,
    val id: Double
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
    writer.writeString("accessToken", this@GetMandateDetailQuery.accessToken)
    writer.writeString("iban", this@GetMandateDetailQuery.iban)
    // The id is a Double, so it goes out as a floating-point number, like 42.0.
    writer.writeDouble("id", this@GetMandateDetailQuery.id)
  }
}
