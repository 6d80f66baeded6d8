/*
 * Describes one GraphQL query for an account's transactions and converts it to and from the wire
 * format. The query class builds the request body from the minified document, the operation id and
 * a variables object that reads the constructor's input and filter. Parsing goes through the
 * shared response parser, which calls responseFieldMapper to build Data. Data,
 * GetAccountTransactions, Operation and Amount each mirror one selection level of the document,
 * and each reads and writes its fields by index through its own RESPONSE_FIELDS array. The
 * document text, these arrays and the constructor parameters must change together, because none of
 * them is derived from the others.
 */
package fr.caldetro.android.customerarea.core.network.requests.account

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser

import fr.caldetro.android.customerarea.core.network.requests.type.GetAccountTransactionsQuery

import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Being a data class, two queries with equal input and filter compare equal, since the variables
 * field is not a constructor property. The filter defaults to absent, so callers that pass nothing
 * send no filter variable at all.
 */
data class AccountTransactionsQuery(
    val input: GetAccountTransactionsQuery,
    val filter: Input<String> = Input.absent()
) : Query<AccountTransactionsQuery.Data, AccountTransactionsQuery.Data, com.apollographql.apollo.api.Operation.Variables> {
    /**
     * Builds the body without persisted-query mode and with the full query document included,
     * using the caller's scalar adapters.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }
    /**
     * Same body as the overload above, but with the default scalar adapters.
     */
    override fun composeRequestBody(): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
    }
    /**
     * Lets the caller choose persisted-query mode and whether the document text goes into the
     * body.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }
    override fun variables(): com.apollographql.apollo.api.Operation.Variables = variables
    /**
     * Each response is mapped by running the Data companion's invoke on the reader, which then
     * walks down through the nested types.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader -> Data(reader) }
    /**
     * The byte-string and default-adapter overloads below all end up here, so this is the one
     * place where parsing happens.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return parse(Buffer().write(byteString), scalarTypeAdapters)
    }
    override fun parse(source: BufferedSource): Response<Data> {
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }
    override fun parse(byteString: ByteString): Response<Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }
    /**
     * Returned unchanged because this query's data type and wrapped type are both Data.
     */
    override fun wrapData(data: Data?) = data


    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Only variables are exposed, and they are read from input and filter on every call rather
     * than copied when the query is built.
     */
    @Transient
    private val variables: com.apollographql.apollo.api.Operation.Variables =
        object : com.apollographql.apollo.api.Operation.Variables() {
            override fun valueMap(): Map<String, Any?> {
                val result = mutableMapOf<String, Any?>()
                result["input"] = input
                // An absent filter is left out of the map entirely. A defined Input is still added
                // even when its value is null.
                if (filter.defined) {
                    result["filter"] = filter.value
                }

                return result
            }

            // Writes the same two variables as valueMap and must apply the same defined check,
            // otherwise the request body and the variable map would disagree.
            override fun marshaller(): InputFieldMarshaller {
                return InputFieldMarshaller { writer ->
                    writer.writeObject("input", input.marshaller())
                    if (filter.defined) {
                        writer.writeString("filter", filter.value)
                    }
                }
            }
        }

    companion object {

        /**
         * Returned by operationId() and used when the body is composed in persisted-query mode.
         */
        const val OPERATION_ID: String = "f358e934543d6710c4f9f9c36a9287b895deefe157150654bfc7fb1169f446a1"


        /**
         * The selection set here is what the nested types parse, and their RESPONSE_FIELDS must
         * list the same fields.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query AccountTransactions(\$input: GetAccountTransactionsQuery!, \$filter: String) {\n  getAccountTransactions(input: \$input, filter: \$filter) {\n    __typename\n    operations {\n      __typename\n      id\n      amount {\n        __typename\n        value\n        currency\n      }\n      bookingDate\n      label\n      areDetailsAvailable\n      isAccounted\n    }\n    hasMoreTransactions90d\n  }\n}")



        /**
         * The name matches the operation name written in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName =
            object : OperationName {
                override fun name(): String = "AccountTransactions"
            }
    }

    /**
     * The root result holds the single nullable getAccountTransactions object.
     */
    data class Data(
        val getAccountTransactions: GetAccountTransactions?
    ) : com.apollographql.apollo.api.Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeObject(RESPONSE_FIELDS[0], getAccountTransactions?.marshaller())
            }
        }

        companion object {

            /**
             * The arguments map marks input and filter as variable references, so they are
             * resolved from this query's variables by name and not from literal values.
             */
            @JvmField val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "getAccountTransactions",
                    "getAccountTransactions",
                    mapOf<String, Any>("input" to mapOf<String, Any>("kind" to "Variable", "variableName" to "input"), "filter" to mapOf<String, Any>("kind" to "Variable", "variableName" to "filter")),
                    true,
                    null
                )
            )



            /**
             * A null object in the response gives a Data whose getAccountTransactions is null,
             * because the field is declared nullable.
             */
            operator fun invoke(reader: ResponseReader): Data = Data(
                getAccountTransactions = reader.readObject<GetAccountTransactions>(RESPONSE_FIELDS[0]) { GetAccountTransactions(it) }
            )

            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader -> invoke(reader) }
        }
    }

    /**
     * The __typename default only applies when an instance is built by hand. Parsing always takes
     * the value from the response.
     */
    data class GetAccountTransactions(
        val __typename: String = "GetAccountTransactionsResult",
        val operations: List<Operation?>?,
        val hasMoreTransactions90d: Boolean?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // Items in the list may be null, and each null item is written as a null object.
                writer.writeList(RESPONSE_FIELDS[1], operations) { list, listItemWriter ->
                    list?.forEach { item -> listItemWriter.writeObject(item?.marshaller()) }
                }
                writer.writeBoolean(RESPONSE_FIELDS[2], hasMoreTransactions90d)
            }
        }

        companion object {

            /**
             * Index order is fixed, with 0 for __typename, 1 for operations and 2 for
             * hasMoreTransactions90d, and both marshaller and invoke rely on it.
             */
            @JvmField val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("operations", "operations", null, true, null),
                ResponseField.forBoolean("hasMoreTransactions90d", "hasMoreTransactions90d", null, true, null)
            )



            /**
             * The !! makes parsing throw when the response lacks __typename. For example, an
             * object holding only operations fails here before the list is read.
             */
            operator fun invoke(reader: ResponseReader): GetAccountTransactions = GetAccountTransactions(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                operations = reader.readList<Operation>(RESPONSE_FIELDS[1]) { reader -> reader.readObject<Operation> { Operation(it) } },
                hasMoreTransactions90d = reader.readBoolean(RESPONSE_FIELDS[2])
            )

            fun Mapper(): ResponseFieldMapper<GetAccountTransactions> = ResponseFieldMapper { reader -> invoke(reader) }
        }
    }

    /**
     * One transaction row. Every field except __typename is nullable, matching the nullable flags
     * in RESPONSE_FIELDS.
     */
    data class Operation(
        val __typename: String = "Operation",
        val id: String?,
        val amount: Amount?,
        val bookingDate: String?,
        val label: String?,
        val areDetailsAvailable: Boolean?,
        val isAccounted: Boolean?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], id)
                writer.writeObject(RESPONSE_FIELDS[2], amount?.marshaller())
                writer.writeString(RESPONSE_FIELDS[3], bookingDate)
                writer.writeString(RESPONSE_FIELDS[4], label)
                writer.writeBoolean(RESPONSE_FIELDS[5], areDetailsAvailable)
                writer.writeBoolean(RESPONSE_FIELDS[6], isAccounted)
            }
        }

        companion object {

            /**
             * Seven entries, read and written by index 0 to 6. Reordering this array without also
             * changing marshaller and invoke would put values into the wrong properties.
             */
            @JvmField val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("id", "id", null, true, null),
                ResponseField.forObject("amount", "amount", null, true, null),
                ResponseField.forString("bookingDate", "bookingDate", null, true, null),
                ResponseField.forString("label", "label", null, true, null),
                ResponseField.forBoolean("areDetailsAvailable", "areDetailsAvailable", null, true, null),
                ResponseField.forBoolean("isAccounted", "isAccounted", null, true, null)
            )



            /**
             * Reads fields in array order, and the nested amount is parsed by Amount's invoke.
             */
            operator fun invoke(reader: ResponseReader): Operation = Operation(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                id = reader.readString(RESPONSE_FIELDS[1]),
                amount = reader.readObject<Amount>(RESPONSE_FIELDS[2]) { Amount(it) },
                bookingDate = reader.readString(RESPONSE_FIELDS[3]),
                label = reader.readString(RESPONSE_FIELDS[4]),
                areDetailsAvailable = reader.readBoolean(RESPONSE_FIELDS[5]),
                isAccounted = reader.readBoolean(RESPONSE_FIELDS[6])
            )

            fun Mapper(): ResponseFieldMapper<Operation> = ResponseFieldMapper { reader -> invoke(reader) }
        }
    }

    /**
     * The amount and its currency are kept as the strings the server sends. No number parsing
     * happens here.
     */
    data class Amount(
        val __typename: String = "Amount",
        val value: String?,
        val currency: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], value)
                writer.writeString(RESPONSE_FIELDS[2], currency)
            }
        }

        companion object {

            /**
             * Index 0 is __typename, 1 is value and 2 is currency, the same order used by
             * marshaller and invoke.
             */
            @JvmField val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("value", "value", null, true, null),
                ResponseField.forString("currency", "currency", null, true, null)
            )



            /**
             * As in the other types, a missing __typename makes the !! throw, while a missing
             * value or currency becomes null.
             */
            operator fun invoke(reader: ResponseReader): Amount = Amount(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                value = reader.readString(RESPONSE_FIELDS[1]),
                currency = reader.readString(RESPONSE_FIELDS[2])
            )

            /**
             * Mapper() returns a mapper over the same invoke, for code that needs a
             * ResponseFieldMapper instead of calling invoke directly.
             */
            fun Mapper(): ResponseFieldMapper<Amount> = ResponseFieldMapper { reader -> invoke(reader) }
        }
    }
}
