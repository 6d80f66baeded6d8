package fr.caldetro.android.customerarea.core.network.requests.forgottencode

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser

import fr.caldetro.android.customerarea.core.network.requests.type.RecoverPwdQRcodeCommand

import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class RecoverPwdQRcodeMutation(
    val input: RecoverPwdQRcodeCommand
) : Mutation<RecoverPwdQRcodeMutation.Data, RecoverPwdQRcodeMutation.Data, Operation.Variables> {
    /**
     * Declared outside the constructor, so it plays no part in the data class's equals, hashCode
     * or copy. The key "input" matches the $input variable in QUERY_DOCUMENT.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            result["input"] = this@RecoverPwdQRcodeMutation.input
            return result
        }

        override fun marshaller(): InputFieldMarshaller {
            // The command serializes itself through its own marshaller under the same "input" key.
            return InputFieldMarshaller { writer: InputFieldWriter -> writer.writeObject("input", this@RecoverPwdQRcodeMutation.input.marshaller()) }
        }
    }

    // function to define the name of operation for the request
    override fun name(): OperationName {
        return OPERATION_NAME
    }

    // function to define the id of operation for the request
    override fun operationId(): String {
        return OPERATION_ID
    }

    // function to define the query string of operation for the request
    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    /**
     * Data and the wrapped type are the same class, so no conversion is needed.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun variables(): Operation.Variables {
        return this.variables
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper { responseReader -> Data.invoke(responseReader) }
    }

    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // The bytes are copied into an okio Buffer so that all parsing goes through the
        // BufferedSource overload.
        return parse(Buffer().write(byteString), scalarTypeAdapters)
    }

    override fun parse(source: BufferedSource): Response<Data> {
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    override fun parse(byteString: ByteString): Response<Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        // Both default overloads disable automatic persisted queries and always send the full
        // document.
        return OperationRequestBodyComposer.compose(operation = this, autoPersistQueries = false, withQueryDocument = true, scalarTypeAdapters = scalarTypeAdapters)
    }

    override fun composeRequestBody(): ByteString {
        return OperationRequestBodyComposer.compose(operation = this, autoPersistQueries = false, withQueryDocument = true, scalarTypeAdapters = ScalarTypeAdapters.DEFAULT)
    }

    /**
     * Only this overload lets a caller choose persisted-query or document-less requests.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(operation = this, autoPersistQueries = autoPersistQueries, withQueryDocument = withQueryDocument, scalarTypeAdapters = scalarTypeAdapters)
    }


    data class Data(
        val recoverPwdQRcode: RecoverPwdQRcode?
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                    // A null result writes a null object under RESPONSE_FIELDS[0].
                    writer -> writer.writeObject(RESPONSE_FIELDS[0], this@Data.recoverPwdQRcode?.marshaller())
            }
        }

        companion object {
            /**
             * The single field passes its "input" argument as a reference to the operation
             * variable, not a literal. The true flag marks the result object as nullable.
             */
            @JvmField val RESPONSE_FIELDS = arrayOf(
                ResponseField.forObject(
                    "recoverPwdQRcode",
                    "recoverPwdQRcode",
                    mapOf("input" to
                            mapOf("kind" to "Variable",
                                "variableName" to "input")),
                    true,
                    null
                )
            )

            operator fun invoke(reader: ResponseReader): Data {
                return Data(
                    reader.readObject<RecoverPwdQRcode>(Data.RESPONSE_FIELDS[0]) { reader -> RecoverPwdQRcode.invoke(reader) })
            }
        }
    }

    /**
     * __typename defaults to the schema type name for locally built instances. Parsed values
     * replace it.
     */
    data class RecoverPwdQRcode(
        val __typename: String = "RecoverPwdQRcodeCommandResult",
        val token: String,
        val codeRecup: String,
        val civilite: String?,
        val nom: String?,
        val prenom: String?,
        val raisonSociale: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(Companion.RESPONSE_FIELDS[0], this@RecoverPwdQRcode.__typename)
                writer.writeString(Companion.RESPONSE_FIELDS[1], this@RecoverPwdQRcode.token)
                writer.writeString(Companion.RESPONSE_FIELDS[2], this@RecoverPwdQRcode.codeRecup)
                writer.writeString(Companion.RESPONSE_FIELDS[3], this@RecoverPwdQRcode.civilite)
                writer.writeString(Companion.RESPONSE_FIELDS[4], this@RecoverPwdQRcode.nom)
                writer.writeString(Companion.RESPONSE_FIELDS[5], this@RecoverPwdQRcode.prenom)
                writer.writeString(Companion.RESPONSE_FIELDS[6], this@RecoverPwdQRcode.raisonSociale)
            }
        }

        companion object {
            /**
             * Order matters: marshaller and invoke address these by index, so indices 0 to 6 must
             * stay aligned with the constructor. Indices 0 to 2 are non-null and 3 to 6 are
             * nullable.
             */
            @JvmField val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("token", "token", null, false, null),
                ResponseField.forString("codeRecup", "codeRecup", null, false, null),
                ResponseField.forString("civilite", "civilite", null, true, null),
                ResponseField.forString("nom", "nom", null, true, null),
                ResponseField.forString("prenom", "prenom", null, true, null),
                ResponseField.forString("raisonSociale", "raisonSociale", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): RecoverPwdQRcode {
                // The !! on the first three reads throws NullPointerException when __typename,
                // token or codeRecup is absent or null. The last four may be null.
                return RecoverPwdQRcode(
                    reader.readString(Companion.RESPONSE_FIELDS[0])!!,
                    reader.readString(Companion.RESPONSE_FIELDS[1])!!,
                    reader.readString(Companion.RESPONSE_FIELDS[2])!!,
                    reader.readString(Companion.RESPONSE_FIELDS[3]),
                    reader.readString(Companion.RESPONSE_FIELDS[4]),
                    reader.readString(Companion.RESPONSE_FIELDS[5]),
                    reader.readString(Companion.RESPONSE_FIELDS[6])
                )
            }
        }
    }

    companion object {
        /**
         * Returned by operationId() and kept alongside QUERY_DOCUMENT.
         */
        const val OPERATION_ID: String = "0105f611174d9bc92ff0087e0b362dd70478137a9030f61c3a8b3c7acd7748bf"
        /**
         * Minified once when the companion loads. The \$ escapes stop Kotlin string templating so
         * the GraphQL variable stays literal.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "mutation RecoverPwdQRcode(\$input: RecoverPwdQRcodeCommand!) {\n  recoverPwdQRcode(input: \$input) {\n    __typename\n    token\n    codeRecup\n    civilite\n    nom\n    prenom\n    raisonSociale\n  }\n}"
        )

        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "RecoverPwdQRcode"
            }
        }
    }
}
