/*
 * Declares an Apollo GraphQL mutation that sends one ValidateOtpQuery input and reads back a
 * result holding a type name, an activation code, a card URL and a request id. A caller builds the
 * mutation with its input. The composeRequestBody overloads then serialize the minified
 * QUERY_DOCUMENT together with the values from the private variables object. The parse overloads
 * pass response bytes to SimpleOperationResponseParser, which builds Data through
 * responseFieldMapper. Data reads its one nullable object field and hands the nested reader to
 * ValidateOtpEnrollment. ValidateOtpEnrollment reads and writes its fields by index into one
 * RESPONSE_FIELDS array, so reads and writes depend on the same field order.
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
import fr.caldetro.android.customerarea.core.network.requests.type.ValidateOtpQuery
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class ValidateOtpEnrollmentMutation(
    val input: ValidateOtpQuery
) : Mutation<ValidateOtpEnrollmentMutation.Data, ValidateOtpEnrollmentMutation.Data, Operation.Variables> {
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Returns data unchanged because this mutation uses the same Data class for both its data and
     * wrapped-data type parameters.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun variables(): Operation.Variables = variables

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data = Data(responseReader)
    }

    override fun name(): OperationName = OPERATION_NAME

    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the ByteString into a fresh okio Buffer so both byte forms take the BufferedSource
     * path; the overloads without adapters use ScalarTypeAdapters.DEFAULT.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Both fixed overloads send the full query document with automatic persisted queries off; only
     * the three-argument overload lets the caller choose other flags, for example
     * withQueryDocument = false.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = false,
        withQueryDocument = true,
        scalarTypeAdapters = scalarTypeAdapters
    )

    override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = false,
        withQueryDocument = true,
        scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
    )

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

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any> {
            val result = mutableMapOf<String, Any>()
            // The key "input" matches the $input variable declared in QUERY_DOCUMENT; marshaller
            // writes the same key through the input type's own marshaller.
            result["input"] = input
            return result
        }

        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer -> writer.writeObject("input", input.marshaller()) }
    }

    data class Data(
        val validateOtpEnrollment: ValidateOtpEnrollment?
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], validateOtpEnrollment?.marshaller())
        }

        companion object {
            /**
             * The arguments map makes the validateOtpEnrollment field take its input argument from
             * the operation variable named "input"; the true flag marks the field as nullable,
             * matching the ValidateOtpEnrollment? property.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "validateOtpEnrollment",
                    "validateOtpEnrollment",
                    mapOf(
                        "input" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "input"
                        )
                    ),
                    true,
                    null
                )
            )

            /**
             * readObject yields null when the response field is null, so Data can hold a null
             * result; otherwise the nested reader is passed to ValidateOtpEnrollment.invoke.
             */
            operator fun invoke(reader: ResponseReader) = Data(reader.readObject(RESPONSE_FIELDS[0]) { ValidateOtpEnrollment(it) })

            fun Mapper() = ResponseFieldMapper { reader: ResponseReader -> invoke(reader) }
        }
    }

    data class ValidateOtpEnrollment(
        val __typename: String = "ValidateOtpResult",
        val activationcode: String,
        val cloudcardurl: String,
        val requestid: String
    ) {
        /**
         * Indexes 0 to 3 must follow RESPONSE_FIELDS order, or values would be written under the
         * wrong field names.
         */
        fun marshaller() = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], activationcode)
            writer.writeString(RESPONSE_FIELDS[2], cloudcardurl)
            writer.writeString(RESPONSE_FIELDS[3], requestid)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("activationcode", "activationcode", null, false, null),
                ResponseField.forString("cloudcardurl", "cloudcardurl", null, false, null),
                ResponseField.forString("requestid", "requestid", null, false, null)
            )

            /**
             * All four fields are declared non-null, so each readString is forced with !!; a
             * response missing any of them throws NullPointerException instead of giving a partial
             * object.
             */
            operator fun invoke(reader: ResponseReader) = ValidateOtpEnrollment(
                reader.readString(RESPONSE_FIELDS[0])!!,
                reader.readString(RESPONSE_FIELDS[1])!!,
                reader.readString(RESPONSE_FIELDS[2])!!,
                reader.readString(RESPONSE_FIELDS[3])!!
            )

            fun Mapper() = ResponseFieldMapper { reader: ResponseReader -> invoke(reader) }
        }
    }

    companion object {
        /**
         * Returned by operationId() as this operation's identifier.
         */
        const val OPERATION_ID: String = "33eba5959c3ef23ff553f4a66720d2c476c284a4db69058d4efe9c20d89d7572"

        /**
         * Minified once, when the companion object initializes; trimMargin strips the leading "|"
         * margins, and ${'$'} yields a literal dollar sign so Kotlin does not read $input as a
         * string template.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """
            |mutation ValidateOtpEnrollment(${'$'}input: ValidateOtpQuery!) {
            |  validateOtpEnrollment(input: ${'$'}input) {
            |    __typename
            |    activationcode
            |    cloudcardurl
            |    requestid
            |  }
            |}
            """.trimMargin()
        )

        /**
         * Returns "ValidateOtpEnrollment", the same name that the mutation has in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name() = "ValidateOtpEnrollment"
        }
    }
}
