/*
 * Builds an Apollo GraphQL operation that sends one BankCardOppositionQuery value as the variable
 * "input" and reads back a launchBankCardOpposition result. On the request side, variables()
 * supplies that input and the composeRequestBody overloads pass the whole operation to
 * OperationRequestBodyComposer. On the response side, every parse overload ends in
 * SimpleOperationResponseParser, which uses responseFieldMapper to reach Data.invoke and then
 * LaunchBankCardOpposition.invoke. Each nested type keeps a RESPONSE_FIELDS array whose indexes
 * are shared by its reader and its marshaller, so both must follow the same field order.
 */
package fr.caldetro.android.customerarea.core.network.requests.card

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
import fr.caldetro.android.customerarea.core.network.requests.type.BankCardOppositionQuery
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Query launching a bank card opposition and returning its outcome.
 */
data class GetBankCardsOppositionQuery(val input: BankCardOppositionQuery) : Query<GetBankCardsOppositionQuery.Data, GetBankCardsOppositionQuery.Data, Operation.Variables> {

    companion object {
        /**
         * Minified once when the companion loads and returned as is by queryDocument. The six
         * selected fields must stay in line with the six entries read by LaunchBankCardOpposition.
         */
        val QUERY_DOCUMENT : String = QueryDocumentMinifier.minify(
                "query GetBankCardsOpposition(\$input: BankCardOppositionQuery!) {\n" +
                "  launchBankCardOpposition(input: \$input) {\n" +
                "    __typename\n" +
                "    cardOrderSuccessful\n" +
                "    createdVirtualCardContractId\n" +
                "    oppositionSuccessful\n" +
                "    pincodeDeliveryRequestSuccessful\n" +
                "    virtualCardCreationSuccessful\n" +
                "  }\n" +
                "}")

        const val OPERATION_ID : String = "521926049f9f62e9168ab06eff2225e06242bccadbd1413e81225d450853a846"

        val OPERATION_NAME : OperationName = object : OperationName {
            override fun name(): String {
                return "GetBankCardsOpposition"
            }
        }
    }

    /**
     * The mapper creates no state of its own and hands each reader straight to Data.invoke, as
     * Data.Mapper does.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return object : ResponseFieldMapper<Data> {
            override fun map(responseReader: ResponseReader): Data {
                return Data.invoke(responseReader)
            }
        }
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    /**
     * Data serves as both the raw and the wrapped type in the Query type parameters, so the value
     * passes through unchanged, null included.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any> {
            // LinkedHashMap keeps insertion order. With one key the result is simply {"input" to
            // input}.
            val result : MutableMap<String, Any> = LinkedHashMap()
            result["input"] = input
            return result
        }

        override fun marshaller(): InputFieldMarshaller {
            // Writes the input through its own marshaller under the name "input", which matches
            // the $input variable declared in the document.
            return InputFieldMarshaller { writer -> writer.writeObject("input", input.marshaller()) }
        }
    }

    override fun variables(): Operation.Variables {
        return variables
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // Wraps the bytes in an okio Buffer so that parsing runs through the BufferedSource
        // overload.
        return parse(Buffer().write(byteString), scalarTypeAdapters)
    }

    override fun parse(source: BufferedSource): Response<Data> {
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    override fun parse(byteString: ByteString): Response<Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        // Going by the parameter names of the three-argument overload, false turns automatic query
        // persistence off and true sends the full document text.
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    override fun composeRequestBody(): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    override fun operationId(): String {
        return OPERATION_ID
    }

    /**
     * Response data holding the result of the card opposition launch.
     */
    data class Data(val launchBankCardOpposition: LaunchBankCardOpposition?) : Operation.Data {

        override fun marshaller(): ResponseFieldMarshaller {
            // A null result is written as a null object. The field is declared optional, so this
            // is allowed.
            return ResponseFieldMarshaller { writer -> writer.writeObject(RESPONSE_FIELDS[0], launchBankCardOpposition?.marshaller()) }
        }

