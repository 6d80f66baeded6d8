/*
 * Defines one GraphQL query for Apollo Android, sending a PaylibUserInformationQuery input and
 * turning the JSON reply into typed Kotlin values. To send it, composeRequestBody writes the query
 * text and the variables object, whose marshaller writes the input under the name "input". To
 * receive it, parse hands the bytes to SimpleOperationResponseParser, which calls
 * responseFieldMapper, then Data.invoke, which builds GetPaylibUserInformation, Iban and
 * PhoneNumber in turn. Each nested class keeps a RESPONSE_FIELDS array, and its invoke and
 * marshaller use the same indices, so changing the order of any one of these three means changing
 * all of them.
 */
package fr.caldetro.android.customerarea.core.paylib

import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import fr.caldetro.android.customerarea.core.paylib.type.PaylibUserInformationQuery

/**
 * As a data class, equality and hashCode depend only on input, because variables is declared in
 * the body and not in the constructor.
 */
data class GetPaylibUserInformationQuery(val input: PaylibUserInformationQuery) :
    Query<GetPaylibUserInformationQuery.Data, GetPaylibUserInformationQuery.Data, Operation.Variables> {
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    override fun variables(): Operation.Variables = variables

    /**
     * Data is both the raw and the wrapped type here, so the parsed result is passed through
     * unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // The key "input" must match the $input variable in QUERY_DOCUMENT and the "variableName"
        // in Data's field arguments, or the server gets an unbound variable.
        override fun valueMap(): Map<String, Any?> = linkedMapOf<String, Any?>("input" to input)

        // The input is written as a nested object through its own marshaller, not as a scalar.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
            writer.writeObject("input", input.marshaller())
        }
    }

    data class Data(val getPaylibUserInformation: GetPaylibUserInformation?) : Operation.Data {
        /**
         * When getPaylibUserInformation is null, a null marshaller is passed, so the field is
         * written as null.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeObject(
                RESPONSE_FIELDS[0], getPaylibUserInformation?.marshaller()
            )
        }

        companion object {
            /**
             * The argument map says the field's input argument comes from the operation variable
             * named input; true marks the field as nullable.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "getPaylibUserInformation", "getPaylibUserInformation", mapOf(
                        "input" to mapOf(
                            "kind" to "Variable", "variableName" to "input"
                        )
                    ), true, null
                )
            )

            /**
             * Called through responseFieldMapper; the lambda gets a reader scoped to the nested
             * object.
             */
            operator fun invoke(reader: ResponseReader): Data = Data(
                getPaylibUserInformation = reader.readObject(RESPONSE_FIELDS[0]) {
                    GetPaylibUserInformation(it)
                })
        }
    }

    data class GetPaylibUserInformation(
        val __typename: String, val iban: Iban?, val phoneNumbers: List<PhoneNumber?>?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], __typename)
            it.writeObject(RESPONSE_FIELDS[1], iban?.marshaller())
            // A null list skips the forEach, and null items are written as null objects, so the
            // list keeps its length.
            it.writeList(RESPONSE_FIELDS[2], phoneNumbers) { list, listItemWriter ->
                list?.forEach { listItemWriter.writeObject(it?.marshaller()) }
            }
        }

        companion object {
            /**
             * Only __typename is non-nullable (false); iban and phoneNumbers may be null.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("iban", "iban", null, true, null),
                ResponseField.forList("phoneNumbers", "phoneNumbers", null, true, null)
            )

            /**
             * The !! throws NullPointerException if __typename is missing. The readList lambda
             * parameter shadows the outer reader and reads one list item.
             */
            operator fun invoke(reader: ResponseReader): GetPaylibUserInformation =
                GetPaylibUserInformation(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    iban = reader.readObject(RESPONSE_FIELDS[1]) { Iban(it) },
                    phoneNumbers = reader.readList(RESPONSE_FIELDS[2]) { reader ->
                        reader.readObject { PhoneNumber(it) }
                    })
        }
    }

    data class Iban(val __typename: String, val value: String?) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], __typename)
            it.writeString(RESPONSE_FIELDS[1], value)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("value", "value", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): Iban = Iban(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                value = reader.readString(RESPONSE_FIELDS[1])
            )
        }
    }

    data class PhoneNumber(
        val __typename: String, val label: String?, val value: String?,
        val status: String?, val favorite: Boolean?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], __typename)
            it.writeString(RESPONSE_FIELDS[1], label)
            it.writeString(RESPONSE_FIELDS[2], value)
            it.writeString(RESPONSE_FIELDS[3], status)
            it.writeBoolean(RESPONSE_FIELDS[4], favorite)
        }

        companion object {
            /**
             * The five entries here are indexed 0 to 4 in invoke and marshaller, with favorite
             * last as a Boolean.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("label", "label", null, true, null),
                ResponseField.forString("value", "value", null, true, null),
                ResponseField.forString("status", "status", null, true, null),
                ResponseField.forBoolean("favorite", "favorite", null, true, null), )

            operator fun invoke(reader: ResponseReader): PhoneNumber = PhoneNumber(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                label = reader.readString(RESPONSE_FIELDS[1]),
                value = reader.readString(RESPONSE_FIELDS[2]),
                status = reader.readString(RESPONSE_FIELDS[3]),
                favorite = reader.readBoolean(RESPONSE_FIELDS[4])
            )
        }
    }

    companion object {
        /**
         * The fixed identifier that operationId() returns for this operation.
         */
        const val OPERATION_ID: String =
            "906f4347e960c3284a37c5ac100efe3fd2625812cbb1aa174cd30267759cfde2"

        /**
         * ${'$'} yields a literal dollar sign, because a bare $input inside a raw string would be
         * a Kotlin template. trimMargin removes everything up to and including each leading |.
         */
        val QUERY_DOCUMENT: String =
            """query GetPaylibUserInformation(${'$'}input: PaylibUserInformationQuery!) {
          |  getPaylibUserInformation(input: ${'$'}input) {
          |    __typename
          |    iban {
          |      __typename
          |      value
          |    }
          |    phoneNumbers {
          |      __typename
          |      label
          |      value
          |      status
          |      favorite
          |    }
          |  }
          |}""".trimMargin()

        /**
         * The name must match the operation name in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "GetPaylibUserInformation"
        }
    }

    /**
     * The parser reads the response through this operation's responseFieldMapper, so the result's
     * Data follows the RESPONSE_FIELDS arrays above.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the bytes into an okio Buffer so the BufferedSource overload does the parsing.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * ScalarTypeAdapters.DEFAULT is used when the caller registers no custom scalar adapters.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * The false and true flags mean no automatic persisted query, with the full query document
     * included in the body.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

    /**
     * Lets the caller choose both flags, for example autoPersistQueries true and withQueryDocument
     * false to send the operation without the query text.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
}
