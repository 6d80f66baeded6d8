/*
 * Defines the CancelPwdRecovQRcode GraphQL mutation for the Apollo client. It holds the input
 * command, exposes it as the single "input" variable, and supplies the query text, operation id
 * and name used to build the request body. When a response is parsed,
 * SimpleOperationResponseParser uses responseFieldMapper to build Data, and Data reads the nested
 * cancelPwdRecovQRcode object through CancelPwdRecovQRcode.invoke. The marshaller methods go the
 * other way, writing each object back in the order of its RESPONSE_FIELDS.
 */
package fr.caldetro.android.customerarea.core.forgottencode

import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import fr.caldetro.android.customerarea.core.forgottencode.type.CancelPwdRecovQRcodeQueryCommand

data class CancelPwdRecovQRcodeMutation(val input: CancelPwdRecovQRcodeQueryCommand) : Mutation<CancelPwdRecovQRcodeMutation.Data, CancelPwdRecovQRcodeMutation.Data, Operation.Variables> {
    /**
     * Java serialization skips this field. Because it is declared in the class body, it also stays
     * out of the data class's equals, hashCode and copy.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Each call builds a new map with one entry, "input", which holds the whole command object
        // rather than its separate fields.
        override fun valueMap(): Map<String, Any> {
            val result = mutableMapOf<String, Any>()
            result["input"] = input
            return result
        }

        override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
            override fun marshal(writer: InputFieldWriter) {
                // The command is written as a nested object by its own marshaller, so the names of
                // its fields come from CancelPwdRecovQRcodeQueryCommand.
                writer.writeObject("input", input.marshaller())
            }
        }
    }

    override fun variables(): Operation.Variables = variables

    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Data is returned unchanged because the raw and wrapped data types are the same class here.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun name(): OperationName = OPERATION_NAME

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
        override fun map(reader: ResponseReader): Data = Data(reader)
    }

    /**
     * cancelPwdRecovQRcode is nullable because its response field is declared optional (the fourth
     * argument is true).
     */
    data class Data(val cancelPwdRecovQRcode: CancelPwdRecovQRcode?) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                // When the result is null, a null marshaller is passed, so the field is written as
                // null.
                writer.writeObject(RESPONSE_FIELDS[0], cancelPwdRecovQRcode?.marshaller())
            }
        }

        companion object {
            /**
             * The argument map binds the field's "input" argument to the operation variable named
             * "input", which matches $input in QUERY_DOCUMENT.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forObject("cancelPwdRecovQRcode", "cancelPwdRecovQRcode", mapOf<String, Any>(
                    "input" to mapOf(
                        "kind" to "Variable",
                        "variableName" to "input"
                    )
                ), true, null))

            operator fun invoke(reader: ResponseReader): Data = Data(
                reader.readObject<CancelPwdRecovQRcode>(RESPONSE_FIELDS[0], object :
                    ResponseReader.ObjectReader<CancelPwdRecovQRcode> {
                    override fun read(reader: ResponseReader): CancelPwdRecovQRcode = CancelPwdRecovQRcode(reader)
                }))
        }
    }

    /**
     * __typename must be present, but status may be null, matching the false and true optional
     * flags in RESPONSE_FIELDS.
     */
    data class CancelPwdRecovQRcode(val __typename: String, val status: String?) {
        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], status)
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null), 
                ResponseField.forString("status", "status", null, true, null))

            /**
             * If a response has no __typename, the !! throws NullPointerException during parsing;
             * a missing status just becomes null.
             */
            operator fun invoke(reader: ResponseReader): CancelPwdRecovQRcode = CancelPwdRecovQRcode(
                reader.readString(RESPONSE_FIELDS[0])!!,
                reader.readString(RESPONSE_FIELDS[1]))
        }
    }

    companion object {
        const val OPERATION_ID: String = "539fb7181c13f8cf3d6231e13c6950f37e96134ce2f3c7c39515ed41cb40c2ca"

        /**
         * The \$ escapes stop Kotlin from reading $input as a string template. The document
         * selects exactly the two fields that CancelPwdRecovQRcode reads.
         */
        val QUERY_DOCUMENT: String = "mutation CancelPwdRecovQRcode(\$input: CancelPwdRecovQRcodeQueryCommand!) {\n" +
                "  cancelPwdRecovQRcode(input: \$input) {\n" +
                "    __typename\n" +
                "    status\n" +
                "  }\n" +
                "}"

        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "CancelPwdRecovQRcode"
        }
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * The bytes are wrapped in an okio Buffer so that parsing goes through the BufferedSource
     * overload.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Overloads without an adapter argument use ScalarTypeAdapters.DEFAULT.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * By default autoPersistQueries is false and withQueryDocument is true, so the full query text
     * is sent in the body.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

    /**
     * Lets callers set both flags, for example to send only the operation id.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
}
