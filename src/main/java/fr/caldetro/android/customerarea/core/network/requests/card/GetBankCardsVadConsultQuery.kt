/*
 * Defines a GraphQL query that sends one BankCardsVadQuery, under the variable name input, and
 * reads back whether a bank card's e-commerce payment option is active and eligible, plus its
 * label. A request is built from the query document, the operation id and the variables object,
 * which all come from constants or per-instance state. A response is parsed by
 * SimpleOperationResponseParser, which goes through responseFieldMapper to Data.invoke and then to
 * GetBankCardsVadConsult.invoke. The nested classes read and write their fields through the same
 * private RESPONSE_FIELDS arrays, so reading and writing use the same field order.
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

import fr.caldetro.android.customerarea.core.network.requests.type.BankCardsVadQuery

import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Query used to retrieve the e-commerce payment option state of a bank card
 */
data class GetBankCardsVadConsultQuery(val input: BankCardsVadQuery) :
    Query<GetBankCardsVadConsultQuery.Data, GetBankCardsVadConsultQuery.Data, Operation.Variables> {

    /**
     * Returns the fixed OPERATION_ID constant, which is the same for every instance whatever its
     * input.
     */
    override fun operationId(): String {
        return OPERATION_ID
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    /**
     * Identity, because this query declares Data as both its response data type and its wrapped
     * type.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    override fun variables(): Operation.Variables {
        return variables
    }

    /**
     * Creates a new mapper on each call, and it behaves the same as Data.Mapper().
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper.invoke<Data> { responseReader -> Data.invoke(responseReader) }
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    /**
     * All four parse overloads end here; the parser reads the JSON and builds Data through
     * responseFieldMapper.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // Copies the bytes into an okio Buffer so they can be read as a BufferedSource and take
        // the same path as the stream overload.
        val buffer = Buffer().write(byteString)
        return parse(buffer, scalarTypeAdapters)
    }

    /**
     * Uses the default scalar adapters, which is enough because this query has no custom scalar
     * fields.
     */
    override fun parse(source: BufferedSource): Response<Data> {
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    override fun parse(byteString: ByteString): Response<Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        // Passes false for automatic persisted queries and true to include the full query document
        // in the body.
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    override fun composeRequestBody(): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters,
    ): ByteString {
        // Lets the caller pick both flags, for example to send only the id without the document.
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    @Transient
    private val variables: Operation.Variables =
        object : Operation.Variables() {
            override fun valueMap(): Map<String, Any> {
                // The single key "input" has to match the $input variable declared in
                // QUERY_DOCUMENT.
                val res = mutableMapOf<String, Any>()
                res["input"] = input
                return res
            }

            override fun marshaller(): InputFieldMarshaller {
                // Writes input as a nested object, using the input type's own marshaller.
                return InputFieldMarshaller { writer ->
                    writer.writeObject("input", input.marshaller())
                }
            }
        }

    /**
     * Data class representing the main data object in the query response.
     *
     * This class encapsulates the outermost layer of the query response,
     * aligning with the structure expected by the GraphQL API.
     *
     * @property getBankCardsVadConsult The VAD consultation result, or null when absent.
     */
    data class Data(val getBankCardsVadConsult: GetBankCardsVadConsult?) : Operation.Data {
        /**
         * Writes a null object when the result is absent, which the optional field at index 0
         * allows.
         */
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer -> writer.writeObject(RESPONSE_FIELDS[0], getBankCardsVadConsult?.marshaller()) }
        }

        companion object {
            /**
             * The argument map marks input as a reference to the operation variable named input,
             * not a literal value.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forObject(
                    responseName = "getBankCardsVadConsult",
                    fieldName = "getBankCardsVadConsult",
                    arguments = mapOf<String, Any>(
                        "input" to mapOf<String, Any>(
                            "kind" to "Variable", "variableName" to "input"
                        )
                    ),
                    optional = true,
                    conditions = null
                )
            )

            operator fun invoke(reader: ResponseReader): Data {
                // readObject gives null for a null field, so Data can hold a missing result
                // without failing.
                return Data(reader.readObject(RESPONSE_FIELDS[0]) { reader -> GetBankCardsVadConsult.invoke(reader) })
            }

            /**
             * Same mapping as responseFieldMapper, for callers that have only the Data type.
             */
            fun Mapper(): ResponseFieldMapper<Data> {
                return ResponseFieldMapper.invoke<Data> { responseReader -> Data.invoke(responseReader) }
            }
        }
    }

    /**
     * Data class representing the result of a bank card VAD consultation.
     *
     * @property __typename The type name of the result, defaulting to "BankCardsVadResult".
     * @property isActiveEcommercePaymentOption Indicates whether the e-commerce payment option is currently active.
     * @property isEligibleEcommercePaymentOption Indicates whether the e-commerce payment option is eligible.
     * @property labelEcommercePaymentOption The label of the e-commerce payment option.
     */
    data class GetBankCardsVadConsult(
        val __typename: String = "BankCardsVadResult",
        val isActiveEcommercePaymentOption: Boolean,
        val isEligibleEcommercePaymentOption: Boolean,
        val labelEcommercePaymentOption: String
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this.__typename)
                // Each write uses the RESPONSE_FIELDS index for its field; reordering that array
                // without updating these indices would mislabel the values.
                writer.writeBoolean(RESPONSE_FIELDS[1], this.isActiveEcommercePaymentOption)
                writer.writeBoolean(RESPONSE_FIELDS[2], this.isEligibleEcommercePaymentOption)
                writer.writeString(RESPONSE_FIELDS[3], this.labelEcommercePaymentOption)
            }
        }

        companion object {
            /**
             * All four fields are marked non-optional and take no arguments.
             */
            private val RESPONSE_FIELDS = arrayOf<ResponseField>(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forBoolean("isActiveEcommercePaymentOption", "isActiveEcommercePaymentOption", null, false, null),
                ResponseField.forBoolean("isEligibleEcommercePaymentOption", "isEligibleEcommercePaymentOption", null, false, null),
                ResponseField.forString("labelEcommercePaymentOption", "labelEcommercePaymentOption", null, false, null)
            )

            /**
             * Arguments are positional in constructor order. Each !! throws if the server returns
             * null for that field, and a received __typename replaces the default.
             */
            operator fun invoke(reader: ResponseReader): GetBankCardsVadConsult {
                return GetBankCardsVadConsult(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readBoolean(RESPONSE_FIELDS[1])!!,
                    reader.readBoolean(RESPONSE_FIELDS[2])!!,
                    reader.readString(RESPONSE_FIELDS[3])!!
                )
            }

            /**
             * Same mapping as invoke, wrapped in a ResponseFieldMapper.
             */
            fun Mapper(): ResponseFieldMapper<GetBankCardsVadConsult> {
                return ResponseFieldMapper.invoke<GetBankCardsVadConsult> { responseReader -> GetBankCardsVadConsult.invoke(responseReader) }
            }
        }
    }

    companion object {
        /**
         * The returned name is the same as the operation name written in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName =
            object : OperationName {
                override fun name(): String {
                    return "GetBankCardsVadConsult"
                }
            }
        /**
         * Minified once, when the companion is initialised. ${'$'} puts a literal dollar sign into
         * the raw string, and the ! marks input as required.
         */
        val QUERY_DOCUMENT =
            QueryDocumentMinifier.minify(
                """query GetBankCardsVadConsult(${'$'}input: BankCardsVadQuery!) {
                getBankCardsVadConsult(input: ${'$'}input) {
                    __typename
                    isActiveEcommercePaymentOption
                    isEligibleEcommercePaymentOption
                    labelEcommercePaymentOption
                }
            }"""
            )
        /**
         * The value that operationId returns for every instance.
         */
        const val OPERATION_ID: String = "8cf9fc8e51d857f5054ba4719699fd6b38137240596be8b87c8d2e7cb6571fa3"
    }
}
