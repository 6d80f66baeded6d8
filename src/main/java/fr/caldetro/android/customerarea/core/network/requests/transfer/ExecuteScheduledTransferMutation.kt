/*
 * Defines one GraphQL mutation that sends an ExecuteScheduledTransferCommand and reads back a
 * result object holding its type name and an optional next transfer date. A caller builds the
 * mutation with its input. The variables object then exposes that input under the key "input", and
 * the composeRequestBody overloads hand it, together with the query document, to
 * OperationRequestBodyComposer. On the way back, every parse overload ends in
 * SimpleOperationResponseParser, which reads Data through responseFieldMapper and then
 * ExecuteScheduledTransfer, following the field order set in each RESPONSE_FIELDS array. The
 * marshallers write the same fields back out in that same order.
 */
package fr.caldetro.android.customerarea.core.network.requests.transfer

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
import fr.caldetro.android.customerarea.core.network.requests.type.ExecuteScheduledTransferCommand
import kotlin.jvm.Transient
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Being a data class, two mutations are equal when their inputs are equal. Data serves as both the
 * raw and the wrapped result type, because wrapData hands its argument back unchanged.
 */
data class ExecuteScheduledTransferMutation(val input: ExecuteScheduledTransferCommand) : Mutation<ExecuteScheduledTransferMutation.Data, ExecuteScheduledTransferMutation.Data, Operation.Variables> {

    override fun operationId(): String {
        return OPERATION_ID
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    override fun wrapData(data: Data?): Data? {
        return data
    }

    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    /**
     * The bytes are copied into a fresh okio Buffer, so this overload takes the same parsing path
     * as the BufferedSource one.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return parse(Buffer().write(byteString), scalarTypeAdapters)
    }

    /**
     * Both single-argument parse overloads fall back to ScalarTypeAdapters.DEFAULT, so custom
     * scalars use the default adapters.
     */
    override fun parse(source: BufferedSource): Response<Data> {
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    override fun parse(byteString: ByteString): Response<Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    /**
     * Both short overloads always include the full query document and never use automatic
     * persisted queries. Only the three-argument overload lets the caller change those flags.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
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

    /**
     * The two flags are passed through to the composer unchanged.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = autoPersistQueries,
            withQueryDocument = withQueryDocument,
            scalarTypeAdapters = scalarTypeAdapters
        )
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return object : ResponseFieldMapper<Data> {
            override fun map(responseReader: ResponseReader): Data {
                return Data.invoke(responseReader)
            }
        }
    }

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any> {
            val result = mutableMapOf<String, Any>()
            // The key "input" must match both the $input variable in QUERY_DOCUMENT and the
            // variableName in Data.RESPONSE_FIELDS, or the argument binding will not line up.
            result["input"] = input
            return result
        }

        override fun marshaller(): InputFieldMarshaller {
            // The input is written as a nested object by its own marshaller, not as a scalar.
            return InputFieldMarshaller { writer ->
                writer.writeObject(
                    "input",
                    input.marshaller()
                )
            }
        }
    }

    override fun variables(): Operation.Variables {
        return variables
    }

    /**
     * executeScheduledTransfer is nullable because its field is declared optional, so a null field
     * in the response becomes a Data that holds null.
     */
    data class Data(
        val executeScheduledTransfer: ExecuteScheduledTransfer?
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            // When the result is absent, null is written for field 0 and no nested marshaller
            // runs.
            return ResponseFieldMarshaller {
                writer ->
                writer.writeObject(
                    RESPONSE_FIELDS[0],
                    executeScheduledTransfer?.marshaller()
                )
            }
        }

        companion object {

            /**
             * The argument map binds the field's input argument to the operation variable named
             * "input", not to a literal value.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    responseName = "executeScheduledTransfer",
                    fieldName = "executeScheduledTransfer",
                    arguments = mapOf(
                        "input" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "input"
                        )
                    ),
                    optional = true,
                    conditions = null
                )
            )

            operator fun invoke(
                reader: ResponseReader
            ): Data {

                // The lambda builds the nested object from a reader scoped to that object.
                return Data(
                    executeScheduledTransfer = reader.readObject(RESPONSE_FIELDS[0]) { reader ->
                        ExecuteScheduledTransfer.invoke(reader)
                    }
                )
            }

            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
                Data.invoke(responseReader)
            }
        }
    }

    /**
     * __typename defaults to "ExecuteScheduledTransferResult", so code that builds this object by
     * hand does not have to supply it.
     */
    data class ExecuteScheduledTransfer(
        val __typename: String = "ExecuteScheduledTransferResult",
        val nextTransferDate: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(
                    RESPONSE_FIELDS[0],
                    __typename
                )
                // Writes follow the RESPONSE_FIELDS indices: the type name at 0, then the date at
                // 1.
                writer.writeString(
                    RESPONSE_FIELDS[1],
                    nextTransferDate
                )
            }
        }

        companion object {

            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    responseName = "__typename",
                    fieldName = "__typename",
                    arguments = null,
                    optional = false,
                    conditions = null
                ),
                ResponseField.forString(
                    responseName = "nextTransferDate",
                    fieldName = "nextTransferDate",
                    arguments = null,
                    optional = true,
                    conditions = null
                )
            )

            operator fun invoke(
                reader: ResponseReader
            ): ExecuteScheduledTransfer {
                // The !! throws a NullPointerException if a response lacks __typename, which is
                // declared non-optional. nextTransferDate stays as a raw string and is not parsed
                // as a date.
                return ExecuteScheduledTransfer(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    nextTransferDate = reader.readString(RESPONSE_FIELDS[1])
                )
            }

            fun Mapper(): ResponseFieldMapper<ExecuteScheduledTransfer> {
                return ResponseFieldMapper {
                    responseReader ->
                    ExecuteScheduledTransfer.invoke(responseReader)
                }
            }
        }
    }

    companion object {

        /**
         * A fixed identifier that operationId() returns unchanged for every instance.
         */
        const val OPERATION_ID: String = "c551ef37f348d5f776d914f7e23339efab2c09ee6ba366c8e71959a3138c125c"

        /**
         * The document is minified once, when the class loads. ${'$'} puts a literal dollar sign
         * into the text, so Kotlin does not treat $input as a template.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """
    mutation executeScheduledTransfer(${'$'}input: ExecuteScheduledTransferCommand!) {
      executeScheduledTransfer(input: ${'$'}input) {
        __typename
        nextTransferDate
      }
    }
  """.trimIndent()
        )

        /**
         * The name returned here matches the operation name declared in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "executeScheduledTransfer"
            }
        }
    }
}
