/*
 * Builds the GraphQL eligibility query and parses its response with Apollo. The single input
 * object is exposed both as a variable map and through an input marshaller. The request body is
 * composed from the minified query document. The JSON reply is read field by field into Data and
 * its nested GetEligibility. Each RESPONSE_FIELDS array is shared by the reader (invoke) and the
 * writer (marshaller), so its indices must stay aligned with the query's selection set.
 */
package fr.caldetro.android.customerarea.core.network.requests.enrollment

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
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import fr.caldetro.android.customerarea.core.network.requests.type.GetEligibilityQuery
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class EligibilityEnrollmentQuery(val input: GetEligibilityQuery) : Query<EligibilityEnrollmentQuery.Data, EligibilityEnrollmentQuery.Data, Operation.Variables> {

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any> {
            val result = mutableMapOf<String, Any>()
            // The key "input" must match $input in QUERY_DOCUMENT and the variableName bound in
            // Data.RESPONSE_FIELDS, or the server sees an unbound variable.
            result["input"] = this@EligibilityEnrollmentQuery.input
            return result
        }

        override fun marshaller(): InputFieldMarshaller {
            return object : InputFieldMarshaller {
                override fun marshal(writer: InputFieldWriter) {
                    // Delegates to the input type's own marshaller, so the body carries the
                    // object's fields as a nested JSON object.
                    writer.writeObject("input", this@EligibilityEnrollmentQuery.input.marshaller())
                }
            }
        }
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        // Used by SimpleOperationResponseParser to turn the top-level data object into Data; it is
        // equivalent to Data.Mapper().
        return ResponseFieldMapper { reader->Data(reader) }
    }

    override fun queryDocument(): String = EligibilityEnrollmentQuery.QUERY_DOCUMENT

    override fun variables(): Operation.Variables = this.variables

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Every other parse overload ends here. The ByteString variants first copy the bytes into a
     * Buffer, and the variants without adapters pass ScalarTypeAdapters.DEFAULT.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
        Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
    = parse(Buffer().write(byteString), scalarTypeAdapters)

    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * This overload and the one below always send the full document and never request persisted
     * queries. Only the three-argument overload lets the caller change that.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = scalarTypeAdapters
        )

    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
        )

    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = autoPersistQueries,
            withQueryDocument = withQueryDocument,
            scalarTypeAdapters = scalarTypeAdapters
        )

    override fun operationId(): String = EligibilityEnrollmentQuery.OPERATION_ID

    /**
     * Data serves as both the raw and the wrapped type, so the value passes through unchanged,
     * including null.
     */
    override fun wrapData(data: EligibilityEnrollmentQuery.Data?): EligibilityEnrollmentQuery.Data? = data

    companion object {
        const val OPERATION_ID: String = "f665821ffe44b149c726d5b90eef63a82ad283830b9a5b74f9dcb428d0fb6315"

        /**
         * Minified once, when the companion is initialised. ${'$'} puts a literal $ into the raw
         * string, so the text reads $input.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""query EligibilityEnrollment(${'$'}input: GetEligibilityQuery!) {
  getEligibility(input: ${'$'}input) {
    __typename
    eligibility
    contacts
  }
}""".trimIndent())

        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "EligibilityEnrollment"
        }
    }

    data class Data(val getEligibility: GetEligibility?) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                writer ->
                    writer.writeObject(RESPONSE_FIELDS[0], getEligibility?.marshaller())
            }
        }

        companion object {
            /**
             * The true flag marks getEligibility as nullable. Its argument map binds the field
             * argument "input" to the operation variable of the same name.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.Companion.forObject(
                    "getEligibility",
                    "getEligibility",
                    mapOf(Pair("input", mapOf(Pair("kind", "Variable"), Pair("variableName", "input")))),
                    true,
                    null
                )
            )

            operator fun invoke(reader: ResponseReader): EligibilityEnrollmentQuery.Data =
                Data(
                    getEligibility = reader.readObject(RESPONSE_FIELDS[0]) {
                        reader -> EligibilityEnrollmentQuery.GetEligibility
                            .invoke(reader)
                    }
                )

            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader-> Data(reader) }
        }
    }

    /**
     * The default __typename applies only when an instance is built in code. Parsing always stores
     * the value the server sent.
     */
    data class GetEligibility(val __typename: String = "GetEligibilityResult", val eligibility: Boolean, val contacts: List<String>?) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeBoolean(RESPONSE_FIELDS[1], eligibility)
                writer.writeList(RESPONSE_FIELDS[2], contacts) { list, listItemWriter ->
                    list?.forEach {
                        listItemWriter.writeString(it)
                    }
                }
            }
        }

        companion object {
            /**
             * Index 0 is __typename, 1 is eligibility and 2 is contacts. Only contacts is declared
             * nullable.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.Companion.forString("__typename", "__typename", null, false, null),
                ResponseField.Companion.forBoolean("eligibility", "eligibility", null, false, null),
                ResponseField.Companion.forList("contacts", "contacts", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): GetEligibility =
                GetEligibility(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    eligibility = reader.readBoolean(RESPONSE_FIELDS[1])!!,
                    contacts = reader.readList(RESPONSE_FIELDS[2]) { list ->
                        list.readString()
                    }?.map { it!! }
                )

            fun Mapper(): ResponseFieldMapper<GetEligibility> = ResponseFieldMapper { reader->GetEligibility(reader) }
        }
    }
}
