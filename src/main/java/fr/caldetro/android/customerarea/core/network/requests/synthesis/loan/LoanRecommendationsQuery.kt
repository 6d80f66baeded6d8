/*
 * Builds an Apollo GraphQL query that sends one GetLoanRecommendationsQuery input and turns the
 * response into nested immutable data classes. The query object gives Apollo its variables,
 * minified document, operation id and name. Every parse overload ends in
 * SimpleOperationResponseParser, which calls responseFieldMapper to build Data, then
 * GetLoanRecommendations, LoanRecommendation and Detail from a ResponseReader. Each nested class
 * pairs a RESPONSE_FIELDS array with an invoke reader and a marshaller writer, and both must use
 * the same indices in the same order. Request bodies go through OperationRequestBodyComposer,
 * which by default includes the full document and turns automatic persisted queries off.
 */
package fr.caldetro.android.customerarea.core.network.requests.synthesis.loan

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

import fr.caldetro.android.customerarea.core.network.requests.type.GetLoanRecommendationsQuery

import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Query for LoanRecommendations.
 *
 * Source operation document:
 *
 *     query LoanRecommendations(
 *          $input: GetLoanRecommendationsQuery!
 *     ) {
 *         getLoanRecommendations(
 *              input: $input
 *         ) {
 *             __typename
 *             loanRecommendations {
 *                 __typename
 *                 label
 *                 offer
 *                 details {
 *                     __typename
 *                     amount
 *                     duration
 *                     major
 *                 }
 *             }
 *         }
 *     }
 */
