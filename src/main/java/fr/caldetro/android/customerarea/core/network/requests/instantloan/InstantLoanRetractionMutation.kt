/*
 * Defines a GraphQL mutation that sends one ExecuteInstantLoanRetractionQuery input and reads back
 * the result's __typename and status through the Apollo Android runtime. Apollo takes the query
 * document, name, id and variables from it to compose the request body, then passes the response
 * bytes to parse. Parsing goes through SimpleOperationResponseParser and the field mapper, so
 * Data.invoke and ExecuteInstantLoanRetraction.invoke build typed objects from the reader. The
 * marshallers use the same field arrays to write those objects back out.
 */
package fr.caldetro.android.customerarea.core.network.requests.instantloan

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

import fr.caldetro.android.customerarea.core.network.requests.type.ExecuteInstantLoanRetractionQuery

import java.io.IOException

import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * input is the only constructor property, so two mutations with equal inputs are equal; wrapped
 * data has the same Data type, so wrapData returns its argument unchanged.
 */
data class InstantLoanRetractionMutation(
    val input: ExecuteInstantLoanRetractionQuery,
) : Mutation<InstantLoanRetractionMutation.Data, InstantLoanRetractionMutation.Data, Operation.Variables> {

    override fun operationId(): String = OPERATION_ID
    override fun queryDocument(): String = QUERY_DOCUMENT
    override fun name(): OperationName = OPERATION_NAME

    override fun wrapData(data: Data?): Data? = data

    override fun variables(): Operation.Variables = variables

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

    /**
     * The other parse overloads all end here: byte strings are written into an okio Buffer, and
     * the overloads without adapters pass ScalarTypeAdapters.DEFAULT.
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
     * The flags false and true turn off automatic persisted queries and put the full query
     * document in the body; only the three-argument overload lets a caller choose otherwise.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters,
    ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    /**
     * valueMap reads input each time it is called and returns a new mutable map with the single
     * "input" entry.
     */
    @Transient
    private val variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any?> {
            return mutableMapOf<String, Any?>().apply {
                this["input"] = this@InstantLoanRetractionMutation.input
            }
        }

        override fun marshaller(): InputFieldMarshaller {
            // Writes the input under the same "input" name that the query document declares, and
            // leaves its fields to the input type's own marshaller.
            return InputFieldMarshaller { writer -> writer.writeObject("input", input.marshaller()) }
        }
    }

    companion object {
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String { return "InstantLoanRetraction" }
        }

        const val OPERATION_ID: String = "d457d946a0c18cd05ffb7676c44564e896e098a7929d10eb707ef144f2b79566"

        /**
         * ${'$'} keeps a literal $input in the Kotlin raw string, so the $ is not taken as a
         * template; the minifier then collapses the whitespace.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
            mutation InstantLoanRetraction(${'$'}input: ExecuteInstantLoanRetractionQuery!) {
              executeInstantLoanRetraction(input: ${'$'}input) {
                __typename
                status
              }
            }
            """.trimIndent())
    }

    data class Data(
        val executeInstantLoanRetraction: ExecuteInstantLoanRetraction?,
    ) : Operation.Data {

        companion object {
            /**
             * The single field is declared nullable (true) and takes its input argument from the
             * operation variable named "input", which matches the document.
             */
            val RESPONSE_FIELDS = arrayOf<ResponseField>(
                ResponseField.forObject("executeInstantLoanRetraction", "executeInstantLoanRetraction",
                    mapOf("input" to mapOf<String, Any>("kind" to "Variable", "variableName" to "input")), true, null)
            )

            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

            /**
             * readObject gives null when the server returns null for the field, so
             * executeInstantLoanRetraction becomes null instead of failing.
             */
            operator fun invoke(reader: ResponseReader): Data {
                return Data(
                    reader.readObject(RESPONSE_FIELDS[0]) {
                        ExecuteInstantLoanRetraction(it)
                    }
                )
            }
        }

        /**
         * When the result is null, the safe call writes a null object.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller{
            writer -> writer.writeObject(RESPONSE_FIELDS[0], executeInstantLoanRetraction?.marshaller())
        }

    }

    /**
     * The default __typename applies only when the object is built directly; parsing always passes
     * the value read from the response.
     */
    data class ExecuteInstantLoanRetraction(
        val __typename: String = "RetractionResult",
        val status: String,
    ) {

        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], status)
        }

        companion object {
            val RESPONSE_FIELDS = arrayOf<ResponseField>(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("status", "status", null, false, null)
            )

            fun Mapper(): ResponseFieldMapper<ExecuteInstantLoanRetraction> =
                ResponseFieldMapper { ExecuteInstantLoanRetraction(it) }

            /**
             * Both fields are declared non-nullable, and !! turns a missing value into a
             * NullPointerException while parsing.
             */
            operator fun invoke(reader: ResponseReader): ExecuteInstantLoanRetraction {
                return ExecuteInstantLoanRetraction(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readString(RESPONSE_FIELDS[1])!!
                )
            }
        }
    }

}
