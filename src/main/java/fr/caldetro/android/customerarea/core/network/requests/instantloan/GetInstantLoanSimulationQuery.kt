/*
 * Defines a GraphQL query for the Apollo client that sends one input object and turns the JSON
 * reply into nested Kotlin data classes. A caller builds the query with an input. The client
 * writes the request from variables() and composeRequestBody, then hands the raw reply to a parse
 * overload. Every parse overload ends in SimpleOperationResponseParser, which calls
 * responseFieldMapper to build Data. Data reads one nullable GetInstantLoanSimulation, which reads
 * a list of WaysAndMeansDatum. Each of these classes pairs a reader-based factory with a
 * marshaller, and both walk the same private RESPONSE_FIELDS array by index.
 */
package fr.caldetro.android.customerarea.core.network.requests.instantloan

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

import fr.caldetro.android.customerarea.core.network.requests.type.GetInstantCreditSimulationQuery

import java.io.IOException

import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * The input is bound to the $input variable of QUERY_DOCUMENT. As a data class, two queries with
 * equal input compare equal.
 */
data class GetInstantLoanSimulationQuery(val input: GetInstantCreditSimulationQuery) :
    Query<GetInstantLoanSimulationQuery.Data, GetInstantLoanSimulationQuery.Data, Operation.Variables> {

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        // Builds the root Data from the reader at the top of the reply's data object. The parse
        // overloads depend on this mapper.
        return ResponseFieldMapper {
            Data(it)
        }
    }

    override fun queryDocument(): String = QUERY_DOCUMENT

    @Transient
    private val variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any> {
            val result = mutableMapOf<String, Any>()
            // This key must match the $input name in QUERY_DOCUMENT and the variableName in Data's
            // field arguments. Otherwise the server receives a variable the document never
            // declares.
            result["input"] = input
            return result
        }

        // Writes input as a nested object through its own marshaller, so the request's variables
        // JSON takes the form {"input": {...}}.
        override fun marshaller(): InputFieldMarshaller =
        InputFieldMarshaller { writer ->
            writer.writeObject("input", input.marshaller())
        }
    }

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // Copies the bytes into an okio Buffer so they can be read as a BufferedSource.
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
        // The flags mean no automatic persisted query and include the query document, so this call
        // builds the same body as composeRequestBody(false, true, adapters).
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
        return OperationRequestBodyComposer.compose(
            this,
            autoPersistQueries,
            withQueryDocument,
            scalarTypeAdapters
        )
    }

    override fun operationId(): String = OPERATION_ID


    /**
     * Both type parameters of Query are Data, so the parsed data is passed through unchanged.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    /**
     * Only __typename and repayments are non-null. The repayments list itself is required, but any
     * of its entries may be null.
     */
    data class WaysAndMeansDatum(
        val __typename: String = "WaysAndMeansData",
        val amount: Double?,
        val fees: Double?,
        val repayments: List<Double?>
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeDouble(RESPONSE_FIELDS[1], amount)
                writer.writeDouble(RESPONSE_FIELDS[2], fees)
                // A null entry is passed to writeDouble as is, so the list keeps its length and
                // positions.
                writer.writeList(RESPONSE_FIELDS[3], repayments) { items, listItemWriter ->
                    items?.forEach { item -> listItemWriter.writeDouble(item) }
                }
            }
        }

        companion object {
            /**
             * Fields are read by the same indices the marshaller writes. The !! on __typename and
             * repayments throws NullPointerException if the reply omits them, which matches their
             * optional flag of false in RESPONSE_FIELDS.
             */
            operator fun invoke(reader: ResponseReader): WaysAndMeansDatum {
                return WaysAndMeansDatum(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readDouble(RESPONSE_FIELDS[1]),
                    reader.readDouble(RESPONSE_FIELDS[2]),
                    reader.readList(RESPONSE_FIELDS[3]) { it.readDouble() }!!)
            }

            fun Mapper(): ResponseFieldMapper<WaysAndMeansDatum> = ResponseFieldMapper { invoke(it) }

            /**
             * The arguments to each ResponseField are response name, field name, arguments,
             * optional flag and conditions. Index 0 to 3 is shared by invoke and marshaller, so
             * reordering entries means changing both.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forDouble("amount", "amount", null, true, null),
                ResponseField.forDouble("fees", "fees", null, true, null),
                ResponseField.forList("repayments", "repayments", null, false, null)
            )
        }
    }

    /**
     * Apart from __typename, every field may be null. The lists may also hold null entries.
     */
    data class GetInstantLoanSimulation(
        val __typename: String = "GetInstantCreditSimulationResult",
        val dueDates0: List<String?>?,
        val dueDates15: List<String?>?,
        val feesDate0: String?,
        val feesDate15: String?,
        val waysAndMeansData: List<WaysAndMeansDatum?>?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeList(RESPONSE_FIELDS[1], dueDates0) { items, listItemWriter ->
                    items?.forEach { item -> listItemWriter.writeString(item) }
                }
                writer.writeList(RESPONSE_FIELDS[2], dueDates15) { items, listItemWriter ->
                    items?.forEach { item -> listItemWriter.writeString(item) }
                }
                writer.writeString(RESPONSE_FIELDS[3], feesDate0)
                writer.writeString(RESPONSE_FIELDS[4], feesDate15)
                // Each entry writes through its own marshaller. A null entry passes null to
                // writeObject instead of skipping the slot.
                writer.writeList(RESPONSE_FIELDS[5], waysAndMeansData) { items, listItemWriter ->
                    items?.forEach { item -> listItemWriter.writeObject(item?.marshaller()) }
                }
            }
        }

        companion object {
            /**
             * Reads fields in index order 0 to 5. Each waysAndMeansData entry is built by
             * WaysAndMeansDatum's reader factory. Only __typename is forced non-null.
             */
            operator fun invoke(reader: ResponseReader): GetInstantLoanSimulation {
                return GetInstantLoanSimulation(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readList(RESPONSE_FIELDS[1]) { it.readString() },
                    reader.readList(RESPONSE_FIELDS[2]) { it.readString() },
                    reader.readString(RESPONSE_FIELDS[3]),
                    reader.readString(RESPONSE_FIELDS[4]),
                    reader.readList(RESPONSE_FIELDS[5]) { it.readObject { reader -> WaysAndMeansDatum(reader) } }
                )
            }

            fun Mapper(): ResponseFieldMapper<GetInstantLoanSimulation> = ResponseFieldMapper { invoke(it) }

            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("dueDates0", "dueDates0", null, true, null),
                ResponseField.forList("dueDates15", "dueDates15", null, true, null),
                ResponseField.forString("feesDate0", "feesDate0", null, true, null),
                ResponseField.forString("feesDate15", "feesDate15", null, true, null),
                ResponseField.forList("waysAndMeansData", "waysAndMeansData", null, true, null)
            )
        }
    }

    /**
     * Root of the reply. getInstantLoanSimulation is null when the server returns null for that
     * field, since its field is marked optional.
     */
    data class Data(val getInstantLoanSimulation: GetInstantLoanSimulation?) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeObject(RESPONSE_FIELDS[0], getInstantLoanSimulation?.marshaller())
            }
        }

        companion object {
            operator fun invoke(reader: ResponseReader): Data {
                return Data(reader.readObject(RESPONSE_FIELDS[0]) { GetInstantLoanSimulation(it) })
            }

            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }

            /**
             * The arguments map states that the field's input argument refers to the query's input
             * variable rather than a literal value.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forObject(
                    "getInstantLoanSimulation",
                    "getInstantLoanSimulation",
                    mapOf("input" to mapOf("kind" to "Variable", "variableName" to "input")),
                    true,
                    null
                )
            )
        }
    }

    companion object {
        /**
         * Returned by operationId() as this operation's identifier. It is a fixed string and does
         * not change if QUERY_DOCUMENT is edited.
         */
        const val OPERATION_ID: String =
            "1cbc3b580bde6ab902c2322890c6a5f472ce6e83c67398d26a753ba8588781b1"

        /**
         * The text is minified once, when the companion is initialized. The selected fields must
         * stay in step with the three RESPONSE_FIELDS arrays, because the readers expect exactly
         * those names.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query GetInstantLoanSimulation(\$input: GetInstantCreditSimulationQuery!) {\n" +
                "  getInstantLoanSimulation(input: \$input) {\n" +
                "    __typename\n" +
                "    dueDates0\n" +
                "    dueDates15\n" +
                "    feesDate0\n" +
                "    feesDate15\n" +
                "    waysAndMeansData {\n" +
                "      __typename\n" +
                "      amount\n" +
                "      fees\n" +
                "      repayments\n" +
                "    }\n" +
                "  }\n" +
                "}")

        /**
         * Returned by name(). It matches the operation name declared in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "GetInstantLoanSimulation"
        }
    }
}
