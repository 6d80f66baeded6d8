/*
 * Builds a GraphQL query that asks the server for one trusted device's friendly name and
 * enrollment date, given a GetTrustedDeviceInformationQuery input. On the way out, the input is
 * exposed through variables and serialized alongside the query text by
 * OperationRequestBodyComposer. On the way in, every parse overload ends in
 * SimpleOperationResponseParser, which uses responseFieldMapper to build Data. Data then reads the
 * nullable getTrustedDeviceInformation object through GetTrustedDeviceInformation.invoke. Each
 * RESPONSE_FIELDS array is read and written by index, so the indices in invoke and marshaller must
 * stay aligned with the array order.
 */
package fr.caldetro.android.customerarea.core.network.requests.enrollment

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
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser

import fr.caldetro.android.customerarea.core.network.requests.type.GetTrustedDeviceInformationQuery

import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * As a data class, two queries with equal input values compare equal and share the same hashCode.
 */
data class TrustedDeviceInformationQuery(
    val input: GetTrustedDeviceInformationQuery
) : Query<TrustedDeviceInformationQuery.Data, TrustedDeviceInformationQuery.Data, Operation.Variables> {

    companion object {
        const val OPERATION_ID: String =
            "8cb165009fb130718908970542693ec9b72bf746be5bdacacf7e8052a5ac740a"
        /**
         * The query text is minified once, when the companion initializes. ${'$'} emits a literal
         * dollar sign so that $input stays a GraphQL variable instead of becoming Kotlin string
         * interpolation.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "query TrustedDeviceInformation(${'$'}input: GetTrustedDeviceInformationQuery!) {\n"
            + "  getTrustedDeviceInformation(input: ${'$'}input) {\n"
            + "    __typename\n"
            + "    friendlyName\n"
            + "    enrollmentDate\n"
            + "  }\n"
            + "}"
        )
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "TrustedDeviceInformation"
        }
    }

    /**
     * Uses the defaults: the query document is included, automatic persisted queries are off, and
     * scalars are handled by ScalarTypeAdapters.DEFAULT.
     */
    override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = false,
        withQueryDocument = true,
        scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
    )


    /**
     * Same as the parameterless overload, except that scalars are serialized with the caller's
     * adapters.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = scalarTypeAdapters
        )


    /**
     * Lets the caller choose whether to enable persisted queries and whether to send the document
     * text; the other two overloads hard-code those choices.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString =
        OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = autoPersistQueries,
            withQueryDocument = withQueryDocument,
            scalarTypeAdapters = scalarTypeAdapters
        )


    override fun name(): OperationName = OPERATION_NAME

    override fun operationId(): String {
        return OPERATION_ID
    }

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = variables

    @Transient
    val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            // The key "input" must match the $input variable declared in QUERY_DOCUMENT and the
            // variableName argument in Data.RESPONSE_FIELDS.
            result["input"] = input
            return result
        }

        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
            writer.writeObject("input", input.marshaller())
        }
    }


    /**
     * When no adapters are given, parsing falls back to ScalarTypeAdapters.DEFAULT.
     */
    override fun parse(source: BufferedSource): Response<Data> =
        parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): Response<Data> =
        parse(byteString, ScalarTypeAdapters.DEFAULT)

    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
        Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the bytes into a fresh okio Buffer, so ByteString input follows the same
     * BufferedSource path as the other overloads.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
        Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)


    override fun responseFieldMapper(): ResponseFieldMapper<Data> =
        ResponseFieldMapper<Data> { responseReader -> Data.invoke(responseReader) }


    /**
     * Data already serves as the result type, so it is returned unchanged, including null.
     */
    override fun wrapData(data: Data?): Data? = data

    data class Data(val getTrustedDeviceInformation: GetTrustedDeviceInformation?) : Operation.Data {

        override fun marshaller(): ResponseFieldMarshaller =
            ResponseFieldMarshaller { writer ->
                writer.writeObject(
                    RESPONSE_FIELDS[0],
                    getTrustedDeviceInformation?.marshaller()
                )
            }

        companion object {
            /**
             * The argument map binds the field's input argument to the operation variable named
             * input. The true flag marks the field optional, so a null result yields Data whose
             * getTrustedDeviceInformation is null.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "getTrustedDeviceInformation",
                    "getTrustedDeviceInformation",
                    mapOf(
                        "input" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "input"
                        )
                    ),
                    true, null
                )
            )

            /**
             * readObject calls the lambda only when the object is present, handing it a reader
             * scoped to the nested fields.
             */
            operator fun invoke(reader: ResponseReader): Data = Data(
                getTrustedDeviceInformation = reader.readObject<GetTrustedDeviceInformation>(
                    RESPONSE_FIELDS[0]
                ) { reader ->
                    GetTrustedDeviceInformation.invoke(reader)
                }
            )

            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper<Data> { responseReader ->
                Data.invoke(responseReader)
            }
        }
    }


    /**
     * __typename defaults to GetTrustedDeviceInformationResult only when an instance is built
     * directly; a parsed instance keeps the server's value.
     */
    data class GetTrustedDeviceInformation(
        val __typename: String = "GetTrustedDeviceInformationResult",
        val friendlyName: String?,
        val enrollmentDate: String?
    ) {

        fun marshaller(): ResponseFieldMarshaller =
            ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // A null friendlyName or enrollmentDate is written as an explicit null, which
                // matches their optional flags.
                writer.writeString(RESPONSE_FIELDS[1], friendlyName)
                writer.writeString(RESPONSE_FIELDS[2], enrollmentDate)
            }

        companion object {
            /**
             * Only __typename is flagged non-optional. enrollmentDate is read as a plain string
             * and is not parsed into a date type.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("friendlyName", "friendlyName", null, true, null),
                ResponseField.forString("enrollmentDate", "enrollmentDate", null, true, null)
            )

            /**
             * Invoked by Data.invoke with a reader already positioned inside the
             * getTrustedDeviceInformation object.
             */
            operator fun invoke(reader: ResponseReader): GetTrustedDeviceInformation =
                GetTrustedDeviceInformation(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    friendlyName = reader.readString(RESPONSE_FIELDS[1]),
                    enrollmentDate = reader.readString(RESPONSE_FIELDS[2])
                )

            /**
             * Wraps invoke in a ResponseFieldMapper, so this type can be mapped without going
             * through Data.
             */
            fun Mapper(): ResponseFieldMapper<GetTrustedDeviceInformation> =
                ResponseFieldMapper<GetTrustedDeviceInformation> { responseReader ->
                    GetTrustedDeviceInformation.invoke(responseReader)
                }
        }
    }
}
