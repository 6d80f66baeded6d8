/*
 * Builds a GraphQL input where the access token is always written. contractType is written only
 * when its Input is defined, and it is not defined by default.
 */
package fr.caldetro.android.customerarea.core.network.requests.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class DefaultContractQuery(
  val accessToken: String,
  val contractType: Input<String> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
    writer.writeString("accessToken", accessToken)
    if (contractType.defined) {
      writer.writeString("contractType", contractType.value)
    }
  }
}
