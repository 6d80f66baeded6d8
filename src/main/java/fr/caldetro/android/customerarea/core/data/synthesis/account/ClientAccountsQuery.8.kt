package fr.caldetro.android.customerarea.core.data.synthesis.account

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RedundantExplicitType", "LocalVariableName")
class ClientAccountsQuery : Query<ClientAccountsQuery.Data, ClientAccountsQuery.Data, Operation.Variables> {

  companion object {
    /**
     * The backslash before the dollar sign stops Kotlin from reading $privateInfo as a string
     * template, so the variable name reaches the server literally. Selected field names here must
     * match the names in each RESPONSE_FIELDS array, since the reader looks up the response by
     * those names.
     */
    val QUERY_DOCUMENT: String = "query ClientAccounts(\$privateInfo: Boolean) {\n"+
        "  clientArea {\n"+
        "    __typename\n"+
        "    client {\n"+
        "      __typename\n"+
        "      accountsSynthesis {\n"+
        "        __typename\n"+
        "        overview {\n"+
        "          __typename\n"+
        "          amounts {\n"+
        "            __typename\n"+
        "            totalAmount\n"+
        "            ...EnvelopedPotentialValue\n"+
        "          }\n"+
        "        }\n"+
        "        list {\n"+
        "          __typename\n"+
        "          nature\n"+
        "          family\n"+
        "          title\n"+
        "          subtitle\n"+
        "          label\n"+
        "          favorite\n"+
        "          logo\n"+
        "          priority\n"+
        "          id\n"+
        "          realId\n"+
        "          jointAccount\n"+
        "          coreAccountNumber\n"+
        "          coreAccountType\n"+
        "          coreAccountCategory\n"+
        "          activation\n"+
        "          planned\n"+
        "          partner {\n"+
        "            __typename\n"+
        "            code\n"+
        "            label\n"+
        "          }\n"+
        "          externalAccountIdentifier {\n"+
        "            __typename\n"+
        "            countryCode\n"+
        "            rib\n"+
        "            iban\n"+
        "            bic\n"+
        "          }\n"+
        "          subscription\n"+
        "          ownerName\n"+
        "          realOwnerName\n"+
        "          profile {\n"+
        "            __typename\n"+
        "            owner\n"+
        "          }\n"+
        "          openingDate\n"+
        "          ...amounts\n"+
        "        }\n"+
        "      }\n"+
        "    }\n"+
        "  }\n"+
        "}"

    val OPERATION_NAME: OperationName = object : OperationName {
      // Must stay equal to the name after "query" in QUERY_DOCUMENT.
      override fun name(): String = "ClientAccounts"
    }
  }

  data class Partner(
    val __typename: String = "Partner",
    val code: String?,
    val label: String?
  ) {
    @Suppress("UNNECESSARY_SAFE_CALL", "UNUSED_VARIABLE")
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // code and label are nullable, so a null value is written through as null.
      writer.writeString(RESPONSE_FIELDS[1], code)
      writer.writeString(RESPONSE_FIELDS[2], label)
    }

    companion object {
      /**
       * Index order is the contract. invoke and marshaller address fields by position, so
       * inserting or reordering an entry shifts every read and write. The fourth argument marks a
       * field as nullable; only __typename is required.
       */
      @JvmField
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("code", "code", null, true, null),
        ResponseField.forString("label", "label", null, true, null)
      )

      @Suppress("UNNECESSARY_SAFE_CALL", "UNUSED_VARIABLE")
      operator fun
          invoke(reader: ResponseReader): Partner {
        // __typename is non-nullable in RESPONSE_FIELDS, so a response without it throws here
        // instead of producing a Partner.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val code = reader.readString(RESPONSE_FIELDS[1])
        val label = reader.readString(RESPONSE_FIELDS[2])
        return Partner(
          __typename = __typename,
          code = code,
          label = label
        )
      }

      /**
       * Delegates to invoke so the mapper and direct construction parse identically.
       */
      fun Mapper(): ResponseFieldMapper<Partner> = ResponseFieldMapper { reader ->
        Partner(reader)
      }
    }
  }

  data class PotentialValueAmount(
    val __typename: String = "Amount",
    val value: String?,
    val currency: String?,
    val date: String?,
    val time: String?,
    val prelevementDate: String?,
    val prelevementTime: String?
  ) {
    @Suppress("UNNECESSARY_SAFE_CALL", "UNUSED_VARIABLE")
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], value)
      writer.writeString(RESPONSE_FIELDS[2], currency)
      writer.writeString(RESPONSE_FIELDS[3], date)
      writer.writeString(RESPONSE_FIELDS[4], time)
      writer.writeString(RESPONSE_FIELDS[5], prelevementDate)
      writer.writeString(RESPONSE_FIELDS[6], prelevementTime)
    }

    companion object {
      /**
       * Seven entries, indices 0 to 6, each used by both marshaller and invoke. Keep all three in
       * step when adding a field.
       */
      @JvmField
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("value", "value", null, true, null),
        ResponseField.forString("currency", "currency", null, true, null),
        ResponseField.forString("date", "date", null, true, null),
        ResponseField.forString("time", "time", null, true, null),
        ResponseField.forString("prelevementDate", "prelevementDate", null, true, null),
        ResponseField.forString("prelevementTime", "prelevementTime", null, true, null)
      )

      @Suppress("UNNECESSARY_SAFE_CALL", "UNUSED_VARIABLE")
      operator fun
          invoke(reader: ResponseReader): PotentialValueAmount {
        // A missing __typename fails here. Every other field may be null without error.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val value = reader.readString(RESPONSE_FIELDS[1])
        val currency = reader.readString(RESPONSE_FIELDS[2])
        val date = reader.readString(RESPONSE_FIELDS[3])
        val time = reader.readString(RESPONSE_FIELDS[4])
        val prelevementDate = reader.readString(RESPONSE_FIELDS[5])
        val prelevementTime = reader.readString(RESPONSE_FIELDS[6])
        return PotentialValueAmount(
          __typename = __typename,
          value = value,
          currency = currency,
          date = date,
          time = time,
          prelevementDate = prelevementDate,
          prelevementTime = prelevementTime
        )
      }

      fun Mapper(): ResponseFieldMapper<PotentialValueAmount> = ResponseFieldMapper { reader ->
        PotentialValueAmount(reader)
      }
    }
  }
}
