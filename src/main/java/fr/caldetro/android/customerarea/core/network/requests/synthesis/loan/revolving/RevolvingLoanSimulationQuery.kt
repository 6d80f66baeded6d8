package fr.caldetro.android.customerarea.core.network.requests.synthesis.loan.revolving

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

import fr.caldetro.android.customerarea.core.network.requests.type.GetRevolvingLoanSimulationQuery

import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Holds the single input variable. The nested classes below mirror the response shape of the query
 * document field for field.
 */
data class RevolvingLoanSimulationQuery(
    val input: GetRevolvingLoanSimulationQuery,
) : Query<RevolvingLoanSimulationQuery.Data, RevolvingLoanSimulationQuery.Data, Operation.Variables> {

    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Data is both the raw and the wrapped type, so it is returned unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun variables(): Operation.Variables = variables

    /**
     * Marked transient so Java serialization skips this anonymous object. It sits outside the
     * constructor, so equals, hashCode and copy depend on input alone.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any> = mutableMapOf<String, Any>().apply {
            put("input", input)
        }

        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
            writer.writeObject("input", input.marshaller())
        }
    }

    override fun name(): OperationName = OPERATION_NAME

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the bytes into a fresh Buffer and reuses the stream parser, so both paths share one
     * parsing route.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Falls back to the default scalar adapters when the caller supplies none.
     */
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Persisted queries are off and the full document is always sent, so the server never has to
     * know the id in advance.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = scalarTypeAdapters,
        )

    override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = false,
        withQueryDocument = true,
        scalarTypeAdapters = ScalarTypeAdapters.DEFAULT,
    )

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters,
    ): ByteString = OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = autoPersistQueries,
        withQueryDocument = withQueryDocument,
        scalarTypeAdapters = scalarTypeAdapters,
    )

    data class Data(
        val getRevolvingLoanSimulation: GetRevolvingLoanSimulation?,
    ) : Operation.Data {

        override fun marshaller(): ResponseFieldMarshaller =
            ResponseFieldMarshaller { writer ->
                writer.writeObject(RESPONSE_FIELDS[0], getRevolvingLoanSimulation?.marshaller())
            }

        companion object {
            /**
             * The "Variable" kind tells Apollo to fill this argument from the operation variable
             * named "input", so that name must stay equal to the key put in valueMap and written
             * by the marshaller.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    responseName = "getRevolvingLoanSimulation",
                    fieldName = "getRevolvingLoanSimulation",
                    arguments = mutableMapOf<String, Any?>(
                        "input" to mutableMapOf<String, Any?>(
                            "kind" to "Variable",
                            "variableName" to "input",
                        ),
                    ),
                    optional = true,
                    conditions = null,
                ),
            )

            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }

            /**
             * Inside run, read calls go to this reader. Each nested lambda gets its own reader for
             * the sub-object being read.
             */
            operator fun invoke(reader: ResponseReader): Data = reader.run {
                // A missing or null getRevolvingLoanSimulation yields Data with a null field
                // rather than an error, because the field is declared optional.
                Data(getRevolvingLoanSimulation = readObject(RESPONSE_FIELDS[0]) { reader ->
                    GetRevolvingLoanSimulation(reader) })
            }
        }
    }

    data class GetRevolvingLoanSimulation(
        val __typename: String = "GetRevolvingLoanSimulationResult",
        val waysAndMeans: List<WaysAndMean?>?,
    ) {

        fun marshaller(): ResponseFieldMarshaller =
            ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // A null list is written as null. Null elements inside a list are kept as null
                // entries, so list length and positions survive a round trip.
                writer.writeList(RESPONSE_FIELDS[1], waysAndMeans) { list, listItemWriter ->
                    list?.forEach { listItemWriter.writeObject(it?.marshaller()) }
                }
            }

        companion object {
            /**
             * Readers and marshallers address these entries by index, so reordering or inserting
             * an entry shifts every index that uses it.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    responseName = "__typename",
                    fieldName = "__typename",
                    arguments = null,
                    optional = false,
                    conditions = null,
                ),
                ResponseField.forList(
                    responseName = "waysAndMeans",
                    fieldName = "waysAndMeans",
                    arguments = null,
                    optional = true,
                    conditions = null,
                ),
            )

            fun Mapper(): ResponseFieldMapper<GetRevolvingLoanSimulation> = ResponseFieldMapper { invoke(it) }

            operator fun invoke(reader: ResponseReader): GetRevolvingLoanSimulation = reader.run {
                GetRevolvingLoanSimulation(
                    __typename = readString(RESPONSE_FIELDS[0])!!,
                    waysAndMeans = readList(RESPONSE_FIELDS[1]) { reader ->
                        reader.readObject { reader ->
                            WaysAndMean(reader)
                        }
                    }
                )
            }
        }
    }

    data class WaysAndMean(
        val __typename: String = "WayAndMean",
        val type: String?,
        val minimumAmount: Double?,
        val multipleOf: Double?,
    ) {

        fun marshaller(): ResponseFieldMarshaller =
            ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], type)
                writer.writeDouble(RESPONSE_FIELDS[2], minimumAmount)
                writer.writeDouble(RESPONSE_FIELDS[3], multipleOf)
            }

        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    responseName = "__typename",
                    fieldName = "__typename",
                    arguments = null,
                    optional = false,
                    conditions = null,
                ),
                ResponseField.forString(
                    responseName = "type",
                    fieldName = "type",
                    arguments = null,
                    optional = true,
                    conditions = null,
                ),
                ResponseField.forDouble(
                    responseName = "minimumAmount",
                    fieldName = "minimumAmount",
                    arguments = null,
                    optional = true,
                    conditions = null,
                ),
                ResponseField.forDouble(
                    responseName = "multipleOf",
                    fieldName = "multipleOf",
                    arguments = null,
                    optional = true,
                    conditions = null,
                ),
            )

            fun Mapper(): ResponseFieldMapper<WaysAndMean> = ResponseFieldMapper { invoke(it) }

            operator fun invoke(reader: ResponseReader): WaysAndMean = reader.run {
                WaysAndMean(
                    __typename = readString(RESPONSE_FIELDS[0])!!,
                    type = readString(RESPONSE_FIELDS[1]),
                    minimumAmount = readDouble(RESPONSE_FIELDS[2]),
                    multipleOf = readDouble(RESPONSE_FIELDS[3]),
                )
            }
        }
    }

    companion object {
        /**
         * Identifies exactly the text in QUERY_DOCUMENT. Keep the two paired: changing the
         * document without this id leaves them out of step.
         */
        const val OPERATION_ID: String = "2bf14039bccd04327ad7197161dcf52b14c3925a61ccac49cda9225d3041a121"

        /**
         * Minifying strips the indentation and newlines. The selected fields and their order must
         * match the RESPONSE_FIELDS arrays used by the readers and marshallers below.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "query RevolvingLoanSimulation(\$input: GetRevolvingLoanSimulationQuery!) {\n" +
                "  getRevolvingLoanSimulation(input: \$input) {\n" +
                "    __typename\n" +
                "    waysAndMeans {\n" +
                "      __typename\n" +
                "      type\n" +
                "      minimumAmount\n" +
                "      multipleOf\n" +
                "    }\n" +
                "  }\n" +
                "}",
        )

        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "RevolvingLoanSimulation"
        }
    }
}
