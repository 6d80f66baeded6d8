/*
 * Fetches a virtual card's cvx, expiration date and PAN from a GraphQL server, using a single
 * input object as the only variable. The query object gives the Apollo client its document,
 * variables, operation id and name. The client then sends them through composeRequestBody, and
 * parse turns the reply into Data and GetVirtualCardDetails through their invoke factories.
 * Marshallers write a built Data back out through the same RESPONSE_FIELDS arrays, so each array's
 * index order must match the reader and the writer that use it.
 */
package fr.caldetro.android.customerarea.core.network.requests.card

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

import fr.caldetro.android.customerarea.core.network.requests.type.GetVirtualCardDetailsQuery

import okio.Buffer
import okio.BufferedSource
import okio.ByteString

import java.io.IOException

data class VirtualCardDetailsQuery(
    val input: GetVirtualCardDetailsQuery
) : Query<VirtualCardDetailsQuery.Data, VirtualCardDetailsQuery.Data, Operation.Variables> {
    /**
     * Built once per instance and kept out of Java serialization; valueMap exposes input under the
     * key "input", which must match $input in QUERY_DOCUMENT.
     */
    @Transient private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap() = mapOf("input" to input)

        // Writes input as a nested object using that type's own marshaller.
        override fun marshaller() = InputFieldMarshaller { writer ->
            writer.writeObject("input", input.marshaller())
        }
    }

    override fun queryDocument() = QUERY_DOCUMENT

    override fun variables() = variables

    /**
     * Returns a new mapper on each call, which hands the reader to Data.invoke.
     */
    override fun responseFieldMapper() = object : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data = Data(responseReader)
    }

    /**
     * Every parse overload ends here: the ByteString variants wrap the bytes in an okio Buffer,
     * and the variants without adapters use ScalarTypeAdapters.DEFAULT.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(source: BufferedSource) = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString) = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Passes autoPersistQueries false and withQueryDocument true, so the full document text goes
     * in the body.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
        this,
        false,
        true,
        scalarTypeAdapters
    )

    override fun composeRequestBody() = OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    /**
     * Lets the caller choose whether to use persisted queries and whether to include the document
     * text.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    override fun operationId() = OPERATION_ID

    override fun name() = OPERATION_NAME

    /**
     * Data is both the response type and the wrapped type, so it is returned unchanged.
     */
    override fun wrapData(data: Data?) = data

    /**
     * getVirtualCardDetails may be null because its field is declared nullable; the marshaller
     * then writes a null object.
     */
    data class Data(
        val getVirtualCardDetails: GetVirtualCardDetails?
    ) : Operation.Data {
        override fun marshaller() = ResponseFieldMarshaller { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], getVirtualCardDetails?.marshaller())
        }

        companion object {
            /**
             * The arguments map marks the field's input argument as the operation variable named
             * input, not a literal value.
             */
            @JvmField
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "getVirtualCardDetails",
                    "getVirtualCardDetails",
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

            fun Mapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
                override fun map(responseReader: ResponseReader): Data = Data(responseReader)
            }

            /**
             * Reads the object field and builds GetVirtualCardDetails from the nested reader that
             * readObject hands over.
             */
            operator fun invoke(reader: ResponseReader) = Data(
                reader.readObject<GetVirtualCardDetails>(RESPONSE_FIELDS[0]) { reader2 ->
                    GetVirtualCardDetails(reader2)
                }
            )
        }
    }

    /**
     * __typename defaults to the result type name, so instances built in code still carry it.
     */
    data class GetVirtualCardDetails(
        val __typename: String = "GetVirtualCardDetailsQueryResult",
        val cvx: String,
        val virtualCardExpirationDate: String,
        val virtualCardPan: String
    ) {
        /**
         * Writes the fields in the same index order as RESPONSE_FIELDS.
         */
        fun marshaller() = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], cvx)
            writer.writeString(RESPONSE_FIELDS[2], virtualCardExpirationDate)
            writer.writeString(RESPONSE_FIELDS[3], virtualCardPan)
        }

        companion object {
            /**
             * All four fields are declared non-optional strings; indexes 0 to 3 are shared by
             * invoke and the marshaller.
             */
            @JvmField
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("cvx", "cvx", null, false, null),
                ResponseField.forString("virtualCardExpirationDate", "virtualCardExpirationDate", null, false, null),
                ResponseField.forString("virtualCardPan", "virtualCardPan", null, false, null)
            )

            fun Mapper(): ResponseFieldMapper<GetVirtualCardDetails> = object : ResponseFieldMapper<GetVirtualCardDetails> {
                override fun map(responseReader: ResponseReader): GetVirtualCardDetails = GetVirtualCardDetails(responseReader)
            }

            /**
             * Each !! throws NullPointerException if the reader returns null for that field, so a
             * reply missing any of the four values fails parsing.
             */
            operator fun invoke(reader: ResponseReader) = GetVirtualCardDetails(
                reader.readString(RESPONSE_FIELDS[0])!!, // __typename
                reader.readString(RESPONSE_FIELDS[1])!!, // cvx
                reader.readString(RESPONSE_FIELDS[2])!!, // virtualCardExpirationDate
                reader.readString(RESPONSE_FIELDS[3])!! // virtualCardPan
            )
        }
    }

    companion object {
        const val OPERATION_ID = "4fee6c5a2ef773ab230a5a10e257325b343842f94fd6723daea702e4d6e6fbe7"
        /**
         * ${'$'} yields a literal dollar sign, because a bare $ would begin a Kotlin string
         * template; trimMargin removes the leading "|" and indentation before minify compacts the
         * text.
         */
        val QUERY_DOCUMENT = QueryDocumentMinifier.minify(
            """
            |query VirtualCardDetails(${'$'}input: GetVirtualCardDetailsQuery!) {
              getVirtualCardDetails(input: ${'$'}input) {
                __typename
                cvx
                virtualCardExpirationDate
                virtualCardPan
              }
            }
            """.trimMargin("|")
        )
        /**
         * The name must match the operation name in QUERY_DOCUMENT.
         */
        val OPERATION_NAME = object : OperationName {
            override fun name() = "VirtualCardDetails"
        }
    }
}
