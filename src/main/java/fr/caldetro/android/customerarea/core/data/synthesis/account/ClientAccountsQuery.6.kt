package fr.caldetro.android.customerarea.core.data.synthesis.account

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

class ClientAccountsQuery : Query<ClientAccountsQuery.Data, ClientAccountsQuery.Data, Operation.Variables> {
  companion object {
    /**
     * The pieces are joined with single spaces, so the document goes out as one line. Every
     * selection here must match a RESPONSE_FIELDS entry of the class that reads it, or that field
     * is never read.
     */
    val QUERY_DOCUMENT: String = arrayOf(
        "query clientAccounts {",
        "getAccounts {",
        "__typename",
        "total {",
        "__typename",
        "amount {",
        "__typename",
        "value",
        "currency {",
        "__typename",
        "value",
        "}",
        "}",
        "}",
        "connections {",
        "__typename",
        "bankAccount {",
        "__typename",
        "id",
        "resourceId",
        "appearance",
        "number",
        "bankCode",
        "branchCode",
        "key",
        "label",
        "legacyLabel",
        "suggestedName",
        "iban",
        "favorite",
        "preferredCardId",
        "balance {",
        "__typename",
        "available {",
        "__typename",
        "value",
        "currency {",
        "__typename",
        "value",
        "}",
        "}",
        "amount {",
        "__typename",
        "value",
        "currency {",
        "__typename",
        "value",
        "}",
        "}",
        "}",
        "bankOffice {",
        "__typename",
        "address {",
        "__typename",
        "full",
        "zipCode",
        "city",
        "}",
        "branchCode",
        "code",
        "name",
        "}",
        "eligibilities {",
        "__typename",
        "transfers",
        "scheduledTransfers",
        "chequeBooksRequest",
        "cardRequest",
        "privateProspectusRequest",
        "aggregated",
        "standingOrders",
        "}",
        "reportEligibilities {",
        "__typename",
        "all",
        "operations",
        "statements",
        "}",
        "ownership {",
        "__typename",
        "type",
        "}",
        "holders {",
        "__typename",
        "... on PhysicalPerson {",
        "__typename",
        "civility {",
        "__typename",
        "value",
        "}",
        "firstName",
        "lastName",
        "}",
        "... on MoralPerson {",
        "__typename",
        "name",
        "}",
        "}",
        "paymentDates",
        "isManaged",
        "isReport",
        "isSelected",
        "category",
        "dormant",
        "}",
        "category",
        "position",
        "}",
        "shortcomings {",
        "__typename",
        "code",
        "level",
        "}",
        "}",
        "}"
    ).joinToString(" ")

    /**
     * This must stay equal to the name after "query" in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String  = "clientAccounts"
    }
  }

  data class GetAccounts(
    val __typename: String = "GetAccountsResult",
    val total: Total,
    val connections: List<Connection?>,
    val shortcomings: List<Shortcoming?>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], total.marshaller())
      // Null connections are written back as null items, so a write-then-read round trip keeps
      // their positions.
      writer.writeList(RESPONSE_FIELDS[2], connections) { value, listItemWriter ->
        value?.forEach { value -> listItemWriter.writeObject(value?.marshaller()) }
      }
      writer.writeList(RESPONSE_FIELDS[3], shortcomings) { value, listItemWriter ->
        value?.forEach { value -> listItemWriter.writeObject(value?.marshaller()) }
      }
    }

    companion object {
      /**
       * The marshaller and the reader use these entries by index, so reordering, inserting or
       * removing an entry means updating both. The fourth argument marks the field as optional.
       * Only shortcomings is optional here.
       */
      @JvmField
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("total", "total", null, false, null),
        ResponseField.forList("connections", "connections", null, false, null),
        ResponseField.forList("shortcomings", "shortcomings", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): ClientAccountsQuery.GetAccounts = reader.run {
        // The `!!` casts throw if the response omits or nulls a field declared non-optional above.
        // A response without total or connections fails the whole parse.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val total = readObject<Total>(RESPONSE_FIELDS[1]) { reader ->
          Total(reader)
        }!!
        // The list itself is required, but each item may be null. Items keep their response order.
        val connections = readList<Connection>(RESPONSE_FIELDS[2]) { reader ->
          reader.readObject<Connection> { reader -> Connection(reader) }
        }!!
        // No `!!` here, so a missing shortcomings list stays null rather than becoming empty.
        val shortcomings = readList<Shortcoming>(RESPONSE_FIELDS[3]) { reader ->
          reader.readObject<Shortcoming> { reader -> Shortcoming(reader) }
        }
        GetAccounts(
          __typename = __typename,
          total = total,
          connections = connections,
          shortcomings = shortcomings
        )
      }

      /**
       * This adapts invoke to the mapper interface. Each call returns a new mapper.
       */
      fun Mapper(): ResponseFieldMapper<GetAccounts> =
          ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * This holds only the PhysicalPerson selection. __typename defaults to "PhysicalPerson" when the
   * class is built directly, but a parsed value keeps the typename from the response.
   */
  data class Holder(
    val __typename: String = "PhysicalPerson",
    val civility: Civility?,
    val firstName: String?,
    val lastName: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], civility?.marshaller())
      writer.writeString(RESPONSE_FIELDS[2], firstName)
      writer.writeString(RESPONSE_FIELDS[3], lastName)
    }

    companion object {
      @JvmField
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("civility", "civility", null, true, null),
        ResponseField.forString("firstName", "firstName", null, true, null),
        ResponseField.forString("lastName", "lastName", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): ClientAccountsQuery.Holder = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // Civility is optional, so a missing object gives null and does not throw.
        val civility = readObject<Civility>(RESPONSE_FIELDS[1]) { reader ->
          Civility(reader)
        }
        val firstName = readString(RESPONSE_FIELDS[2])
        val lastName = readString(RESPONSE_FIELDS[3])
        Holder(
          __typename = __typename,
          civility = civility,
          firstName = firstName,
          lastName = lastName
        )
      }

      fun Mapper(): ResponseFieldMapper<Holder> =
          ResponseFieldMapper { invoke(it) }
    }
  }
}
