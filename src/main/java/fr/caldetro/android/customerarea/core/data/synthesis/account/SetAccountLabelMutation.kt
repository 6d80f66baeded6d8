/*
 * Defines a GraphQL mutation that sends one UpdateAccountLabelQuery as the variable "input" and
 * reads back only the __typename of the updateAccountLabel result. The request is built from
 * QUERY_DOCUMENT, OPERATION_ID and the variables object. The reply is parsed through parse,
 * responseFieldMapper and Data.invoke into Data and UpdateAccountLabel. In each nested class,
 * invoke and marshaller use the same RESPONSE_FIELDS array by index, so reading and writing stay
 * aligned. The class holds no mutable state.
 */
package fr.caldetro.android.customerarea.core.data.synthesis.account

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

import fr.caldetro.android.customerarea.core.network.requests.type.UpdateAccountLabelQuery

import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class SetAccountLabelMutation(val input: UpdateAccountLabelQuery) :
    Mutation<SetAccountLabelMutation.Data, SetAccountLabelMutation.Data, Operation.Variables> {
    override fun operationId(): String {
        return OPERATION_ID
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    /**
     * The wrapped type and the raw type are both Data, so the parsed value passes through
     * unchanged.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    override fun variables(): Operation.Variables {
        return variables
    }

    /**
     * Built once per instance from the constructor's input. The key "input" must match $input in
     * QUERY_DOCUMENT and the variableName in Data.RESPONSE_FIELDS, or the server will not bind the
     * argument.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any?> {
            val result: MutableMap<String, Any?> = mutableMapOf()
            result["input"] = input
            return result
        }

        override fun marshaller(): InputFieldMarshaller {
            // The input is written as a nested object, with its own marshaller supplying its
            // fields.
            return InputFieldMarshaller { writer -> writer.writeObject("input", input.marshaller()) }
        }
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // The parser reads the JSON reply and builds Data through this operation's
        // responseFieldMapper.
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // The ByteString is wrapped in an okio Buffer so every parse overload ends in the
        // BufferedSource version. The two overloads below add ScalarTypeAdapters.DEFAULT.
        return parse(Buffer().write(byteString), scalarTypeAdapters)
    }

    override fun parse(source: BufferedSource): Response<Data> {
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    override fun parse(byteString: ByteString): Response<Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        // These two overloads always include the full query document and turn persisted queries
        // off. The three-argument version below lets the caller choose both flags.
        return OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = scalarTypeAdapters
        )
    }

    override fun composeRequestBody(): ByteString {
        return OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
        )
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

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper { responseReader -> Data(responseReader) }
    }

    /**
     * updateAccountLabel is nullable because its field is declared optional (the true argument in
     * forObject). A null result is written out as a null object.
     */
    data class Data(
        val updateAccountLabel: UpdateAccountLabel?
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeObject(RESPONSE_FIELDS[0], this.updateAccountLabel?.marshaller())
            }
        }

        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "updateAccountLabel", "updateAccountLabel",
                    mapOf("input" to mapOf("kind" to "Variable", "variableName" to "input")), true, null
                )
            )

            operator fun invoke(responseReader: ResponseReader): Data {
                return Data(
                    updateAccountLabel = responseReader.readObject(RESPONSE_FIELDS[0]) { reader -> UpdateAccountLabel.invoke(reader) }
                )
            }

            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data.invoke(it) }
        }
    }

    /**
     * The default __typename only applies when built directly. When parsing, the value always
     * comes from the reply.
     */
    data class UpdateAccountLabel(
        val __typename: String = "DefaultReturn"
    ) {
        fun marshaller(): ResponseFieldMarshaller =
            ResponseFieldMarshaller { writer -> writer.writeString(RESPONSE_FIELDS[0], __typename) }

        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            operator fun invoke(responseReader: ResponseReader): UpdateAccountLabel {
                return UpdateAccountLabel(
                    __typename = responseReader.readString(RESPONSE_FIELDS[0])!!
                )
            }

            fun Mapper(): ResponseFieldMapper<UpdateAccountLabel> = ResponseFieldMapper { UpdateAccountLabel.invoke(it) }
        }
    }

    companion object {
        /**
         * Sent to identify this document when the request body is composed without the query text.
         */
        const val OPERATION_ID = "968d20249dd7aa1fce4f17ce2c26d24a338f4a5f1edac66eb2641e4ae7d64be7"

        /**
         * Minifying collapses the whitespace in the document text before it is used as the query
         * document.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "mutation SetAccountLabel(\$input: UpdateAccountLabelQuery!) {\n  updateAccountLabel(input: \$input) {\n    __typename\n  }\n}"
        )

        /**
         * The name must match the operation name written in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "SetAccountLabel"
        }
    }
}
