/*
 * Describes one GraphQL mutation to the Apollo Android runtime: its minified document and name,
 * its single input variable and how that is written, and how the JSON response is read back into
 * typed objects. The client calls composeRequestBody to build the body from QUERY_DOCUMENT and the
 * variables. It then calls a parse overload; every overload ends in SimpleOperationResponseParser,
 * which uses responseFieldMapper to build Data. Data then reads the nested
 * GetClientIdCrcPwdRecovery with that class's own reader. The RESPONSE_FIELDS arrays are indexed
 * by position, so readers and marshallers must keep the same order.
 */
package fr.caldetro.android.customerarea.core.network.requests.forgottencode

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
import fr.caldetro.android.customerarea.core.network.requests.type.ClientIdCrcQueryCommand

import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Password recovery through the CRC: asks for the client id of an SMS request.
 */
data class GetClientIdCrcPwdRecoveryMutation(
    val input: ClientIdCrcQueryCommand
) : Mutation<GetClientIdCrcPwdRecoveryMutation.Data, GetClientIdCrcPwdRecoveryMutation.Data, Operation.Variables> {

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // The key must match the $input variable declared in QUERY_DOCUMENT.
        override fun valueMap(): Map<String, Any> = mutableMapOf(
            "input" to input
        )

        // Writes the input object under the same "input" key as valueMap and lets
        // ClientIdCrcQueryCommand's own marshaller write its fields. This is the form that goes
        // into the request body's variables.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
            writer.writeObject("input", input.marshaller())
        }
    }

    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * The raw data and the value handed to the caller are the same type, so wrapping returns the
     * data unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Builds the root Data from the response reader through Data's invoke operator.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
        Data(it)
    }

    /**
     * This is the main parse; the other three overloads end here. The adapters would convert
     * custom scalars, but this response reads only strings.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the bytes into an okio Buffer, which is a BufferedSource, so the source overload can
     * do the parsing.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * This overload and the next use the default scalar adapters, for callers with no custom
     * scalar mappings.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Both flags come from the caller. With autoPersistQueries on, the composer adds the operation
     * id to the body, and withQueryDocument decides whether the QUERY_DOCUMENT text is included.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = autoPersistQueries,
        withQueryDocument = withQueryDocument,
        scalarTypeAdapters = scalarTypeAdapters
    )

    /**
     * This is the plain request: it always carries the full document and no persisted-query data.
     * The no-argument overload below uses it with the default adapters.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = scalarTypeAdapters
        )

    override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

    /**
     * The root field is nullable, so a null or missing getClientIdCrcPwdRecovery is read as null
     * here instead of failing the parse.
     */
    data class Data(
        val getClientIdCrcPwdRecovery: GetClientIdCrcPwdRecovery?
    ) : Operation.Data {
        // Writes the data back through the same field definition; a null field is written as null.
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], getClientIdCrcPwdRecovery?.marshaller())
        }

        companion object {
            /**
             * The argument is declared as a reference to the $input variable, mirroring
             * getClientIdCrcPwdRecovery(input: $input) in the document, so Apollo resolves it from
             * the operation's variables. The true flag marks the field as nullable.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("getClientIdCrcPwdRecovery", "getClientIdCrcPwdRecovery",
                    mapOf<String, Any>("input" to mapOf<String, Any>(
                        "kind" to "Variable",
                        "variableName" to "input")), true, null)
            )

            /**
             * readObject returns null when the field is null. Otherwise it calls the lambda with a
             * nested reader positioned on the object.
             */
            operator fun invoke(reader: ResponseReader): Data = reader.run {
                val getClientIdCrcPwdRecovery = readObject<GetClientIdCrcPwdRecovery>(RESPONSE_FIELDS[0]) { reader ->
                    GetClientIdCrcPwdRecovery(reader)
                }
                Data(getClientIdCrcPwdRecovery)
            }

            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }
        }
    }

    /**
     * __typename has a default so the object can be built in code without it; invoke always passes
     * the value read from the response.
     */
    data class GetClientIdCrcPwdRecovery(
        val __typename: String = "ClientIdCrcResult",
        val status: String?
    ) {
        /**
         * Writes the fields in RESPONSE_FIELDS order, __typename first and then status.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], status)
        }

        companion object {
            /**
             * __typename is declared non-null (false) and status nullable (true), which matches
             * the Kotlin types of the two properties.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("status", "status", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): GetClientIdCrcPwdRecovery = reader.run {
                // The !! relies on __typename being non-null in the schema. A response without it
                // throws NullPointerException while parsing.
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val status = readString(RESPONSE_FIELDS[1])
                GetClientIdCrcPwdRecovery(__typename = __typename, status = status)
            }

            fun Mapper(): ResponseFieldMapper<GetClientIdCrcPwdRecovery> = ResponseFieldMapper { invoke(it) }
        }
    }

    companion object {
        const val OPERATION_ID: String =
            "30c03e47fdf55fbecaf523afd1dce2af9bdb93169d64f644b7abbb1c20114d3c"

        /**
         * minify compacts the indented template before it is sent. The ${'$'} escape is needed
         * because a bare $input would be read as a Kotlin string template.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """
            mutation GetClientIdCrcPwdRecovery(${'$'}input: ClientIdCrcQueryCommand!) {
              getClientIdCrcPwdRecovery(input: ${'$'}input) {
                __typename
                status
              }
            }
            """.trimIndent()
        )

        /**
         * The operation name returned by name() matches the mutation name declared inside
         * QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "GetClientIdCrcPwdRecovery"
        }
    }
}
