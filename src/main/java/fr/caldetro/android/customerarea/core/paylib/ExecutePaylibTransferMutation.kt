/*
 * Wraps one GraphQL mutation for the Apollo Android client: it holds the transfer command as its
 * only variable, supplies the query text, id and name, and turns a JSON response into typed
 * objects. Outgoing, the variables object writes the command under the key "input", and
 * OperationRequestBodyComposer builds the request body from this operation. Incoming, every parse
 * overload ends in SimpleOperationResponseParser, which uses responseFieldMapper so that Data
 * reads the executePaylibTransfer object and ExecutePaylibTransfer reads its ten fields. Each
 * nested type keeps its own RESPONSE_FIELDS array, and its reader and marshaller both index that
 * array by position.
 */
package fr.caldetro.android.customerarea.core.paylib

import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import fr.caldetro.android.customerarea.core.paylib.type.ExecutePaylibTransferCommand

data class ExecutePaylibTransferMutation(
    val input: ExecutePaylibTransferCommand
) : Mutation<ExecutePaylibTransferMutation.Data, ExecutePaylibTransferMutation.Data, Operation.Variables> {
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Returns the parsed data unchanged, because this operation uses the same Data class for both
     * its raw and wrapped result types.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * The parser calls this mapper with the root reader of the response's data object, and
     * Data.invoke builds the typed result from it.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> =
        ResponseFieldMapper {
            Data.invoke(it)
        }

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Builds a new single-entry map on each call; the key must match the $input variable
        // declared in QUERY_DOCUMENT.
        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
            this["input"] = input
        }

        // Writes the command as a nested object through its own marshaller, under the same key as
        // valueMap.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
            it.writeObject("input", input.marshaller())
        }
    }

    /**
     * One mutation result: __typename, paylibOperationId and amount are required, and the other
     * seven fields may be null.
     */
    data class ExecutePaylibTransfer(
        val __typename: String,
        val paylibOperationId: String,
        val amount: Double,
        val comment: String?,
        val phoneNumber: String?,
        val status: String?,
        val iban: String?,
        val name: String?,
        val message: String?,
        val date: String?
    ) {
        /**
         * Writes fields in the positional order of RESPONSE_FIELDS (for example, index 2 is the
         * Double amount), so this order must stay aligned with the array and with invoke.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], __typename)
            it.writeString(RESPONSE_FIELDS[1], paylibOperationId)
            it.writeDouble(RESPONSE_FIELDS[2], amount)
            it.writeString(RESPONSE_FIELDS[3], comment)
            it.writeString(RESPONSE_FIELDS[4], phoneNumber)
            it.writeString(RESPONSE_FIELDS[5], status)
            it.writeString(RESPONSE_FIELDS[6], iban)
            it.writeString(RESPONSE_FIELDS[7], name)
            it.writeString(RESPONSE_FIELDS[8], message)
            it.writeString(RESPONSE_FIELDS[9], date)
        }

        companion object {
            /**
             * Positional field table shared by invoke and marshaller; the fourth argument is the
             * optional flag, so only the first three entries are declared non-optional, matching
             * the !! reads below.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("paylibOperationId", "paylibOperationId", null, false, null),
                ResponseField.forDouble("amount", "amount", null, false, null),
                ResponseField.forString("comment", "comment", null, true, null),
                ResponseField.forString("phoneNumber", "phoneNumber", null, true, null),
                ResponseField.forString("status", "status", null, true, null),
                ResponseField.forString("iban", "iban", null, true, null),
                ResponseField.forString("name", "name", null, true, null),
                ResponseField.forString("message", "message", null, true, null),
                ResponseField.forString("date", "date", null, true, null)
            )

            /**
             * Reads each field by index; the !! on the first three throws a NullPointerException
             * if the response gives null for them, while the seven optional fields simply stay
             * null.
             */
            operator fun invoke(reader: ResponseReader): ExecutePaylibTransfer = ExecutePaylibTransfer(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                paylibOperationId = reader.readString(RESPONSE_FIELDS[1])!!,
                amount = reader.readDouble(RESPONSE_FIELDS[2])!!,
                comment = reader.readString(RESPONSE_FIELDS[3]),
                phoneNumber = reader.readString(RESPONSE_FIELDS[4]),
                status = reader.readString(RESPONSE_FIELDS[5]),
                iban = reader.readString(RESPONSE_FIELDS[6]),
                name = reader.readString(RESPONSE_FIELDS[7]),
                message = reader.readString(RESPONSE_FIELDS[8]),
                date = reader.readString(RESPONSE_FIELDS[9])
            )
        }
    }

    /**
     * Root of the response, whose executePaylibTransfer is null when the response carries null for
     * that field.
     */
    data class Data(val executePaylibTransfer: ExecutePaylibTransfer?) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            // A missing result gives a null marshaller, so the field is written out as null.
            it.writeObject(RESPONSE_FIELDS[0], executePaylibTransfer?.marshaller())
        }

        companion object {
            /**
             * The argument map says the field's input argument is bound to the operation variable
             * named input, not to a literal value.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "executePaylibTransfer", "executePaylibTransfer", mapOf<String, Any>(
                        "input" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "input"
                        )
                    ), true, null
                )
            )

            /**
             * The lambda builds ExecutePaylibTransfer from a nested reader scoped to the
             * executePaylibTransfer object.
             */
            operator fun invoke(reader: ResponseReader): Data = Data(
                executePaylibTransfer = reader.readObject<ExecutePaylibTransfer>(RESPONSE_FIELDS[0]) { objectReader ->
                    ExecutePaylibTransfer.invoke(objectReader)
                }
            )
        }
    }

    companion object {
        /**
         * Identifies this operation in the request body when it is composed with
         * autoPersistQueries enabled.
         */
        const val OPERATION_ID: String = "3605b6a0d7e94bcdc8d6fb79e256fb6d7519aebed33880e21547a1f12cd37b79"
        /**
         * ${'$'} yields a literal dollar sign, because a bare $input would be Kotlin string
         * interpolation; trimIndent strips the shared leading indentation.
         */
        val QUERY_DOCUMENT: String = """
        mutation ExecutePaylibTransfer(${'$'}input: ExecutePaylibTransferCommand!) {
          executePaylibTransfer(input: ${'$'}input) {
            __typename
            paylibOperationId
            amount
            comment
            phoneNumber
            status
            iban
            name
            message
            date
          }
        }
        """.trimIndent()

        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "ExecutePaylibTransfer"
        }
    }

    /**
     * Core parse path; the ByteString overloads copy their bytes into an okio Buffer first, and
     * the overloads without adapters pass ScalarTypeAdapters.DEFAULT before delegating here.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Default body: automatic persisted queries off and the full query document included.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

    /**
     * Lets a caller turn on persisted-query mode and choose whether the query text is sent, so a
     * request can carry just the operation id.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
}
