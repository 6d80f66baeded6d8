/*
 * Defines one GraphQL mutation for the Apollo client that sends a DeleteMessagesInput and turns
 * the deleteMessages reply into typed objects. Requests are built by composeRequestBody, which
 * hands this operation to OperationRequestBodyComposer. The composer draws on QUERY_DOCUMENT, the
 * variables object and the operation metadata. Every parse overload ends in
 * SimpleOperationResponseParser. That parser reads the reply through responseFieldMapper, and the
 * reading passes down Data.invoke, DeleteMessages.invoke and InError.invoke. Each of these reads
 * its fields by index into its own RESPONSE_FIELDS array, and the matching marshaller writes them
 * back in that same index order.
 */
package fr.caldetro.android.customerarea.core.network.requests.newsfeed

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
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser

import fr.caldetro.android.customerarea.core.network.requests.type.DefaultReturnStatus
import fr.caldetro.android.customerarea.core.network.requests.type.DeleteMessagesInput
import fr.caldetro.android.customerarea.core.network.requests.type.Resource

import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Equality and hashing come only from input, because the variables property is declared in the
 * body, not in the constructor.
 */
data class RemoveMessagesMutation(
    val input: DeleteMessagesInput
) : Mutation<RemoveMessagesMutation.Data, RemoveMessagesMutation.Data, Operation.Variables> {
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    override fun variables(): Operation.Variables = variables

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = Data.Mapper()

    /**
     * The parser calls back into this operation, including responseFieldMapper, to build Data from
     * the JSON.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters) = SimpleOperationResponseParser.parse(source,
        this, scalarTypeAdapters)

    /**
     * Copies the bytes into a fresh okio Buffer so that the BufferedSource overload does the
     * actual parsing.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters) = parse(Buffer().write(byteString),
        scalarTypeAdapters)

    /**
     * Uses ScalarTypeAdapters.DEFAULT when the caller supplies no custom scalar adapters.
     */
    override fun parse(source: BufferedSource) = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString) = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Always embeds the full query document and never asks for automatic persisted queries.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = scalarTypeAdapters)
    }

    override fun composeRequestBody(): ByteString {
        return composeRequestBody(ScalarTypeAdapters.DEFAULT)
    }

    /**
     * Unlike the overload above, both body options are chosen by the caller.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(operation = this,
            autoPersistQueries = autoPersistQueries,
            withQueryDocument = withQueryDocument,
            scalarTypeAdapters = scalarTypeAdapters)
    }

    /**
     * Data serves as both the raw and the wrapped type, so it is passed through unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any> {
            // A new map is built on every call, so callers can change it without affecting this
            // operation.
            val result = mutableMapOf<String, Any>()
            result["input"] = input
            return result
        }

        override fun marshaller(): InputFieldMarshaller {
            // The input object is written through its own marshaller under the variable name
            // "input".
            return InputFieldMarshaller.invoke { writer ->
                writer.writeObject("input", this@RemoveMessagesMutation.input.marshaller())
            }
        }
    }

    data class Data(
        val deleteMessages: DeleteMessages?
    ) : Operation.Data {
        /**
         * A null deleteMessages is written as a null object.
         */
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeObject(RESPONSE_FIELDS[0], deleteMessages?.marshaller())
            }
        }

        companion object {
            /**
             * The argument map points to the operation variable "input" rather than a literal
             * value. The true flag marks the field as optional, which matches the nullable
             * deleteMessages.
             */
            val RESPONSE_FIELDS = arrayOf<ResponseField>(
                ResponseField.forObject(
    "deleteMessages",
    "deleteMessages",
    mapOf<String, Any>(
    "input" to mapOf<String, Any>(
    "kind" to "Variable",
    "variableName" to "input"
    )
    ),
    true
,
    
                    null

        )
            )

            /**
             * Returns a Data whose deleteMessages is null when the reader yields no object.
             * Otherwise the nested object is read by DeleteMessages.invoke.
             */
            operator fun invoke(reader: ResponseReader): Data = Data(reader.readObject<DeleteMessages>(RESPONSE_FIELDS[0]) { reader ->
                DeleteMessages.invoke(reader)
            })

            fun Mapper() = ResponseFieldMapper<Data> { reader -> Data.invoke(reader) }
        }
    }

    /**
     * The __typename default only applies when an instance is built by hand. invoke always passes
     * the value it reads.
     */
    data class DeleteMessages(
        val __typename: String = "DeleteMessagesResult",
        val status: DefaultReturnStatus?,
        val info: String,
        val inError: List<InError?>?
    ) {
        /**
         * The writes follow the RESPONSE_FIELDS indices, and the status enum is written as its raw
         * string.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], status?.rawValue)
                writer.writeString(RESPONSE_FIELDS[2], info)
                // Null entries in the list are written as null objects.
                writer.writeList(RESPONSE_FIELDS[3], inError) { value, listItemWriter ->
                    value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
                }
            }
        }

        companion object {
            val RESPONSE_FIELDS = arrayOf<ResponseField>(
                ResponseField.forString(
    "__typename",
    "__typename",
    null,
    false
,
    
                    null

        ),
                ResponseField.forEnum(
    "status",
    "status",
    null,
    true
,
    
                    null

        ),
                ResponseField.forString(
    "info",
    "info",
    null,
    false
,
    
                    null

        ),
                ResponseField.forList(
    "inError",
    "inError",
    null,
    true
,
    
                    null

        )
            )

            /**
             * __typename and info are read with !!, so a null value for either throws
             * NullPointerException. A null status stays null, and a non-null one goes through
             * DefaultReturnStatus.safeValueOf.
             */
            operator fun invoke(reader: ResponseReader): DeleteMessages = DeleteMessages(reader.readString(RESPONSE_FIELDS[0])!!,
                reader.readString(RESPONSE_FIELDS[1])?.let { DefaultReturnStatus.safeValueOf(it) },
                reader.readString(RESPONSE_FIELDS[2])!!,
                reader.readList<InError>(RESPONSE_FIELDS[3]) { reader ->
                    reader.readObject<InError> { reader ->
                        InError.invoke(reader)
                    }
                })

            /**
             * This mapper lets a DeleteMessages value be read on its own, outside Data.
             */
            fun Mapper() = ResponseFieldMapper<DeleteMessages> { reader -> DeleteMessages.invoke(reader) }
        }
    }

    /**
     * Identifies a message that the server reports in inError, together with its resource.
     */
    data class InError(
        val __typename: String = "OutputMessageKey",
        val messageId: String,
        val resource: Resource
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], messageId)
                // The resource enum is sent back as its raw string value.
                writer.writeString(RESPONSE_FIELDS[2], resource.rawValue)
            }
        }

        companion object {
            val RESPONSE_FIELDS = arrayOf<ResponseField>(
                ResponseField.forString(
    "__typename",
    "__typename",
    null,
    false
,
    
                    null

        ),
                ResponseField.forString(
    "messageId",
    "messageId",
    null,
    false
,
    
                    null

        ),
                ResponseField.forEnum(
    "resource",
    "resource",
    null,
    false
,
    
                    null

        )
            )

            /**
             * All three fields are read with !!, so a null value throws. The resource string is
             * converted by Resource.safeValueOf.
             */
            operator fun invoke(reader: ResponseReader): InError = InError(reader.readString(RESPONSE_FIELDS[0])!!,
                reader.readString(RESPONSE_FIELDS[1])!!,
                Resource.safeValueOf(reader.readString(RESPONSE_FIELDS[2])!!))

            fun Mapper() = ResponseFieldMapper<InError> { reader -> InError.invoke(reader) }
        }
    }

    companion object {
        const val OPERATION_ID: String = "4fd25f0e90101e6d3c57cb2cbedc77e914c9dc32137ed78b4f58d30cf7f172c8"

        /**
         * ${'$'} yields a literal dollar sign, so Kotlin does not try string interpolation. The
         * selected fields match the names and order in the RESPONSE_FIELDS arrays.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation RemoveMessages(${'$'}input: DeleteMessagesInput!) {\n" +
            "  deleteMessages(input: ${'$'}input) {\n" +
            "    __typename\n" +
            "    status\n" +
            "    info\n" +
            "    inError {\n" +
            "      __typename\n" +
            "      messageId\n" +
            "      resource\n" +
            "    }\n" +
            "  }\n" +
            "}")

        /**
         * Returns "RemoveMessages", the same name given to the mutation in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "RemoveMessages"
        }
    }
}
