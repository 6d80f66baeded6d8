/*
 * Wraps one GraphQL query that sends a single input object to the unenrollMobilePayment field and
 * reads the result back as an untyped custom scalar. The input reaches the request through an
 * Operation.Variables object, both as a map and as a marshaller that writes it under the "input"
 * name the query document declares. Request bodies are built by OperationRequestBodyComposer from
 * this operation. Response bytes go through SimpleOperationResponseParser, which calls
 * responseFieldMapper and so Data.invoke to fill the one field. All the parse and
 * composeRequestBody overloads lead to those same two calls, using ScalarTypeAdapters.DEFAULT when
 * no adapters are given.
 */
package fr.caldetro.android.customerarea.core.network.requests.mobilepayment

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

import fr.caldetro.android.customerarea.core.network.requests.type.CustomType

import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class UnenrollMobilePaymentQuery(
    val input: fr.caldetro.android.customerarea.core.network.requests.type.UnenrollMobilePaymentQuery
) : Query<UnenrollMobilePaymentQuery.Data, UnenrollMobilePaymentQuery.Data, Operation.Variables> {

    /**
     * As a data class, equality and hashCode come only from the constructor property, so this
     * derived variables object never affects them.
     */
    @Transient
    private val variables = object : Operation.Variables() {
        // The map key must match the $input variable in QUERY_DOCUMENT, or the server sees the
        // argument as missing.
        override fun valueMap(): Map<String, Any> = mapOf("input" to input)
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
            writer.writeObject("input", input.marshaller())
        }
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> =
        ResponseFieldMapper { responseReader -> Data.invoke(responseReader) }

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    /**
     * The parser gets this operation itself, so it uses responseFieldMapper and Data.invoke to
     * build the result.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    /**
     * The ByteString is copied into a Buffer so it can reuse the BufferedSource overload.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Sends the full query text and turns automatic persisted queries off.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer
            .compose(
                operation = this,
                autoPersistQueries = false,
                withQueryDocument = true,
                scalarTypeAdapters = scalarTypeAdapters
            )

    override fun composeRequestBody(): ByteString = OperationRequestBodyComposer
        .compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
        )

    /**
     * Both flags go to the composer unchanged.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = autoPersistQueries,
        withQueryDocument = withQueryDocument,
        scalarTypeAdapters = scalarTypeAdapters
    )

    override fun operationId(): String = OPERATION_ID

    /**
     * The field is typed Any? because it is mapped to CustomType.VOID and declared optional, so a
     * null value is accepted.
     */
    data class Data(val unenrollMobilePayment: Any?) : Operation.Data {
        override fun marshaller() = ResponseFieldMarshaller { writer ->
            writer.writeCustom(RESPONSE_FIELDS[0] as ResponseField.CustomTypeField, unenrollMobilePayment)
        }

        companion object {
            /**
             * The arguments map binds the field's input argument to the operation variable named
             * input rather than to a literal value.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forCustomType(
                    "unenrollMobilePayment", "unenrollMobilePayment", mapOf<String, Any>(
                        "input" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "input"
                        )
                    ), true, CustomType.VOID, null
                )
            )

            /**
             * Reads entry 0, the same entry the marshaller writes, so reading and writing stay
             * symmetric.
             */
            operator fun invoke(reader: ResponseReader) = Data(
                unenrollMobilePayment = reader
                    .readCustomType(RESPONSE_FIELDS[0] as ResponseField.CustomTypeField)
            )


            /**
             * Gives the same result as the outer responseFieldMapper, for callers that need a
             * mapper for Data alone.
             */
            fun Mapper() = ResponseFieldMapper<Data> { responseReader ->
                invoke(responseReader)
            }
        }
    }

    /**
     * Data is both the operation's data and its wrapped type, so it is returned unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    companion object {
        /**
         * Built once per class load; ${"$"} writes a literal dollar sign so Kotlin does not treat
         * $input as a string template.
         */
        val QUERY_DOCUMENT = QueryDocumentMinifier.minify(
            """
            |query UnenrollMobilePayment(${"$"}input: UnenrollMobilePaymentQuery!) {
            |  unenrollMobilePayment(input: ${"$"}input)
            |}
            """.trimMargin()
        )

        val OPERATION_NAME = object : OperationName {
            override fun name(): String = "UnenrollMobilePayment"
        }

        /**
         * Returned as-is by operationId().
         */
        const val OPERATION_ID = "d8091571ac52e7fee62820522ad80d43d5cdc586fd5c3ba10c2a453149b77c4e"
    }
}
