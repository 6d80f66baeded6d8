/*
 * Carries the three required strings for an advisor and agency info request and writes each of
 * them, with no optional fields, as GraphQL input through Apollo's InputFieldMarshaller.
 */
package fr.caldetro.android.customerarea.core.network.requests.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/**
 * Get advisor and agency info from an account
 */
data class GetAdvisorAgencyInfoQuery(
  val accessToken: String,
  val contractId: String,
  val contractType: String
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    writer.writeString("accessToken", accessToken)
    writer.writeString("contractId", contractId)
    writer.writeString("contractType", contractType)
  }
}
