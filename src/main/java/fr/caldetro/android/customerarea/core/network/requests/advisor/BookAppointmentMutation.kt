/*
 * Describes one GraphQL mutation that books an appointment, for the Apollo Android runtime. It
 * holds the input object and exposes it as the operation's only variable. It also supplies the
 * minified mutation text, the operation name and the id that go into the request body. Responses
 * flow the other way: parse hands the bytes and this operation to SimpleOperationResponseParser,
 * which calls responseFieldMapper and so the nested readers Data, then CreateAppointment, then
 * Advisor. Each nested type keeps a RESPONSE_FIELDS array whose positions are shared by its reader
 * and its marshaller.
 */
package fr.caldetro.android.customerarea.core.network.requests.advisor

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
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
import fr.caldetro.android.customerarea.core.network.requests.type.CreateAppointmentMutation
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Both data type arguments are the same class because wrapData hands the parsed Data back
 * unchanged.
 */
data class BookAppointmentMutation(
    val input: CreateAppointmentMutation
) : Mutation<BookAppointmentMutation.Data, BookAppointmentMutation.Data, Operation.Variables> {

    override fun variables(): Operation.Variables = variables

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Builds a new map on each call with the single key "input", matching the $input variable
        // declared in QUERY_DOCUMENT.
        override fun valueMap(): Map<String, Any?> {
            val map = mutableMapOf<String, Any?>()
            map["input"] = input
            return map
        }
        // Writes input as a nested object through its own marshaller; the key must stay the same
        // as in valueMap and in the query text.
        override fun marshaller(): InputFieldMarshaller =
            InputFieldMarshaller {
                writer ->
                writer.writeObject("input", input.marshaller())
            }
    }

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Every parsed response is built through the Data reader operator in the companion below.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

    override fun wrapData(data: Data?): Data? = data

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * The overloads without adapters fall back to ScalarTypeAdapters.DEFAULT. The ByteString forms
     * copy the bytes into a new Buffer and take the BufferedSource path, so all four end in
     * SimpleOperationResponseParser.
     */
    override fun parse(source: BufferedSource): Response<Data> =
        parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
            Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    override fun parse(byteString: ByteString): Response<Data> =
        parse(byteString, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
            Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

    override fun operationId(): String = OPERATION_ID

    /**
     * This is the default body: it goes through the adapters overload, so the query text is
     * included and persisted queries are off.
     */
    override fun composeRequestBody(): ByteString =
        composeRequestBody(
            ScalarTypeAdapters.DEFAULT
        )

    /**
     * Lets the caller choose whether to send the full query document and whether to use automatic
     * persisted queries, which name the operation through operationId().
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = autoPersistQueries,
            withQueryDocument = withQueryDocument,
            scalarTypeAdapters = scalarTypeAdapters
        )

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = scalarTypeAdapters
        )

    /**
     * createAppointment is nullable and declared optional in RESPONSE_FIELDS, so a response
     * without it still yields a Data holding null rather than failing.
     */
    data class Data(
        val createAppointment: CreateAppointment?
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], createAppointment?.marshaller())
        }

        companion object {
            /**
             * The argument map binds the field's input argument to the operation variable named
             * input, not to a literal value.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forObject("createAppointment", "createAppointment", mapOf<String, Any?>("input" to mapOf<String, Any?>(
                      "kind" to "Variable",
                      "variableName" to "input"
                    )), true, null)
            )

            operator fun invoke(
                reader: ResponseReader
            ): Data = reader.run {
                val createAppointment = readObject<CreateAppointment>(RESPONSE_FIELDS[0]) { reader -> CreateAppointment(reader) }

                Data(
                    createAppointment = createAppointment
                )
            }

            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }
        }
    }

    /**
     * __typename has a default, but the reader always sets it from the response; documents is the
     * only nullable field.
     */
    data class CreateAppointment(
        val __typename: String = "CreateAppointmentResult",
        val advisor: Advisor,
        val place: String,
        val date: String,
        val startHour: String,
        val endHour: String,
        val documents: List<String>?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeObject(RESPONSE_FIELDS[1], advisor.marshaller())
            writer.writeString(RESPONSE_FIELDS[2], place)
            writer.writeString(RESPONSE_FIELDS[3], date)
            writer.writeString(RESPONSE_FIELDS[4], startHour)
            writer.writeString(RESPONSE_FIELDS[5], endHour)
            // A null documents list writes no items; null entries cannot reach here because the
            // reader rejects them.
            writer.writeList(RESPONSE_FIELDS[6], documents) { value, listItemWriter -> value?.forEach { listItemWriter.writeString(it) } }
        }

        companion object {
            /**
             * invoke and marshaller share indexes 0 to 6. Reordering this array without changing
             * both would map values to the wrong fields.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("advisor", "advisor", null, false, null),
                ResponseField.forString("place", "place", null, false, null),
                ResponseField.forString("date", "date", null, false, null),
                ResponseField.forString("startHour", "startHour", null, false, null),
                ResponseField.forString("endHour", "endHour", null, false, null),
                ResponseField.forList("documents", "documents", null, true, null)
            )

            operator fun invoke(
                reader: ResponseReader
            ): CreateAppointment = reader.run {
                // Fields declared non-null are asserted with !!, so a missing or null value in the
                // response throws a NullPointerException while parsing.
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val advisor = readObject<Advisor>(RESPONSE_FIELDS[1]) { reader -> Advisor(reader) }!!
                val place = readString(RESPONSE_FIELDS[2])!!
                val date = readString(RESPONSE_FIELDS[3])!!
                val startHour = readString(RESPONSE_FIELDS[4])!!
                val endHour = readString(RESPONSE_FIELDS[5])!!
                // A null list stays null, but any null element throws through it!!. For example,
                // ["a", null] fails, while an absent list gives documents = null.
                val documents = readList<String>(RESPONSE_FIELDS[6]) { it.readString() }?.map { it!! }

                CreateAppointment(
                    __typename = __typename,
                    advisor = advisor,
                    place = place,
                    date = date,
                    startHour = startHour,
                    endHour = endHour,
                    documents = documents
                )
            }

            fun Mapper(): ResponseFieldMapper<CreateAppointment> = ResponseFieldMapper { invoke(it) }
        }
    }

    data class Advisor(
        val __typename: String = "Advisor",
        val civility: String,
        val firstName: String,
        val lastName: String
    ) {
        /**
         * Writes the fields in the same order the reader takes them, using the same
         * RESPONSE_FIELDS positions.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], civility)
            writer.writeString(RESPONSE_FIELDS[2], firstName)
            writer.writeString(RESPONSE_FIELDS[3], lastName)
        }

        companion object {
            /**
             * All four fields are declared non-null, and the reader enforces this with !!.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("civility", "civility", null, false, null),
                ResponseField.forString("firstName", "firstName", null, false, null),
                ResponseField.forString("lastName", "lastName", null, false, null)
            )

            operator fun invoke(
                reader: ResponseReader
            ): Advisor = reader.run {
                // The same rule applies here: any absent advisor field throws during parsing
                // instead of producing a partial Advisor.
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val civility = readString(RESPONSE_FIELDS[1])!!
                val firstName = readString(RESPONSE_FIELDS[2])!!
                val lastName = readString(RESPONSE_FIELDS[3])!!

                Advisor(
                    __typename = __typename,
                    civility = civility,
                    firstName = firstName,
                    lastName = lastName
                )
            }

            fun Mapper(): ResponseFieldMapper<Advisor> = ResponseFieldMapper { invoke(it) }
        }
    }

    companion object {
        /**
         * The name returned by name() must equal the operation name in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "BookAppointment"
        }

        /**
         * The text is minified once, when the companion is initialised. Its selection must list
         * every field that the RESPONSE_FIELDS arrays read, or the !! reads find no value.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |mutation BookAppointment(${'$'}input: CreateAppointmentMutation!) {
          |  createAppointment(input: ${'$'}input) {
          |    __typename
          |    advisor {
          |      __typename
          |      civility
          |      firstName
          |      lastName
          |    }
          |    place
          |    date
          |    startHour
          |    endHour
          |    documents
          |  }
          |}
          """.trimMargin()
        )

        /**
         * A fixed string returned by operationId() and passed to the body composer together with
         * the query text.
         */
        const val OPERATION_ID: String = "442bf8fd9201c60fda8c8b290fc938c91ac5243db70987ea61291daabd2d161b"
    }
}
