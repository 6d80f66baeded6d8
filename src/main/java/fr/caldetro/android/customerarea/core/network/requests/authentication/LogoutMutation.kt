/*
 * Wraps the GraphQL Logout mutation for the Apollo client: a LogoutQuery input goes into the
 * request, and the reply comes back as Data holding an optional Logout with its type name and
 * boolean result. On the way out, the variables object writes input under the "input" key, and
 * OperationRequestBodyComposer builds the body from that plus QUERY_DOCUMENT. On the way in, every
 * parse overload ends in SimpleOperationResponseParser, which reads through responseFieldMapper
 * into Data.invoke and then Logout.invoke. The companion constants are shared by all instances.
 */
package fr.caldetro.android.customerarea.core.network.requests.authentication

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
import fr.caldetro.android.customerarea.core.network.requests.type.LogoutQuery
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class LogoutMutation(
    val input: LogoutQuery
) : Mutation<LogoutMutation.Data, LogoutMutation.Data, Operation.Variables> {
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any> {
            // A new map is built on each call, so changing it does not touch later calls.
            val result = mutableMapOf<String, Any>()
            result["input"] = input
            return result
        }

        override fun marshaller(): InputFieldMarshaller {
            // The key "input" must match the $input variable declared in QUERY_DOCUMENT, or the
            // server will not bind the argument.
            return InputFieldMarshaller { writer ->
                writer.writeObject("input", input.marshaller())
            }
        }
    }

    override fun variables(): Operation.Variables = variables

    /**
     * The parser calls this to turn the "data" object into Data, going through Data.invoke and
     * from there Logout.invoke.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader -> Data.invoke(responseReader) }

    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * The bytes are copied into a Buffer so this overload joins the BufferedSource path.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * By default automatic persisted queries are off and the full query text goes in the body.
     */
    override fun composeRequestBody(): ByteString = composeRequestBody(
        /* autoPersistQueries = */
        false, /* withQueryDocument = */
        true, /* scalarTypeAdapters = */
        ScalarTypeAdapters.DEFAULT
    )

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = composeRequestBody(
        /* autoPersistQueries = */
        false, /* withQueryDocument = */
        true, /* scalarTypeAdapters = */
        scalarTypeAdapters
    )

    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
        /* operation = */
        this, /* autoPersistQueries = */
        autoPersistQueries, /* withQueryDocument = */
        withQueryDocument, /* scalarTypeAdapters = */
        scalarTypeAdapters
    )

    /**
     * The parsed data and the wrapped data are the same Data type, so it is returned unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    data class Data(
        val logout: Logout?
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer -> writer.writeObject(RESPONSE_FIELDS[0], logout?.marshaller()) }

        companion object {
            /**
             * logout is declared optional (true), and its input argument is bound to the operation
             * variable named input.
             */
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forObject(
                    "logout",
                    "logout",
                    mapOf<String, Any>("input" to mapOf("kind" to "Variable", "variableName" to "input")),
                    true,
                    null
                )
            )

            @Suppress("NAME_SHADOWING")
            operator fun invoke(reader: ResponseReader) = Data(logout = reader.readObject(RESPONSE_FIELDS[0]) { reader -> Logout.invoke(reader) })

            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader -> invoke(reader) }
        }
    }

    data class Logout(
        val __typename: String = "LogoutResult",
        val result: Boolean
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // Indices 0 and 1 must follow the order of RESPONSE_FIELDS below.
            writer.writeBoolean(RESPONSE_FIELDS[1], result)
        }

        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forBoolean("result", "result", null, false, null)
            )

            @Suppress("NAME_SHADOWING")
            operator fun invoke(reader: ResponseReader) = Logout(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                result = reader.readBoolean(RESPONSE_FIELDS[1])!!
            )

            fun Mapper(): ResponseFieldMapper<Logout> = ResponseFieldMapper { reader -> invoke(reader) }
        }
    }

    companion object {
        const val OPERATION_ID: String = "fb52151cd4a9f9fd7f8c2746b6f6616a6eabaf578bd102126ad11d38638b9353"

        /**
         * Minified once when the class loads, then sent as the query text whenever
         * withQueryDocument is true.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """
          |mutation Logout(${'$'}input: LogoutQuery!) {
          |  logout(input: ${'$'}input) {
          |    __typename
          |    result
          |  }
          |}
          """.trimMargin()
        )

        val OPERATION_NAME: OperationName = object : OperationName {
            // Matches the operation name Logout used in QUERY_DOCUMENT.
            override fun name(): String = "Logout"
        }
    }
}