        companion object {
            /**
             * The arguments map binds the field's input argument to the operation variable
             * "input". The true flag marks the field optional, in line with the nullable property.
             */
            private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forObject("launchBankCardOpposition", "launchBankCardOpposition", mapOf("input" to mapOf("kind" to "Variable", "variableName" to "input")), true, null)
            )

            /**
             * Builds a mapper equivalent to calling invoke directly, for callers that need a
             * ResponseFieldMapper.
             */
            fun Mapper(): ResponseFieldMapper<Data> {
                return object : ResponseFieldMapper<Data> {
                    override fun map(responseReader: ResponseReader): Data {
                        return Data.invoke(responseReader)
                    }
                }
            }

            operator fun invoke(reader: ResponseReader): Data {
                // readObject gives the nested reader to LaunchBankCardOpposition.invoke. A null
                // value from the response ends up as a null launchBankCardOpposition.
                return Data(reader.readObject(RESPONSE_FIELDS[0]) { LaunchBankCardOpposition.invoke(it) })
            }
        }
    }

    /**
     * Card opposition data object.
     */
    data class LaunchBankCardOpposition(val __typename: String = "BankCardOppositionResult",
                                        val cardOrderSuccessful: String,
                                        val createdVirtualCardContractId: String,
                                        val oppositionSuccessful: String,
                                        val pincodeDeliveryRequestSuccessful: String,
                                        val virtualCardCreationSuccessful: String) {

        /**
         * Writes the six strings in RESPONSE_FIELDS index order, from 0 for __typename to 5 for
         * virtualCardCreationSuccessful.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], cardOrderSuccessful)
                writer.writeString(RESPONSE_FIELDS[2], createdVirtualCardContractId)
                writer.writeString(RESPONSE_FIELDS[3], oppositionSuccessful)
                writer.writeString(RESPONSE_FIELDS[4], pincodeDeliveryRequestSuccessful)
                writer.writeString(RESPONSE_FIELDS[5], virtualCardCreationSuccessful)
            }
        }

        companion object {
            /**
             * The false in every entry marks all six strings as non-optional, which is why invoke
             * asserts each one non-null.
             */
            private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("cardOrderSuccessful", "cardOrderSuccessful", null, false, null),
                    ResponseField.forString("createdVirtualCardContractId", "createdVirtualCardContractId", null, false, null),
                    ResponseField.forString("oppositionSuccessful", "oppositionSuccessful", null, false, null),
                    ResponseField.forString("pincodeDeliveryRequestSuccessful", "pincodeDeliveryRequestSuccessful", null, false, null),
                    ResponseField.forString("virtualCardCreationSuccessful", "virtualCardCreationSuccessful", null, false, null))

            /**
             * Gives the same result as invoke, wrapped as a ResponseFieldMapper.
             */
            fun Mapper(): ResponseFieldMapper<LaunchBankCardOpposition> {
                return object : ResponseFieldMapper<LaunchBankCardOpposition> {
                    override fun map(responseReader: ResponseReader): LaunchBankCardOpposition {
                        return LaunchBankCardOpposition.invoke(responseReader)
                    }
                }
            }

            operator fun invoke(reader: ResponseReader): LaunchBankCardOpposition {
                // Each !! throws a NullPointerException if any of the six strings is missing or
                // null. The whole parse then fails instead of returning a partly filled object.
                // The default __typename is never used here, because the reader always supplies
                // one.
                return LaunchBankCardOpposition(__typename = reader.readString(RESPONSE_FIELDS[0])!!,
                        cardOrderSuccessful = reader.readString(RESPONSE_FIELDS[1])!!,
                        createdVirtualCardContractId = reader.readString(RESPONSE_FIELDS[2])!!,
                        oppositionSuccessful = reader.readString(RESPONSE_FIELDS[3])!!,
                        pincodeDeliveryRequestSuccessful = reader.readString(RESPONSE_FIELDS[4])!!,
                        virtualCardCreationSuccessful = reader.readString(RESPONSE_FIELDS[5])!!)
            }
        }
    }
}
