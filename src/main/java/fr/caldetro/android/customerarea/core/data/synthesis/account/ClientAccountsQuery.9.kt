package fr.caldetro.android.customerarea.core.data.synthesis.account

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import fr.caldetro.android.customerarea.core.network.requests.type.ProductSynchroStatus

class ClientAccountsQuery : Query<ClientAccountsQuery.Data, ClientAccountsQuery.Data, Operation.Variables> {

  data class Product(
    val __typename: String = "Product",
    val code: String?,
    val label: String?,
    val shortLabel: String?,
    val synchroStatus: ProductSynchroStatus?
  ) {
    /**
     * Writes the same five fields that invoke reads, in table order. A nullable field is written
     * as null when absent.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], code)
      writer.writeString(RESPONSE_FIELDS[2], label)
      writer.writeString(RESPONSE_FIELDS[3], shortLabel)
      writer.writeString(RESPONSE_FIELDS[4], synchroStatus?.rawValue)
    }

    companion object {
      @JvmField
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("code", "code", null, true, null),
        ResponseField.forString("label", "label", null, true, null),
        ResponseField.forString("shortLabel", "shortLabel", null, true, null),
        ResponseField.forEnum("synchroStatus", "synchroStatus", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Product {
        // __typename is declared non-nullable in RESPONSE_FIELDS, so the !! throws if a response
        // omits it. The other fields may come back null.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val code = reader.readString(RESPONSE_FIELDS[1])
        val label = reader.readString(RESPONSE_FIELDS[2])
        val shortLabel = reader.readString(RESPONSE_FIELDS[3])
        // The enum travels as its raw string. A missing value stays null, and the marshaller
        // writes rawValue back, so reading and writing use the same string form.
        val synchroStatus = reader.readString(RESPONSE_FIELDS[4])?.let{ ProductSynchroStatus.safeValueOf(it) }
        return Product(
          __typename = __typename,
          code = code,
          label = label,
          shortLabel = shortLabel,
          synchroStatus = synchroStatus
        )
      }

      fun Mapper(): ResponseFieldMapper<Product> = ResponseFieldMapper { invoke(it) }
    }
  }

  data class Product1(
    val __typename: String = "Product",
    val code: String?,
    val label: String?,
    val shortLabel: String?,
    val synchroStatus: ProductSynchroStatus?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], code)
      writer.writeString(RESPONSE_FIELDS[2], label)
      writer.writeString(RESPONSE_FIELDS[3], shortLabel)
      writer.writeString(RESPONSE_FIELDS[4], synchroStatus?.rawValue)
    }

    companion object {
      @JvmField
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("code", "code", null, true, null),
        ResponseField.forString("label", "label", null, true, null),
        ResponseField.forString("shortLabel", "shortLabel", null, true, null),
        ResponseField.forEnum("synchroStatus", "synchroStatus", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Product1 {
        // Throws if __typename is missing, because its field is declared non-nullable.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val code = reader.readString(RESPONSE_FIELDS[1])
        val label = reader.readString(RESPONSE_FIELDS[2])
        val shortLabel = reader.readString(RESPONSE_FIELDS[3])
        // Same conversion as in Product. An absent value stays null, and rawValue restores the
        // string.
        val synchroStatus = reader.readString(RESPONSE_FIELDS[4])?.let{ ProductSynchroStatus.safeValueOf(it) }
        return Product1(
          __typename = __typename,
          code = code,
          label = label,
          shortLabel = shortLabel,
          synchroStatus = synchroStatus
        )
      }

      fun Mapper(): ResponseFieldMapper<Product1> = ResponseFieldMapper { invoke(it) }
    }
  }
}