data class LoanRecommendationsQuery(
    val input: GetLoanRecommendationsQuery
) : Query<LoanRecommendationsQuery.Data, LoanRecommendationsQuery.Data, Operation.Variables> {
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // The map key "input" must match the $input variable name in QUERY_DOCUMENT, or the server
        // gets an unbound required variable.
        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
            this["input"] = this@LoanRecommendationsQuery.input
        }

        // The input object is written through its own marshaller under the same "input" key that
        // valueMap uses.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
            writer.writeObject("input", this@LoanRecommendationsQuery.input.marshaller())
        }
    }

    /**
     * Returns the fixed identifier from the companion object; composeRequestBody hands it to
     * OperationRequestBodyComposer along with the operation.
     */
    override fun operationId(): String = LoanRecommendationsQuery.OPERATION_ID

    override fun queryDocument(): String = LoanRecommendationsQuery.QUERY_DOCUMENT

    /**
     * Data is used as both the raw and the wrapped type parameter, so the parsed value is passed
     * through unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun variables(): Operation.Variables = variables

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader -> Data(reader) }

    override fun name(): OperationName = LoanRecommendationsQuery.OPERATION_NAME

    /**
     * Every other parse overload ends up here; the parser reads the JSON and uses
     * responseFieldMapper to build Data.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
            Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * The bytes are copied into an okio Buffer so they can be read as a BufferedSource by the
     * overload above.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
            parse(Buffer().write(byteString),
            scalarTypeAdapters)

    /**
     * Uses ScalarTypeAdapters.DEFAULT when the caller supplies no custom scalar adapters.
     */
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Sends the full query document and turns automatic persisted queries off, with the caller's
     * scalar adapters.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
            OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = false,
        withQueryDocument = true,
        scalarTypeAdapters = scalarTypeAdapters
    )

    /**
     * Same request as the overload above, but with default scalar adapters.
     */
    override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = false,
        withQueryDocument = true,
        scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
    )

    /**
     * Lets the caller choose whether to use persisted queries and whether to leave out the
     * document text.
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

    /**
     * Root of the response; getLoanRecommendations is null when the server returns null for that
     * field, which the field definition allows.
     */
    data class Data(
        val getLoanRecommendations: GetLoanRecommendations?
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], getLoanRecommendations?.marshaller())
        }

        companion object {
            /**
             * The arguments map tells Apollo that the field's input argument comes from the
             * variable named "input"; the true flag marks the field as nullable.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("getLoanRecommendations",
                        "getLoanRecommendations",
                        mapOf<String, Any>(
                    "input" to mapOf<String, Any>(
                        "kind" to "Variable",
                        "variableName" to "input"
                    )
                ),
                        true,
                        null)
            )

            /**
             * readObject returns null for a null field, so Data can hold a null
             * getLoanRecommendations without failing.
             */
            operator fun invoke(reader: ResponseReader): Data {
                val getLoanRecommendations = reader.readObject<GetLoanRecommendations>(RESPONSE_FIELDS[0]) { reader ->
                    GetLoanRecommendations(reader)
                }

                return Data(
                    getLoanRecommendations = getLoanRecommendations
                )
            }

            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader -> invoke(reader) }
        }
    }

    /**
     * __typename defaults to the schema type name, so hand-built instances need not pass it.
     */
    data class GetLoanRecommendations(
        val __typename: String = "GetLoanRecommendationsResult",
        val loanRecommendations: List<LoanRecommendation>
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // The list writer guards against a null list, and each item is written through its own
            // marshaller.
            writer.writeList(RESPONSE_FIELDS[1], loanRecommendations) { value, listItemWriter ->
                if (value != null) {
                    for (_item in value) {
                        listItemWriter.writeObject(_item?.marshaller())
                    }
                }
            }
        }

        companion object {
            /**
             * Both fields are declared non-nullable, which matches the !! checks in invoke below.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("loanRecommendations", "loanRecommendations", null, false, null)
            )

            /**
             * The !! calls throw NullPointerException if __typename or the list is missing, and
             * map { it!! } rejects null elements; for example, a list [rec, null] fails the whole
             * parse instead of dropping the null.
             */
            operator fun invoke(reader: ResponseReader): GetLoanRecommendations = GetLoanRecommendations(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                loanRecommendations = reader.readList<LoanRecommendation>(RESPONSE_FIELDS[1]) { reader ->
                    reader.readObject<LoanRecommendation> { reader -> LoanRecommendation(reader) }
                }!!.map { it!! }
            )

            fun Mapper(): ResponseFieldMapper<GetLoanRecommendations> = ResponseFieldMapper { reader ->
                    invoke(reader) }
        }
    }

    /**
     * label and offer may be null, but details is a non-null list with no null elements.
     */
    data class LoanRecommendation(
        val __typename: String = "LoanRecommendation",
        val label: String?,
        val offer: String?,
        val details: List<Detail>
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], label)
            writer.writeString(RESPONSE_FIELDS[2], offer)
            writer.writeList(RESPONSE_FIELDS[3], details) { value, listItemWriter ->
                if (value != null) {
                    for (_item in value) {
                        listItemWriter.writeObject(_item?.marshaller())
                    }
                }
            }
        }

        companion object {
            /**
             * Indices 0 to 3 are __typename, label, offer and details; marshaller and invoke both
             * rely on this order.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("label", "label", null, true, null),
                ResponseField.forString("offer", "offer", null, true, null),
                ResponseField.forList("details", "details", null, false, null)
            )

            /**
             * Only __typename and details are forced non-null; a missing label or offer becomes
             * null.
             */
            operator fun invoke(reader: ResponseReader): LoanRecommendation = LoanRecommendation(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                label = reader.readString(RESPONSE_FIELDS[1]),
                offer = reader.readString(RESPONSE_FIELDS[2]),
                details = reader.readList<Detail>(RESPONSE_FIELDS[3]) { reader ->
                    reader.readObject<Detail> { reader -> Detail(reader) }
                }!!.map { it!! }
            )

            fun Mapper(): ResponseFieldMapper<LoanRecommendation> = ResponseFieldMapper { reader ->
                    invoke(reader) }
        }
    }

    /**
     * duration is the only required data field; amount and major are optional in the schema.
     */
    data class Detail(
        val __typename: String = "LoanRecommendationDetails",
        val amount: Double?,
        val duration: String,
        val major: Boolean?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeDouble(RESPONSE_FIELDS[1], amount)
            writer.writeString(RESPONSE_FIELDS[2], duration)
            writer.writeBoolean(RESPONSE_FIELDS[3], major)
        }

        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forDouble("amount", "amount", null, true, null),
                ResponseField.forString("duration", "duration", null, false, null),
                ResponseField.forBoolean("major", "major", null, true, null)
            )

            /**
             * A null duration throws through !!, while a null amount or major stays null.
             */
            operator fun invoke(reader: ResponseReader): Detail = Detail(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                amount = reader.readDouble(RESPONSE_FIELDS[1]),
                duration = reader.readString(RESPONSE_FIELDS[2])!!,
                major = reader.readBoolean(RESPONSE_FIELDS[3])
            )

            /**
             * Mapper wraps invoke so a Detail can be read on its own by any ResponseFieldMapper
             * consumer.
             */
            fun Mapper(): ResponseFieldMapper<Detail> = ResponseFieldMapper { reader -> invoke(reader) }
        }
    }

    companion object {
        const val OPERATION_ID: String = "ef8fc5ff7d3c844b98590074e20e3a5c5cce8d71555c3cdbcd87af4717581feb"

        /**
         * Minified once when the class initializes; ${'$'} puts a literal dollar sign into the raw
         * string, so the text reads $input.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                """
            query LoanRecommendations(${'$'}input: GetLoanRecommendationsQuery!) {
              getLoanRecommendations(input: ${'$'}input) {
                __typename
                loanRecommendations {
                  __typename
                  label
                  offer
                  details {
                    __typename
                    amount
                    duration
                    major
                  }
                }
              }
            }
        """.trimIndent()
        )

        /**
         * The returned name matches the operation name declared in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "LoanRecommendations"
        }
    }
}
