/*
 * Defines a GraphQL query for the Apollo client that sends one input object and reads back a
 * result carrying an SSO token and an agency code. The query object supplies the document text,
 * the operation id, the operation name and the variables. Every parse overload ends in
 * SimpleOperationResponseParser, which builds Data through responseFieldMapper; Data then builds
 * the nested result through its own invoke. The marshallers work the other way, writing each field
 * at the index where its RESPONSE_FIELDS array declares it, so readers and writers must keep the
 * same order.
 */
package fr.caldetro.android.customerarea.core.network.requests.synthesis.account

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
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
import fr.caldetro.android.customerarea.core.network.requests.type.GetMinorOpeningAccountAccessQuery
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class MinorOpeningAccountAccessQuery(val input: GetMinorOpeningAccountAccessQuery) : Query<MinorOpeningAccountAccessQuery.Data, MinorOpeningAccountAccessQuery.Data, Operation.Variables> {
    /**
     * Returns the private variables object declared below, which is built when the query is
     * constructed from the current input.
     */
    override fun variables(): Operation.Variables = variables

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper { responseReader -> Data(responseReader) }
    }

    /**
     * Returns the data unchanged, because the parsed type and the exposed type are the same Data
     * class.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun operationId(): String {
        return OPERATION_ID
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    override fun name(): OperationName = OPERATION_NAME

    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // Copies the bytes into a new Buffer so the BufferedSource overload can do the parsing.
        return parse(Buffer().write(byteString), scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> {
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        // The flags turn automatic persisted queries off and include the query document, following
        // the parameter order of the three-argument overload below.
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    override fun composeRequestBody(): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    /**
     * Marked transient so Java serialization of this data class skips the anonymous variables
     * object; only input and derived members remain.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            // The key "input" must match the $input variable in QUERY_DOCUMENT and the
            // variableName in Data's field arguments.
            result["input"] = input
            return result
        }

        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller { writer ->
                writer.writeObject("input", input.marshaller())
            }
        }
    }

    data class Data(val getMinorOpeningAccountAccess: GetMinorOpeningAccountAccess?) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                // Writes null when there is no result, matching the field being declared optional.
                it.writeObject(RESPONSE_FIELDS[0], getMinorOpeningAccountAccess?.marshaller())
            }
        }

        companion object {
            /**
             * The argument map binds the field's input argument to the operation variable "input".
             * The true flag marks the field as optional, so a null result is allowed.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "getMinorOpeningAccountAccess", "getMinorOpeningAccountAccess",
                    mapOf(
                        "input" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "input"
                        )
                    ), true, null
                )
            )

            /**
             * Reads the one top-level field and delegates the nested object to
             * GetMinorOpeningAccountAccess's invoke. A null field leaves
             * getMinorOpeningAccountAccess null.
             */
            operator fun invoke(responseReader: ResponseReader): Data = Data(
                getMinorOpeningAccountAccess = (responseReader.readObject(RESPONSE_FIELDS[0]) { reader ->
                    GetMinorOpeningAccountAccess(reader)
                })
            )

            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }
        }
    }

    /**
     * Result object of the query. Its three string fields are all required, and __typename
     * defaults to "GetMinorOpeningAccountAccessResult" when built by hand.
     */
    data class GetMinorOpeningAccountAccess(
        val __typename: String = "GetMinorOpeningAccountAccessResult",
        val ssoToken: String,
        val agencyCode: String
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                it.writeString(RESPONSE_FIELDS[0], __typename)
                it.writeString(RESPONSE_FIELDS[1], ssoToken)
                it.writeString(RESPONSE_FIELDS[2], agencyCode)
            }
        }

        companion object {
            /**
             * Index order here fixes the order used by both invoke and marshaller: 0 is
             * __typename, 1 is ssoToken, 2 is agencyCode.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("ssoToken", "ssoToken", null, false, null),
                ResponseField.forString("agencyCode", "agencyCode", null, false, null)
            )

            /**
             * Each field is declared non-optional, and !! throws a NullPointerException if the
             * response lacks any of the three strings.
             */
            operator fun invoke(responseReader: ResponseReader): GetMinorOpeningAccountAccess = GetMinorOpeningAccountAccess(
                __typename = responseReader.readString(RESPONSE_FIELDS[0])!!,
                ssoToken = responseReader.readString(RESPONSE_FIELDS[1])!!,
                agencyCode = responseReader.readString(RESPONSE_FIELDS[2])!!
            )

            fun Mapper(): ResponseFieldMapper<GetMinorOpeningAccountAccess> =
                ResponseFieldMapper { GetMinorOpeningAccountAccess(it) }
        }
    }

    companion object {
        /**
         * Returned by operationId(), so it identifies this operation to the request composer
         * alongside the document.
         */
        const val OPERATION_ID: String =
            "56c597730068a7537a602d5924951f37d2c5859b37d5527aded491f0cefd37bf"
        /**
         * Minified once when the companion is initialized. ${'$'} places a literal dollar sign in
         * the raw string so $input is not treated as Kotlin interpolation.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """
            query MinorOpeningAccountAccess(${'$'}input: GetMinorOpeningAccountAccessQuery!) {
              getMinorOpeningAccountAccess(input: ${'$'}input) {
                __typename
                ssoToken
                agencyCode
              }
            }
            """.trimIndent()
        )
        /**
         * The name "MinorOpeningAccountAccess" matches the operation name declared in
         * QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName =
            object : OperationName {
                override fun name(): String {
                    return "MinorOpeningAccountAccess"
                }
            }
    }
}
