/*
 * Defines the GraphQL mutation that sends an UpdatePasswordQuery input and reads back the
 * typename, service label and status of the result, using the Apollo Android runtime API. The
 * operation hands its single "input" variable to OperationRequestBodyComposer, which builds the
 * request body from the operation name, id, query document and variables. Responses go through
 * SimpleOperationResponseParser, which calls Data.Mapper; that mapper reads updatePassword and
 * builds UpdatePassword from the reader's nested object. Each marshaller writes the same fields
 * back out, indexed by the companion RESPONSE_FIELDS arrays, so the readers, writers and field
 * arrays must stay in step.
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
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import fr.caldetro.android.customerarea.core.network.requests.type.UpdatePasswordQuery
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class UpdatePasswordMutation(val input: UpdatePasswordQuery) : Mutation<UpdatePasswordMutation.Data, UpdatePasswordMutation.Data, Operation.Variables> {
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any> {
            val result = mutableMapOf<String, Any>()
            result["input"] = input
            return result
        }

        override fun marshaller(): InputFieldMarshaller {
            // The input type supplies its own marshaller, so its fields are written as a nested
            // object under the "input" key.
            return InputFieldMarshaller.invoke { writer -> writer.writeObject("input", input.marshaller()) }
        }
    }

    override fun variables(): Operation.Variables = variables

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * The defaults are no automatic query persistence, the full document text included, and the
     * default scalar adapters.
     */
    override fun composeRequestBody(): ByteString {
        return composeRequestBody(false, true, ScalarTypeAdapters.DEFAULT);
    }

    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
                                    scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = autoPersistQueries,
            withQueryDocument = withQueryDocument,
            scalarTypeAdapters = scalarTypeAdapters
        )
    }

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
    }

    /**
     * Each parse overload ends in the four-argument version, and the ByteString forms wrap the
     * bytes in an okio Buffer first.
     */
    override fun parse(byteString: ByteString): Response<Data> = parse(Buffer().write(byteString), ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters) = parse(Buffer().write(byteString), scalarTypeAdapters)

    override fun parse(source: BufferedSource) = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = Data.Mapper()

    /**
     * Identity mapping, because Data is used both as the raw data type and as the wrapped result
     * type.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun name(): OperationName = OPERATION_NAME

    override fun operationId(): String = OPERATION_ID

    companion object {
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "UpdatePassword"
            }
        }
        const val OPERATION_ID: String = "3b4c06eeeb172008c06f0090ce724d82b868ac120c60895b670b5b89bcabccac"
        /**
         * Minification runs once, when the companion object is initialized, so every request
         * reuses the same compact string.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """
    mutation UpdatePassword(${'$'}input: UpdatePasswordQuery!) {
      updatePassword(input: ${'$'}input) {
        __typename
        serviceLabel
        statusUpdate
      }
    }
    """.trimIndent()
        )
    }

    data class Data(val updatePassword: UpdatePassword?) : Operation.Data {

        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.Companion.invoke { writer ->
                writer.writeObject(RESPONSE_FIELDS[0], updatePassword?.marshaller())
            }
        }

        companion object {
            /**
             * The argument map marks "input" as a reference to the operation variable of that name
             * rather than a literal value; the true flag makes updatePassword nullable.
             */
            val RESPONSE_FIELDS : Array<ResponseField> = arrayOf(
                ResponseField.Companion.forObject("updatePassword", "updatePassword", mutableMapOf<String, Any>(
                    "input" to mutableMapOf<String, Any>().apply {
                        put("kind", "Variable")
                        put("variableName", "input")
                    }
                ), true, null)
            )

            /**
             * Mapper() exists so the operation can pass a ResponseFieldMapper; it only delegates
             * to invoke below.
             */
            fun Mapper() : ResponseFieldMapper<Data> = ResponseFieldMapper.Companion.invoke { reader -> invoke(reader) }

            /**
             * If updatePassword is null in the response, the lambda is not used and Data holds
             * null.
             */
            operator fun invoke(reader: ResponseReader) : Data = Data(reader.readObject<UpdatePassword>(RESPONSE_FIELDS[0]) { readerRoot -> UpdatePassword(readerRoot) })
        }
    }

    /**
     * The default typename only applies when the class is built by hand; the reader always passes
     * the value it reads.
     */
    data class UpdatePassword(
        val __typename: String = "UpdatePasswordResult",
        val serviceLabel: String?,
        val statusUpdate: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.Companion.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], serviceLabel)
                writer.writeString(RESPONSE_FIELDS[2], statusUpdate)
            }
        }

        companion object {
            val RESPONSE_FIELDS : Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("serviceLabel", "serviceLabel", null, true, null),
                ResponseField.forString("statusUpdate", "statusUpdate", null, true, null)
            )

            fun Mapper() : ResponseFieldMapper<UpdatePassword> = ResponseFieldMapper.Companion.invoke { reader -> invoke(reader) }

            /**
             * The order of readString calls follows RESPONSE_FIELDS. The typename field is
             * declared non-null, so the !! throws a NullPointerException if the reader returns
             * null for it. The two nullable fields may come back null.
             */
            operator fun invoke(reader: ResponseReader) : UpdatePassword = UpdatePassword(
                reader.readString(RESPONSE_FIELDS[0])!!,
                reader.readString(RESPONSE_FIELDS[1]),
                reader.readString(RESPONSE_FIELDS[2])
            )
        }
    }
}
