/*
 * Defines one GraphQL query that sends a GetIbansQuery input and reads back a list of account
 * entries, each with an IBAN, a name, instant-payment flags and optional fee and bank label. A
 * caller builds ListIBANsQuery with the input. The Apollo runtime then takes the variables, the
 * request body and the query document from it. A response is parsed through the parse overloads,
 * which reach responseFieldMapper, and the mappers nest from Data to GetIBANs to each Iban. Each
 * nested class keeps a RESPONSE_FIELDS array that its reader and its marshaller both index by
 * position.
 */
package fr.caldetro.android.customerarea.core.network.requests.transfer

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
import fr.caldetro.android.customerarea.core.network.requests.type.GetIbansQuery
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Equality and hashing come only from input, because variables is declared in the body and not in
 * the constructor, so two queries with equal inputs compare equal.
 */
data class ListIBANsQuery(
    val input: GetIbansQuery
) : Query<ListIBANsQuery.Data, ListIBANsQuery.Data, Operation.Variables> {
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Every other parse overload ends here. A ByteString is first copied into a Buffer, and a
     * missing adapter argument becomes ScalarTypeAdapters.DEFAULT.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * The positional false and true match the named parameters of the overload below, so this body
     * never asks for automatic persisted queries and always includes the query document.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    /**
     * Gives the response parser its entry point. Reading starts at Data and descends into the
     * nested types from there.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
    }

    /**
     * Returns the value unchanged, because the query's raw data type and its wrapped data type are
     * both Data.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun variables(): Operation.Variables = variables

    /**
     * Built once per instance and left out of Java serialization. The object reads input each time
     * it is asked, so it always reflects the constructor value.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // The key "input" must match the variableName that the getIBANs field argument refers to
        // in Data.RESPONSE_FIELDS and the $input name in QUERY_DOCUMENT.
        override fun valueMap(): MutableMap<String, Any> {
            val result = mutableMapOf<String, Any>()
            result["input"] = input
            return result
        }

        // Serializes the input object through its own marshaller under the same "input" name that
        // valueMap uses.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer -> writer.writeObject("input", input.marshaller()) }
    }

    /**
     * getIBANs is nullable because its field is declared optional. A null or absent result
     * therefore yields Data(null) rather than an exception.
     */
    data class Data(val getIBANs: GetIBANs?) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], getIBANs?.marshaller())
        }

        companion object {
            /**
             * The argument map binds the server argument input to the operation variable named
             * input, not to a literal value.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forObject(
                    "getIBANs", "getIBANs", mapOf("input" to mapOf("kind" to "Variable", "variableName" to "input")),
                    true, null
                )
            )

            fun Mapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
                override fun map(responseReader: ResponseReader): Data = invoke(responseReader)
            }

            /**
             * The lambda parameter reader shadows the outer reader and refers to the nested
             * object's reader.
             */
            operator fun invoke(reader: ResponseReader): Data {
                val getIBANs = reader.readObject<GetIBANs>(RESPONSE_FIELDS[0]) { reader -> GetIBANs.invoke(reader) }

                return Data(getIBANs)
            }
        }
    }

    /**
     * The default __typename only applies when the class is built directly. invoke always passes
     * the value read from the response.
     */
    data class GetIBANs(
        val __typename: String = "GetIbansResult",
        val ibans: List<Iban?>
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // Null entries in ibans are written as null items, because it?.marshaller() yields
            // null for them.
            writer.writeList(RESPONSE_FIELDS[1], ibans) { list, listItemWriter ->
                list?.forEach { listItemWriter.writeObject(it?.marshaller()) }
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("ibans", "ibans", null, false, null)
            )

            fun Mapper(): ResponseFieldMapper<GetIBANs> = object : ResponseFieldMapper<GetIBANs> {
                override fun map(responseReader: ResponseReader): GetIBANs = invoke(responseReader)
            }

            /**
             * A missing __typename or ibans list throws a NullPointerException through !!, since
             * both fields are declared required.
             */
            operator fun invoke(reader: ResponseReader): GetIBANs {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!

                // Individual items may still be null, which is why the element type stays Iban?.
                val ibans = reader.readList<Iban>(RESPONSE_FIELDS[1]) { listItemReader ->
                    listItemReader.readObject<Iban> { reader -> Iban.invoke(reader) }
                }!!

                return GetIBANs(__typename, ibans)
            }
        }
    }

    /**
     * The constructor order, the RESPONSE_FIELDS order and the selection order in QUERY_DOCUMENT
     * all follow the same nine fields. A field added to one must be added at the same position in
     * the others.
     */
    data class Iban(
        val __typename: String = "ExternalAccounts",
        val iban: String,
        val name: String,
        val canChooseInstantPayment: Boolean,
        val instantPaymentFee: Double?,
        val isLclAccount: Boolean,
        val isIbanSecure: Boolean,
        val isDeletable: Boolean?,
        val bankLabel: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], iban)
            writer.writeString(RESPONSE_FIELDS[2], name)
            writer.writeBoolean(RESPONSE_FIELDS[3], canChooseInstantPayment)
            // Only instantPaymentFee, isDeletable and bankLabel may be null. Their fields are the
            // three marked optional below, and their reads carry no !!.
            writer.writeDouble(RESPONSE_FIELDS[4], instantPaymentFee)
            writer.writeBoolean(RESPONSE_FIELDS[5], isLclAccount)
            writer.writeBoolean(RESPONSE_FIELDS[6], isIbanSecure)
            writer.writeBoolean(RESPONSE_FIELDS[7], isDeletable)
            writer.writeString(RESPONSE_FIELDS[8], bankLabel)
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("iban", "iban", null, false, null),
                ResponseField.forString("name", "name", null, false, null),
                ResponseField.forBoolean("canChooseInstantPayment", "canChooseInstantPayment", null, false, null),
                ResponseField.forDouble("instantPaymentFee", "instantPaymentFee", null, true, null),
                ResponseField.forBoolean("isLclAccount", "isLclAccount", null, false, null),
                ResponseField.forBoolean("isIbanSecure", "isIbanSecure", null, false, null),
                ResponseField.forBoolean("isDeletable", "isDeletable", null, true, null),
                ResponseField.forString("bankLabel", "bankLabel", null, true, null)
            )

            fun Mapper(): ResponseFieldMapper<Iban> = object : ResponseFieldMapper<Iban> {
                override fun map(responseReader: ResponseReader): Iban = invoke(responseReader)
            }

            /**
             * The required fields use !!, so a response that omits, for example, isLclAccount
             * fails here with a NullPointerException instead of producing a partly empty Iban.
             */
            operator fun invoke(reader: ResponseReader): Iban {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val iban = reader.readString(RESPONSE_FIELDS[1])!!
                val name = reader.readString(RESPONSE_FIELDS[2])!!
                val canChooseInstantPayment = reader.readBoolean(RESPONSE_FIELDS[3])!!
                val instantPaymentFee = reader.readDouble(RESPONSE_FIELDS[4])
                val isLclAccount = reader.readBoolean(RESPONSE_FIELDS[5])!!
                val isIbanSecure = reader.readBoolean(RESPONSE_FIELDS[6])!!
                val isDeletable = reader.readBoolean(RESPONSE_FIELDS[7])
                val bankLabel = reader.readString(RESPONSE_FIELDS[8])

                return Iban(
                    __typename, iban, name, canChooseInstantPayment, instantPaymentFee,
                    isLclAccount, isIbanSecure, isDeletable, bankLabel
                )
            }
        }
    }

    companion object {
        const val OPERATION_ID = "11121456b989809a5d93b428ac6d360879c0e42f3c3fb5f261d0c1e92e0ded06"

        /**
         * Minified once when the companion object loads. It selects __typename at both nested
         * levels so that the reads at index 0 find a value.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query ListIBANs(\$input: GetIbansQuery!) {\n  getIBANs(input: \$input) {\n    __typename\n    ibans {\n      __typename\n      iban\n      name\n      canChooseInstantPayment\n      instantPaymentFee\n      isLclAccount\n      isIbanSecure\n      isDeletable\n      bankLabel\n    }\n  }\n}")

        /**
         * The name must stay equal to the operation name written in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "ListIBANs"
        }
    }
}
