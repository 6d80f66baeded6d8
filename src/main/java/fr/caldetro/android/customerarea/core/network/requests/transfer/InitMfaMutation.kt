/*
 * Defines a GraphQL mutation that sends one InitMfaCommand as the variable "input" and reads back
 * an initMfaOperation object with a type name, a reference id and an optional request id. Parsing
 * runs through SimpleOperationResponseParser, which uses responseFieldMapper to build Data, and
 * Data builds InitMfaOperation from the same reader. The marshallers write the same field arrays
 * back out in index order. The two shorter composeRequestBody overloads turn persisted queries off
 * and always include the minified query text.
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
import fr.caldetro.android.customerarea.core.network.requests.type.InitMfaCommand
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Because this is a data class, equality and hashing depend only on input, so two mutations with
 * equal commands compare equal.
 */
data class InitMfaMutation(val input: InitMfaCommand) : Mutation<InitMfaMutation.Data, InitMfaMutation.Data, Operation.Variables> {
    /**
     * Excluded from Java serialization. It is built once per instance and reads input when called,
     * not when created.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // The key "input" must match the $input variable declared in QUERY_DOCUMENT, or the server
        // would not bind the command.
        override fun valueMap(): Map<String, Any> {
            return mutableMapOf<String, Any>().apply {
                put("input", input)
            }
        }

        override fun marshaller(): InputFieldMarshaller {
            // Writes the command as a nested object through its own marshaller, under the same
            // name used in valueMap.
            return InputFieldMarshaller { writer -> writer.writeObject("input", input.marshaller()) }
        }
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper { reader -> Data.invoke(reader) }
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    override fun variables(): Operation.Variables {
        return variables
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    /**
     * The other parse overloads all end here: ByteString input is wrapped in a Buffer, and a
     * missing adapter set is replaced by ScalarTypeAdapters.DEFAULT.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return parse(Buffer().write(byteString), scalarTypeAdapters);
    }

    override fun parse(source: BufferedSource): Response<Data> {
        return parse(source, ScalarTypeAdapters.DEFAULT);
    }

    override fun parse(byteString: ByteString): Response<Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT);
    }

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = scalarTypeAdapters
        );
    }

    override fun composeRequestBody(): ByteString {
        return OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
        );
    }

    /**
     * This is the only overload that lets the caller choose persisted-query mode or leave out the
     * query text.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = autoPersistQueries,
            withQueryDocument = withQueryDocument,
            scalarTypeAdapters = scalarTypeAdapters
        );
    }

    override fun operationId(): String {
        return OPERATION_ID
    }

    /**
     * Returns data unchanged, since this operation uses Data as both its raw and its wrapped type.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    /**
     * initMfaOperation is null when the server sends null, because the field is declared nullable
     * (true) in RESPONSE_FIELDS.
     */
    data class Data(val initMfaOperation: InitMfaOperation?) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeObject(
                    RESPONSE_FIELDS[0],
                    initMfaOperation?.marshaller()
                )
            }
        }

        companion object {
            /**
             * The argument map ties the field's input argument to the operation variable named
             * "input", not to a literal value.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forObject(
                    "initMfaOperation",
                    "initMfaOperation",
                    mapOf("input" to mapOf("kind" to "Variable", "variableName" to "input")), true, null
                )
            )

            /**
             * readObject runs the lambda only for a non-null object. A null initMfaOperation in
             * the response gives Data(null).
             */
            operator fun invoke(reader: ResponseReader): Data {
                return Data(
                    initMfaOperation = reader.readObject(RESPONSE_FIELDS[0]) { reader1 ->
                        InitMfaOperation.invoke(reader1)
                    }
                )
            }

            fun Mapper(): ResponseFieldMapper<Data> {
                return ResponseFieldMapper { reader -> Data.invoke(reader) }
            }
        }
    }

    /**
     * The "InitMfaResult" default applies only when the object is built directly. Parsed objects
     * take whatever __typename the reader returns.
     */
    data class InitMfaOperation(
        val __typename: String = "InitMfaResult",
        val referenceId: String,
        val requestId: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // Writes use the same indices as the reads, so the order of RESPONSE_FIELDS must
                // not change independently of these calls.
                writer.writeString(RESPONSE_FIELDS[1], referenceId)
                writer.writeString(RESPONSE_FIELDS[2], requestId)
            }
        }

        companion object {
            /**
             * __typename and referenceId are declared non-nullable (false), while requestId is
             * nullable (true).
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("referenceId", "referenceId", null, false, null),
                ResponseField.forString("requestId", "requestId", null, true, null)
            )

            /**
             * The !! throws a NullPointerException if __typename or referenceId comes back null. A
             * null requestId is kept as null.
             */
            operator fun invoke(reader: ResponseReader): InitMfaOperation {
                return InitMfaOperation(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    referenceId = reader.readString(RESPONSE_FIELDS[1])!!,
                    requestId = reader.readString(RESPONSE_FIELDS[2])
                )
            }

            fun Mapper(): ResponseFieldMapper<InitMfaOperation> {
                return ResponseFieldMapper { reader -> InitMfaOperation.invoke(reader) }
            }
        }
    }

    companion object {
        const val OPERATION_ID = "fd6585b5e821759493e6df4621132a6f96f6f7afcbe4180d64f0a90d7dde707f"
        /**
         * Minified once when the companion initializes. ${'$'} puts a literal dollar sign in the
         * text, and trimIndent strips the shared indentation before minifying.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """
      mutation InitMfa(${'$'}input: InitMfaCommand!) {
        initMfaOperation(input: ${'$'}input) {
          __typename
          referenceId
          requestId
        }
      }
    """.trimIndent()
        )
        /**
         * The returned name "InitMfa" matches the mutation name declared in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "InitMfa"
            }
        }
    }
}
