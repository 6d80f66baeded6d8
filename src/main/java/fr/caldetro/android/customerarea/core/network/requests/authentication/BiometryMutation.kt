/*
 * Defines an Apollo GraphQL mutation that sends one BiometryQuery value as the variable "input"
 * and reads back the __typename and status of the returned biometry object. Outgoing,
 * composeRequestBody hands this operation to OperationRequestBodyComposer, which draws on
 * queryDocument, variables, name and operationId. Incoming, every parse overload ends in
 * SimpleOperationResponseParser, which uses responseFieldMapper to build Data, and Data in turn
 * builds the nested Biometry. Each nested type lists its RESPONSE_FIELDS once, and both its reader
 * and its writer index that array by position.
 */
package fr.caldetro.android.customerarea.core.network.requests.authentication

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

import fr.caldetro.android.customerarea.core.network.requests.type.BiometryQuery
import fr.caldetro.android.customerarea.core.network.requests.type.DefaultReturnStatus

import kotlin.jvm.Transient

import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class BiometryMutation(val input: BiometryQuery) :  Mutation<BiometryMutation.Data, BiometryMutation.Data, Operation.Variables> {

    @Transient
    private val variables = object : Operation.Variables() {
        override fun marshaller(): InputFieldMarshaller {
            // The key "input" has to match the $input variable declared in QUERY_DOCUMENT, or the
            // server will not bind the value.
            return InputFieldMarshaller { writer ->
                writer.writeObject("input", input.marshaller())
            }
        }

        // Unlike the marshaller, this map holds the BiometryQuery object itself and not its
        // written fields.
        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
            this["input"] = input
        }
    }

    /**
     * The "DefaultReturn" default only applies when a Biometry is built by hand; invoke always
     * passes the __typename read from the response.
     */
    data class Biometry(
        val __typename: String = "DefaultReturn",
        val status: DefaultReturnStatus
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // status is written as its rawValue string, the same form that invoke reads back
                // through readString.
                writer.writeString(RESPONSE_FIELDS[1], status.rawValue)
            }
        }

        companion object {
            @JvmField
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forEnum("status", "status", null, false, null)
            )

            fun Mapper(): ResponseFieldMapper<Biometry> {
                return ResponseFieldMapper { reader ->
                    invoke(reader)
                }
            }

            /**
             * Both fields are declared non-optional (the false argument), so a missing value
             * throws at the !! instead of yielding a Biometry with nulls.
             */
            @Suppress("UNCHECKED_CAST")
            operator fun invoke(reader: ResponseReader): Biometry {
                return Biometry(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    status = reader.readString(RESPONSE_FIELDS[1])!!.let { DefaultReturnStatus.safeValueOf(it) }
                )
            }
        }
    }

    data class Data(
        val biometry: Biometry?
    ): Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeObject(RESPONSE_FIELDS[0], biometry?.marshaller())
            }
        }

        /**
         * The forObject entry below is declared optional (true) and carries an arguments map that
         * binds the biometry field's input argument to the operation variable "input".
         */
        companion object {
            @JvmField
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forObject(
                    "biometry",
                    "biometry",
                    mapOf("input" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "input"
                    )),
                    true,
                    null
                )
            )

            fun Mapper(): ResponseFieldMapper<Data> {
                return ResponseFieldMapper { reader ->
                    invoke(reader)
                }
            }

            /**
             * readObject hands the lambda a reader scoped to the nested object; when the field is
             * null, the result is Data(biometry = null).
             */
            operator fun invoke(reader: ResponseReader): Data {
                return Data(
                    biometry = reader.readObject<Biometry>(RESPONSE_FIELDS[0]) { reader ->
                        Biometry.invoke(reader)
                    }
                )
            }
        }
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    /**
     * Data serves both as the raw and as the wrapped type, so no conversion takes place.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    override fun variables(): Operation.Variables {
        return variables
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper { responseReader ->
            Data.invoke(responseReader)
        }
    }

    override fun parse(
        source: BufferedSource,
        scalarTypeAdapters: ScalarTypeAdapters
    ): Response<Data> {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    override fun parse(
        byteString: ByteString,
        scalarTypeAdapters: ScalarTypeAdapters
    ): Response<Data> {
        // The ByteString is copied into an okio Buffer so that the BufferedSource overload does
        // the real parsing.
        return parse(Buffer().write(byteString), scalarTypeAdapters)
    }

    override fun parse(source: BufferedSource): Response<Data> {
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    override fun parse(byteString: ByteString): Response<Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(): ByteString {
        return composeRequestBody(ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        // The defaults are autoPersistQueries = false and withQueryDocument = true, so this
        // overload sends the full query text.
        return composeRequestBody(false, true, scalarTypeAdapters)
    }

    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = autoPersistQueries,
            withQueryDocument = withQueryDocument,
            scalarTypeAdapters = scalarTypeAdapters
        )
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    override fun operationId(): String {
        return OPERATION_ID
    }

    companion object {
        /**
         * The \$ escapes stop Kotlin from treating $input as a string template. The minified text
         * is computed once, when the companion object is first initialised.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "mutation Biometry(" +
            "\$input: BiometryQuery!" +
            ") {\n" +
            "  biometry(input: \$input) {\n" +
            "    __typename\n" +
            "    status\n" +
            "  }\n" +
            "}"
        )
        /**
         * A fixed string constant that operationId returns unchanged.
         */
        const val OPERATION_ID: String =
            "82da3607a35315cb14ade0d806dc1f4ede40427e6c03ff6f446b1c50e9bc9896"
        /**
         * This name has to stay equal to the operation name written after "mutation" in
         * QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "Biometry"
            }
        }
    }
}
