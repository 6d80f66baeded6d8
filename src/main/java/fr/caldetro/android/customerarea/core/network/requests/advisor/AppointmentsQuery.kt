/*
 * Sends one GetAppointmentsQuery input as a GraphQL query and maps the reply into nested immutable
 * models: Data holds an optional GetAppointments, which holds a list of Appointment, each with one
 * Advisor. On the way out, the query supplies its id, minified document, name and variables, and
 * the composeRequestBody overloads hand them to Apollo's OperationRequestBodyComposer. On the way
 * in, the parse overloads all reach SimpleOperationResponseParser, which starts at Data.Mapper,
 * and each level's invoke reads its fields through its own RESPONSE_FIELDS array and then builds
 * the level below. The marshaller methods walk the same arrays in the same order to write a model
 * back out, so a field's index must agree across the array, invoke and marshaller.
 */
package fr.caldetro.android.customerarea.core.network.requests.advisor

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
import fr.caldetro.android.customerarea.core.network.requests.type.GetAppointmentsQuery
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * As a data class, its equals, hashCode and copy depend only on input, so two queries with equal
 * inputs compare equal; the variables property declared in the body is left out of all three.
 */
data class AppointmentsQuery(
    val input: GetAppointmentsQuery
) : Query<AppointmentsQuery.Data, AppointmentsQuery.Data, Operation.Variables> {
    /**
     * Returns the companion's constant, so every instance reports the same id whatever its input.
     */
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Builds a fresh map on each call with the single key "input". The document's $input
        // variable and the argument in Data.RESPONSE_FIELDS both refer to this key.
        override fun valueMap(): Map<String, Any> =
            mutableMapOf<String, Any>().also {
                it["input"] = input
            }

        // Writes the input under that same "input" key and leaves the layout of its fields to
        // GetAppointmentsQuery's own marshaller.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
            it.writeObject("input", input.marshaller())
        }
    }

    override fun variables(): Operation.Variables = variables

    /**
     * Gives the parser its entry point: reading always starts at the root Data object, and a new
     * mapper is created on each call.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = Data.Mapper()

    /**
     * Data is both the raw and the wrapped result type, so the parsed value, including null,
     * passes through unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * All four parse overloads end in the one that calls SimpleOperationResponseParser. The forms
     * without an adapter argument fill in ScalarTypeAdapters.DEFAULT, so custom scalar adapters
     * apply only when they are passed explicitly.
     */
    override fun parse(byteString: ByteString): Response<Data> =
        parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Copies the bytes into a new okio Buffer, which is a BufferedSource, so byte input follows
     * the same path as streamed input.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    override fun parse(source: BufferedSource): Response<Data> =
        parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Passes every flag straight through. The two shorter overloads below fix autoPersistQueries
     * to false and withQueryDocument to true, so they always send the full query text.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = autoPersistQueries,
            withQueryDocument = withQueryDocument,
            scalarTypeAdapters = scalarTypeAdapters
        )
    }

    /**
     * Same request as the no-argument form, except that the caller chooses the scalar adapters
     * used to encode the variables.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = scalarTypeAdapters
        )
    }

    override fun composeRequestBody(): ByteString {
        return OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
        )
    }

    /**
     * Root of the response. getAppointments is nullable because its field is marked optional, so a
     * null result object yields Data(null) rather than an exception.
     */
    data class Data(
        val getAppointments: GetAppointments?
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller =
            ResponseFieldMarshaller {
                // When getAppointments is null, a null object is written for the field instead of
                // skipping it.
                it.writeObject(RESPONSE_FIELDS[0], getAppointments?.marshaller())
            }

        companion object {
            /**
             * Reads the single root field. If a value is present, the nested reader is handed to
             * GetAppointments' invoke; if it is absent, the lambda does not run and
             * getAppointments stays null.
             */
            operator fun invoke(reader: ResponseReader): Data {
                return Data(
                    getAppointments = reader.readObject(RESPONSE_FIELDS[0]) { objReader ->
                        GetAppointments(objReader)
                    }
                )
            }

            /**
             * Wraps invoke as a ResponseFieldMapper; responseFieldMapper() returns a new one on
             * every call.
             */
            fun Mapper(): ResponseFieldMapper<Data> =
                ResponseFieldMapper { Data(it) }

            @JvmField
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    responseName = "getAppointments",
                    fieldName = "getAppointments",
                    arguments = mapOf<String, Any>("input" to mapOf("kind" to "Variable", "variableName" to "input")),
                    optional = true,
                    conditions = null
                )
            )
        }
    }

    /**
     * appointments and wsagdContext are both required, while entries inside the list may be null.
     * The default __typename applies only when an instance is built by hand, because invoke always
     * passes the value it reads.
     */
    data class GetAppointments(
        val __typename: String = "GetAppointmentsResult",
        val appointments: List<Appointment?>,
        val wsagdContext: String
    ) {
        fun marshaller(): ResponseFieldMarshaller =
            ResponseFieldMarshaller {
                it.writeString(RESPONSE_FIELDS[0], __typename)
                // Each entry is written through its own marshaller. A null entry writes a null
                // object, so the list keeps its length and positions.
                it.writeList(RESPONSE_FIELDS[1], appointments) { list, listItemWriter ->
                    if (list != null) {
                        for (listItem in list) {
                            listItemWriter.writeObject(listItem?.marshaller())
                        }
                    }
                }
                it.writeString(RESPONSE_FIELDS[2], wsagdContext)
            }

        companion object {
            /**
             * Reads the fields in RESPONSE_FIELDS order. Example: a list of [null, {…}] yields a
             * two-item list with null at index 0 and an Appointment at index 1. A missing list or
             * wsagdContext hits !! and throws NullPointerException instead of leaving the field
             * null.
             */
            operator fun invoke(reader: ResponseReader): GetAppointments {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                return GetAppointments(
                    __typename = __typename,
                    appointments = reader.readList(RESPONSE_FIELDS[1]) { listReader ->
                        listReader.readObject { objReader -> Appointment(objReader) }
                    }!!,
                    wsagdContext = reader.readString(RESPONSE_FIELDS[2])!!
                )
            }

            /**
             * Wraps invoke so a GetAppointments object can be mapped on its own, outside Data.
             */
            fun Mapper(): ResponseFieldMapper<GetAppointments> =
                ResponseFieldMapper { GetAppointments(it) }

            /**
             * Index 0 is __typename, 1 is appointments and 2 is wsagdContext. invoke and
             * marshaller address fields by these positions, so inserting a field means renumbering
             * every later index in both.
             */
            @JvmField
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    responseName = "__typename",
                    fieldName = "__typename",
                    arguments = null,
                    optional = false,
                    conditions = null
                ),
                ResponseField.forList(
                    responseName = "appointments",
                    fieldName = "appointments",
                    arguments = null,
                    optional = false,
                    conditions = null
                ),
                ResponseField.forString(
                    responseName = "wsagdContext",
                    fieldName = "wsagdContext",
                    arguments = null,
                    optional = false,
                    conditions = null
                )
            )
        }
    }

    /**
     * Nullability follows the optional flags in RESPONSE_FIELDS: documents, agencyName,
     * agencyAddress, visioUrl and canModifyAppointment may be null, and every other field must be
     * present. The documents list may also contain null entries. Date and hour values stay as the
     * server's strings and are not parsed here.
     */
    data class Appointment(
        val __typename: String = "Appointment",
        val appointmentIndex: Int,
        val advisor: Advisor,
        val date: String,
        val startHour: String,
        val endHour: String,
        val durationInMinutes: Int,
        val place: String,
        val documents: List<String?>?,
        val agencyName: String?,
        val agencyAddress: String?,
        val phoneNumber: String,
        val visioUrl: String?,
        val natureLabel: String,
        val reasonLabel: String,
        val clientComment: String,
        val canModifyAppointment: Boolean?
    ) {
        /**
         * Writes all seventeen fields in index order, from 0 to 16. Nullable values are written as
         * null rather than omitted, and the advisor is written through its own marshaller.
         */
        fun marshaller(): ResponseFieldMarshaller =
            ResponseFieldMarshaller {
                it.writeString(RESPONSE_FIELDS[0], __typename)
                it.writeInt(RESPONSE_FIELDS[1], appointmentIndex)
                it.writeObject(RESPONSE_FIELDS[2], advisor.marshaller())
                it.writeString(RESPONSE_FIELDS[3], date)
                it.writeString(RESPONSE_FIELDS[4], startHour)
                it.writeString(RESPONSE_FIELDS[5], endHour)
                it.writeInt(RESPONSE_FIELDS[6], durationInMinutes)
                it.writeString(RESPONSE_FIELDS[7], place)
                // For a non-null list, each string is written, null entries included. When
                // documents is null, the callback writes no items.
                it.writeList(RESPONSE_FIELDS[8], documents) { list, listItemWriter ->
                    if (list != null) {
                        for (listItem in list) {
                            listItemWriter.writeString(listItem)
                        }
                    }
                }
                it.writeString(RESPONSE_FIELDS[9], agencyName)
                it.writeString(RESPONSE_FIELDS[10], agencyAddress)
                it.writeString(RESPONSE_FIELDS[11], phoneNumber)
                it.writeString(RESPONSE_FIELDS[12], visioUrl)
                it.writeString(RESPONSE_FIELDS[13], natureLabel)
                it.writeString(RESPONSE_FIELDS[14], reasonLabel)
                it.writeString(RESPONSE_FIELDS[15], clientComment)
                it.writeBoolean(RESPONSE_FIELDS[16], canModifyAppointment)
            }

        companion object {
            /**
             * Reads the seventeen fields in RESPONSE_FIELDS order. Required fields use !!, so a
             * null phoneNumber throws NullPointerException here, while a null visioUrl simply
             * leaves visioUrl null. The advisor object must be present and is read through
             * Advisor's invoke.
             */
            operator fun invoke(reader: ResponseReader): Appointment {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                return Appointment(
                    __typename = __typename,
                    appointmentIndex = reader.readInt(RESPONSE_FIELDS[1])!!,
                    advisor = reader.readObject(RESPONSE_FIELDS[2]) { objReader -> Advisor(objReader) }!!,
                    date = reader.readString(RESPONSE_FIELDS[3])!!,
                    startHour = reader.readString(RESPONSE_FIELDS[4])!!,
                    endHour = reader.readString(RESPONSE_FIELDS[5])!!,
                    durationInMinutes = reader.readInt(RESPONSE_FIELDS[6])!!,
                    place = reader.readString(RESPONSE_FIELDS[7])!!,
                    documents = reader.readList(RESPONSE_FIELDS[8]) { listReader ->
                        listReader.readString()
                    },
                    agencyName = reader.readString(RESPONSE_FIELDS[9]),
                    agencyAddress = reader.readString(RESPONSE_FIELDS[10]),
                    phoneNumber = reader.readString(RESPONSE_FIELDS[11])!!,
                    visioUrl = reader.readString(RESPONSE_FIELDS[12]),
                    natureLabel = reader.readString(RESPONSE_FIELDS[13])!!,
                    reasonLabel = reader.readString(RESPONSE_FIELDS[14])!!,
                    clientComment = reader.readString(RESPONSE_FIELDS[15])!!,
                    canModifyAppointment = reader.readBoolean(RESPONSE_FIELDS[16])
                )
            }

            /**
             * Wraps invoke so a single Appointment can be mapped outside its enclosing list.
             */
            fun Mapper(): ResponseFieldMapper<Appointment> =
                ResponseFieldMapper { Appointment(it) }

            /**
             * This order is the contract for both invoke and marshaller. For example, index 8 is
             * documents and index 16 is canModifyAppointment, and both methods use those numbers
             * directly.
             */
            @JvmField
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    responseName = "__typename",
                    fieldName = "__typename",
                    arguments = null,
                    optional = false,
                    conditions = null
                ),
                ResponseField.forInt(
                    responseName = "appointmentIndex",
                    fieldName = "appointmentIndex",
                    arguments = null,
                    optional = false,
                    conditions = null
                ),
                ResponseField.forObject(
                    responseName = "advisor",
                    fieldName = "advisor",
                    arguments = null,
                    optional = false,
                    conditions = null
                ),
                ResponseField.forString(
                    responseName = "date",
                    fieldName = "date",
                    arguments = null,
                    optional = false,
                    conditions = null
                ),
                ResponseField.forString(
                    responseName = "startHour",
                    fieldName = "startHour",
                    arguments = null,
                    optional = false,
                    conditions = null
                ),
                ResponseField.forString(
                    responseName = "endHour",
                    fieldName = "endHour",
                    arguments = null,
                    optional = false,
                    conditions = null
                ),
                ResponseField.forInt(
                    responseName = "durationInMinutes",
                    fieldName = "durationInMinutes",
                    arguments = null,
                    optional = false,
                    conditions = null
                ),
                ResponseField.forString(
                    responseName = "place",
                    fieldName = "place",
                    arguments = null,
                    optional = false,
                    conditions = null
                ),
                ResponseField.forList(
                    responseName = "documents",
                    fieldName = "documents",
                    arguments = null,
                    optional = true,
                    conditions = null
                ),
                ResponseField.forString(
                    responseName = "agencyName",
                    fieldName = "agencyName",
                    arguments = null,
                    optional = true,
                    conditions = null
                ),
                ResponseField.forString(
                    responseName = "agencyAddress",
                    fieldName = "agencyAddress",
                    arguments = null,
                    optional = true,
                    conditions = null
                ),
                ResponseField.forString(
                    responseName = "phoneNumber",
                    fieldName = "phoneNumber",
                    arguments = null,
                    optional = false,
                    conditions = null
                ),
                ResponseField.forString(
                    responseName = "visioUrl",
                    fieldName = "visioUrl",
                    arguments = null,
                    optional = true,
                    conditions = null
                ),
                ResponseField.forString(
                    responseName = "natureLabel",
                    fieldName = "natureLabel",
                    arguments = null,
                    optional = false,
                    conditions = null
                ),
                ResponseField.forString(
                    responseName = "reasonLabel",
                    fieldName = "reasonLabel",
                    arguments = null,
                    optional = false,
                    conditions = null
                ),
                ResponseField.forString(
                    responseName = "clientComment",
                    fieldName = "clientComment",
                    arguments = null,
                    optional = false,
                    conditions = null
                ),
                ResponseField.forBoolean(
                    responseName = "canModifyAppointment",
                    fieldName = "canModifyAppointment",
                    arguments = null,
                    optional = true,
                    conditions = null
                )
            )
        }
    }

    /**
     * All four fields are required, so any null among them makes invoke throw
     * NullPointerException.
     */
    data class Advisor(
        val __typename: String = "Advisor",
        val civility: String,
        val firstName: String,
        val lastName: String
    ) {
        fun marshaller(): ResponseFieldMarshaller =
            ResponseFieldMarshaller {
                it.writeString(RESPONSE_FIELDS[0], __typename)
                it.writeString(RESPONSE_FIELDS[1], civility)
                it.writeString(RESPONSE_FIELDS[2], firstName)
                it.writeString(RESPONSE_FIELDS[3], lastName)
            }

        companion object {
            /**
             * Reads each field into a local in index order, 0 to 3, before the constructor is
             * called.
             */
            operator fun invoke(reader: ResponseReader): Advisor {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val civility = reader.readString(RESPONSE_FIELDS[1])!!
                val firstName = reader.readString(RESPONSE_FIELDS[2])!!
                val lastName = reader.readString(RESPONSE_FIELDS[3])!!
                return Advisor(
                    __typename = __typename,
                    civility = civility,
                    firstName = firstName,
                    lastName = lastName
                )
            }

            fun Mapper(): ResponseFieldMapper<Advisor> =
                ResponseFieldMapper { Advisor(it) }

            /**
             * Four non-optional strings at indices 0 to 3, matching the four selections under
             * advisor in the query document.
             */
            @JvmField
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    responseName = "__typename",
                    fieldName = "__typename",
                    arguments = null,
                    optional = false,
                    conditions = null
                ),
                ResponseField.forString(
                    responseName = "civility",
                    fieldName = "civility",
                    arguments = null,
                    optional = false,
                    conditions = null
                ),
                ResponseField.forString(
                    responseName = "firstName",
                    fieldName = "firstName",
                    arguments = null,
                    optional = false,
                    conditions = null
                ),
                ResponseField.forString(
                    responseName = "lastName",
                    fieldName = "lastName",
                    arguments = null,
                    optional = false,
                    conditions = null
                )
            )
        }
    }

    /**
     * Holds the values shared by every instance: the id, the minified document and the operation
     * name.
     */
    companion object {
        /**
         * operationId() returns this value unchanged for every instance, whatever the input.
         */
        const val OPERATION_ID = "12f14e474caf5d4cfe08ea18f0b315c09ad388e6b2b16d8474e16b5989c96ea6"

        /**
         * Minified once, when the companion is initialized, rather than on each request. The field
         * names must match the responseName values in the RESPONSE_FIELDS arrays, because parsing
         * looks fields up by those names. __typename is requested at every level because each
         * invoke reads it with !!. ${'$'} emits a literal dollar sign, since a bare $ would start
         * Kotlin string interpolation.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "query Appointments(${'$'}input: GetAppointmentsQuery!) {\n" +
            "  getAppointments(input: ${'$'}input) {\n" +
            "    __typename\n" +
            "    appointments {\n" +
            "      __typename\n" +
            "      appointmentIndex\n" +
            "      advisor {\n" +
            "        __typename\n" +
            "        civility\n" +
            "        firstName\n" +
            "        lastName\n" +
            "      }\n" +
            "      date\n" +
            "      startHour\n" +
            "      endHour\n" +
            "      durationInMinutes\n" +
            "      place\n" +
            "      documents\n" +
            "      agencyName\n" +
            "      agencyAddress\n" +
            "      phoneNumber\n" +
            "      visioUrl\n" +
            "      natureLabel\n" +
            "      reasonLabel\n" +
            "      clientComment\n" +
            "      canModifyAppointment\n" +
            "    }\n" +
            "    wsagdContext\n" +
            "  }\n" +
            "}"
        )

        /**
         * name() returns "Appointments", the same name the query document declares after the query
         * keyword.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "Appointments"
        }
    }
}
