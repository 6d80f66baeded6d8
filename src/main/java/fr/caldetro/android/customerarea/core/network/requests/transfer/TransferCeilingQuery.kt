/*
 * Defines an Apollo GraphQL query that fetches the transfer ceiling for one
 * GetTransferCeilingQuery input. Outgoing, the variables object passes that input both as a raw
 * value map and through the input's own marshaller, and composeRequestBody combines it with the
 * minified QUERY_DOCUMENT and OPERATION_ID. Incoming, every parse overload ends in
 * SimpleOperationResponseParser, which uses responseFieldMapper to build Data. Data then reads the
 * nested GetTransferCeiling through its RESPONSE_FIELDS. The marshallers write the same fields
 * back by the same array indices, so readers and writers must agree on each RESPONSE_FIELDS order.
 */
package fr.caldetro.android.customerarea.core.network.requests.transfer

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
import fr.caldetro.android.customerarea.core.network.requests.type.GetTransferCeilingQuery
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class TransferCeilingQuery(
    val input: GetTransferCeilingQuery
) : Query<TransferCeilingQuery.Data, TransferCeilingQuery.Data, Operation.Variables> {
    data class Data(
        val getTransferCeiling: GetTransferCeiling?
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeObject(
                    RESPONSE_FIELDS[0],
                    getTransferCeiling?.marshaller()
                )
            }
        }

        companion object {
            /**
             * The argument map ties the field's input argument to the operation variable named
             * input, so the value comes from variables() rather than being inlined. The true flag
             * makes the whole result optional.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "getTransferCeiling",
                    "getTransferCeiling",
                    mapOf(
                        "input" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "input"
                        )
                    ),
                    true,
                    null
                )
            )

            /**
             * When the response holds null for getTransferCeiling, readObject skips the lambda and
             * Data carries a null result.
             */
            operator fun invoke(reader: ResponseReader): Data {
                return Data(
                    getTransferCeiling = reader.readObject<GetTransferCeiling>(RESPONSE_FIELDS[0]) { reader ->
                        GetTransferCeiling(reader)
                    }
                )
            }

            fun Mapper() = ResponseFieldMapper<Data> {
                invoke(it)
            }
        }
    }

    /**
     * The __typename default only helps when building instances by hand, because a parsed response
     * always overwrites it with the server's value.
     */
    data class GetTransferCeiling(
        val __typename: String = "GetTransferCeilingResult",
        val ceilingAmount: Double,
        val provisionalBalanceAuthorizedOverdraft: Double?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                it.writeString(
                    RESPONSE_FIELDS[0],
                    __typename
                )
                it.writeDouble(
                    RESPONSE_FIELDS[1],
                    ceilingAmount
                )
                it.writeDouble(
                    RESPONSE_FIELDS[2],
                    provisionalBalanceAuthorizedOverdraft
                )
            }
        }

        companion object {
            /**
             * invoke and marshaller address these entries by position (0 type name, 1 ceiling, 2
             * overdraft), so reordering this array silently swaps fields. Only the overdraft entry
             * is flagged optional.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.forDouble(
                    "ceilingAmount",
                    "ceilingAmount",
                    null,
                    false,
                    null
                ),
                ResponseField.forDouble(
                    "provisionalBalanceAuthorizedOverdraft",
                    "provisionalBalanceAuthorizedOverdraft",
                    null,
                    true,
                    null
                )
            )

            operator fun invoke(reader: ResponseReader): GetTransferCeiling {
                // The !! turns a missing __typename or ceilingAmount into a NullPointerException
                // during parsing. A missing overdraft simply stays null.
                return GetTransferCeiling(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    ceilingAmount = reader.readDouble(RESPONSE_FIELDS[1])!!,
                    provisionalBalanceAuthorizedOverdraft = reader.readDouble(RESPONSE_FIELDS[2])
                )
            }

            fun Mapper() = ResponseFieldMapper<GetTransferCeiling> {
                invoke(it)
            }
        }
    }

    @Transient
    val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
            // The raw GetTransferCeilingQuery object is stored as is. Its conversion to wire form
            // happens only in marshaller below.
            this["input"] = this@TransferCeilingQuery.input
        }

        override fun marshaller() =
            object : InputFieldMarshaller {
                override fun marshal(writer: InputFieldWriter) {
                    writer.writeObject(
                        "input",
                        input.marshaller()
                    )
                }
            }
    }

    override fun operationId() = OPERATION_ID

    override fun queryDocument() = QUERY_DOCUMENT

    /**
     * Data is both the raw and the wrapped result type, so no wrapping is needed.
     */
    override fun wrapData(data: Data?) = data

    override fun variables() = variables

    /**
     * Delegates to Data.invoke, which is the same path as Data.Mapper().
     */
    override fun responseFieldMapper() = ResponseFieldMapper<Data> {
        Data(it)
    }

    override fun name(): OperationName = OPERATION_NAME

    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters) =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * The overloads without adapters fall back to ScalarTypeAdapters.DEFAULT. The ByteString
     * overloads copy into an okio Buffer and then reach this same parser.
     */
    override fun parse(source: BufferedSource) = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters) =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    override fun parse(byteString: ByteString) = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Sends the full query text and no persisted-query extension, matching the no-argument
     * overload below.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters) = OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = false,
        withQueryDocument = true,
        scalarTypeAdapters = scalarTypeAdapters
    )

    override fun composeRequestBody() = OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = false,
        withQueryDocument = true,
        scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
    )

    /**
     * This is the only overload that lets callers enable automatic persisted queries, where
     * OPERATION_ID is sent and the document may be omitted.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ) = OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = autoPersistQueries,
        withQueryDocument = withQueryDocument,
        scalarTypeAdapters = scalarTypeAdapters
    )

    companion object {
        // Returned by operationId() and used as the persisted-query identifier when that mode is
        // enabled.
        const val OPERATION_ID: String =
            "4f7aea73ad6df17b946d2b9a172b8eadd1aaaf2741672f01ec9eeea809b80a58"
        // ${'$'} yields a literal dollar sign, since a bare $ would start a Kotlin string
        // template. Minifying collapses the indentation before the text is sent.
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """
          query TransferCeiling(${'$'}input: GetTransferCeilingQuery!) {
            getTransferCeiling(input: ${'$'}input) {
              __typename
              ceilingAmount
              provisionalBalanceAuthorizedOverdraft
            }
          }
        """
        )
        // This name matches the operation name declared in QUERY_DOCUMENT.
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name() = "TransferCeiling"
        }
    }
}
