/*
 * Defines an Apollo GraphQL mutation that sends one InitEnrollmentQuery object as the variable
 * "input" and reads back an optional initEnrollment result holding __typename, uid and
 * voiceOtpFlag. The operation supplies its minified document, id and name to Apollo. Every parse
 * overload ends in SimpleOperationResponseParser, which builds Data through responseFieldMapper,
 * and Data in turn reads the nested InitEnrollment. Request bodies come from
 * OperationRequestBodyComposer.
 */
package fr.caldetro.android.customerarea.core.network.requests.enrollment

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
import fr.caldetro.android.customerarea.core.network.requests.type.InitEnrollmentQuery
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class InitEnrollmentMutation(val input: InitEnrollmentQuery) : Mutation<InitEnrollmentMutation.Data, InitEnrollmentMutation.Data, Operation.Variables> {
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Writes the input as a nested object by delegating to the input type's own marshaller.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
            writer.writeObject("input", this@InitEnrollmentMutation.input.marshaller())
        }

        // Maps the name "input" to the whole input object, not to its separate fields.
        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
            this["input"] = this@InitEnrollmentMutation.input
        }
    }

    override fun variables(): Operation.Variables = variables

    /**
     * Data serves as both the parsed and the wrapped type, so no wrapping is needed.
     */
    override fun wrapData(data: Data?): Data? = data

    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * The flags passed are autoPersistQueries = false and withQueryDocument = true, so the full
     * document goes in the body. The no-argument overload below does the same with default scalar
     * adapters.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    data class Data(val initEnrollment: InitEnrollment?) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], this@Data.initEnrollment?.marshaller())
        }

        companion object {
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forObject("initEnrollment", "initEnrollment", mapOf<String, Any>("input" to mapOf<String, Any>("kind" to "Variable", "variableName" to "input")), true, null)
            )

            /**
             * When the server sends null for initEnrollment, the Data object holds null instead of
             * failing.
             */
            operator fun invoke(reader: ResponseReader): Data  = Data(reader.readObject<InitEnrollment>(RESPONSE_FIELDS[0]) { InitEnrollment(it) })

            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }
        }
    }

    /**
     * __typename defaults to the GraphQL type name but is overwritten by the parsed value.
     */
    data class InitEnrollment(val __typename: String = "InitEnrollmentResult", val uid: String, val voiceOtpFlag: Boolean) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], uid)
            writer.writeBoolean(RESPONSE_FIELDS[2], voiceOtpFlag)
        }

        companion object {
            val RESPONSE_FIELDS: Array<out ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("uid", "uid", null, false, null),
                ResponseField.forBoolean("voiceOtpFlag", "voiceOtpFlag", null, false, null)
            )

            /**
             * The readers use the same indexes as RESPONSE_FIELDS. Every field is declared
             * non-null, so a null from the server throws NullPointerException here.
             */
            operator fun invoke(reader: ResponseReader): InitEnrollment = InitEnrollment(reader.readString(RESPONSE_FIELDS[0])!!, reader.readString(RESPONSE_FIELDS[1])!!, reader.readBoolean(RESPONSE_FIELDS[2])!!)

            fun Mapper(): ResponseFieldMapper<InitEnrollment> = ResponseFieldMapper { invoke(it) }
        }
    }
    companion object {
        const val OPERATION_ID = "73c362190949e1468fdff858fc5dbb6bc5fa9dba608dc4c36860d8643205c0f6"
        /**
         * ${'$'} puts a literal dollar sign into the Kotlin string. The document declares $input
         * as non-null InitEnrollmentQuery!, and minify removes the formatting whitespace.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation InitEnrollment(${'$'}input: InitEnrollmentQuery!) {\n  initEnrollment(input: ${'$'}input) {\n    __typename\n    uid\n    voiceOtpFlag\n  }\n}")
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String ="InitEnrollment"
        }
    }
}
