/*
 * Wraps the access token as the GraphQL input of the command that disables a Paylib user.
 */
package fr.caldetro.android.customerarea.core.network.requests.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/** Cette commande désactive un utilisateur Paylib. */
data class DisablePaylibCommand(
    /**
         * Jeton d'accès
     */
    val accessToken: String
) : InputType {
  /**
   * Writes the single non-null token as the accessToken string field.
   */
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    writer.writeString("accessToken", accessToken)
  }
}
