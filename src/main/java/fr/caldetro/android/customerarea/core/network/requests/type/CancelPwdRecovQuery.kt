/*
 * Writes a numeric id, a timestamp string and an integer mode as a GraphQL input object.
 */
package fr.caldetro.android.customerarea.core.network.requests.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class CancelPwdRecovQuery(
    val idDemande: Double,
    val idTimestampDemande: String,
    val recovMode: Int
) : InputType {
  override fun marshaller(): InputFieldMarshaller {
    return InputFieldMarshaller { writer ->
      writer.writeDouble("idDemande", idDemande)
      writer.writeString("idTimestampDemande", idTimestampDemande)
      writer.writeInt("recovMode", recovMode)
    }
  }
}
