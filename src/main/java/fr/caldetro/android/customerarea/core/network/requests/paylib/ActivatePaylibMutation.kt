/*
 * Declares a GraphQL mutation that sends one ActivatePaylibCommand input and reads back a result
 * holding an IBAN and a phone number. Outgoing data flows from the input property through
 * variables() into composeRequestBody. Incoming JSON flows through the parse overloads to
 * SimpleOperationResponseParser, which calls responseFieldMapper(), Data.invoke,
 * ActivatePaylib.invoke and then the Iban and PhoneNumber readers. Each nested type keeps a
 * private RESPONSE_FIELDS array that its reader and its marshaller both index by position, so the
 * field order in every array must match the index order in both functions.
 */
package fr.caldetro.android.customerarea.core.network.requests.paylib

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

import fr.caldetro.android.customerarea.core.network.requests.type.ActivatePaylibCommand

import java.io.IOException

import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * The input is the only constructor state, so the data-class equality and hashCode of two
 * mutations depend on the input alone.
 */
data class ActivatePaylibMutation(
    val input: ActivatePaylibCommand
) : Mutation<ActivatePaylibMutation.Data, ActivatePaylibMutation.Data, Operation.Variables> {
    override fun operationId(): String {
        return OPERATION_ID
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    /**
     * The raw and wrapped data types are both Data, so the parsed result passes through unchanged.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any> {
            // The map is rebuilt on every call, and its "input" key matches the $input variable
            // declared in QUERY_DOCUMENT.
            val result = mutableMapOf<String, Any>()
            result["input"] = this@ActivatePaylibMutation.input
            return result
        }

        override fun marshaller(): InputFieldMarshaller {
            // The command object writes its own fields through its marshaller, nested under the
            // variable name "input".
            return InputFieldMarshaller { writer -> writer.writeObject("input", this@ActivatePaylibMutation.input.marshaller()) }
        }
    }

    override fun variables(): Operation.Variables {
        return variables
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return Data.Mapper()
    }

    /**
     * Every parse overload ends here: the ByteString overloads wrap their bytes in an okio Buffer,
     * and the overloads without adapters pass ScalarTypeAdapters.DEFAULT.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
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
        // The positional flags match the names in the third overload: autoPersistQueries is false
        // and withQueryDocument is true, so the full document is sent by default.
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
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    /**
     * The activatePaylib field is declared nullable, so a null result in the response yields Data
     * with activatePaylib set to null rather than a parse failure.
     */
    data class Data(
        val activatePaylib: ActivatePaylib?
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeObject(RESPONSE_FIELDS[0], activatePaylib?.marshaller())
            }
        }

        companion object {
            /**
             * The argument map records that the field's input argument refers to the operation
             * variable named input rather than to a literal value.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forObject("activatePaylib", "activatePaylib", mapOf(
                    "input" to mapOf(
                        "kind" to "Variable",
                        "variableName" to "input"
                    )
                ), true,
                    null
                )
            )

            operator fun invoke(reader: ResponseReader): Data {
                // readObject passes a nested reader to the lambda for the object's own fields, and
                // it returns null when the field is null.
                val activatePaylibFieldValue = reader.readObject<ActivatePaylib>(RESPONSE_FIELDS[0]) { reader ->
                        ActivatePaylib(reader)
                    }
                return Data(
                    activatePaylib = activatePaylibFieldValue
                )
            }

            fun Mapper(): ResponseFieldMapper<Data> {
                return ResponseFieldMapper { reader -> Data(reader) }
            }
        }

    }

    /**
     * The iban and phoneNumber fields are non-null here, and their RESPONSE_FIELDS entries are
     * marked non-optional.
     */
    data class ActivatePaylib(
        val __typename: String = "ActivatePaylibCommandResult",
        val iban: Iban,
        val phoneNumber: PhoneNumber
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // Nested objects are written by their own marshallers, in the same order as the
                // RESPONSE_FIELDS indices 0, 1 and 2.
                writer.writeObject(RESPONSE_FIELDS[1], iban.marshaller())
                writer.writeObject(RESPONSE_FIELDS[2], phoneNumber.marshaller())
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false,
                    null),
                ResponseField.forObject("iban", "iban", null, false, null),
                ResponseField.forObject("phoneNumber", "phoneNumber", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): ActivatePaylib {
                // The !! operators mean that a null or absent __typename, iban or phoneNumber
                // throws a NullPointerException while the response is parsed.
                return ActivatePaylib(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    iban = reader.readObject<Iban>(RESPONSE_FIELDS[1]) { reader ->
                        Iban(reader)
                    }!!,
                    phoneNumber = reader.readObject<PhoneNumber>(RESPONSE_FIELDS[2]) { reader ->
                        PhoneNumber(reader)
                    }!!
                )
            }

            fun Mapper(): ResponseFieldMapper<ActivatePaylib> {
                return ResponseFieldMapper { reader -> ActivatePaylib(reader) }
            }
        }
    }

    data class Iban(
        val __typename: String = "Iban",
        val value: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // The value field may be null, and in that case null is written.
                writer.writeString(RESPONSE_FIELDS[1], value)
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false,
                    null),
                ResponseField.forString("value", "value", null, true, null)
            )

            /**
             * Only __typename is required, and value stays null when the server omits it or sends
             * null.
             */
            operator fun invoke(reader: ResponseReader): Iban {
                return Iban(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    value = reader.readString(RESPONSE_FIELDS[1])
                )
            }

            fun Mapper(): ResponseFieldMapper<Iban> {
                return ResponseFieldMapper { reader -> Iban(reader) }
            }
        }
    }

    /**
     * Every field except __typename is nullable, matching the true optional flag on indices 1 to
     * 3.
     */
    data class PhoneNumber(
        val __typename: String = "PhoneNumber",
        val label: String?,
        val value: String?,
        val nature: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], label)
                writer.writeString(RESPONSE_FIELDS[2], value)
                writer.writeString(RESPONSE_FIELDS[3], nature)
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false,
                    null),
                ResponseField.forString("label", "label", null, true, null),
                ResponseField.forString("value", "value", null, true, null),
                ResponseField.forString("nature", "nature", null, true, null)
            )

            /**
             * The invoke function reads the fields by the same indices the marshaller writes, so
             * reordering RESPONSE_FIELDS requires changing both functions together.
             */
            operator fun invoke(reader: ResponseReader): PhoneNumber {
                return PhoneNumber(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    label = reader.readString(RESPONSE_FIELDS[1]),
                    value = reader.readString(RESPONSE_FIELDS[2]),
                    nature = reader.readString(RESPONSE_FIELDS[3])
                )
            }

            fun Mapper(): ResponseFieldMapper<PhoneNumber> {
                return ResponseFieldMapper { reader -> PhoneNumber(reader) }
            }
        }
    }

    companion object {
        /**
         * This fixed identifier is returned by operationId(). Depending on the flags passed, the
         * request composer can send it alongside the document or in place of it.
         */
        const val OPERATION_ID = "d04cec6d5818312f3507513c322cbc63c31af3831ce16d280dd6ac044549dc72"
        /**
         * The minifier collapses the whitespace in the document. The escaped \$ keeps Kotlin from
         * treating $input as a string template, so the literal variable reaches the server. Each
         * selected field here is read by name in the invoke functions, so adding or removing a
         * field means updating the matching RESPONSE_FIELDS array, reader and marshaller.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation ActivatePaylib(\$input: ActivatePaylibCommand!) {\n"
                + "  activatePaylib(input: \$input) {\n"
                + "    __typename\n"
                + "    iban {\n"
                + "      __typename\n"
                + "      value\n"
                + "    }\n"
                + "    phoneNumber {\n"
                + "      __typename\n"
                + "      label\n"
                + "      value\n"
                + "      nature\n"
                + "    }\n"
                + "  }\n"
                + "}")

        /**
         * The name "ActivatePaylib" repeats the operation name written in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "ActivatePaylib"
            }
        }
    }


}
