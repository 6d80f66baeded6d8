/*
 * Describes one GraphQL query for the Apollo client: it sends a card-transactions request and
 * turns the reply into nested immutable objects. Outgoing, the client reads queryDocument(),
 * operationId() and variables(), or calls composeRequestBody, which puts the constructor's input
 * under the variable name "input". Incoming, parse hands the bytes to
 * SimpleOperationResponseParser. That parser calls responseFieldMapper, which builds Data, then
 * each GetCardTransaction, then each Amount. In every nested class, the invoke reader and the
 * marshaller both index the same RESPONSE_FIELDS array, so reordering that array changes both
 * reading and writing.
 */
package fr.caldetro.android.customerarea.core.network.requests.synthesis.card

import com.apollographql.apollo.api.Operation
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
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import fr.caldetro.android.customerarea.core.network.requests.type.GetCardTransactionsQuery
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Only input is a constructor property, so equals, hashCode and copy depend on the input alone.
 */
data class CardTransactionsQuery(
    val input: GetCardTransactionsQuery
) : Query<CardTransactionsQuery.Data, CardTransactionsQuery.Data, Operation.Variables> {

    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Data is used as both the raw and the wrapped type, so the value passes through unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * Data(responseReader) resolves to the companion's operator invoke, not to the constructor
     * taking a list.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return object : ResponseFieldMapper<Data> {
            override fun map(
                responseReader: ResponseReader
            ): Data {
                return Data(responseReader)
            }
        }
    }

    /**
     * The other three parse overloads all end up here; ones without adapters use
     * ScalarTypeAdapters.DEFAULT.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    /**
     * The ByteString is copied into an okio Buffer so the BufferedSource path can read it.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return parse(Buffer().write(byteString), scalarTypeAdapters)
    }

    override fun parse(source: BufferedSource): Response<Data> {
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    override fun parse(byteString: ByteString): Response<Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        // With autoPersistQueries false and withQueryDocument true, the body carries the full
        // query text along with the variables.
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    override fun composeRequestBody(): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(
            this,
            autoPersistQueries,
            withQueryDocument,
            scalarTypeAdapters
        )
    }

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any> {
            val result = mutableMapOf<String, Any>()
            // The key "input" must match $input in QUERY_DOCUMENT and the variableName in Data's
            // field arguments; otherwise the server gets no value for the required variable.
            result["input"] = input
            return result
        }

        override fun marshaller(): InputFieldMarshaller {
            // Serialization of the request object is left to the input type's own marshaller.
            return InputFieldMarshaller { writer ->
                writer.writeObject("input", input.marshaller())
            }
        }
    }

    /**
     * Both the list and each element are nullable: an absent field gives null, and an item the
     * server returns as null becomes a null entry.
     */
    data class Data(
        val getCardTransactions: List<GetCardTransaction?>?
        ) : Operation.Data {
        companion object {
            private val RESPONSE_FIELDS = arrayOf(ResponseField.forList(
                responseName = "getCardTransactions",
                fieldName = "getCardTransactions",
                arguments = mapOf("input" to mapOf("kind" to "Variable","variableName" to "input")),
                optional = true,
                conditions = null
            )
            )

            /**
             * The list is read item by item, and each item becomes a GetCardTransaction through
             * its own companion invoke.
             */
            operator fun invoke(reader: ResponseReader) = Data(
                getCardTransactions = reader.readList(RESPONSE_FIELDS[0]) { listItemReader ->
                    val getCardTransaction = listItemReader.readObject<GetCardTransaction> { responseReader ->
                        GetCardTransaction(responseReader)
                    }
                    getCardTransaction
                }
            )
        }

        override fun marshaller(): ResponseFieldMarshaller {
            // A null list is written as null, and a null element is written with a null
            // marshaller, so the written shape mirrors the parsed shape.
            return ResponseFieldMarshaller { writer ->
                writer.writeList(RESPONSE_FIELDS[0], getCardTransactions) { value, listItemWriter ->
                    value?.forEach { value ->
                        listItemWriter.writeObject(value?.marshaller())
                    }
                }
            }
        }
    }

    /**
     * The "Operation" default applies only when an instance is built by hand; the reader always
     * supplies the __typename it read.
     */
    data class GetCardTransaction(
        val __typename: String = "Operation",
        val amount: Amount?,
        val bookingDate: String?,
        val label: String?
        ) {
        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString(
                    responseName = "__typename",
                    fieldName = "__typename",
                    arguments = null,
                    optional = false,
                    conditions = null
                ),
                ResponseField.forObject(
                    responseName = "amount",
                    fieldName = "amount",
                    arguments = null,
                    optional = true,
                    conditions = null
                ),
                ResponseField.forString(
                    responseName = "bookingDate",
                    fieldName = "bookingDate",
                    arguments = null,
                    optional = true,
                    conditions = null
                ),
                ResponseField.forString(
                    responseName = "label",
                    fieldName = "label",
                    arguments = null,
                    optional = true,
                    conditions = null
                )
            )

            operator fun invoke(reader: ResponseReader) = GetCardTransaction(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                amount = reader.readObject<Amount>(RESPONSE_FIELDS[1]) { reader ->
                    Amount(reader)
                },
                bookingDate = reader.readString(RESPONSE_FIELDS[2]),
                label = reader.readString(RESPONSE_FIELDS[3])
            )
        }

        /**
         * The write order and indexes match RESPONSE_FIELDS and invoke, so fields read as 0..3 are
         * written back as 0..3.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeObject(RESPONSE_FIELDS[1], amount?.marshaller())
                writer.writeString(RESPONSE_FIELDS[2], bookingDate)
                writer.writeString(RESPONSE_FIELDS[3], label)
            }
        }
    }

    /**
     * value is kept as the raw string from the reply; no numeric parsing or currency handling
     * happens here.
     */
    data class Amount(
        val __typename: String = "Amount",
        val value: String?,
        val currency: String?
    ) {
        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString(
                    responseName = "__typename",
                    fieldName = "__typename",
                    arguments = null,
                    optional = false,
                    conditions = null
                ),
                ResponseField.forString(
                    responseName = "value",
                    fieldName = "value",
                    arguments = null,
                    optional = true,
                    conditions = null
                ),
                ResponseField.forString(
                    responseName = "currency",
                    fieldName = "currency",
                    arguments = null,
                    optional = true,
                    conditions = null
                )
            )

            operator fun invoke(reader: ResponseReader) = Amount(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                value = reader.readString(RESPONSE_FIELDS[1]),
                currency = reader.readString(RESPONSE_FIELDS[2])
            )
        }

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], value)
                writer.writeString(RESPONSE_FIELDS[2], currency)
            }
        }
    }

    companion object {
        /**
         * Fixed identifier returned by operationId(), used when the request is sent by id rather
         * than with the full document.
         */
        const val OPERATION_ID: String = "63496836677b11f45c204724186c7bae21c3033d2b2d87bc061576c692420bc6"
        /**
         * Minified once, when the companion initializes. The \$ escapes stop Kotlin from treating
         * $input as string interpolation, so the text keeps the GraphQL variable.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                "query CardTransactions(\$input: GetCardTransactionsQuery!) {\n  getCardTransactions(input: \$input) {\n" +
                "    __typename\n" +
                "    amount {\n" +
                "      __typename\n" +
                "      value\n" +
                "      currency\n" +
                "    }\n" +
                "    bookingDate\n" +
                "    label\n" +
                "  }\n" +
                "}"
        )
        /**
         * The name must match the operation name "CardTransactions" declared at the start of
         * QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "CardTransactions"
        }
    }
}
