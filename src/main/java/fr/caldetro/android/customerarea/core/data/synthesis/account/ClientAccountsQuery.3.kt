package fr.caldetro.android.customerarea.core.data.synthesis.account

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

/**
 * Each variable is wrapped in Input so it can be left out of the request instead of being sent as
 * an explicit null.
 */
data class ClientAccountsQuery(
    val defaultAccountId: Input<String>,
    val deferredIds: Input<List<String?>?>,
    val immediateIds: Input<List<String?>?>
) : Query<ClientAccountsQuery.Data, ClientAccountsQuery.Data, Operation.Variables> {

    data class Amount(
        val __typename: String = "Amount",
        val value: String?,
        val currency: String?,
        val date: String?,
        val time: String?,
        val prelevementDate: String?,
        val prelevementTime: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            // Writes follow the same index order as RESPONSE_FIELDS, so the output keeps the field
            // order of the selection.
            return ResponseFieldMarshaller { writer: ResponseWriter ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], value)
                writer.writeString(RESPONSE_FIELDS[2], currency)
                writer.writeString(RESPONSE_FIELDS[3], date)
                writer.writeString(RESPONSE_FIELDS[4], time)
                writer.writeString(RESPONSE_FIELDS[5], prelevementDate)
                writer.writeString(RESPONSE_FIELDS[6], prelevementTime)
            }
        }

        companion object {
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

            /**
             * Wraps invoke so callers that expect a ResponseFieldMapper get the same parsing.
             */
            fun Mapper(): ResponseFieldMapper<Amount> = ResponseFieldMapper { reader ->
                invoke(reader)
            }
            operator fun invoke(reader: ResponseReader): Amount {
                // __typename is declared non-nullable in RESPONSE_FIELDS, so a response without it
                // throws here instead of yielding an Amount with a null type name.
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val value = reader.readString(RESPONSE_FIELDS[1])
                val currency = reader.readString(RESPONSE_FIELDS[2])
                val date = reader.readString(RESPONSE_FIELDS[3])
                val time = reader.readString(RESPONSE_FIELDS[4])
                val prelevementDate = reader.readString(RESPONSE_FIELDS[5])
                val prelevementTime = reader.readString(RESPONSE_FIELDS[6])
                return Amount(__typename, value, currency, date, time, prelevementDate, prelevementTime)
            }
        }
    }

    /**
     * Amount1 mirrors Amount field for field, including the "Amount" type name, so any change to
     * one must be repeated in the other.
     */
    data class Amount1(
        val __typename: String = "Amount",
        val value: String?,
        val currency: String?,
        val date: String?,
        val time: String?,
        val prelevementDate: String?,
        val prelevementTime: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer: ResponseWriter ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], value)
                writer.writeString(RESPONSE_FIELDS[2], currency)
                writer.writeString(RESPONSE_FIELDS[3], date)
                writer.writeString(RESPONSE_FIELDS[4], time)
                writer.writeString(RESPONSE_FIELDS[5], prelevementDate)
                writer.writeString(RESPONSE_FIELDS[6], prelevementTime)
            }
        }

        companion object {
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

            fun Mapper(): ResponseFieldMapper<Amount1> = ResponseFieldMapper { reader ->
                invoke(reader)
            }
            operator fun invoke(reader: ResponseReader): Amount1 {
                // As in Amount, a missing __typename throws while every other field may be null.
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val value = reader.readString(RESPONSE_FIELDS[1])
                val currency = reader.readString(RESPONSE_FIELDS[2])
                val date = reader.readString(RESPONSE_FIELDS[3])
                val time = reader.readString(RESPONSE_FIELDS[4])
                val prelevementDate = reader.readString(RESPONSE_FIELDS[5])
                val prelevementTime = reader.readString(RESPONSE_FIELDS[6])
                return Amount1(__typename, value, currency, date, time, prelevementDate, prelevementTime)
            }
        }
    }

    companion object {
        /**
         * The backslash keeps each GraphQL variable sign literal instead of starting a Kotlin
         * string template, and these variable names must match the constructor parameters.
         */
        val QUERY_DOCUMENT: String = "query ClientAccounts(\$defaultAccountId: ID, \$deferredIds: [ID]," +
                " \$immediateIds: [ID]) { client\n  {\n    __typename\n    id\n    accounts(defaultAc" +
                "<truncated>"

        val OPERATION_NAME: OperationName = object : OperationName {
            // This name must stay equal to the operation name declared in QUERY_DOCUMENT.
            override fun name(): String = "ClientAccounts"
        }
    }
}
