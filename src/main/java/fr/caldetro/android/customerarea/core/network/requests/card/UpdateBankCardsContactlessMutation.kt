/*
 * Wraps a GraphQL mutation that sends an UpdateBankCardsContactlessCommand and reads back the
 * resulting contactless card state, built on the Apollo Android runtime API. The command travels
 * as the single "input" variable, while the minified query document, operation name and id
 * identify the request, and every composeRequestBody overload delegates to
 * OperationRequestBodyComposer. Incoming responses go through SimpleOperationResponseParser, which
 * uses responseFieldMapper to build Data, and Data in turn reads the nested
 * UpdateBankCardsContactless object. Readers and marshallers index the RESPONSE_FIELDS arrays by
 * position, so those arrays must stay in the same order as the selection in QUERY_DOCUMENT.
 */
package fr.caldetro.android.customerarea.core.network.requests.card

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

import fr.caldetro.android.customerarea.core.network.requests.type.ActiveContactlessTypes
import fr.caldetro.android.customerarea.core.network.requests.type.UpdateBankCardsContactlessCommand

import java.io.IOException

import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class UpdateBankCardsContactlessMutation(
    val input: UpdateBankCardsContactlessCommand
) : Mutation<UpdateBankCardsContactlessMutation.Data, UpdateBankCardsContactlessMutation.Data, Operation.Variables> {
    /**
     * The annotation marks the JVM field transient, so Java serialization of this data class skips
     * the anonymous variables object.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun marshaller(): InputFieldMarshaller {
            // Writes the command under the key "input", matching the $input variable declared in
            // QUERY_DOCUMENT; the command's own marshaller supplies its inner fields.
            return InputFieldMarshaller.invoke { writer ->
                writer.writeObject("input", input.marshaller())
            }
        }

        // Unlike marshaller(), this map holds the command object itself rather than its serialized
        // fields.
        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
            put("input", input)
        }
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { responseReader ->
        Data.invoke(responseReader)
    }

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Every other parse overload ends up here, with ScalarTypeAdapters.DEFAULT filled in and
     * ByteStrings first copied into an okio Buffer.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * The flags turn automatic persisted queries off and include the query document, so the full
     * query text goes into the body.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    override fun operationId(): String = OPERATION_ID

    /**
     * Data is already the result type declared for this mutation, so no wrapping is done.
     */
    override fun wrapData(data: Data?): Data? = data

    data class Data(
        val updateBankCardsContactless: UpdateBankCardsContactless?
    ) : Operation.Data {
        /**
         * A null updateBankCardsContactless is passed on as a null marshaller, so the field is
         * written as null.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], updateBankCardsContactless?.marshaller())
        }

        companion object {
            /**
             * The true flag makes the field nullable, and the argument map binds its input
             * argument to the operation variable "input" rather than to a literal value.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("updateBankCardsContactless", "updateBankCardsContactless", mapOf<String, Any?>(
                    "input" to mapOf<String, Any?>(
                        "kind" to "Variable",
                        "variableName" to "input"
                    )
                ), true, null)
            )

            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { responseReader ->
                Data.invoke(responseReader)
            }

            /**
             * Whatever readObject returns is stored unchanged, so a null field in the response
             * gives a Data whose updateBankCardsContactless is null.
             */
            operator fun invoke(reader: ResponseReader): Data = Data(reader.readObject(RESPONSE_FIELDS[0]) { reader ->
                UpdateBankCardsContactless.invoke(reader)
            })
        }
    }

    data class UpdateBankCardsContactless(
        val __typename: String = "BankCardsContactlessResult",
        val contactlessWording: String,
        val isActiveContactless: ActiveContactlessTypes,
        val isEligibleNfc: Boolean,
        val startDate: String?
    ) {
        /**
         * Each write uses the same index as the matching entry in RESPONSE_FIELDS and the same
         * order used by invoke when reading.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], contactlessWording)
            // The enum is written back as its rawValue string, the same form that invoke reads
            // through safeValueOf.
            writer.writeString(RESPONSE_FIELDS[2], isActiveContactless.rawValue)
            writer.writeBoolean(RESPONSE_FIELDS[3], isEligibleNfc)
            writer.writeString(RESPONSE_FIELDS[4], startDate)
        }

        companion object {
            /**
             * Only startDate is declared nullable through its true flag; the other four fields are
             * required.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("contactlessWording", "contactlessWording", null, false, null),
                ResponseField.forEnum("isActiveContactless", "isActiveContactless", null, false, null),
                ResponseField.forBoolean("isEligibleNfc", "isEligibleNfc", null, false, null),
                ResponseField.forString("startDate", "startDate", null, true, null)
            )

            fun Mapper(): ResponseFieldMapper<UpdateBankCardsContactless> = ResponseFieldMapper.invoke { responseReader ->
                UpdateBankCardsContactless.invoke(responseReader)
            }

            /**
             * The !! on the four required fields throws a NullPointerException if the reader
             * returns null for any of them, while a null startDate is passed through. The enum
             * string is converted with ActiveContactlessTypes.safeValueOf.
             */
            operator fun invoke(reader: ResponseReader): UpdateBankCardsContactless = UpdateBankCardsContactless(reader.readString(RESPONSE_FIELDS[0])!!, reader.readString(RESPONSE_FIELDS[1])!!, ActiveContactlessTypes.safeValueOf(reader.readString(RESPONSE_FIELDS[2])!!), reader.readBoolean(RESPONSE_FIELDS[3])!!, reader.readString(RESPONSE_FIELDS[4]))
        }
    }

    companion object {
        const val OPERATION_ID = "caa670e18fbb79e06409a20235c44883e0086feb02dcbfa4c9575052bf399fd4"
        /**
         * Writing ${'$'} puts a literal dollar sign into the string, so $input stays GraphQL
         * variable syntax and is not read as a Kotlin string template; the minifier then compacts
         * the whitespace.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation UpdateBankCardsContactless(${'$'}input: UpdateBankCardsContactlessCommand!) {\n  updateBankCardsContactless(input: ${'$'}input) {\n    __typename\n    contactlessWording\n    isActiveContactless\n    isEligibleNfc\n    startDate\n  }\n}")
        /**
         * This object is returned by name(), and its name() gives the operation name used in the
         * query text.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "UpdateBankCardsContactless"
        }
    }
}
