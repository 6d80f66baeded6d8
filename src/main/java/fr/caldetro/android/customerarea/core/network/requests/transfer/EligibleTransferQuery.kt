/*
 * Defines an Apollo GraphQL query that sends one GetEligibleTransferQuery value as the "input"
 * variable and reads back an eligibleTransfer object holding __typename, isEligibleMfa and an
 * optional keypad. To build a request, composeRequestBody hands this operation to
 * OperationRequestBodyComposer, which takes the minified QUERY_DOCUMENT and the variables object.
 * To read a response, every parse overload ends in SimpleOperationResponseParser, which builds
 * Data through responseFieldMapper, and Data reads EligibleTransfer in turn. Reads and writes pick
 * fields by their position in each RESPONSE_FIELDS array, so the array order must stay in step
 * with those indexes.
 */
package fr.caldetro.android.customerarea.core.network.requests.transfer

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
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import fr.caldetro.android.customerarea.core.network.requests.type.GetEligibleTransferQuery
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class EligibleTransferQuery(
    val input: GetEligibleTransferQuery
) : Query<EligibleTransferQuery.Data, EligibleTransferQuery.Data, Operation.Variables> {

    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Built once per instance and kept out of Java serialization. The key "input" must match the
     * $input variable declared in QUERY_DOCUMENT, or the server receives no value for it.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Writes input as a nested object through its own marshaller rather than as a scalar.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
            writer.writeObject("input", input.marshaller())
        }

        override fun valueMap(): Map<String, Any?> = LinkedHashMap<String, Any?>().apply {
            put("input", input)
        }
    }

    override fun variables(): Operation.Variables = variables

    override fun responseFieldMapper(): ResponseFieldMapper<Data> =
        ResponseFieldMapper.invoke<Data> { responseReader ->
            Data(responseReader)
        }

    /**
     * Both overloads without adapters fall back to ScalarTypeAdapters.DEFAULT.
     */
    override fun parse(source: BufferedSource): Response<Data> =
        parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): Response<Data> =
        parse(byteString, ScalarTypeAdapters.DEFAULT)

    override fun parse(
        source: BufferedSource,
        scalarTypeAdapters: ScalarTypeAdapters
    ): Response<Data> =
        SimpleOperationResponseParser.parse(
            source,
            this,
            scalarTypeAdapters
        )

    /**
     * Copies the bytes into a fresh okio Buffer so that ByteString input takes the same
     * BufferedSource path.
     */
    override fun parse(
        byteString: ByteString,
        scalarTypeAdapters: ScalarTypeAdapters
    ): Response<Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Persisted queries are off and the full query text is included, so the server gets the
     * document itself rather than only OPERATION_ID.
     */
    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
        )

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = scalarTypeAdapters
        )

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString =
        OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = autoPersistQueries,
            withQueryDocument = withQueryDocument,
            scalarTypeAdapters = scalarTypeAdapters
        )

    /**
     * Data serves as both the raw and the wrapped data type, so it is returned unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    data class EligibleTransfer(
        val __typename: String = "GetEligibleTransferResult",
        val isEligibleMfa: Boolean,
        val keypad: String?
    ) {
        /**
         * Indexes 0, 1 and 2 follow the order of RESPONSE_FIELDS.
         */
        fun marshaller() = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], __typename)
            it.writeBoolean(RESPONSE_FIELDS[1], isEligibleMfa)
            it.writeString(RESPONSE_FIELDS[2], keypad)
        }

        companion object {
            /**
             * The third argument null means none of these fields takes arguments. The fourth marks
             * optional fields, and only keypad is optional.
             */
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.forBoolean(
                    "isEligibleMfa",
                    "isEligibleMfa",
                    null,
                    false,
                    null
                ),
                ResponseField.forString(
                    "keypad",
                    "keypad",
                    null,
                    true,
                    null
                )
            )

            fun Mapper() = ResponseFieldMapper.invoke<EligibleTransfer> { responseReader ->
                EligibleTransfer(responseReader)
            }

            /**
             * The !! on __typename and isEligibleMfa means a response where either field is
             * missing or null throws NullPointerException here. keypad stays null instead.
             */
            operator fun invoke(reader: ResponseReader): EligibleTransfer = with(reader) {
                EligibleTransfer(
                    __typename = readString(RESPONSE_FIELDS[0])!!,
                    isEligibleMfa = readBoolean(RESPONSE_FIELDS[1])!!,
                    keypad = readString(RESPONSE_FIELDS[2])
                )
            }
        }
    }

    data class Data(
        val eligibleTransfer: EligibleTransfer?
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            // A null eligibleTransfer writes a null object for the field.
            it.writeObject(RESPONSE_FIELDS[0], eligibleTransfer?.marshaller())
        }

        companion object {
            /**
             * The argument map binds the field's input argument to the operation variable named
             * "input", whose value comes from variables(). The field is optional, so it may come
             * back null.
             */
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forObject(
                    "eligibleTransfer",
                    "eligibleTransfer",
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

            fun Mapper() = ResponseFieldMapper.invoke<Data> { responseReader ->
                Data(responseReader)
            }

            operator fun invoke(reader: ResponseReader): Data = with(reader) {
                Data(
                    eligibleTransfer = readObject<EligibleTransfer>(RESPONSE_FIELDS[0]) {
                        EligibleTransfer(it)
                    }
                )
            }
        }
    }

    companion object {
        const val OPERATION_ID: String =
            "40a47186ded338ee4174db97034b68d2eb3e06a0696f3ddac1ceb1febb3c66dc"
        /**
         * Minified once when the companion is initialized. The three selected fields match
         * EligibleTransfer.RESPONSE_FIELDS in name and order.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "query EligibleTransfer(\$input: GetEligibleTransferQuery!) {\n" +
                    "  eligibleTransfer(input: \$input) {\n" +
                    "    __typename\n" +
                    "    isEligibleMfa\n" +
                    "    keypad\n" +
                    "  }\n" +
                    "}"
        )
        /**
         * Must equal the operation name in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "EligibleTransfer"
        }
    }
}
