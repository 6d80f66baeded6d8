/*
 * Sends a GraphQL mutation that takes a DefaultContractQuery input and reads back the typename and
 * identifier of the returned defaultContract object. The input reaches the request through a
 * Variables object, which lists it by name and writes it with the input's own marshaller.
 * composeRequestBody hands the whole operation to OperationRequestBodyComposer. Every parse
 * overload ends in SimpleOperationResponseParser, which builds Data through Data.Mapper and then
 * the nested DefaultContract through its invoke. Each class's RESPONSE_FIELDS array is used both
 * to read and to write, so a field's index must match between invoke and marshaller.
 */
package fr.caldetro.android.customerarea.core.network.requests.authentication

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
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser

import fr.caldetro.android.customerarea.core.network.requests.type.DefaultContractQuery

import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class DefaultContractMutation(
    val input: DefaultContractQuery
) : Mutation<DefaultContractMutation.Data, DefaultContractMutation.Data, Operation.Variables> {
    /**
     * Built once per instance and captures input. Transient keeps this anonymous object out of
     * Java serialization, and as a body property it is not part of the data class's equals or
     * copy.
     */
    @Transient
    val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any?> {
            // The "input" key must match the $input variable in QUERY_DOCUMENT and the
            // variableName in Data's field arguments.
            val result = mutableMapOf<String, Any?>()
            result["input"] = input
            return result
        }

        override fun marshaller(): InputFieldMarshaller {
            // Writes the nested object with the input's own marshaller, so the fields sent depend
            // entirely on DefaultContractQuery.
            return InputFieldMarshaller.invoke { writer ->
                writer.writeObject("input", input.marshaller())
            }
        }
    }

    override fun operationId(): String {
        return OPERATION_ID
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    /**
     * Both short overloads pass autoPersistQueries false and withQueryDocument true, so every body
     * carries the full minified document.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return composeRequestBody(false, true, scalarTypeAdapters)
    }

    override fun composeRequestBody(): ByteString {
        // Falls back to the default scalar adapters when the caller supplies none.
        return composeRequestBody(false, true, ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    override fun variables(): Operation.Variables {
        return variables
    }

    /**
     * Data is also the wrapped type, so data passes through unchanged, null included.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return Data.Mapper()
    }

    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    /**
     * Copies the bytes into a fresh okio Buffer so the BufferedSource overload can do the parsing.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return parse(Buffer().write(byteString), scalarTypeAdapters)
    }

    override fun parse(source: BufferedSource): Response<Data> {
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    override fun parse(byteString: ByteString): Response<Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    /**
     * defaultContract is nullable, matching the optional flag true in its ResponseField, so a null
     * field in the response gives a Data holding null.
     */
    data class Data(
        val defaultContract: DefaultContract?
    ) : Operation.Data{
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeObject(RESPONSE_FIELDS[0], defaultContract?.marshaller())
            }
         }

        companion object {
            /**
             * The argument map marks input as kind Variable, so its value comes from the
             * operation's variables and not from a literal in the field.
             */
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forObject(
                    "defaultContract",
                    "defaultContract",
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

            /**
             * The nested reader for the defaultContract object is passed straight to
             * DefaultContract.invoke.
             */
            operator fun invoke(reader: ResponseReader): Data {
                return Data(
                    defaultContract = reader.readObject(RESPONSE_FIELDS[0]) { reader ->
                        DefaultContract.invoke(reader)
                    }
                )
            }

            fun Mapper(): ResponseFieldMapper<Data> {
                return ResponseFieldMapper.invoke { reader ->
                    Data.invoke(reader)
                }
            }
        }
    }

    /**
     * The default __typename lets callers build an instance from an identifier alone. Parsing
     * always sets it from the response.
     */
    data class DefaultContract(
        val __typename: String = "DefaultContractResult",
        val identifier: String
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this.__typename)
                // Index 1 must stay identifier, in the same order as RESPONSE_FIELDS and invoke.
                writer.writeString(RESPONSE_FIELDS[1], this.identifier)
            }
        }

        companion object {
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.forString(
                    "identifier",
                    "identifier",
                    null,
                    false,
                    null
                )
            )

            /**
             * Both fields are declared non-optional, and !! throws NullPointerException when
             * either is missing, so the parse fails rather than yielding a partial object.
             */
            operator fun invoke(reader: ResponseReader): DefaultContract {
                return DefaultContract(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    identifier = reader.readString(RESPONSE_FIELDS[1])!!
                )
            }

            fun Mapper(): ResponseFieldMapper<DefaultContract> {
                return ResponseFieldMapper.invoke { reader ->
                    DefaultContract.invoke(reader)
                }
            }
        }
    }

    companion object {
        const val OPERATION_ID = "0de5901997f6ff99ac69e35d971d779b8262e116232245c11da90a9e94cb2e93"
        /**
         * Minified once, when the companion is initialised. The ${'$'} escape puts a literal
         * dollar sign in the raw string, so the text reads $input.
         */
        val QUERY_DOCUMENT = QueryDocumentMinifier.minify(
            """
            mutation DefaultContract(${'$'}input: DefaultContractQuery!) {
              defaultContract(input: ${'$'}input) {
                __typename
                identifier
              }
            }
            """.trimIndent()
        )

        /**
         * Returns "DefaultContract", the same name the mutation carries in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "DefaultContract"
            }
        }
    }
}
