/*
 * Describes one GraphQL query for the Apollo client. It carries a VerifyTermsOfUseQuery input,
 * supplies the query text, name and identifier, and sends the input as the variable named input.
 * Request bodies are built by OperationRequestBodyComposer with this object as the operation.
 * Responses go through SimpleOperationResponseParser, which calls responseFieldMapper to build
 * Data; Data in turn reads its nested object through the RESPONSE_FIELDS arrays. The reading and
 * writing code share those arrays, so each index used in a reader or marshaller must match the
 * field's position in its array.
 */
package fr.caldetro.android.customerarea.core.network.requests.authentication

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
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
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import fr.caldetro.android.customerarea.core.network.requests.type.VerifyTermsOfUseQuery
import java.io.IOException
import java.util.LinkedHashMap
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class GetVerifyTermsOfUseQuery(val input: VerifyTermsOfUseQuery) : Query<GetVerifyTermsOfUseQuery.Data, GetVerifyTermsOfUseQuery.Data, Operation.Variables> {
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Maps the variable name used in QUERY_DOCUMENT ($input) to the input object; the
        // LinkedHashMap holds this single entry.
        override fun valueMap(): Map<String, Any> {
            val result = LinkedHashMap<String, Any>()
            result["input"] = input
            return result
        }

        // Writes the input as a nested object under the key input by delegating to the input
        // type's own marshaller, so this key must match the variable name in the query text.
        override fun marshaller(): InputFieldMarshaller {
            return object : InputFieldMarshaller {
                @Throws(IOException::class)
                override fun marshal(writer: InputFieldWriter) {
                    writer.writeObject("input", input.marshaller())
                }
            }
        }
    }

    override fun operationId(): String = OPERATION_ID

    override fun name(): OperationName = OPERATION_NAME

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = variables

    /**
     * Every parse overload ends here: the parser hands the root reader to this mapper, which
     * builds Data through Data.invoke.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

    /**
     * Data is already the exposed type, so wrapping returns the same object, including null.
     */
    override fun wrapData(data: Data?): Data? = data

    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the bytes into an okio Buffer so that the BufferedSource overload does the actual
     * parsing; the overloads without adapters below use ScalarTypeAdapters.DEFAULT and follow the
     * same path.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Both default overloads pass autoPersistQueries false and withQueryDocument true, so the body
     * carries the full query text; the three-argument overload lets the caller choose both flags.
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
     * verifyTermsOfUse is null when the response carries null for that field, which
     * RESPONSE_FIELDS permits by marking it nullable.
     */
    data class Data(val verifyTermsOfUse: VerifyTermsOfUse?) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    // A null result passes a null marshaller, mirroring the optional read in
                    // invoke.
                    writer.writeObject(RESPONSE_FIELDS[0], verifyTermsOfUse?.marshaller())
                }
            }
        }

        companion object {
            operator fun invoke(reader: ResponseReader): Data {
                val verifyTermsOfUse: VerifyTermsOfUse? =
                    reader.readObject<VerifyTermsOfUse>(RESPONSE_FIELDS[0]) { VerifyTermsOfUse(it) }

                return Data(verifyTermsOfUse)
            }

            /**
             * Declares the verifyTermsOfUse field with its argument input bound to the query
             * variable input; true marks the field nullable.
             */
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forObject(
                    "verifyTermsOfUse",
                    "verifyTermsOfUse",
                    mapOf("input" to mapOf("kind" to "Variable", "variableName" to "input")),
                    true, null
                )
            )

            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }
        }
    }

    /**
     * __typename defaults to VerifyTermsOfUseResult only when the object is constructed directly;
     * invoke always passes the value read from the response.
     */
    data class VerifyTermsOfUse(
        val __typename: String = "VerifyTermsOfUseResult",
        val display: Boolean,
        val url: String?,
        val content: String?,
        val version: String?
    ) {
        /**
         * Writes the fields in the same order and at the same indexes as RESPONSE_FIELDS below, so
         * a new field must be added to both at the same position.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], __typename)
                    writer.writeBoolean(RESPONSE_FIELDS[1], display)
                    writer.writeString(RESPONSE_FIELDS[2], url)
                    writer.writeString(RESPONSE_FIELDS[3], content)
                    writer.writeString(RESPONSE_FIELDS[4], version)
                }
            }
        }

        companion object {
            operator fun invoke(reader: ResponseReader): VerifyTermsOfUse {
                // __typename and display are declared non-null in RESPONSE_FIELDS, so !! throws a
                // NullPointerException if the response omits them or sends null; url, content and
                // version stay nullable.
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val display = reader.readBoolean(RESPONSE_FIELDS[1])!!
                val url = reader.readString(RESPONSE_FIELDS[2])
                val content = reader.readString(RESPONSE_FIELDS[3])
                val version = reader.readString(RESPONSE_FIELDS[4])

                return VerifyTermsOfUse(__typename, display, url, content, version)
            }

            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forBoolean("display", "display", null, false, null),
                ResponseField.forString("url", "url", null, true, null),
                ResponseField.forString("content", "content", null, true, null),
                ResponseField.forString("version", "version", null, true, null)
            )

            fun Mapper(): ResponseFieldMapper<VerifyTermsOfUse> = ResponseFieldMapper { VerifyTermsOfUse(it) }
        }
    }

    companion object {
        const val OPERATION_ID = "af2a1509ac4b8ddce9a1faf16838367fd6fba87ebc2223fbf8d1d0908b294eb5"
        /**
         * Minified once when the companion object loads; the variable type VerifyTermsOfUseQuery!
         * is non-null, matching the non-null constructor property input.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "query GetVerifyTermsOfUse(\$input: VerifyTermsOfUseQuery!) {\n" +
                "  verifyTermsOfUse(input: \$input) {\n" +
                "    __typename\n" +
                "    display\n" +
                "    url\n" +
                "    content\n" +
                "    version\n" +
                "  }\n" +
                "}"
            )
        /**
         * The returned name must match the operation name written in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "GetVerifyTermsOfUse"
        }
    }
}
