/*
 * Describes one GraphQL mutation that sends a SetAccountEnrollmentQuery input and reads back a
 * status, as an Apollo Mutation whose Data and Variables types are the same on both sides. The
 * caller builds it with an input; Apollo then calls variables() and composeRequestBody() to send
 * it. The reply is handled by parse(), which feeds the JSON through Data.Mapper into Data and then
 * SetAccountEnrollmentStatus. The same RESPONSE_FIELDS arrays drive both reading and marshalling,
 * so their order and names must match the query document.
 */
package fr.caldetro.android.customerarea.core.network.requests.aggregation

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
import fr.caldetro.android.customerarea.core.network.requests.type.SetAccountEnrollmentQuery

import okio.Buffer
import okio.BufferedSource
import okio.ByteString

import java.io.IOException

data class SetAccountEnrollmentStatusMutation(
    val input: SetAccountEnrollmentQuery
) : Mutation<SetAccountEnrollmentStatusMutation.Data, SetAccountEnrollmentStatusMutation.Data, Operation.Variables> {
    override fun operationId(): String = SetAccountEnrollmentStatusMutation.OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = Data.Mapper()

    /**
     * Data is used both as the parsed type and the wrapped type, so the parsed value is returned
     * as is.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun variables(): Operation.Variables = variables

    @Transient
    private val variables = object : Operation.Variables() {
        // A new map is built on every call, holding the single variable under the name "input".
        override fun valueMap(): Map<String, Any> {
            val m = mutableMapOf<String, Any>()
            m["input"] = input
            return m
        }

        // The key "input" must match the $input variable declared in QUERY_DOCUMENT.
        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller { writer ->
                writer.writeObject("input", input.marshaller())
            }
        }
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Each overload ends in the BufferedSource form. A ByteString is first wrapped in a Buffer,
     * and the overloads without adapters use ScalarTypeAdapters.DEFAULT.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> =
        parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> =
        parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * The arguments false, true mean no automatic persisted-query hash is used and the full query
     * text is sent.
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
     * setAccountEnrollmentStatus is null when the server returns null for that field, which the
     * optional flag in RESPONSE_FIELDS allows.
     */
    data class Data(val setAccountEnrollmentStatus: SetAccountEnrollmentStatus?): Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeObject(RESPONSE_FIELDS[0], setAccountEnrollmentStatus?.marshaller())
            }
        }

        companion object {
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forObject(
                    "setAccountEnrollmentStatus", "setAccountEnrollmentStatus",
                    mapOf("input" to mapOf("kind" to "Variable", "variableName" to "input")), true, null
                )
            )
            operator fun invoke(reader: ResponseReader): Data {
                return Data(
                    setAccountEnrollmentStatus = reader.readObject(RESPONSE_FIELDS[0]) { reader -> SetAccountEnrollmentStatus(reader) },
                )
            }

            fun Mapper(): ResponseFieldMapper<Data> {
                return ResponseFieldMapper { reader -> invoke(reader) }
            }
        }

    }

    /**
     * The default __typename applies only when this is built directly; the reader path always
     * passes the value from the response.
     */
    data class SetAccountEnrollmentStatus(
        val __typename: String = "DefaultReturn",
        val status: DefaultReturnStatus
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // The enum is written by its rawValue, the same string that safeValueOf reads
                // back.
                writer.writeString(RESPONSE_FIELDS[1], status.rawValue)
            }
        }

        companion object {
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forEnum("status", "status", null, false, null)
            )
            /**
             * Both fields are declared non-optional, so a missing __typename or status makes the
             * !! throw while parsing.
             */
            operator fun invoke(reader: ResponseReader): SetAccountEnrollmentStatus {
                return SetAccountEnrollmentStatus(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    status = DefaultReturnStatus.safeValueOf(reader.readString(RESPONSE_FIELDS[1])!!),
                )
            }

            fun Mapper(): ResponseFieldMapper<SetAccountEnrollmentStatus> {
                return ResponseFieldMapper { reader -> invoke(reader) }
            }
        }
    }

    companion object {
        const val OPERATION_ID: String = "a14e6ec4e4a7b0bca42c7be8b1242d7a8a6f37dbcc28205fdaad4fae8b1255c2"
        /**
         * ${'$'} puts a literal dollar sign into the raw string. trimMargin removes the leading |
         * margins, and minify then shrinks the whitespace before the text is sent.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """
            |mutation SetAccountEnrollmentStatus(${'$'}input: SetAccountEnrollmentQuery!) {
            |  setAccountEnrollmentStatus(input: ${'$'}input) {
            |    __typename
            |    status
            |  }
            |}
            """.trimMargin()
        )
        /**
         * This name matches the operation name written in QUERY_DOCUMENT.
         */
        val OPERATION_NAME = object : OperationName {
            override fun name(): String = "SetAccountEnrollmentStatus"
        }
    }
}
