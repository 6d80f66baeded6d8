/*
 * Defines an Apollo GraphQL query that sends one GetAppointmentModalitiesQuery input object and
 * turns the reply into typed Kotlin objects: a list of advisors, a list of client phone numbers
 * and a required wsagdContext string. To send it, composeRequestBody serializes the minified
 * document and the variables, where the input is written through its own marshaller. To read the
 * reply, parse passes the bytes to SimpleOperationResponseParser, which calls responseFieldMapper
 * to build Data. Data reads GetAppointmentModalities, which in turn reads the Advisor and
 * ClientPhoneNumber entries. Each nested class keeps a RESPONSE_FIELDS array that its invoke
 * reader and its marshaller both index by position, so the two must stay aligned.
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
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser

import fr.caldetro.android.customerarea.core.network.requests.type.GetAppointmentModalitiesQuery

import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Equality and hashCode come from input alone, so two queries built from equal inputs compare
 * equal.
 */
data class AppointmentModalitiesQuery(
    val input: GetAppointmentModalitiesQuery
) : Query<AppointmentModalitiesQuery.Data, AppointmentModalitiesQuery.Data,
    Operation.Variables> {
    /**
     * Returns the fixed id from the companion object; when persisted queries are enabled, request
     * composition can send this id instead of the full document.
     */
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    /**
     * This is a JVM transient field, so it is left out of Java serialization. It captures input
     * and reads it each time valueMap or marshaller is called.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // The key "input" must match the $input variable declared in QUERY_DOCUMENT, or the server
        // will not bind the value.
        override fun valueMap(): Map<String, Any> {
            return mutableMapOf<String, Any>().also {
                it["input"] = input
            }
        }

        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller {
                // The input is written as a nested JSON object by delegating to the input type's
                // own marshaller.
                it.writeObject("input", input.marshaller())
            }
        }
    }

    companion object {
        const val OPERATION_ID: String =
            "364c8404d00b63984c89d057356570c22dc18dd0c2958ee854706be7296d1227"

        /**
         * The ${'$'} form inserts a literal dollar sign, because a bare $ in a Kotlin raw string
         * starts a template. trimMargin strips the leading "|" margins, and minify then compacts
         * the whitespace. The fields selected here must match the RESPONSE_FIELDS arrays below.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                """
        |query AppointmentModalities(${'$'}input: GetAppointmentModalitiesQuery!) {
        |  getAppointmentModalities(input: ${'$'}input) {
        |    __typename
        |    advisors {
        |      __typename
        |      advisorIndex
        |      civility
        |      firstName
        |      lastName
        |    }
        |    clientPhoneNumbers {
        |      __typename
        |      phoneNumberIndex
        |      phoneNumber
        |    }
        |    wsagdContext
        |  }
        |}
        """.trimMargin())

        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "AppointmentModalities"
            }
        }
    }

    /**
     * Composes the JSON body with the full query document and without persisted-query negotiation,
     * using the given scalar adapters.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = false,
        withQueryDocument = true,
        scalarTypeAdapters = scalarTypeAdapters
    )

    /**
     * Same as the variant above but with the default scalar adapters, so custom scalars get no
     * special handling.
     */
    override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

    /**
     * Lets the caller choose whether to send the id only, the document, or both, by setting
     * autoPersistQueries and withQueryDocument.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
            scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = autoPersistQueries,
        withQueryDocument = withQueryDocument,
        scalarTypeAdapters = scalarTypeAdapters
    )

    /**
     * Every parse overload ends up here. The parser reads the JSON envelope and calls
     * responseFieldMapper for the data part.
     */
    override fun parse(source: BufferedSource,
            scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    /**
     * Wraps the bytes in an okio Buffer so byte input follows the same source-based path.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    override fun variables(): Operation.Variables = variables

    /**
     * Data is used both as the raw type and as the wrapped type, so no conversion takes place.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
        // The root reader is passed to Data's companion invoke through the Data(reader) call
        // syntax.
        override fun map(responseReader: ResponseReader): Data {
            return Data(responseReader)
        }
    }

    /**
     * This field is nullable because RESPONSE_FIELDS marks it optional; a null result produces
     * Data with a null field instead of failing.
     */
    data class Data(
        val getAppointmentModalities: GetAppointmentModalities?
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    // When getAppointmentModalities is null, the safe call passes a null
                    // marshaller and the field is written as null.
                    writer.writeObject(RESPONSE_FIELDS[0], getAppointmentModalities?.marshaller())
                }
            }
        }

        companion object {
            /**
             * The arguments map records that the field's input argument comes from the variable
             * named "input", not from a literal value. The true flag marks the field as optional.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("getAppointmentModalities", "getAppointmentModalities",
                        mapOf<String, Any>(
                    "input" to mapOf<String, Any>(
                        "kind" to "Variable",
                        "variableName" to "input"
                    )
                ), true, null)
            )

            /**
             * Declaring invoke as an operator makes Data(reader) call it. readObject returns null
             * for a null field and otherwise runs the lambda on a nested reader.
             */
            operator fun invoke(reader: ResponseReader): Data {
                return Data(
                    getAppointmentModalities = reader.readObject<GetAppointmentModalities>(RESPONSE_FIELDS[0])
                        {reader-> GetAppointmentModalities(reader)}
                )
            }

            /**
             * This mapper wraps invoke so that callers expecting a ResponseFieldMapper can reuse
             * the same reading logic.
             */
            fun Mapper(): ResponseFieldMapper<Data> {
                return object : ResponseFieldMapper<Data> {
                    override fun map(responseReader: ResponseReader): Data {
                        return invoke(responseReader)
                    }
                }
            }
        }
    }

    /**
     * The __typename default applies only when an instance is built directly in code. When reading
     * a reply, the value comes from the response.
     */
    data class GetAppointmentModalities(
        val __typename: String = "GetAppointmentModalitiesResult",
        val advisors: List<Advisor>?,
        val clientPhoneNumbers: List<ClientPhoneNumber?>?,
        val wsagdContext: String
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], __typename)
                    // A null list is written as null. Each advisor is written as a nested object
                    // through its own marshaller.
                    writer.writeList(RESPONSE_FIELDS[1], advisors) { value, listItemWriter ->  value?.forEach{value ->listItemWriter.writeObject(value.marshaller())}}
                    // Unlike advisors, list elements here may be null, and a null element is
                    // written with a null marshaller.
                    writer.writeList(RESPONSE_FIELDS[2], clientPhoneNumbers) { value, listItemWriter ->  value?.forEach{value ->listItemWriter.writeObject(value?.marshaller())}}
                    writer.writeString(RESPONSE_FIELDS[3], wsagdContext)
                }
            }
        }

        companion object {
            /**
             * Index order matters: positions 0 to 3 are used by both invoke and marshaller, so
             * inserting a field means updating both.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("advisors", "advisors", null, true, null),
                ResponseField.forList("clientPhoneNumbers", "clientPhoneNumbers", null, true,
                        null),
                ResponseField.forString("wsagdContext", "wsagdContext", null, false, null)
            )

            /**
             * Non-null fields use !!, so a null __typename or wsagdContext throws a
             * NullPointerException. For advisors, map { it!! } rejects null elements: a reply of
             * [null] throws, while the same [null] for clientPhoneNumbers yields a one-element
             * list that holds null.
             */
            operator fun invoke(reader: ResponseReader): GetAppointmentModalities {
                return GetAppointmentModalities(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    advisors = reader.readList<Advisor>(RESPONSE_FIELDS[1]) { listItemReader ->
                        listItemReader.readObject<Advisor>{listItemReader-> Advisor(listItemReader) }
                    }?.map { it!! },
                    clientPhoneNumbers = reader.readList<ClientPhoneNumber>(RESPONSE_FIELDS[2])
                            {listItemReader->
                        listItemReader.readObject<ClientPhoneNumber>{ClientPhoneNumber(it)}
                    },
                    wsagdContext = reader.readString(RESPONSE_FIELDS[3])!!
                )
            }

            fun Mapper(): ResponseFieldMapper<GetAppointmentModalities> {
                return object : ResponseFieldMapper<GetAppointmentModalities> {
                    override fun map(responseReader: ResponseReader): GetAppointmentModalities {
                        return invoke(responseReader)
                    }
                }
            }
        }
    }

    /**
     * Every field here is non-null. A null value for any of them in the reply makes invoke throw.
     */
    data class Advisor(
        val __typename: String = "AdvisorResult",
        val advisorIndex: Double,
        val civility: String,
        val firstName: String,
        val lastName: String
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], __typename)
                    // advisorIndex is read and written as a Double, so an integer such as 2 in the
                    // JSON becomes 2.0.
                    writer.writeDouble(RESPONSE_FIELDS[1], advisorIndex)
                    writer.writeString(RESPONSE_FIELDS[2], civility)
                    writer.writeString(RESPONSE_FIELDS[3], firstName)
                    writer.writeString(RESPONSE_FIELDS[4], lastName)
                }
            }
        }

        companion object {
            /**
             * Positions 0 to 4 match the order used by invoke and by marshaller.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forDouble("advisorIndex", "advisorIndex", null, false, null),
                ResponseField.forString("civility", "civility", null, false, null),
                ResponseField.forString("firstName", "firstName", null, false, null),
                ResponseField.forString("lastName", "lastName", null, false, null)
            )

            /**
             * Each !! turns a missing or null field into a NullPointerException, which aborts the
             * whole response parse.
             */
            operator fun invoke(reader: ResponseReader): Advisor {
                return Advisor(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    advisorIndex = reader.readDouble(RESPONSE_FIELDS[1])!!,
                    civility = reader.readString(RESPONSE_FIELDS[2])!!,
                    firstName = reader.readString(RESPONSE_FIELDS[3])!!,
                    lastName = reader.readString(RESPONSE_FIELDS[4])!!
                )
            }

            fun Mapper(): ResponseFieldMapper<Advisor> {
                return object : ResponseFieldMapper<Advisor> {
                    override fun map(responseReader: ResponseReader): Advisor {
                        return invoke(responseReader)
                    }
                }
            }
        }
    }

    /**
     * Holds one phone entry. Only the containing list allows null elements; each entry's own
     * fields are required.
     */
    data class ClientPhoneNumber(
        val __typename: String = "ClientPhoneNumberResult",
        val phoneNumberIndex: Double,
        val phoneNumber: String
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], __typename)
                    // phoneNumberIndex is written as a Double, matching how it is read.
                    writer.writeDouble(RESPONSE_FIELDS[1], phoneNumberIndex)
                    writer.writeString(RESPONSE_FIELDS[2], phoneNumber)
                }
            }
        }

        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forDouble("phoneNumberIndex", "phoneNumberIndex", null, false,
                        null),
                ResponseField.forString("phoneNumber", "phoneNumber", null, false, null)
            )

            /**
             * As with Advisor, a null phoneNumberIndex or phoneNumber throws instead of yielding a
             * partial object.
             */
            operator fun invoke(reader: ResponseReader): ClientPhoneNumber {
                return ClientPhoneNumber(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    phoneNumberIndex = reader.readDouble(RESPONSE_FIELDS[1])!!,
                    phoneNumber = reader.readString(RESPONSE_FIELDS[2])!!
                )
            }

            fun Mapper(): ResponseFieldMapper<ClientPhoneNumber> {
                return object : ResponseFieldMapper<ClientPhoneNumber> {
                    override fun map(responseReader: ResponseReader): ClientPhoneNumber {
                        return invoke(responseReader)
                    }
                }
            }
        }
    }
}
