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
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import fr.caldetro.android.customerarea.core.paylib.type.UpdatePaylibUserInformationCommand

data class UpdatePaylibUserInformationMutation(
    val input: UpdatePaylibUserInformationCommand
) : Mutation<UpdatePaylibUserInformationMutation.Data, UpdatePaylibUserInformationMutation.Data, Operation.Variables> {

    companion object {
        const val OPERATION_ID: String =
            "f7aaa4dea35dc1f1583df620ad38056cd3537e50cc60190eb1993f7b7e8ed5da"

        /**
         * Every selected field, including __typename at each level, must keep the same name as the
         * matching ResponseField entry. The readers look fields up by those names, and __typename
         * is declared non-optional.
         */
        val QUERY_DOCUMENT: String =
            "mutation UpdatePaylibUserInformation(\$input: UpdatePaylibUserInformationCommand!) {\n" +
                    "  updatePaylibUserInformation(input: \$input) {\n" +
                    "    __typename\n" +
                    "    iban {\n" +
                    "      __typename\n" +
                    "      value\n" +
                    "    }\n" +
                    "    phoneNumber {\n" +
                    "      __typename\n" +
                    "      label\n" +
                    "      value\n" +
                    "      nature\n" +
                    "    }\n" +
                    "  }\n" +
                    "}"

        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "UpdatePaylibUserInformation"
        }
    }

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * The same Variables object is returned on every call. Its values are read from input each
     * time they are requested.
     */
    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    override fun responseFieldMapper(): ResponseFieldMapper<Data> =
        object : ResponseFieldMapper<Data> {
            override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
        }

    override fun operationId(): String = OPERATION_ID

    data class Data(val updatePaylibUserInformation: UpdatePaylibUserInformation?) :
        Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller =
            object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    // A null child gives a null marshaller, which writes the field as null and
                    // keeps it in the output.
                    writer.writeObject(
                        RESPONSE_FIELDS[0],
                        updatePaylibUserInformation?.marshaller()
                    )
                }
            }

        companion object {
            /**
             * The "input" argument is a variable reference, not a literal. Its variableName must
             * match both the $input declared in QUERY_DOCUMENT and the "input" key used by
             * valueMap and the marshaller below, or the server receives no value.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "updatePaylibUserInformation",
                    "updatePaylibUserInformation",
                    mapOf<String, Any>(
                        "input" to mapOf<String, Any>(
                            "kind" to "Variable",
                            "variableName" to "input"
                        )
                    ),
                    true,
                    null
                )
            )

            operator fun invoke(reader: ResponseReader): Data = Data(
                updatePaylibUserInformation = reader.readObject(RESPONSE_FIELDS[0]) { it ->
                    it.let { UpdatePaylibUserInformation.invoke(it) }
                }
            )
        }
    }

    data class UpdatePaylibUserInformation(
        val __typename: String,
        val iban: Iban?,
        val phoneNumber: PhoneNumber?
    ) {
        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeObject(RESPONSE_FIELDS[1], iban?.marshaller())
                writer.writeObject(RESPONSE_FIELDS[2], phoneNumber?.marshaller())
            }
        }

        companion object {
            /**
             * Indexes are positional. invoke and marshal both address fields as 0 = __typename, 1
             * = iban and 2 = phoneNumber, so reordering this array changes which value goes where.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.forObject(
                    "iban",
                    "iban",
                    null,
                    true,
                    null
                ),
                ResponseField.forObject(
                    "phoneNumber",
                    "phoneNumber",
                    null,
                    true,
                    null
                )
            )

            /**
             * When the field is null, readObject returns null without running the block, so iban
             * and phoneNumber stay null rather than holding an empty object.
             */
            operator fun invoke(reader: ResponseReader) = UpdatePaylibUserInformation(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                iban = reader.readObject(RESPONSE_FIELDS[1]) { reader ->
                    reader.let { Iban.invoke(it) }
                },
                phoneNumber = reader.readObject(RESPONSE_FIELDS[2]) { reader ->
                    reader.let { PhoneNumber.invoke(it) }
                },
            )
        }
    }

    data class PhoneNumber(
        val __typename: String,
        val label: String?,
        val value: String?,
        val nature: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], label)
                writer.writeString(RESPONSE_FIELDS[2], value)
                writer.writeString(RESPONSE_FIELDS[3], nature)
            }
        }

        companion object {
            /**
             * Positions 0 to 3 are shared by marshal and invoke. Every field except __typename is
             * declared optional and maps to a nullable property.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.forString(
                    "label",
                    "label",
                    null,
                    true,
                    null
                ),
                ResponseField.forString(
                    "value",
                    "value",
                    null,
                    true,
                    null
                ),
                ResponseField.forString(
                    "nature",
                    "nature",
                    null,
                    true,
                    null
                )
            )

            operator fun invoke(reader: ResponseReader) = PhoneNumber(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                label = reader.readString(RESPONSE_FIELDS[1]),
                value = reader.readString(RESPONSE_FIELDS[2]),
                nature = reader.readString(RESPONSE_FIELDS[3])
            )
        }
    }

    data class Iban(
        val __typename: String,
        val value: String?,
    ) {
        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], value)
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.forString(
                    "value",
                    "value",
                    null,
                    true,
                    null
                ),
            )

            operator fun invoke(reader: ResponseReader) = Iban(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                value = reader.readString(RESPONSE_FIELDS[1]),
            )
        }
    }

    /**
     * Data is used as both the raw and the wrapped type, so no conversion is needed.
     */
    override fun wrapData(data: Data?): Data? = data

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // A fresh map is built on every call, so callers that change it do not alter the
        // mutation's variables.
        override fun valueMap(): Map<String, Any> {
            val result = mutableMapOf<String, Any>()
            result["input"] = input
            return result
        }

        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
            writer.writeObject("input", input.marshaller())
        }
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
}
