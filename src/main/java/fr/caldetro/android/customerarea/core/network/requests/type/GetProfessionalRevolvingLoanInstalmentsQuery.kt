/*
 * Carries the token and available amount for the professional revolving loan instalments request
 * as an Apollo input object, writing both fields every time.
 */
package fr.caldetro.android.customerarea.core.network.requests.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class GetProfessionalRevolvingLoanInstalmentsQuery(
    val accessToken: String,
    val availableAmount: Double
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
    writer.writeString("accessToken", this@GetProfessionalRevolvingLoanInstalmentsQuery.accessToken)
    // The amount is a Double, so it goes out as a floating-point number, like 1500.0.
    writer.writeDouble("availableAmount", this@GetProfessionalRevolvingLoanInstalmentsQuery.availableAmount)
  }
}
