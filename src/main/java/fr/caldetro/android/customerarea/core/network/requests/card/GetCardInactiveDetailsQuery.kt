/*
 * Defines one GraphQL query, built on Apollo's runtime API, that fetches the details of an
 * inactive card for a given `CardInactiveDetailsQuery` input. On the way out, `composeRequestBody`
 * combines the minified `QUERY_DOCUMENT` with the `variables` object, which writes `input` as a
 * nested object. On the way back, every `parse` overload ends in `SimpleOperationResponseParser`.
 * The parser uses `responseFieldMapper` to build `Data`, which reads the single
 * `getInactiveCardDetails` object through `GetInactiveCardDetails.invoke`. The field order in the
 * document, each `RESPONSE_FIELDS` array, the readers and the marshallers must stay in step,
 * because fields are looked up by array index.
 */
package fr.caldetro.android.customerarea.core.network.requests.card

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import fr.caldetro.android.customerarea.core.network.requests.type.CardInactiveDetailsQuery
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Get inactive card details
 */
data class GetCardInactiveDetailsQuery(val input: CardInactiveDetailsQuery) :
    Query<GetCardInactiveDetailsQuery.Data, GetCardInactiveDetailsQuery.Data, Operation.Variables> {
    /**
     * Returns the fixed `OPERATION_ID` constant, so every instance reports the same identifier
     * whatever its input.
     */
    override fun operationId(): String = OPERATION_ID

    /**
     * Returns the document minified once in the companion object, not on each call.
     */
    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    /**
     * The raw data type and the wrapped data type are both `Data`, so the parsed value passes
     * through unchanged, including a null.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * Hands out the single `Variables` object created with this instance; it always reflects the
     * `input` given to the constructor.
     */
    override fun variables(): Operation.Variables = variables

    /**
     * Uses the default scalar adapters, which fits here because the query selects only built-in
     * scalar types.
     */
    override fun parse(source: BufferedSource): Response<Data> =
        parse(source, ScalarTypeAdapters.DEFAULT)

    /**
     * All parse overloads end here; the parser reads the JSON response and builds the result
     * through `responseFieldMapper()` of this operation.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
            Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    override fun parse(byteString: ByteString): Response<Data> =
        parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Copies the bytes into a fresh okio `Buffer` so the `BufferedSource` overload can parse them.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
            Response<Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * `false` turns off automatic persisted queries and `true` includes the full query document in
     * the body.
     */
    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    /**
     * Lets the caller choose whether to use persisted queries and whether to send the document
     * text, for example sending only the identifier.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString =
        OperationRequestBodyComposer.compose(
            this,
            autoPersistQueries,
            withQueryDocument,
            scalarTypeAdapters
        )

    /**
     * Gives the parser a way to build the root `Data` from the reader it has positioned on the
     * response `data` object.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
        Data(it)
    }

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Builds a new map on each call with the single key `input`, mapped to the constructor
        // argument.
        override fun valueMap(): MutableMap<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            result["input"] = input
            return result
        }

        // Writes `input` as a nested JSON object by delegating to the input type's own marshaller;
        // the key must match the `$input` variable declared in `QUERY_DOCUMENT`.
        override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
            override fun marshal(writer: InputFieldWriter) {
                writer.writeObject("input", input.marshaller())
            }
        }
    }

    /**
     * Holds the selected fields of `getInactiveCardDetails`; `__typename` defaults to the GraphQL
     * type name, so a value built by hand still marshals a valid type.
     */
    data class GetInactiveCardDetails(
        val __typename: String = "CardInactiveDetailsResult",
        val agencyCode: String,
        val accountNumber: String,
        val camcaaId: String,
        val cardDebitType: String,
        val cardExpirationDate: String,
        val cardRetrievealDate: String?,
        val cardSituation: String?,
        val cardRenewalPeriod: String,
        val cardWording: String,
        val cumulativeTransactionAmount: Double,
        val deliveryType: String,
        val isEligibleApplepay: Boolean,
        val isEnrolledApplepay: Boolean,
        val isVirtualCard: Boolean,
        val maskedPan: String,
        val paymentLimit: Double,
        val paymentLimitDerogation: Double,
        val paymentLimitDerogationEndDate: String,
        val paymentLimitUsageRate: String,
        val sippProductCode: String,
        val withdrawalLimitAmountCl: Int,
        val withdrawalLimitAmountColleague: Int,
        val withdrawalLimitAmountForeign: Int,
        val withdrawalLimitDerogation: Double,
        val withdrawalLimitDerogationEndDate: String,
        val idCardOperations: String
    ) {
        /**
         * Writes each property back under the field at the same index used when reading. Only
         * `cardRetrievealDate` and `cardSituation` may be written as null; every other value here
         * is non-null by its Kotlin type.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], __typename)
            it.writeString(RESPONSE_FIELDS[1], agencyCode)
            it.writeString(RESPONSE_FIELDS[2], accountNumber)
            it.writeString(RESPONSE_FIELDS[3], camcaaId)
            it.writeString(RESPONSE_FIELDS[4], cardDebitType)
            it.writeString(RESPONSE_FIELDS[5], cardExpirationDate)
            it.writeString(RESPONSE_FIELDS[6], cardRetrievealDate)
            it.writeString(RESPONSE_FIELDS[7], cardSituation)
            it.writeString(RESPONSE_FIELDS[8], cardRenewalPeriod)
            it.writeString(RESPONSE_FIELDS[9], cardWording)
            it.writeDouble(RESPONSE_FIELDS[10], cumulativeTransactionAmount)
            it.writeString(RESPONSE_FIELDS[11], deliveryType)
            it.writeBoolean(RESPONSE_FIELDS[12], isEligibleApplepay)
            it.writeBoolean(RESPONSE_FIELDS[13], isEnrolledApplepay)
            it.writeBoolean(RESPONSE_FIELDS[14], isVirtualCard)
            it.writeString(RESPONSE_FIELDS[15], maskedPan)
            it.writeDouble(RESPONSE_FIELDS[16], paymentLimit)
            it.writeDouble(RESPONSE_FIELDS[17], paymentLimitDerogation)
            it.writeString(RESPONSE_FIELDS[18], paymentLimitDerogationEndDate)
            it.writeString(RESPONSE_FIELDS[19], paymentLimitUsageRate)
            it.writeString(RESPONSE_FIELDS[20], sippProductCode)
            it.writeInt(RESPONSE_FIELDS[21], withdrawalLimitAmountCl)
            it.writeInt(RESPONSE_FIELDS[22], withdrawalLimitAmountColleague)
            it.writeInt(RESPONSE_FIELDS[23], withdrawalLimitAmountForeign)
            it.writeDouble(RESPONSE_FIELDS[24], withdrawalLimitDerogation)
            it.writeString(RESPONSE_FIELDS[25], withdrawalLimitDerogationEndDate)
            it.writeString(RESPONSE_FIELDS[26], idCardOperations)
        }

        companion object {
            /**
             * Index `i` describes the `i`-th selected field. The fourth argument is the
             * nullability flag, which is `true` only for indices 6 and 7. Adding or removing a
             * field means changing this array, the constructor, `marshaller`, `invoke` and the
             * query document together, keeping the same positions.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("agencyCode", "agencyCode", null, false, null),
                ResponseField.forString("accountNumber", "accountNumber", null, false, null),
                ResponseField.forString("camcaaId", "camcaaId", null, false, null),
                ResponseField.forString("cardDebitType", "cardDebitType", null, false, null),
                ResponseField.forString("cardExpirationDate", "cardExpirationDate", null, false, null),
                ResponseField.forString("cardRetrievealDate", "cardRetrievealDate", null, true, null),
                ResponseField.forString("cardSituation", "cardSituation", null, true, null),
                ResponseField.forString("cardRenewalPeriod", "cardRenewalPeriod", null, false, null),
                ResponseField.forString("cardWording", "cardWording", null, false, null),
                ResponseField.forDouble(
                    "cumulativeTransactionAmount", "cumulativeTransactionAmount", null, false,
                    null
                ),
                ResponseField.forString("deliveryType", "deliveryType", null, false, null),
                ResponseField.forBoolean("isEligibleApplepay", "isEligibleApplepay", null, false, null),
                ResponseField.forBoolean("isEnrolledApplepay", "isEnrolledApplepay", null, false, null),
                ResponseField.forBoolean("isVirtualCard", "isVirtualCard", null, false, null),
                ResponseField.forString("maskedPan", "maskedPan", null, false, null),
                ResponseField.forDouble("paymentLimit", "paymentLimit", null, false, null),
                ResponseField.forDouble("paymentLimitDerogation", "paymentLimitDerogation", null, false, null),
                ResponseField.forString(
                    "paymentLimitDerogationEndDate", "paymentLimitDerogationEndDate", null,
                    false, null
                ),
                ResponseField.forString("paymentLimitUsageRate", "paymentLimitUsageRate", null, false, null),
                ResponseField.forString("sippProductCode", "sippProductCode", null, false, null),
                ResponseField.forInt("withdrawalLimitAmountCl", "withdrawalLimitAmountCl", null, false, null),
                ResponseField.forInt(
                    "withdrawalLimitAmountColleague", "withdrawalLimitAmountColleague", null,
                    false, null
                ),
                ResponseField.forInt(
                    "withdrawalLimitAmountForeign", "withdrawalLimitAmountForeign", null, false,
                    null
                ),
                ResponseField.forDouble(
                    "withdrawalLimitDerogation", "withdrawalLimitDerogation", null, false,
                    null
                ),
                ResponseField.forString(
                    "withdrawalLimitDerogationEndDate", "withdrawalLimitDerogationEndDate",
                    null, false, null
                ),
                ResponseField.forString("idCardOperations", "idCardOperations", null, false, null)
            )

            /**
             * Reads every field by index and applies `!!` to all but the two optional ones. A null
             * `cardSituation` becomes a null property, but a null `agencyCode` throws
             * `NullPointerException` and stops the whole parse.
             */
            operator fun invoke(reader: ResponseReader): GetInactiveCardDetails =
                with(reader) {
                    GetInactiveCardDetails(
                        __typename = readString(RESPONSE_FIELDS[0])!!,
                        agencyCode = readString(RESPONSE_FIELDS[1])!!,
                        accountNumber = readString(RESPONSE_FIELDS[2])!!,
                        camcaaId = readString(RESPONSE_FIELDS[3])!!,
                        cardDebitType = readString(RESPONSE_FIELDS[4])!!,
                        cardExpirationDate = readString(RESPONSE_FIELDS[5])!!,
                        cardRetrievealDate = readString(RESPONSE_FIELDS[6]),
                        cardSituation = readString(RESPONSE_FIELDS[7]),
                        cardRenewalPeriod = readString(RESPONSE_FIELDS[8])!!,
                        cardWording = readString(RESPONSE_FIELDS[9])!!,
                        cumulativeTransactionAmount = readDouble(RESPONSE_FIELDS[10])!!,
                        deliveryType = readString(RESPONSE_FIELDS[11])!!,
                        isEligibleApplepay = readBoolean(RESPONSE_FIELDS[12])!!,
                        isEnrolledApplepay = readBoolean(RESPONSE_FIELDS[13])!!,
                        isVirtualCard = readBoolean(RESPONSE_FIELDS[14])!!,
                        maskedPan = readString(RESPONSE_FIELDS[15])!!,
                        paymentLimit = readDouble(RESPONSE_FIELDS[16])!!,
                        paymentLimitDerogation = readDouble(RESPONSE_FIELDS[17])!!,
                        paymentLimitDerogationEndDate = readString(RESPONSE_FIELDS[18])!!,
                        paymentLimitUsageRate = readString(RESPONSE_FIELDS[19])!!,
                        sippProductCode = readString(RESPONSE_FIELDS[20])!!,
                        withdrawalLimitAmountCl = readInt(RESPONSE_FIELDS[21])!!,
                        withdrawalLimitAmountColleague = readInt(RESPONSE_FIELDS[22])!!,
                        withdrawalLimitAmountForeign = readInt(RESPONSE_FIELDS[23])!!,
                        withdrawalLimitDerogation = readDouble(RESPONSE_FIELDS[24])!!,
                        withdrawalLimitDerogationEndDate = readString(RESPONSE_FIELDS[25])!!,
                        idCardOperations = readString(RESPONSE_FIELDS[26])!!
                    )
                }

            /**
             * Wraps `invoke` as a `ResponseFieldMapper`, for code that needs a mapper object
             * rather than a direct call.
             */
            fun Mapper(): ResponseFieldMapper<GetInactiveCardDetails> = ResponseFieldMapper {
                invoke(it)
            }
        }
    }

    /**
     * Root result of the operation; `getInactiveCardDetails` is null when the response carries
     * null for that field.
     */
    data class Data(
        val getInactiveCardDetails: GetInactiveCardDetails?
    ) : Operation.Data {
        /**
         * Passes a null marshaller when the object is absent, so the field is written as null
         * rather than omitted.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeObject(RESPONSE_FIELDS[0], getInactiveCardDetails?.marshaller())
        }

        companion object {
            /**
             * Declares the one root field, with an argument map binding the field's `input`
             * argument to the operation variable named `input`. The `true` flag marks the result
             * as nullable, which matches the nullable Kotlin property.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> =
                arrayOf(
                    ResponseField.forObject(
                        "getInactiveCardDetails",
                        "getInactiveCardDetails",
                        mapOf<String, Any?>(
                            "input" to mapOf(
                                "kind" to "Variable",
                                "variableName" to "input"
                            )
                        ),
                        true,
                        null
                    )
                )

            /**
             * `readObject` calls the lambda with a reader scoped to the nested object, which
             * shadows the outer `reader`, and yields null when the field is null, so the details
             * are parsed only when present.
             */
            operator fun invoke(reader: ResponseReader): Data {
                return with(reader) {
                    Data(
                        getInactiveCardDetails = readObject<GetInactiveCardDetails>(
                            RESPONSE_FIELDS[0]
                        ) { reader ->
                            GetInactiveCardDetails.invoke(reader)
                        }
                    )
                }
            }

            /**
             * Same wrapping as the nested type's `Mapper`, here producing the root `Data`.
             */
            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
                invoke(it)
            }
        }
    }

    companion object {
        /**
         * Fixed identifier returned by `operationId()`; it goes in the request body when that body
         * is composed for persisted queries.
         */
        const val OPERATION_ID: String =
            "358604fceffd70f5bd8c5ffc163ff54f0586cf02fe80663cce590e1fd1aff06f"

        /**
         * The `${'$'}` templates put a literal dollar sign into the raw string, so the text reads
         * `$input`. The selection set lists the fields in the same order as
         * `GetInactiveCardDetails.RESPONSE_FIELDS`, and the minified result is computed once when
         * the companion object is initialized.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """
      query GetCardInactiveDetails(${'$'}input: CardInactiveDetailsQuery!) {
          getInactiveCardDetails(input: ${'$'}input) {
              __typename
              agencyCode
              accountNumber
              camcaaId
              cardDebitType
              cardExpirationDate
              cardRetrievealDate
              cardSituation
              cardRenewalPeriod
              cardWording
              cumulativeTransactionAmount
              deliveryType
              isEligibleApplepay
              isEnrolledApplepay
              isVirtualCard
              maskedPan
              paymentLimit
              paymentLimitDerogation
              paymentLimitDerogationEndDate
              paymentLimitUsageRate
              sippProductCode
              withdrawalLimitAmountCl
              withdrawalLimitAmountColleague
              withdrawalLimitAmountForeign
              withdrawalLimitDerogation
              withdrawalLimitDerogationEndDate
              idCardOperations
          }
      }
      """
        )

        /**
         * Name reported by `name()`; it matches the operation name written in `QUERY_DOCUMENT`.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "GetCardInactiveDetails"
        }
    }
}
