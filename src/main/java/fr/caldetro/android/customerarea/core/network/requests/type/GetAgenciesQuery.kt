/*
 * Carries the input for an agency search and writes it as GraphQL input through Apollo's
 * InputFieldMarshaller. Only accessToken is required; the text query, coordinates, limit, radius
 * and boolean filters are each sent only when their Input is defined.
 */
package fr.caldetro.android.customerarea.core.network.requests.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/**
 * Get agencies
 */
data class GetAgenciesQuery(
  val accessToken: String,
  val query: Input<String> = Input.absent(),
  val latitude: Input<Double> = Input.absent(),
  val longitude: Input<Double> = Input.absent(),
  val limit: Input<Int> = Input.absent(),
  val radius: Input<Int> = Input.absent(),
  val hasVault: Input<Boolean> = Input.absent(),
  val isOpenSaturday: Input<Boolean> = Input.absent(),
  val isPrivateBank: Input<Boolean> = Input.absent(),
  val deliverCards: Input<Boolean> = Input.absent(),
  val isProBank: Input<Boolean> = Input.absent()
) : InputType {
  /**
   * Each field is checked and written on its own, so a caller can send any subset, from the token
   * alone up to all eleven fields.
   */
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    writer.writeString("accessToken", accessToken)
    if (query.defined) {
      writer.writeString("query", query.value)
    }
    // Latitude and longitude are not tied together here: defining only one of them sends only that
    // one.
    if (latitude.defined) {
      writer.writeDouble("latitude", latitude.value)
    }
    if (longitude.defined) {
      writer.writeDouble("longitude", longitude.value)
    }
    if (limit.defined) {
      writer.writeInt("limit", limit.value)
    }
    if (radius.defined) {
      writer.writeInt("radius", radius.value)
    }
    if (hasVault.defined) {
      writer.writeBoolean("hasVault", hasVault.value)
    }
    if (isOpenSaturday.defined) {
      writer.writeBoolean("isOpenSaturday", isOpenSaturday.value)
    }
    if (isPrivateBank.defined) {
      writer.writeBoolean("isPrivateBank", isPrivateBank.value)
    }
    if (deliverCards.defined) {
      writer.writeBoolean("deliverCards", deliverCards.value)
    }
    if (isProBank.defined) {
      writer.writeBoolean("isProBank", isProBank.value)
    }
  }
}
