/*
 * Defines a GraphQL query that takes no variables and asks for one `keypad` object with its
 * `__typename` and a `result` string. It also maps the JSON reply into `Data` and `Keypad`.
 * Requests are built by the `composeRequestBody` overloads, which pass this operation to
 * `OperationRequestBodyComposer`. Every `parse` overload ends in `SimpleOperationResponseParser`,
 * which reads the reply through the mapper from `responseFieldMapper()`. The marshallers write the
 * same fields back by index into the shared `RESPONSE_FIELDS` arrays, so array order, reader order
 * and writer order must stay aligned.
 */
package fr.caldetro.android.customerarea.core.network.requests.authentication

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

class KeypadQuery : Query<KeypadQuery.Data, KeypadQuery.Data, Operation.Variables> {

    companion object {
        const val OPERATION_ID: String = "b9c54db830e51547a028e3ce007cde6384051924976e6af069a769ff0b0e9536"

        /**
         * `queryDocument()` returns this minified text. Its field names must match the names in
         * the `RESPONSE_FIELDS` arrays, or parsing will look up keys the server never sends.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                "query Keypad {\n" +
                        "  keypad {\n" +
                        "    __typename\n" +
                        "    result\n" +
                        "  }\n" +
                        "}")

        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "Keypad"
            }
        }
    }

    override fun operationId(): String {
        return KeypadQuery.OPERATION_ID
    }

    override fun queryDocument(): String {
        return KeypadQuery.QUERY_DOCUMENT
    }

    override fun name(): OperationName {
        return KeypadQuery.OPERATION_NAME
    }

    /**
     * The raw and wrapped data types are both `Data`, so parsed data passes through unchanged.
     */
    override fun wrapData(data: KeypadQuery.Data?): KeypadQuery.Data? {
        return data
    }

    /**
     * The query has no arguments, so every request carries the empty variables object.
     */
    override fun variables(): Operation.Variables {
        return Operation.EMPTY_VARIABLES
    }

    /**
     * Both `BufferedSource` overloads and both `ByteString` overloads end in the same parser call.
     * `ByteString` input is first written into a fresh okio `Buffer`.
     */
    override fun parse(source: BufferedSource): Response<KeypadQuery.Data> {
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<KeypadQuery.Data> {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<KeypadQuery.Data> {
        return parse(Buffer().write(byteString), scalarTypeAdapters)
    }

    override fun parse(byteString: ByteString): Response<KeypadQuery.Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(): ByteString {
        // This passes `autoPersistQueries` false and `withQueryDocument` true, the same as calling
        // the three-argument overload with those flags.
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    /**
     * The parser uses this mapper to build `Data` from the top-level reader.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<KeypadQuery.Data> {
        return KeypadQuery.Data.Mapper()
    }

    /**
     * `keypad` is nullable because its response field is declared nullable, so a null `keypad` in
     * the reply gives `Data(null)` instead of a parse failure.
     */
    data class Data(
            val keypad: KeypadQuery.Keypad?
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeObject(KeypadQuery.Data.RESPONSE_FIELDS[0], keypad?.marshaller())
            }
        }

        companion object {
            @JvmField
            val RESPONSE_FIELDS: Array<out ResponseField> = arrayOf(
                    ResponseField.forObject("keypad", "keypad", null, true, null)
            )

            /**
             * Reads the `keypad` object through a nested reader and builds it with
             * `Keypad.invoke`.
             */
            operator fun invoke(responseReader: ResponseReader): KeypadQuery.Data {
                return Data(
                        responseReader.readObject(RESPONSE_FIELDS[0]) { reader ->
                            KeypadQuery.Keypad(reader)
                        }
                )
            }

            fun Mapper(): ResponseFieldMapper<KeypadQuery.Data> {
                return ResponseFieldMapper { responseReader ->
                    KeypadQuery.Data.invoke(responseReader)
                }
            }
        }
    }

    /**
     * `__typename` has a default of "KeypadResult", so code that builds a `Keypad` by hand only
     * supplies `result`. Parsed instances take whatever typename the server sent.
     */
    data class Keypad(
            val __typename: String = "KeypadResult",
            val result: String
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(KeypadQuery.Keypad.RESPONSE_FIELDS[0], this@Keypad.__typename)
                // The index order here (0 typename, 1 result) must mirror the field array and the
                // reader below.
                writer.writeString(KeypadQuery.Keypad.RESPONSE_FIELDS[1], this@Keypad.result)
            }
        }

        companion object {
            @JvmField
            val RESPONSE_FIELDS: Array<out ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("result", "result", null, false, null)
            )

            /**
             * Both fields are declared non-null, and `!!` turns a missing or null value into a
             * `NullPointerException`. For example, a reply of `{"__typename":"KeypadResult"}` with
             * no `result` fails the parse. Reads go in array order, which matches the
             * constructor's parameter order.
             */
            operator fun invoke(responseReader: ResponseReader): KeypadQuery.Keypad {
                return Keypad(
                        responseReader.readString(RESPONSE_FIELDS[0])!!,
                        responseReader.readString(RESPONSE_FIELDS[1])!!
                )
            }

            /**
             * Gives a standalone mapper for a `keypad` object. `Data.invoke` calls `Keypad.invoke`
             * directly instead of going through it.
             */
            fun Mapper(): ResponseFieldMapper<KeypadQuery.Keypad> {
                return ResponseFieldMapper { responseReader ->
                    KeypadQuery.Keypad.invoke(responseReader)
                }
            }
        }
    }
}
