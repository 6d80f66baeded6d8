/*
 * Sends one GraphQL query that takes a single input object and returns a nullable integer count,
 * then turns the JSON reply into a Data value. The query object holds the input and exposes it as
 * the "input" variable. It also gives the minified document, the id and the name that
 * OperationRequestBodyComposer puts into the request body. All four parse overloads end in
 * SimpleOperationResponseParser, which builds Data through responseFieldMapper. Data reads and
 * writes its one field through the same RESPONSE_FIELDS entry, so parsing and marshalling stay
 * keyed to the same field.
 */
package fr.caldetro.android.customerarea.core.network.requests.newsfeed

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
import fr.caldetro.android.customerarea.core.network.requests.type.GetNumberOfUnreviewedMessagesQuery

import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Number of news feed messages the user has not read yet.
 */
data class NumberOfUnreviewedMessagesQuery(
    val input: GetNumberOfUnreviewedMessagesQuery
) : Query<NumberOfUnreviewedMessagesQuery.Data, NumberOfUnreviewedMessagesQuery.Data, Operation.Variables> {

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // The key must match the $input variable declared in QUERY_DOCUMENT.
        override fun valueMap(): Map<String, Any> = mutableMapOf(
            "input" to input
        )

        // The input goes in as a nested object under the same "input" key, and the input type's
        // own marshaller writes its fields.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
            writer.writeObject("input", input.marshaller())
        }
    }

    /**
     * Fixed identifier that OperationRequestBodyComposer receives through this operation when it
     * builds the body.
     */
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Data serves as both the parsed and the wrapped type, so no conversion is needed.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Data(it) takes a ResponseReader, so it resolves to the companion invoke operator, not the
     * constructor, which takes an Int?.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
        Data(it)
    }

    /**
     * A read failure on the source surfaces as IOException.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Wraps the bytes in an okio Buffer so that the stream overload does the parsing.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * autoPersistQueries and withQueryDocument are passed through and decide whether the body
     * carries the id, the document or both.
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
     * Default body: persisted queries are off and the full document is sent, so the server needs
     * nothing registered in advance.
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
     * The count is nullable: a null result leaves getNumberOfUnreviewedMessages null.
     */
    data class Data(
        val getNumberOfUnreviewedMessages: Int?
    ) : Operation.Data {
        // writeInt with a null count writes the field as null rather than leaving it out.
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeInt(RESPONSE_FIELDS[0], getNumberOfUnreviewedMessages)
        }

        companion object {
            /**
             * The field is declared nullable, and its argument map says that the field's input
             * argument comes from the $input variable, as in QUERY_DOCUMENT.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forInt("getNumberOfUnreviewedMessages", "getNumberOfUnreviewedMessages",
                    mapOf<String, Any>("input" to mapOf<String, Any>(
                        "kind" to "Variable",
                        "variableName" to "input")), true, null)
            )

            /**
             * A null count in the reply gives Data(null) rather than an error, because the field
             * is nullable.
             */
            operator fun invoke(reader: ResponseReader): Data = reader.run {
                val getNumberOfUnreviewedMessages = readInt(RESPONSE_FIELDS[0])
                Data(getNumberOfUnreviewedMessages)
            }

            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }
        }
    }

    companion object {
        const val OPERATION_ID: String =
            "578fdde62bc0fdfce2afdc43743d40abeaa4713bc22b62ff8446ff3c927a8488"

        /**
         * Minified once when the companion is loaded. ${'$'} puts a literal dollar sign into the
         * raw string, so $input reaches the server as a GraphQL variable and not as a Kotlin
         * template.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """
            query NumberOfUnreviewedMessages(${'$'}input: GetNumberOfUnreviewedMessagesQuery!) {
              getNumberOfUnreviewedMessages(input: ${'$'}input)
            }
            """.trimIndent()
        )

        /**
         * Name sent as the operation name of the request.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "NumberOfUnreviewedMessages"
        }
    }
}
