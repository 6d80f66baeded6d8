/*
 * Defines one Apollo GraphQL mutation that carries a DisablePaylibCommand input. It supplies the
 * query text, operation id and name, writes the input as the request variables, and maps the
 * disablePaylib result into Data. Request bodies are built by OperationRequestBodyComposer and
 * responses are read by SimpleOperationResponseParser. The overloads without adapters fall back to
 * ScalarTypeAdapters.DEFAULT.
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
import fr.caldetro.android.customerarea.core.paylib.type.DisablePaylibCommand

data class DisablePaylibMutation(
    val input: DisablePaylibCommand
) : Mutation<DisablePaylibMutation.Data, DisablePaylibMutation.Data, Operation.Variables> {

    /**
     * Built once per instance from input. As a body property it is left out of the data class
     * equals, hashCode and copy. The transient marker keeps it out of Java serialization.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // The key "input" must match the $input variable declared in QUERY_DOCUMENT.
        override fun valueMap(): Map<String, Any> = mutableMapOf(
            "input" to input
        )

        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
            writer.writeObject("input", input.marshaller())
        }
    }

    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Data is both the raw and the wrapped type, so it is returned unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper<Data> { reader ->
        Data.invoke(reader)
    }

    override fun variables(): Operation.Variables = variables

    data class Data(val disablePaylib: DisablePaylib?) : Operation.Data {

        /**
         * A null disablePaylib is written as a null object.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], disablePaylib?.marshaller())
        }

        companion object {
            /**
             * The argument tells Apollo to fill the field's input from the request variable named
             * input. The true flag marks the field optional, matching the nullable disablePaylib.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "disablePaylib",
                    "disablePaylib",
                    mapOf<String, Any?>(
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
             * readObject gives null when the field is null. Otherwise it builds DisablePaylib from
             * the nested reader.
             */
            operator fun invoke(reader: ResponseReader): Data =
                Data(
                    reader.readObject(RESPONSE_FIELDS[0]) { reader ->
                        DisablePaylib.invoke(reader)
                    }
                )
        }
    }

    data class DisablePaylib(
        val __typename: String,
        val status: String
    ) {

        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], status)
        }

        companion object {
            /**
             * Both fields are declared non-optional (false), matching the non-null properties.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("status", "status", null, false, null)
            )

            /**
             * The !! throws a NullPointerException if the response lacks __typename or status.
             */
            operator fun invoke(reader: ResponseReader): DisablePaylib =
                DisablePaylib(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readString(RESPONSE_FIELDS[1])!!
                )
        }
    }

    companion object {
        const val OPERATION_ID: String =
            "a7eac9b35fb79832f2acf9eecddb97473ded6675c8eae3aeeece47599447416d"

        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "DisablePaylib"
        }

        /**
         * Kotlin raw strings interpolate, so ${'$'} yields a literal $ for the GraphQL variable.
         * trimIndent strips the shared leading indentation.
         */
        val QUERY_DOCUMENT: String =
            """
            mutation DisablePaylib(${'$'}input: DisablePaylibCommand!) {
              disablePaylib(input: ${'$'}input) {
                __typename
                status
              }
            }
            """.trimIndent()
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * The ByteString is copied into an okio Buffer so that it goes through the BufferedSource
     * parser.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * The default body uses autoPersistQueries false and withQueryDocument true, so the full query
     * text is sent.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
}
