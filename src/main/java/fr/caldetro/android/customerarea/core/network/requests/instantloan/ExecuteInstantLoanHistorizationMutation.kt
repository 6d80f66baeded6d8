/*
 * Wraps one GraphQL mutation for the Apollo client: it holds the input object, exposes it as the
 * "input" variable, and supplies the document, name and id that go into the request. Outgoing,
 * composeRequestBody turns the operation and its variables into a request body. Incoming, parse
 * hands the JSON data to responseFieldMapper, which builds Data and then the nested
 * ExecuteInstantLoanHistorization from a ResponseReader. Each RESPONSE_FIELDS array is indexed by
 * both invoke and marshaller, so positions must agree in both directions. The overloads that take
 * no adapters fall back to ScalarTypeAdapters.DEFAULT.
 */
package fr.caldetro.android.customerarea.core.network.requests.instantloan

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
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
import fr.caldetro.android.customerarea.core.network.requests.type.DefaultReturnStatus
import fr.caldetro.android.customerarea.core.network.requests.type.ExecuteInstantLoanHistorizationQuery
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Equality and hashing come from the input alone, because variables is declared in the body rather
 * than in the primary constructor.
 */
data class ExecuteInstantLoanHistorizationMutation(
    val input: ExecuteInstantLoanHistorizationQuery
) : Mutation<ExecuteInstantLoanHistorizationMutation.Data, ExecuteInstantLoanHistorizationMutation.Data, Operation.Variables> {

    /**
     * Returns the GraphQL variables
     */
    override fun variables(): Operation.Variables = variables

    /**
     * This is excluded from Java serialization, and it reads input lazily through the property on
     * each call. The key "input" must match $input in QUERY_DOCUMENT and the variableName in
     * Data.RESPONSE_FIELDS.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun marshaller() = InputFieldMarshaller {
            // The nested input object writes itself through its own marshaller.
            it.writeObject("input", input.marshaller())
        }

        // The map holds the raw input object, not its marshalled form.
        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().also {
            it["input"] = input
        }
    }

    /**
     * Returns the fixed constant whatever the input, so every instance shares one id.
     */
    override fun operationId(): String = OPERATION_ID

    /**
     * Returns the GraphQL operation name
     */
    override fun name() = OPERATION_NAME

    /**
     * Returns the GraphQL operation document
     */
    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Returns a [ResponseFieldMapper] instance
     */
    override fun responseFieldMapper() = object : ResponseFieldMapper<Data> {
        // Delegates to Data's invoke operator, the same path Data.Mapper uses.
        override fun map(reader: ResponseReader): Data = Data(reader)
    }

    /**
     * Returns the parsed data unchanged.
     */
    override fun wrapData(data: Data?) = data

    /**
     * Parses a [okio.BufferedSource] containing a JSON formatted GraphQL response.data
     * (i.e. without the errors, extensions, ...)
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Parses a [ByteString] containing a JSON formatted GraphQL response.data
     * (i.e. without the errors, extensions, ...)
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Parses a [BufferedSource] containing a JSON formatted GraphQL response.data
     * (i.e. without the errors, extensions, ...)
     */
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    /**
     * Parses a [ByteString] containing a JSON formatted GraphQL response.data
     * (i.e. without the errors, extensions, ...)
     */
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * The default body always includes the full query document and turns off persisted-query mode.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = scalarTypeAdapters
        )

    /**
     * The call chain is composeRequestBody(), then DEFAULT adapters, then autoPersistQueries false
     * and withQueryDocument true.
     */
    override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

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
     * The field is nullable to match the response field declared as optional in RESPONSE_FIELDS.
     */
    data class Data(
        val executeInstantLoanHistorization: ExecuteInstantLoanHistorization?
    ) : Operation.Data {

        /**
         * Marshaller for the current type.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            // The safe call passes null through when the result object is absent.
            it.writeObject(RESPONSE_FIELDS[0], executeInstantLoanHistorization?.marshaller())
        }

        companion object {
            /**
             * The argument map marks "input" as a reference to the operation variable named input,
             * not a literal value.
             */
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forObject(
                    "executeInstantLoanHistorization",
                    "executeInstantLoanHistorization",
                    mapOf("input" to mapOf("kind" to "Variable", "variableName" to "input")),
                    true,
                    null
                )
            )

            /**
             * The lambda builds the nested type from the sub-reader; a null field in the response
             * leaves executeInstantLoanHistorization null.
             */
            operator fun invoke(reader: ResponseReader): Data = Data(
                executeInstantLoanHistorization = reader.readObject<ExecuteInstantLoanHistorization>(
                    RESPONSE_FIELDS[0]
                ) { reader ->
                    ExecuteInstantLoanHistorization(reader)
                }
            )

            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper<Data> { invoke(it) }
        }
    }

    /**
     * __typename defaults to the concrete GraphQL type, so callers building one by hand need only
     * supply status.
     */
    data class ExecuteInstantLoanHistorization(
        val __typename: String = "DefaultReturn",
        val status: DefaultReturnStatus
    ) {

        /**
         * Marshaller for the current type.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], __typename)
            // The enum is written as its rawValue string, the same form invoke reads back through
            // safeValueOf.
            it.writeString(RESPONSE_FIELDS[1], status.rawValue)
        }

        companion object {
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forEnum("status", "status", null, false, null)
            )

            /**
             * Both fields are declared non-null, and the !! operators throw NullPointerException
             * if the response omits either one.
             */
            operator fun invoke(reader: ResponseReader): ExecuteInstantLoanHistorization = ExecuteInstantLoanHistorization(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                status = DefaultReturnStatus.safeValueOf(reader.readString(RESPONSE_FIELDS[1])!!)
            )

            fun Mapper(): ResponseFieldMapper<ExecuteInstantLoanHistorization> = ResponseFieldMapper<ExecuteInstantLoanHistorization> { invoke(it) }
        }
    }

    companion object {
        const val OPERATION_ID = "947dfb86c82b6267c037690e8d93728f073ee2d91ff54acee4b3f477cae45cb6"

        /**
         * The document is minified once, at class initialization. The \$ escapes keep a literal
         * $input in the Kotlin string.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "mutation ExecuteInstantLoanHistorization(\$input: ExecuteInstantLoanHistorizationQuery!) {\n" +
                "  executeInstantLoanHistorization(input: \$input) {\n" +
                "    __typename\n" +
                "    status\n" +
                "  }\n" +
                "}"
        )

        /**
         * The name must match the operation name declared in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "ExecuteInstantLoanHistorization"
        }
    }
}
