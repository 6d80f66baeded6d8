/*
 * Defines a GraphQL mutation for the Apollo client that sends one
 * FinalizeMfaAndExecuteOperationCommand as the variable "input" and reads back a status and an
 * optional operation result holding virtual card details. On the way out, the variables object
 * marshals the input, and OperationRequestBodyComposer builds the body from the operation id, the
 * minified document and those variables. On the way in, every parse overload reaches
 * SimpleOperationResponseParser, which uses responseFieldMapper to build Data, then
 * FinalizeMfaAndExecuteOperation, then OperationResult, then the card details. Each type reads and
 * writes its fields by index into its own RESPONSE_FIELDS array, so the array order, the reader
 * and the marshaller must stay aligned.
 */
package fr.caldetro.android.customerarea.core.network.requests.card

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
import fr.caldetro.android.customerarea.core.network.requests.type.FinalizeMfaAndExecuteOperationCommand

import java.io.IOException

import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Data serves as both the parsed data type and the wrapped result type. The input field is the
 * only constructor state, so equality and hashing depend on the command alone.
 */
data class FinalizeMfaAndExecuteOperationVCMutation(
    public val input: FinalizeMfaAndExecuteOperationCommand
) : Mutation<FinalizeMfaAndExecuteOperationVCMutation.Data,
        FinalizeMfaAndExecuteOperationVCMutation.Data, Operation.Variables> {
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    override fun variables(): Operation.Variables = variables

    /**
     * Data is returned unchanged because the parsed and wrapped types are the same class.
     */
    override fun wrapData(data: Data?): FinalizeMfaAndExecuteOperationVCMutation.Data? = data

    /**
     * The parser uses this to build the top-level object; it follows the same path as
     * Data.Mapper().
     */
    override fun responseFieldMapper(): ResponseFieldMapper<FinalizeMfaAndExecuteOperationVCMutation.Data> = ResponseFieldMapper {
        Data.invoke(it)
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Both ByteString overloads copy the bytes into an okio Buffer and continue through the
     * BufferedSource path. The overloads without adapters use ScalarTypeAdapters.DEFAULT.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * By default autoPersistQueries is false and withQueryDocument is true, so the full minified
     * document is sent. The three-argument overload lets callers change both flags.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString =
        OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    /**
     * This object is built once per instance from input. Its "input" key must match $input in
     * QUERY_DOCUMENT and the variableName in Data.RESPONSE_FIELDS, or the argument will not bind.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any> = mutableMapOf(
            "input" to input
        )

        // The command is written as a nested object using its own marshaller.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
            it.writeObject("input", input.marshaller())
        }
    }

    /**
     * The data returned by the operation
     */
    data class Data(
        public val finalizeMfaAndExecuteOperation: FinalizeMfaAndExecuteOperation?
    ) : Operation.Data {
        /**
         * When finalizeMfaAndExecuteOperation is null, null is written; RESPONSE_FIELDS marks this
         * field optional.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeObject(RESPONSE_FIELDS[0],
                finalizeMfaAndExecuteOperation?.marshaller()
            )
        }

        companion object {
            /**
             * There is only one field. Its arguments map names input as a Variable, which ties the
             * response field to the operation variable.
             */
            val RESPONSE_FIELDS: Array<ResponseField> =
                arrayOf(ResponseField.forObject(
                        "finalizeMfaAndExecuteOperation", "finalizeMfaAndExecuteOperation",
                        mapOf<String, Any>(
                            "input" to mapOf("kind" to "Variable", "variableName" to "input")
                        ), true, null))

            /**
             * The result can be null because the field is optional; the nested object is built
             * through FinalizeMfaAndExecuteOperation.invoke.
             */
            operator fun invoke(reader: ResponseReader): Data {
                val __finalizeMfaAndExecuteOperation =
                    reader.readObject<FinalizeMfaAndExecuteOperation>(RESPONSE_FIELDS[0])
                { FinalizeMfaAndExecuteOperation.invoke(it) }
                return Data(__finalizeMfaAndExecuteOperation)
            }

            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data.invoke(it) }
        }
    }

    /**
     * This is the contract for the concrete shapes of operationResult.
     * AsGetVirtualCardDetailsQueryResult is the only implementation here, and OperationResult
     * calls its marshaller to write the fragment.
     */
    public interface OperationResultFinalizeOperationResult {
        fun marshaller(): ResponseFieldMarshaller
    }

    data class FinalizeMfaAndExecuteOperation(
        val __typename: String = "FinalizeMfaAndExecuteOperationResult",
        val status: DefaultReturnStatus,
        val operationResult: OperationResult?
    ) {
        /**
         * Fields are written in RESPONSE_FIELDS order. status is written as rawValue, which
         * reverses the safeValueOf call in invoke.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], __typename)
            it.writeString(RESPONSE_FIELDS[1], status.rawValue)
            it.writeObject(RESPONSE_FIELDS[2], operationResult?.marshaller())
        }

        companion object {
            /**
             * The indices are 0 for __typename, 1 for status and 2 for operationResult. Only
             * operationResult is nullable.
             */
            val RESPONSE_FIELDS: Array<ResponseField> =
                arrayOf(ResponseField.forString(
                        "__typename", "__typename", null, false, null),
                    ResponseField.forEnum("status", "status", null, false, null),
                        ResponseField.forObject("operationResult", "operationResult", null, true,
                            null))

            operator fun invoke(reader: ResponseReader): FinalizeMfaAndExecuteOperation {
                // __typename and status are required. If either is missing, !! throws
                // NullPointerException and no default is used.
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                // The raw enum string is converted by DefaultReturnStatus.safeValueOf; that type
                // decides how unknown names are mapped.
                val status = DefaultReturnStatus.safeValueOf(reader.readString(RESPONSE_FIELDS[1])!!)
                val __operationResult = reader.readObject<OperationResult>(RESPONSE_FIELDS[2]
                ) { OperationResult.invoke(it) }
                return FinalizeMfaAndExecuteOperation(__typename, status, __operationResult)
            }

            fun Mapper(): ResponseFieldMapper<FinalizeMfaAndExecuteOperation> =
                    ResponseFieldMapper {
                    FinalizeMfaAndExecuteOperation.invoke(it)
                }
        }
    }

    /**
     * This is the shape of operationResult when its type is GetVirtualCardDetailsQueryResult. All
     * four fields are non-null strings.
     */
    data class AsGetVirtualCardDetailsQueryResult(
        val __typename: String = "GetVirtualCardDetailsQueryResult",
        val cvx: String,
        val virtualCardExpirationDate: String,
        val virtualCardPan: String
    ) : OperationResultFinalizeOperationResult {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], __typename)
            it.writeString(RESPONSE_FIELDS[1], cvx)
            it.writeString(RESPONSE_FIELDS[2], virtualCardExpirationDate)
            it.writeString(RESPONSE_FIELDS[3], virtualCardPan)
        }

        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> =
                arrayOf(ResponseField.forString(
                        "__typename", "__typename", null, false, null),
                    ResponseField.forString("cvx", "cvx", null, false, null),
                    ResponseField.forString("virtualCardExpirationDate", "virtualCardExpirationDate",
                            null, false, null),
                    ResponseField.forString("virtualCardPan", "virtualCardPan", null, false,
                            null))

            /**
             * Fields are read at indices 0 to 3, in the same order the marshaller writes them. Any
             * missing field fails at !!.
             */
            operator fun invoke(reader: ResponseReader): AsGetVirtualCardDetailsQueryResult {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val cvx = reader.readString(RESPONSE_FIELDS[1])!!
                val virtualCardExpirationDate = reader.readString(RESPONSE_FIELDS[2])!!
                val virtualCardPan = reader.readString(RESPONSE_FIELDS[3])!!
                return AsGetVirtualCardDetailsQueryResult(__typename, cvx,
                        virtualCardExpirationDate, virtualCardPan)
            }

            fun Mapper(): ResponseFieldMapper<AsGetVirtualCardDetailsQueryResult> =
                    ResponseFieldMapper {
                AsGetVirtualCardDetailsQueryResult.invoke(it)
            }
        }
    }

    /**
     * This wraps the polymorphic operationResult. It always keeps __typename and holds the card
     * details only when the type condition matches.
     */
    data class OperationResult(
        val __typename: String = "FinalizeOperationResult",
        val asGetVirtualCardDetailsQueryResult: AsGetVirtualCardDetailsQueryResult?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], __typename)
            // The fragment's fields are written at the same level as __typename, not nested, which
            // mirrors the inline fragment in the query.
            it.writeFragment(asGetVirtualCardDetailsQueryResult?.marshaller())
        }

        companion object {
            /**
             * The second entry is a fragment keyed on __typename with a type condition listing
             * GetVirtualCardDetailsQueryResult. It corresponds to the "... on" clause in
             * QUERY_DOCUMENT.
             */
            val RESPONSE_FIELDS: Array<ResponseField> =
                arrayOf(ResponseField.forString(
                        "__typename", "__typename", null, false, null),
                    ResponseField.forFragment("__typename", "__typename",
                            listOf(com.apollographql.apollo.api.ResponseField.Condition.typeCondition(
                            types = arrayOf("GetVirtualCardDetailsQueryResult")))))

            operator fun invoke(reader: ResponseReader): OperationResult {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                // Only filled when the result is a GetVirtualCardDetailsQueryResult
                val __asGetVirtualCardDetailsQueryResult =
                        reader.readFragment<AsGetVirtualCardDetailsQueryResult>(
                        RESPONSE_FIELDS[1]) { AsGetVirtualCardDetailsQueryResult.invoke(it) }
                // For example, a typename of GetVirtualCardDetailsQueryResult gives a populated
                // card-details value, and any other typename leaves it null.
                return OperationResult(__typename, __asGetVirtualCardDetailsQueryResult)
            }

            fun Mapper(): ResponseFieldMapper<OperationResult> = ResponseFieldMapper {
                OperationResult.invoke(it)
            }
        }
    }

    companion object {
        /**
         * The document is minified once, when the companion initialises. Edits to its selections
         * must be mirrored in every RESPONSE_FIELDS array.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                "mutation FinalizeMfaAndExecuteOperationVC(${'$'}input: FinalizeMfaAndExecuteOperationCommand!) {\n  finalizeMfaAndExecuteOperation(input: ${'$'}input) {\n    __typename\n    status\n    operationResult {\n      __typename\n      ... on GetVirtualCardDetailsQueryResult {\n        cvx\n        virtualCardExpirationDate\n        virtualCardPan\n      }\n    }\n  }\n}")

        /**
         * This is a separate constant and is not recomputed from QUERY_DOCUMENT, so it does not
         * follow edits to the document text.
         */
        const val OPERATION_ID: String =
                "b36f854fb79a792521f8ab884c07313adc01bdcd98c9f805a425e80b2fadf9da"

        /**
         * name() returns the mutation name as written in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "FinalizeMfaAndExecuteOperationVC"
        }
    }
}
