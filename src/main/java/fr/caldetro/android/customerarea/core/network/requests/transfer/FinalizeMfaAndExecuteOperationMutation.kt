/*
 * Sends one GraphQL mutation with a FinalizeMfaAndExecuteOperationCommand as $input and reads back
 * a required status and an optional result whose shape depends on its type. Requests take the same
 * path as queries: variables() exposes the input, and OperationRequestBodyComposer adds the
 * minified document, id and name. SimpleOperationResponseParser hands the reply to Data. Data's
 * reader builds FinalizeMfaAndExecuteOperation, that builds OperationResult, and OperationResult
 * reads the transfer-specific fragment under a type condition. Each nested class keeps a private
 * RESPONSE_FIELDS array whose indexes its reader and marshaller share, so both walk the fields in
 * the same order.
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
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import fr.caldetro.android.customerarea.core.network.requests.type.DefaultReturnStatus
import fr.caldetro.android.customerarea.core.network.requests.type.FinalizeMfaAndExecuteOperationCommand

import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Ends a strong authentication and runs the operation it guarded. For a transfer, the result
 * tells whether the beneficiary was saved.
 */
data class FinalizeMfaAndExecuteOperationMutation(
    val input: FinalizeMfaAndExecuteOperationCommand
) : Mutation<FinalizeMfaAndExecuteOperationMutation.Data, FinalizeMfaAndExecuteOperationMutation.Data, Operation.Variables> {

    /**
     * Built once per instance from input. The transient field is skipped by Java serialization.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // The key must match the $input variable declared in QUERY_DOCUMENT.
        override fun valueMap(): Map<String, Any> = mutableMapOf(
            "input" to input
        )

        // The command is written as a nested object under "input" by its own marshaller.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
            writer.writeObject("input", input.marshaller())
        }
    }

    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Data is both the parsed and the wrapped type, so it passes through unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Data(it) with a ResponseReader resolves to Data's companion invoke operator.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
        Data(it)
    }

    /**
     * Every other parse overload ends here. Read errors surface as IOException.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Buffers the bytes so the stream overload can parse them.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * The two flags go straight to the composer and choose whether the id, the document or both go
     * into the body.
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
     * Default body: no persisted query, and the full document is included.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = scalarTypeAdapters
        )

    override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

    data class Data(
        val finalizeMfaAndExecuteOperation: FinalizeMfaAndExecuteOperation?
    ) : Operation.Data {
        // A null result is written as a null object. Otherwise the nested marshaller writes status
        // and operationResult.
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], finalizeMfaAndExecuteOperation?.marshaller())
        }

        companion object {
            /**
             * The field is nullable, so a null mutation result yields Data(null) instead of
             * failing. Its argument map binds input to $input.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("finalizeMfaAndExecuteOperation", "finalizeMfaAndExecuteOperation",
                    mapOf<String, Any>("input" to mapOf<String, Any>(
                        "kind" to "Variable",
                        "variableName" to "input")), true, null)
            )

            /**
             * readObject gives the lambda a reader scoped to the nested object, and it returns
             * null when the field is null.
             */
            operator fun invoke(reader: ResponseReader): Data = reader.run {
                val finalizeMfaAndExecuteOperation =
                    readObject<FinalizeMfaAndExecuteOperation>(RESPONSE_FIELDS[0]) { reader ->
                        FinalizeMfaAndExecuteOperation(reader)
                    }
                Data(finalizeMfaAndExecuteOperation)
            }

            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }
        }
    }

    /**
     * Implemented by the fragment classes of the operation result.
     */
    interface OperationResultFinalizeOperationResult {
        /**
         * Lets a fragment class be written through its own marshaller. AsExecuteTransferResult
         * implements it.
         */
        fun marshaller(): ResponseFieldMarshaller
    }

    /**
     * The __typename default is the server type name, for instances built in code. status is
     * required and operationResult may be null.
     */
    data class FinalizeMfaAndExecuteOperation(
        val __typename: String = "FinalizeMfaAndExecuteOperationResult",
        val status: DefaultReturnStatus,
        val operationResult: OperationResult?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // The enum is written as its raw string, the form that invoke turns back into an enum
            // with safeValueOf.
            writer.writeString(RESPONSE_FIELDS[1], status.rawValue)
            writer.writeObject(RESPONSE_FIELDS[2], operationResult?.marshaller())
        }

        companion object {
            /**
             * Index order is 0 __typename, 1 status, 2 operationResult. The marshaller and invoke
             * both depend on it. The first two are declared non-nullable.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forEnum("status", "status", null, false, null),
                ResponseField.forObject("operationResult", "operationResult", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): FinalizeMfaAndExecuteOperation = reader.run {
                // !! throws NullPointerException if the reply has no __typename, which is declared
                // non-nullable.
                val __typename = readString(RESPONSE_FIELDS[0])!!
                // status is read as a string and then mapped to DefaultReturnStatus. A missing
                // status fails on !!.
                val status = DefaultReturnStatus.safeValueOf(readString(RESPONSE_FIELDS[1])!!)
                // A null operationResult in the reply stays null, because that field is declared
                // nullable.
                val operationResult = readObject<OperationResult>(RESPONSE_FIELDS[2]) { reader ->
                    OperationResult(reader)
                }
                FinalizeMfaAndExecuteOperation(
                    __typename = __typename,
                    status = status,
                    operationResult = operationResult
                )
            }

            fun Mapper(): ResponseFieldMapper<FinalizeMfaAndExecuteOperation> = ResponseFieldMapper { invoke(it) }
        }
    }

    /**
     * isBeneficiarySaved is a nullable Boolean, so it has three states: true, false, or null when
     * the server sends none.
     */
    data class AsExecuteTransferResult(
        val __typename: String = "ExecuteTransferResult",
        val isBeneficiarySaved: Boolean?
    ) : OperationResultFinalizeOperationResult {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // A null isBeneficiarySaved is written as an explicit null.
            writer.writeBoolean(RESPONSE_FIELDS[1], isBeneficiarySaved)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forBoolean("isBeneficiarySaved", "isBeneficiarySaved", null, true, null)
            )

            /**
             * __typename must be present; a missing isBeneficiarySaved reads as null.
             */
            operator fun invoke(reader: ResponseReader): AsExecuteTransferResult = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val isBeneficiarySaved = readBoolean(RESPONSE_FIELDS[1])
                AsExecuteTransferResult(__typename = __typename, isBeneficiarySaved = isBeneficiarySaved)
            }

            fun Mapper(): ResponseFieldMapper<AsExecuteTransferResult> = ResponseFieldMapper { invoke(it) }
        }
    }

    /**
     * __typename tells which concrete result arrived. asExecuteTransferResult is set only for the
     * transfer case and is null otherwise.
     */
    data class OperationResult(
        val __typename: String = "FinalizeOperationResult",
        val asExecuteTransferResult: AsExecuteTransferResult?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // writeFragment writes the fragment's fields into the same object as __typename, not
            // under a key of their own.
            writer.writeFragment(asExecuteTransferResult?.marshaller())
        }

        companion object {
            /**
             * The fragment entry carries a type condition on ExecuteTransferResult, and
             * readFragment checks it against the reply's __typename.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forFragment("__typename", "__typename", listOf(
                    ResponseField.Condition.typeCondition(arrayOf("ExecuteTransferResult"))
                ))
            )

            operator fun invoke(reader: ResponseReader): OperationResult = reader.run {
                // Example: {"__typename":"ExecuteTransferResult","isBeneficiarySaved":true} gives
                // AsExecuteTransferResult("ExecuteTransferResult", true), while any other
                // __typename gives asExecuteTransferResult = null.
                val __typename = readString(RESPONSE_FIELDS[0])!!
                // Only filled when the result is an ExecuteTransferResult
                val asExecuteTransferResult = readFragment<AsExecuteTransferResult>(RESPONSE_FIELDS[1]) { reader ->
                    AsExecuteTransferResult(reader)
                }
                OperationResult(__typename = __typename, asExecuteTransferResult = asExecuteTransferResult)
            }

            fun Mapper(): ResponseFieldMapper<OperationResult> = ResponseFieldMapper { invoke(it) }
        }
    }

    companion object {
        /**
         * Fixed identifier handed to the request body composer through operationId().
         */
        const val OPERATION_ID: String =
            "9886d5df1c23051d3c16bc3a9c8df5bb493e44b3bf53cda9d0dc939cbd5d9750"

        /**
         * The inline fragment on ExecuteTransferResult is what the type condition in
         * OperationResult.RESPONSE_FIELDS mirrors. ${'$'} keeps $input as a GraphQL variable.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """
            mutation FinalizeMfaAndExecuteOperation(${'$'}input: FinalizeMfaAndExecuteOperationCommand!) {
              finalizeMfaAndExecuteOperation(input: ${'$'}input) {
                __typename
                status
                operationResult {
                  __typename
                  ... on ExecuteTransferResult {
                    isBeneficiarySaved
                  }
                }
              }
            }
            """.trimIndent()
        )

        /**
         * Name sent as the operation name of the request.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "FinalizeMfaAndExecuteOperation"
        }
    }
}
