/*
 * Describes one GraphQL query to Apollo. It carries a typed input object, sends the minified query
 * text with that object as the single variable "input", and turns the JSON reply into nested
 * Kotlin data classes. Apollo builds the request through variables() and composeRequestBody(),
 * then reads the reply through parse() or responseFieldMapper(). The mapper hands a ResponseReader
 * to Data, whose reader in turn builds GetEligibleInstantPaymentCreditorAccount. Each data class
 * keeps a RESPONSE_FIELDS array that its reader and its marshaller index in the same order.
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
import fr.caldetro.android.customerarea.core.network.requests.type.GetEligibleInstantPaymentCreditorAccountQuery
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class EligibleInstantPaymentCreditorAccountQuery(
    val input: GetEligibleInstantPaymentCreditorAccountQuery
) : Query<EligibleInstantPaymentCreditorAccountQuery.Data, EligibleInstantPaymentCreditorAccountQuery.Data, Operation.Variables> {
    companion object {
        /**
         * Returned by operationId(); the request composer uses it together with or in place of the
         * query text, depending on the flags passed to composeRequestBody.
         */
        const val OPERATION_ID: String =
            "32a4339700e2f5bdb26b1e690ce4ee922d57f9fe765d573aaa7138fb9f69111b"
        /**
         * Minified once when the companion loads. The selection set lists the four fields that
         * GetEligibleInstantPaymentCreditorAccount reads, so a field added here also needs an
         * entry in its RESPONSE_FIELDS and its constructor.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "query EligibleInstantPaymentCreditorAccount(\$input: GetEligibleInstantPaymentCreditorAccountQuery!) {\n  getEligibleInstantPaymentCreditorAccount(input: \$input) {\n    __typename\n    creditorAccountIban\n    canChooseInstantPayment\n    instantPaymentFee\n  }\n}"
        )

        val OPERATION_NAME: OperationName =
            object : OperationName {
                override fun name(): String = "EligibleInstantPaymentCreditorAccount"
            }
    }

    @Transient
    val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any> = linkedMapOf<String, Any>("input" to input)
        // Writes the input object under the name the query declares as $input, and lets the input
        // type's own marshaller write its fields.
        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller { writer ->
                writer.writeObject("input", input.marshaller())
            }
        }
    }

    /**
     * Apollo uses this mapper to build the root Data from the reply's data object.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper { responseReader -> Data(responseReader) }
    }

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // Wraps the bytes in an okio Buffer so the byte overloads share the source-based parser.
        return parse(Buffer().write(byteString), scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> =
        parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> =
        parse(byteString, ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        // Passes no automatic persisted query and includes the query text, the same choice as the
        // no-argument overload below.
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(
            this,
            autoPersistQueries,
            withQueryDocument,
            scalarTypeAdapters
        )
    }

    override fun operationId(): String = OPERATION_ID

    /**
     * Data is already the type the query exposes, so it is returned unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * Root of the reply. The field is nullable to match the optional flag (true) in its
     * ResponseField, so a null result comes back as null rather than as an error.
     */
    data class Data(
        val getEligibleInstantPaymentCreditorAccount: GetEligibleInstantPaymentCreditorAccount?
    ) : Operation.Data {
        companion object {
            /**
             * The argument map points at the query variable by name instead of holding a literal
             * value, so the field's arguments match the query text.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject(
                "getEligibleInstantPaymentCreditorAccount",
                "getEligibleInstantPaymentCreditorAccount",
                mapOf(
                    "input" to mapOf(
                        "kind" to "Variable", "variableName" to "input"
                    )
                ),
                true,
                null
            ))
            /**
             * Mapper() and invoke build the same value; invoke lets callers write Data(reader).
             */
            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
                Data(reader)
            }

            operator fun invoke(reader: ResponseReader): Data{
                // readObject yields null when the field is null, and otherwise hands a nested
                // reader to the child type.
                return Data(
                    getEligibleInstantPaymentCreditorAccount = reader.readObject<GetEligibleInstantPaymentCreditorAccount>(
                        RESPONSE_FIELDS[0]
                    ) { reader1 ->
                        GetEligibleInstantPaymentCreditorAccount(reader1)
                    }
                )
            }
        }

        /**
         * Writes the child through its own marshaller, or writes null when the child is absent.
         */
        override fun marshaller(): ResponseFieldMarshaller  = ResponseFieldMarshaller { writer ->
            writer.writeObject(
                RESPONSE_FIELDS[0],
                getEligibleInstantPaymentCreditorAccount?.marshaller()
            )
        }
    }

    /**
     * The __typename default applies only when the object is built by hand; the readers always
     * pass the value the server sent.
     */
    data class GetEligibleInstantPaymentCreditorAccount(
        val __typename: String = "GetEligibleInstantPaymentCreditorAccountResult",
        val creditorAccountIban: String,
        val canChooseInstantPayment: Boolean,
        val instantPaymentFee: Double?
    ) {
        companion object {
            /**
             * Only instantPaymentFee is marked optional; the other three fields are required to be
             * non-null in the reply.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString(
                    "creditorAccountIban", "creditorAccountIban", null, false, null
                ),
                ResponseField.forBoolean(
                    "canChooseInstantPayment", "canChooseInstantPayment", null, false, null
                ),
                ResponseField.forDouble("instantPaymentFee", "instantPaymentFee", null, true, null)
            )

            /**
             * Reads exactly as invoke below does. The !! on the first three fields throws a
             * NullPointerException if the server sends null for any of them, while a missing fee
             * stays null.
             */
            fun Mapper(): ResponseFieldMapper<GetEligibleInstantPaymentCreditorAccount> = ResponseFieldMapper { reader ->
                GetEligibleInstantPaymentCreditorAccount(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    creditorAccountIban = reader.readString(RESPONSE_FIELDS[1])!!,
                    canChooseInstantPayment = reader.readBoolean(RESPONSE_FIELDS[2])!!,
                    instantPaymentFee = reader.readDouble(RESPONSE_FIELDS[3])
                )
            }

            operator fun invoke(reader: ResponseReader): GetEligibleInstantPaymentCreditorAccount {
                return GetEligibleInstantPaymentCreditorAccount(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    creditorAccountIban = reader.readString(RESPONSE_FIELDS[1])!!,
                    canChooseInstantPayment = reader.readBoolean(RESPONSE_FIELDS[2])!!,
                    instantPaymentFee = reader.readDouble(RESPONSE_FIELDS[3])
                )
            }
        }

        /**
         * Writes the fields at the same indices the readers use, so reading this output back gives
         * an equal object.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], creditorAccountIban)
            writer.writeBoolean(RESPONSE_FIELDS[2], canChooseInstantPayment)
            writer.writeDouble(RESPONSE_FIELDS[3], instantPaymentFee)
        }
    }
}
