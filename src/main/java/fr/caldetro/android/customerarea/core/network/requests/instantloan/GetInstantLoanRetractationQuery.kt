/*
 * Defines a GraphQL query operation for the Apollo runtime: it sends one input object and maps the
 * reply into Data, then GetInstantLoanRetractation, then a list of Movement. To send, the
 * variables object marshals the input, and OperationRequestBodyComposer builds the body with the
 * minified QUERY_DOCUMENT. To receive, every parse overload ends in SimpleOperationResponseParser,
 * which calls responseFieldMapper, which calls Data.invoke, which reads each nested level through
 * its companion invoke. Each level's marshaller writes the same fields back out, using the same
 * RESPONSE_FIELDS indices its reader uses.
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

import fr.caldetro.android.customerarea.core.network.requests.type.GetRetractionWaysMeansQuery

import java.util.LinkedHashMap

import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/** Query to get the retraction movements of an instant loan */
data class GetInstantLoanRetractationQuery(
    val input: GetRetractionWaysMeansQuery
) : Query<GetInstantLoanRetractationQuery.Data, GetInstantLoanRetractationQuery.Data, Operation.Variables> {
    /**
     * Transient keeps this anonymous object out of JVM serialization. It is declared in the class
     * body, not the constructor, so the data class's equals and hashCode ignore it.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Has one entry, keyed by the GraphQL variable name used in QUERY_DOCUMENT. LinkedHashMap
        // keeps entries in insertion order.
        override fun valueMap(): Map<String, Any?> = LinkedHashMap<String, Any?>().apply {
            this["input"] = this@GetInstantLoanRetractationQuery.input
        }

        override fun marshaller() = InputFieldMarshaller {
            // Writes the input's nested fields through the input's own marshaller, so this object
            // does not need to know the input's fields.
            it.writeObject("input", input.marshaller())
        }
    }

    /**
     * The default request leaves out automatic persisted queries, includes the full query text and
     * uses the default scalar adapters.
     */
    override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = false,
        withQueryDocument = true,
        scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
    )

    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = autoPersistQueries,
        withQueryDocument = withQueryDocument,
        scalarTypeAdapters = scalarTypeAdapters
    )

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = false,
        withQueryDocument = true,
        scalarTypeAdapters = scalarTypeAdapters
    )

    /**
     * The mapper is the parser's entry point into the typed model; all reading starts at
     * Data.invoke.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
        Data.invoke(it)
    }

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Every other parse overload ends here. ByteString input is first wrapped in a Buffer, and
     * calls without adapters pass ScalarTypeAdapters.DEFAULT.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(
        source = source,
        operation = this,
        scalarTypeAdapters = scalarTypeAdapters
    )

    override fun parse(source: BufferedSource): Response<Data> = parse(
        source = source,
        scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
    )

    override fun parse(byteString: ByteString): Response<Data> = parse(
        byteString = byteString, scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
    )

    /**
     * The Buffer turns the bytes into a BufferedSource, so the source-based parser handles this
     * case too.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(
        source = Buffer().write(byteString),
        scalarTypeAdapters = scalarTypeAdapters
    )

    override fun operationId(): String = OPERATION_ID

    /**
     * The wrapped type and the data type are the same here, so the data is returned unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    companion object {
        const val OPERATION_ID: String = "b0852955eeeee47a480dcc2ddef6c18b54c476a5d087e8accf6d718b1c9f07ad"

        /**
         * The escaped dollar signs keep $input as literal GraphQL text instead of a Kotlin
         * template. The requested fields must stay in step with the RESPONSE_FIELDS arrays of the
         * nested classes.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query GetInstantLoanRetractation(\$input: GetRetractionWaysMeansQuery!) {\n  getInstantLoanRetractation(input: \$input) {\n    __typename\n    movements {\n      __typename\n      amount\n      amountLabel\n      date\n      datePrefix\n    }\n  }\n}")

        val OPERATION_NAME = object : OperationName {
            override fun name(): String = "GetInstantLoanRetractation"
        }
    }

    data class Data(val getInstantLoanRetractation: GetInstantLoanRetractation?) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            // A null result is passed on as a null marshaller for the single root field.
            it.writeObject(RESPONSE_FIELDS[0], getInstantLoanRetractation?.marshaller())
        }

        companion object {
            /**
             * The "input" argument is declared as a Variable reference, so it resolves to the
             * query's $input. Optional = true lets the root result be null.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(responseName = "getInstantLoanRetractation", fieldName = "getInstantLoanRetractation", arguments = mapOf<String, Any?>(
                    "input" to mapOf(
                        "kind" to "Variable",
                        "variableName" to "input"
                    )
                ), optional = true, conditions = null)
            )

            fun Mapper() = ResponseFieldMapper<Data> {
                Data.invoke(it)
            }

            /**
             * Reads the root object and gives its nested reader to
             * GetInstantLoanRetractation.invoke.
             */
            operator fun invoke(reader: ResponseReader): Data = Data(
                getInstantLoanRetractation = reader.readObject(RESPONSE_FIELDS[0]) { GetInstantLoanRetractation.invoke(it) }
            )
        }
    }

    /**
     * The default __typename matters only when an instance is built by hand; invoke always passes
     * the value read from the response.
     */
    data class GetInstantLoanRetractation(val __typename: String = "GetRetractionWaysMeansResult", val movements: List<Movement?>?) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], __typename)
            // A null list is skipped by the safe call. Null items inside the list are written as
            // null objects, and other items are written with their own marshaller.
            it.writeList(RESPONSE_FIELDS[1], movements) { value, listItemWriter -> value?.forEach { listItemWriter.writeObject(it?.marshaller()) } }
        }

        companion object {
            /**
             * Index 0 is __typename and index 1 is movements. The marshaller and invoke both
             * depend on this order.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString(responseName = "__typename", fieldName = "__typename", arguments = null, optional = false, conditions = null), ResponseField.forList(responseName = "movements", fieldName = "movements", arguments = null, optional = true, conditions = null))

            fun Mapper() = ResponseFieldMapper<GetInstantLoanRetractation> {
                GetInstantLoanRetractation.invoke(it)
            }

            /**
             * The !! throws NullPointerException if __typename is missing, since that field is
             * declared non-optional. Each list item is read as an object through Movement.invoke.
             */
            operator fun invoke(reader: ResponseReader): GetInstantLoanRetractation = GetInstantLoanRetractation(__typename = reader.readString(RESPONSE_FIELDS[0])!!, movements = reader.readList(RESPONSE_FIELDS[1]) { it.readObject { Movement.invoke(it) } })
        }
    }

    data class Movement(val __typename: String = "RetractionMovement", val amount: String?, val amountLabel: String?, val date: String?, val datePrefix: String?) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], __typename)
            it.writeString(RESPONSE_FIELDS[1], amount)
            it.writeString(RESPONSE_FIELDS[2], amountLabel)
            it.writeString(RESPONSE_FIELDS[3], date)
            it.writeString(RESPONSE_FIELDS[4], datePrefix)
        }

        companion object {
            /**
             * Indices 0 to 4 follow the order used by both the marshaller and invoke. For example,
             * index 3 is date.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString(responseName = "__typename", fieldName = "__typename", arguments = null, optional = false, conditions = null), ResponseField.forString(responseName = "amount", fieldName = "amount", arguments = null, optional = true, conditions = null), ResponseField.forString(responseName = "amountLabel", fieldName = "amountLabel", arguments = null, optional = true, conditions = null), ResponseField.forString(responseName = "date", fieldName = "date", arguments = null, optional = true, conditions = null), ResponseField.forString(responseName = "datePrefix", fieldName = "datePrefix", arguments = null, optional = true, conditions = null))

            fun Mapper() = ResponseFieldMapper<Movement> {
                Movement.invoke(it)
            }

            /**
             * Only __typename is forced non-null. Amount and date values stay raw nullable
             * strings, with no number or date parsing.
             */
            operator fun invoke(reader: ResponseReader): Movement = Movement(__typename = reader.readString(RESPONSE_FIELDS[0])!!, amount = reader.readString(RESPONSE_FIELDS[1]), amountLabel = reader.readString(RESPONSE_FIELDS[2]), date = reader.readString(RESPONSE_FIELDS[3]), datePrefix = reader.readString(RESPONSE_FIELDS[4]))
        }
    }
}
