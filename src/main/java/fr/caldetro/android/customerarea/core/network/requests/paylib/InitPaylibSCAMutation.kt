/*
 * Describes one GraphQL mutation for the Apollo client, built around an InitPaylibSCACommand
 * input. A request goes out through composeRequestBody, which reads variables() and the query
 * document. A reply comes back through the parse overloads into SimpleOperationResponseParser,
 * which uses responseFieldMapper to build Data and then InitPaylibSCA from the reader. Each
 * RESPONSE_FIELDS array fixes the field order that both reading and marshalling index by position.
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

import fr.caldetro.android.customerarea.core.paylib.type.InitPaylibSCACommand

import java.io.IOException

import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class InitPaylibSCAMutation(val input: InitPaylibSCACommand) : Mutation<InitPaylibSCAMutation.Data, InitPaylibSCAMutation.Data, Operation.Variables> {
    override fun operationId(): String {
        return OPERATION_ID
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any?> {
            val result: MutableMap<String, Any?> = mutableMapOf()
            result["input"] = input
            return result
        }

        override fun marshaller(): InputFieldMarshaller {
            // Writes input as a nested object under the same "input" key used by valueMap,
            // matching the $input variable declared in QUERY_DOCUMENT.
            return InputFieldMarshaller.invoke { writer ->
                writer.writeObject(
                    "input",
                    input.marshaller()
                )
            }
        }
    }

    override fun variables(): Operation.Variables {
        return variables
    }

    /**
     * The query's data and variables types are both Data, so wrapping passes the value through
     * unchanged, null included.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper.invoke { reader -> Data.invoke(reader) }
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return parse(Buffer().write(byteString), scalarTypeAdapters);
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> {
        // The overloads without adapters use ScalarTypeAdapters.DEFAULT, so custom scalar handling
        // needs the two-argument forms.
        return parse(source, ScalarTypeAdapters.DEFAULT);
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT);
    }

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        // The default body sends the full query text (withQueryDocument true) and no
        // persisted-query hash (autoPersistQueries false).
        return OperationRequestBodyComposer.compose(
            this,
            false,
            true,
            scalarTypeAdapters
        );
    }

    override fun composeRequestBody(): ByteString {
        return composeRequestBody(
            ScalarTypeAdapters.DEFAULT,
        );
    }

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters,
    ): ByteString {
        return OperationRequestBodyComposer.compose(
            this,
            autoPersistQueries,
            withQueryDocument,
            scalarTypeAdapters
        );
    }

    companion object {
        const val OPERATION_ID: String = "78228055190c86e2948f50000269fa8fab45668830785613a95f2ce14dcfe88d"
        /**
         * Selects __typename, status, requestId and uid, the same four fields InitPaylibSCA reads;
         * minifying strips newlines and indentation from the text.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "mutation InitPaylibSCA(\$input: InitPaylibSCACommand!) {\n  initPaylibSCA(input: \$input) {\n    __typename\n    status\n    requestId\n    uid\n  }\n}",
        );

        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "InitPaylibSCA";
            }
        }
    }

    /**
     * initPaylibSCA is nullable because its response field is declared optional, so a null result
     * yields Data(null).
     */
    data class Data(val initPaylibSCA: InitPaylibSCA?) : Operation.Data {


        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeObject(RESPONSE_FIELDS[0], initPaylibSCA?.marshaller())
            }
        }

        companion object {
            /**
             * The argument map tells the reader that the field's input argument comes from the
             * variable named input, not from a literal value.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "initPaylibSCA",
                    "initPaylibSCA",
                    mapOf<String, Any>("input" to mapOf<String, Any>(
                        "kind" to "Variable",
                        "variableName" to "input"
                    )),
                    true,
                    null
                )
            )

            /**
             * Reads the single field at index 0 and hands its sub-object to InitPaylibSCA.invoke.
             */
            operator fun invoke(reader: ResponseReader): Data {
                return Data(
                    reader.readObject<InitPaylibSCA>(
                        RESPONSE_FIELDS[0]
                    ) { reader -> InitPaylibSCA.invoke(reader) }
                )
            }

            /**
             * Gives a standalone mapper for callers that parse Data outside responseFieldMapper.
             */
            fun Mapper(): ResponseFieldMapper<Data> {
                return ResponseFieldMapper.invoke { reader -> invoke(reader) }
            }
        }
    }

    /**
     * __typename defaults to the result type name, so a hand-built instance needs only status and
     * the two optional strings.
     */
    data class InitPaylibSCA(
        val __typename: String = "InitPaylibSCACommandResult",
        val status: String,
        val requestId: String?,
        val uid: String?
    ) {

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], status)
                // requestId and uid may be null, since their fields are declared optional.
                writer.writeString(RESPONSE_FIELDS[2], requestId)
                writer.writeString(RESPONSE_FIELDS[3], uid)
            }
        }

        companion object {
            /**
             * The order here is the index used by both marshaller and invoke: 0 __typename, 1
             * status, 2 requestId, 3 uid. The fourth argument marks optionality, and only
             * requestId and uid accept null.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("status", "status", null, false, null),
                ResponseField.forString("requestId", "requestId", null, true, null),
                ResponseField.forString("uid", "uid", null, true, null)
            )

            /**
             * The !! on indices 0 and 1 throws a NullPointerException if the response lacks
             * __typename or status; indices 2 and 3 pass null through.
             */
            operator fun invoke(reader: ResponseReader): InitPaylibSCA {
                return InitPaylibSCA(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readString(RESPONSE_FIELDS[1])!!,
                    reader.readString(RESPONSE_FIELDS[2]),
                    reader.readString(RESPONSE_FIELDS[3])
                )
            }

            /**
             * Gives a mapper for reading an InitPaylibSCA object on its own.
             */
            fun Mapper(): ResponseFieldMapper<InitPaylibSCA> {
                return ResponseFieldMapper.invoke { reader -> invoke(reader) }
            }
        }
    }
}
