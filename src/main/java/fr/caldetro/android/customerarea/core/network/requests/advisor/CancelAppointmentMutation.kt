/*
 * Describes a GraphQL mutation that sends one DeleteAppointmentQuery input to the server's
 * deleteAppointment field and reads back its __typename and status. The variables object exposes
 * the input under the key "input". The composeRequestBody overloads pass the operation to
 * OperationRequestBodyComposer to build the request. Every parse overload ends in
 * SimpleOperationResponseParser, which reads the reply through responseFieldMapper, then
 * Data.invoke, then DeleteAppointment.invoke. wrapData returns its argument unchanged, so the
 * parsed and wrapped data types are the same.
 */
package fr.caldetro.android.customerarea.core.network.requests.advisor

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
import fr.caldetro.android.customerarea.core.network.requests.type.DeleteAppointmentQuery
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class CancelAppointmentMutation(val input: DeleteAppointmentQuery) :
    Mutation<CancelAppointmentMutation.Data, CancelAppointmentMutation.Data, Operation.Variables> {
    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    /**
     * Returns the parsed Data as is, including null; no wrapping or transformation happens here.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    /**
     * Marked transient so the JVM skips this field when the instance is serialized; it holds a
     * reference back to the outer input.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Builds a new single-entry map on each call, so changing the returned map does not affect
        // later calls.
        override fun valueMap(): Map<String, Any?> {
            val result: MutableMap<String, Any?> = mutableMapOf()
            result["input"] = input
            return result
        }

        // Writes the input as a nested object under "input", using the input's own marshaller;
        // this key must match the $input variable declared in QUERY_DOCUMENT.
        override fun marshaller(): InputFieldMarshaller {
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

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        // Parsing starts at Data.invoke, which reads the top-level deleteAppointment field.
        return ResponseFieldMapper { reader -> Data.invoke(reader) }
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    override fun operationId(): String {
        return OPERATION_ID
    }

    /**
     * The ByteString and default-adapter overloads below all end here: a ByteString is wrapped in
     * an okio Buffer, and a missing adapter set becomes ScalarTypeAdapters.DEFAULT.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return parse(Buffer().write(byteString), scalarTypeAdapters)
    }

    override fun parse(source: BufferedSource): Response<Data> {
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    override fun parse(byteString: ByteString): Response<Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    /**
     * Turns off automatic query persistence and always includes the full query document; only the
     * scalar adapters come from the caller.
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
     * Passes the caller's flags through unchanged, unlike the two overloads above, which fix them
     * to false and true.
     */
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

    /**
     * deleteAppointment is nullable because its response field is declared optional; it stays null
     * when the server returns no object for it.
     */
    data class Data(val deleteAppointment: DeleteAppointment?) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer: ResponseWriter ->
                writer.writeObject(
                    RESPONSE_FIELDS[0],
                    deleteAppointment?.marshaller()
                )
            }
        }

        companion object {
            /**
             * The arguments map binds the field's "input" argument to the operation variable named
             * input; true marks the field optional, and null means no conditions apply.
             */
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forObject(
                    "deleteAppointment",
                    "deleteAppointment",
                    mapOf<String, Any?>("input" to mapOf<String, Any?>("kind" to "Variable", "variableName" to "input")),
                    true,
                    null
                )
            )

            operator fun invoke(reader: ResponseReader): Data {
                // The nested reader lambda runs only when the object is present in the response;
                // otherwise deleteAppointment becomes null.
                return Data(reader.readObject(RESPONSE_FIELDS[0]) { reader ->
                    DeleteAppointment.invoke(reader)
                })
            }

            @Suppress("unused")
            fun Mapper(): ResponseFieldMapper<Data> {
                return ResponseFieldMapper { reader -> invoke(reader) }
            }
        }
    }

    /**
     * __typename defaults to "DeleteAppointmentResult" when built in code, but the parser always
     * sets it from the response.
     */
    data class DeleteAppointment(val __typename: String = "DeleteAppointmentResult", val status: String) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer: ResponseWriter ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // Fields are written in the same order and with the same descriptors as
                // RESPONSE_FIELDS, which invoke also uses for reading.
                writer.writeString(RESPONSE_FIELDS[1], status)
            }
        }

        companion object {
            /**
             * Both fields are declared non-optional (false), matching the non-null properties.
             */
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("status", "status", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): DeleteAppointment {
                // The !! makes parsing throw a NullPointerException if the response has a null or
                // missing __typename or status.
                return DeleteAppointment(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    status = reader.readString(RESPONSE_FIELDS[1])!!
                )
            }

            @Suppress("unused")
            fun Mapper(): ResponseFieldMapper<DeleteAppointment> {
                return ResponseFieldMapper { reader -> invoke(reader) }
            }
        }
    }

    companion object {
        /**
         * Returned by operationId() to identify this operation.
         */
        const val OPERATION_ID: String = "71d9b0764752d23f4fd98e9486f329e2188d00d7f6bc06be2527f8b6a049d96b"

        /**
         * The \$ escapes stop Kotlin string templating so the literal $input reaches the server.
         * The text is minified once when the companion object is initialized.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "mutation CancelAppointment(\$input: DeleteAppointmentQuery!) {\n"
                    + "  deleteAppointment(input: \$input) {\n"
                    + "    __typename\n"
                    + "    status\n"
                    + "  }\n"
                    + "}"

        )

        /**
         * Returns "CancelAppointment", which matches the operation name inside QUERY_DOCUMENT.
         */
        val OPERATION_NAME = object : OperationName {
            override fun name(): String {
                return "CancelAppointment"
            }
        }
    }
}
