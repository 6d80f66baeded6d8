/*
 * Defines a GraphQL query for the Apollo client that sends one GetCardTransactionsQuery input and
 * turns the reply's getOutstandingCard list into nested Kotlin data classes. To send it,
 * composeRequestBody passes the operation to OperationRequestBodyComposer, which writes the input
 * through the variables marshaller along with QUERY_DOCUMENT. To read a reply, every parse
 * overload ends in SimpleOperationResponseParser, which calls responseFieldMapper, and reading
 * then goes down from Data(reader) to GetOutstandingCard(reader) to Amount(reader). Each class
 * reads and writes its fields by position in its own RESPONSE_FIELDS array, so its invoke, its
 * marshaller and that array must keep the same order.
 */
package fr.caldetro.android.customerarea.core.network.requests.synthesis.card

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser

import fr.caldetro.android.customerarea.core.network.requests.type.GetCardTransactionsQuery

import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * As a data class, two queries are equal exactly when their input values are equal, because input
 * is the only constructor property.
 */
data class OutstandingCardQuery(
    val input: GetCardTransactionsQuery
) : Query<OutstandingCardQuery.Data, OutstandingCardQuery.Data, Operation.Variables> {
    override fun operationId(): String {
        return OPERATION_ID
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    /**
     * The parsed Data is handed back as it is, so the query's data type and its wrapped type are
     * the same class.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    override fun variables(): Operation.Variables {
        return variables
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    /**
     * The parser calls this mapper on the root of the response, and it builds Data through the
     * companion invoke operator.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return object : ResponseFieldMapper<Data> {
            override fun map(responseReader: ResponseReader): Data {
                return Data(responseReader)
            }
        }
    }

    /**
     * The other parse overloads all end here. For example, parse(byteString) calls
     * parse(byteString, DEFAULT), which copies the bytes into a new okio Buffer and calls this
     * method.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    override fun parse(
        byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters
    ): Response<Data> {
        return parse(Buffer().write(byteString), scalarTypeAdapters)
    }

    override fun parse(source: BufferedSource): Response<Data> {
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    override fun parse(byteString: ByteString): Response<Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    /**
     * The defaults are autoPersistQueries false and withQueryDocument true, so this body carries
     * the full query text and not only the operation id.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return composeRequestBody(false, true, scalarTypeAdapters)
    }

    override fun composeRequestBody(): ByteString {
        return composeRequestBody(ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = autoPersistQueries,
            withQueryDocument = withQueryDocument,
            scalarTypeAdapters = scalarTypeAdapters
        )
    }

    /**
     * Both the list and each element in it may be null, so a reply can hold null entries next to
     * real card operations.
     */
    data class Data(
        val getOutstandingCard: List<GetOutstandingCard?>?
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    // When the list is null, the forEach is skipped. A null element is written as
                    // a null object through the safe call on its marshaller, so its position in
                    // the list is kept.
                    writer.writeList(RESPONSE_FIELDS[0],
                        getOutstandingCard) { list, listItemWriter ->
                        if (list != null) {
                            list.forEach {
                                listItemWriter.writeObject(it?.marshaller())
                            }
                        }
                    }
                }
            }
        }

        companion object {
            @JvmField
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forList("getOutstandingCard",
                    "getOutstandingCard",
                    mapOf(
                        "input" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "input"
                        )
                    ), true, null)
            )

            fun Mapper(): ResponseFieldMapper<Data> {
                return object : ResponseFieldMapper<Data> {
                    override fun map(responseReader: ResponseReader): Data {
                        return Data(responseReader)
                    }
                }
            }

            /**
             * Through the invoke operator, Data(reader) reads like a constructor call. Each list
             * item is read as an object and mapped with GetOutstandingCard(reader), and a null
             * item stays null.
             */
            operator fun invoke(reader: ResponseReader): Data {
                return Data(getOutstandingCard = reader.readList<GetOutstandingCard>(RESPONSE_FIELDS[0]) { listItemReader ->
                    listItemReader.readObject<GetOutstandingCard> { responseReader ->
                        GetOutstandingCard(
                            responseReader
                        )
                    }
                }
                )
            }
        }
    }

    /**
     * If no __typename is given when building by hand, it defaults to "Operation". Read from a
     * reply, it takes the server's value.
     */
    data class GetOutstandingCard(
        val __typename: String = "Operation",
        val amount: Amount?,
        val bookingDate: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], __typename)
                    writer.writeObject(RESPONSE_FIELDS[1], amount?.marshaller())
                    writer.writeString(RESPONSE_FIELDS[2], bookingDate)
                }
            }
        }

        companion object {
            @JvmField
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("amount", "amount", null, true, null),
                ResponseField.forString("bookingDate", "bookingDate", null, true, null)
            )

            fun Mapper(): ResponseFieldMapper<GetOutstandingCard> {
                return object : ResponseFieldMapper<GetOutstandingCard> {
                    override fun map(responseReader: ResponseReader): GetOutstandingCard {
                        return GetOutstandingCard(responseReader)
                    }
                }
            }

            /**
             * __typename is declared non-nullable (false flag), so the !! throws a
             * NullPointerException if the reader returns null for it. amount and bookingDate may
             * be null.
             */
            operator fun invoke(reader: ResponseReader): GetOutstandingCard {
                return GetOutstandingCard(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    amount = reader.readObject<Amount>(RESPONSE_FIELDS[1]) { responseReader ->
                        Amount(responseReader)
                    },
                    bookingDate = reader.readString(RESPONSE_FIELDS[2])
                )
            }
        }
    }

    /**
     * value is kept as a String and not parsed into a number, so any arithmetic needs an explicit
     * conversion by the caller.
     */
    data class Amount(
        val __typename: String = "Amount",
        val value: String?,
        val currency: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], __typename)
                    writer.writeString(RESPONSE_FIELDS[1], value)
                    writer.writeString(RESPONSE_FIELDS[2], currency)
                }
            }
        }

        companion object {
            @JvmField
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("value", "value", null, true, null),
                ResponseField.forString("currency", "currency", null, true, null)
            )

            fun Mapper(): ResponseFieldMapper<Amount> {
                return object : ResponseFieldMapper<Amount> {
                    override fun map(responseReader: ResponseReader): Amount {
                        return Amount(responseReader)
                    }
                }
            }

            /**
             * As in GetOutstandingCard, only __typename is forced with !!, while value and
             * currency keep whatever nulls the reply contains.
             */
            operator fun invoke(reader: ResponseReader): Amount {
                return Amount(__typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    value = reader.readString(RESPONSE_FIELDS[1]),
                    currency = reader.readString(RESPONSE_FIELDS[2]))
            }
        }
    }

    @Transient
    val variables: Operation.Variables = object : Operation.Variables() {
        override fun marshaller(): InputFieldMarshaller {
            return object : InputFieldMarshaller {
                override fun marshal(writer: InputFieldWriter) {
                    // The key "input" must match the $input variable declared in QUERY_DOCUMENT.
                    // The input object writes its own fields through its marshaller.
                    writer.writeObject("input", input.marshaller())
                }
            }
        }

        // Each call returns a new map that holds the input object itself, not a copy of its
        // fields.
        override fun valueMap(): Map<String, Any> {
            val result = mutableMapOf<String, Any>()
            result["input"] = input
            return result
        }
    }

    companion object {
        const val OPERATION_ID =
            "a97f3204edbed06aabe941f0e9a4d56082af80ebcc29cb100ebeef4603cf54fc"

        /**
         * The text is minified once, when the companion is first used. ${'$'} puts a literal
         * dollar sign into the Kotlin raw string, so the document declares $input and Kotlin does
         * not try to interpolate it.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """
            query OutstandingCard(${'$'}input: GetCardTransactionsQuery!) {
              getOutstandingCard(input: ${'$'}input) {
                __typename
                amount {
                  __typename
                  value
                  currency
                }
                bookingDate
              }
            }
        """
        )

        /**
         * This returns the same name as the query declared in QUERY_DOCUMENT, "OutstandingCard".
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "OutstandingCard"
            }
        }
    }
}
