/*
 * Generated-style Apollo query that sends one PreAccessQuery input as the preAccess variable and
 * maps the answer into three nested types: Data, then GetClientPreAccess, then Data1. On the
 * request side, composeRequestBody hands the operation to OperationRequestBodyComposer, which uses
 * variables, the query document and the operation id. On the response side, every parse overload
 * ends in SimpleOperationResponseParser, which calls responseFieldMapper, and each type's invoke
 * reads its RESPONSE_FIELDS in order. Each marshaller writes the same fields back in the same
 * order, so the RESPONSE_FIELDS arrays and both directions must change together.
 */
package fr.caldetro.android.customerarea.core.network.requests.messaging

import com.apollographql.apollo.api.Query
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
import fr.caldetro.android.customerarea.core.network.requests.type.PreAccessQuery

import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Messaging pre-access of the client: permission, provider and unread conversations count.
 */
data class GetClientPreAccessQuery(
    val preAccess: PreAccessQuery
) : Query<GetClientPreAccessQuery.Data, GetClientPreAccessQuery.Data, Operation.Variables> {

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // The key must match the $preAccess variable declared in QUERY_DOCUMENT.
        override fun valueMap(): Map<String, Any> = mutableMapOf(
            "preAccess" to preAccess
        )

        // The object is written under the same preAccess key as in valueMap.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
            writer.writeObject("preAccess", preAccess.marshaller())
        }
    }

    /**
     * Identifies the operation when the document itself is not sent, as with automatic persisted
     * queries.
     */
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Data serves as both the raw and the wrapped type, so no conversion is needed.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Parsing starts here: the root reader is handed to Data.invoke.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
        Data(it)
    }

    /**
     * Every other parse overload ends here.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * The ByteString is copied into a Buffer so it can take the BufferedSource path.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * ScalarTypeAdapters.DEFAULT has no custom scalar adapters.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * The caller decides whether the document is included and whether automatic persisted queries
     * are used.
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
     * The defaults always include the full document and turn automatic persisted queries off.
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
     * getClientPreAccess is nullable, so a null result parses to Data(null) rather than failing.
     */
    data class Data(
        val getClientPreAccess: GetClientPreAccess?
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], getClientPreAccess?.marshaller())
        }

        companion object {
            /**
             * The field's argument map binds preAccess to the operation variable of that name. The
             * true flag marks the field as optional.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("getClientPreAccess", "getClientPreAccess",
                    mapOf<String, Any>("preAccess" to mapOf<String, Any>(
                        "kind" to "Variable",
                        "variableName" to "preAccess")), true, null)
            )

            /**
             * readObject yields null when the field is null, and in that case the nested reader is
             * not called.
             */
            operator fun invoke(reader: ResponseReader): Data = reader.run {
                val getClientPreAccess = readObject<GetClientPreAccess>(RESPONSE_FIELDS[0]) { reader ->
                    GetClientPreAccess(reader)
                }
                Data(getClientPreAccess)
            }

            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }
        }
    }

    /**
     * Unlike its parent, data is required, so a null data object fails the parse.
     */
    data class GetClientPreAccess(
        val __typename: String = "ClientPreAccessResult",
        val data: Data1
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeObject(RESPONSE_FIELDS[1], data.marshaller())
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("data", "data", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): GetClientPreAccess = reader.run {
                // The !! turns a missing __typename into a NullPointerException during parsing.
                val __typename = readString(RESPONSE_FIELDS[0])!!
                // The !! makes a null data object throw instead of producing a partial result.
                val data = readObject<Data1>(RESPONSE_FIELDS[1]) { reader ->
                    Data1(reader)
                }!!
                GetClientPreAccess(__typename = __typename, data = data)
            }

            fun Mapper(): ResponseFieldMapper<GetClientPreAccess> = ResponseFieldMapper { invoke(it) }
        }
    }

    /**
     * unreadConversationsCount is read as a Double, so a count of 3 arrives as 3.0.
     */
    data class Data1(
        val __typename: String = "ClientPreAccess",
        val hasPermission: Boolean,
        val provider: String,
        val unreadConversationsCount: Double
    ) {
        /**
         * Writes the four fields in the same order as RESPONSE_FIELDS.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeBoolean(RESPONSE_FIELDS[1], hasPermission)
            writer.writeString(RESPONSE_FIELDS[2], provider)
            writer.writeDouble(RESPONSE_FIELDS[3], unreadConversationsCount)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forBoolean("hasPermission", "hasPermission", null, false, null),
                ResponseField.forString("provider", "provider", null, false, null),
                ResponseField.forDouble("unreadConversationsCount", "unreadConversationsCount", null, false, null)
            )

            /**
             * Every field here is required. Each !! throws if the server sends null or omits the
             * field.
             */
            operator fun invoke(reader: ResponseReader): Data1 = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val hasPermission = readBoolean(RESPONSE_FIELDS[1])!!
                val provider = readString(RESPONSE_FIELDS[2])!!
                // readDouble also accepts integer JSON numbers, so 3 is read as 3.0.
                val unreadConversationsCount = readDouble(RESPONSE_FIELDS[3])!!
                Data1(
                    __typename = __typename,
                    hasPermission = hasPermission,
                    provider = provider,
                    unreadConversationsCount = unreadConversationsCount
                )
            }

            fun Mapper(): ResponseFieldMapper<Data1> = ResponseFieldMapper { invoke(it) }
        }
    }

    companion object {
        /**
         * Must stay in step with QUERY_DOCUMENT, since it identifies that exact document.
         */
        const val OPERATION_ID: String =
            "0f064e94089040a66de760625a35b2813b945a6260beb37bff5ba632fc1a411e"

        /**
         * ${'$'} produces a literal dollar sign for the GraphQL variable. minify strips the
         * indentation whitespace before the document is sent.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """
            query GetClientPreAccess(${'$'}preAccess: PreAccessQuery!) {
              getClientPreAccess(preAccess: ${'$'}preAccess) {
                __typename
                data {
                  __typename
                  hasPermission
                  provider
                  unreadConversationsCount
                }
              }
            }
            """.trimIndent()
        )

        /**
         * Matches the operation name declared in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "GetClientPreAccess"
        }
    }
}
