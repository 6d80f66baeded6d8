/*
 * Builds the GraphQL request for one query, which takes a single `input` variable, and turns the
 * JSON reply into a tree of nested data classes: Data, then GetBankCardsInactives, then a list of
 * Account, each holding a list of BankCard. On the way out, `variables` marshals `input` through
 * its own marshaller, and every `composeRequestBody` overload hands this operation to
 * `OperationRequestBodyComposer`. On the way back, all four `parse` overloads end in
 * `SimpleOperationResponseParser`, which uses `responseFieldMapper` to call `Data.invoke`, and
 * each level's `invoke` calls the next. Each nested class keeps a private `RESPONSE_FIELDS` array
 * whose positions are shared by its `invoke` and `marshaller`, so those positions must stay in
 * step.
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
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import fr.caldetro.android.customerarea.core.network.requests.type.BankCardInactivesQuery
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import java.io.IOException

/**
 * Being a data class, equality, hashCode and copy depend only on `input`, because `variables` is
 * declared in the body rather than the constructor.
 */
data class GetBankCardInactivesQuery(
    val input: BankCardInactivesQuery
) : Query<GetBankCardInactivesQuery.Data, GetBankCardInactivesQuery.Data, Operation.Variables> {
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {

        override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
            @Throws(IOException::class)
            override fun marshal(writer: InputFieldWriter) {
                // The key "input" must match the `$input` variable name in QUERY_DOCUMENT and in
                // the argument map of Data.RESPONSE_FIELDS, or the server receives no value for
                // it.
                writer.writeObject("input", input.marshaller())
            }
        }

        // Returns a fresh map on each call, holding the raw `input` object rather than its
        // marshalled form.
        override fun valueMap(): MutableMap<String, Any> {
            return mutableMapOf<String, Any>().apply {
                put("input", input)
            }
        }
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        // Does the same as `Data.Mapper()`, so every parsed reply is built by `Data.invoke`.
        return ResponseFieldMapper { Data(it) }
    }

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // The other three `parse` overloads all end up here, so this is the only place a reply is
        // actually read.
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // Copies the bytes into a new okio Buffer so they can be read as a BufferedSource.
        return parse(Buffer().write(byteString), scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> {
        // Uses the default scalar adapters, which is enough because every field in this query is
        // read with `readString`.
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    /**
     * Always sends the full query text and turns automatic persisted queries off. Only the scalar
     * adapters can vary.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = scalarTypeAdapters
        )
    }

    /**
     * Same as the overload above, but with the default scalar adapters.
     */
    override fun composeRequestBody(): ByteString {
        return OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
        )
    }

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        // Passes both flags through unchanged, so the caller decides whether the query text is
        // included.
        return OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = autoPersistQueries,
            withQueryDocument = withQueryDocument,
            scalarTypeAdapters = scalarTypeAdapters
        )
    }

    /**
     * Gives the fixed OPERATION_ID constant from the companion object.
     */
    override fun operationId() = OPERATION_ID

    /**
     * Returns `data` as it is, because this query uses Data both as its response data and as its
     * wrapped result type.
     */
    override fun wrapData(data: Data?) = data

    /**
     * `getBankCardsInactives` is nullable because its ResponseField is declared with `true` for
     * optional. A null root object gives a Data holding null rather than an exception.
     */
    data class Data(
        val getBankCardsInactives: GetBankCardsInactives?
    ) : Operation.Data {

        override fun marshaller(): ResponseFieldMarshaller {
            // Writes the tree back in the same shape it was read, and a null root is written as a
            // null object.
            return ResponseFieldMarshaller { writer ->
                writer.writeObject(
                    RESPONSE_FIELDS[0],
                    getBankCardsInactives?.marshaller()
                )
            }
        }

        companion object {
            fun Mapper(): ResponseFieldMapper<Data> {
                return ResponseFieldMapper { Data(it) }
            }

            /**
             * The argument map tells the reader and composer that this field's `input` argument
             * comes from the variable named "input". It is not a literal value.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "getBankCardsInactives",
                    "getBankCardsInactives",
                    mapOf(
                        "input" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "input"
                        )
                    ),
                    true,
                    null
                )
            )

            operator fun invoke(reader: ResponseReader): Data = Data(
                getBankCardsInactives = reader.readObject(RESPONSE_FIELDS[0]) {
                    GetBankCardsInactives.invoke(it)
                }
            )
        }
    }

    /**
     * The default `__typename` matters only when an instance is built by hand. `invoke` always
     * replaces it with the value from the reply.
     */
    data class GetBankCardsInactives(
        val __typename: String = "BankCardsInactivesResult",
        val accounts: List<Account?>,
        val enrolmentStatus: String,
        val eligibleMobilePaymentHce: String
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // Each account entry may be null, and `it?.marshaller()` writes such an entry as a
                // null object, keeping list positions the same.
                writer.writeList(RESPONSE_FIELDS[1], accounts) { value, listItemWriter ->
                    value?.forEach {
                        listItemWriter.writeObject(it?.marshaller())
                    }
                }
                writer.writeString(RESPONSE_FIELDS[2], enrolmentStatus)
                writer.writeString(RESPONSE_FIELDS[3], eligibleMobilePaymentHce)
            }
        }

        companion object {
            fun Mapper(): ResponseFieldMapper<GetBankCardsInactives> {
                return ResponseFieldMapper { GetBankCardsInactives(it) }
            }

            /**
             * All four fields are declared non-null. Their order sets the indices used by `invoke`
             * and `marshaller`, so adding a field means updating both, along with the selection in
             * QUERY_DOCUMENT.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("accounts", "accounts", null, false, null),
                ResponseField.forString("enrolmentStatus", "enrolmentStatus", null, false, null),
                ResponseField.forString("eligibleMobilePaymentHce", "eligibleMobilePaymentHce", null, false, null)
            )

            /**
             * Each `!!` throws NullPointerException if the reply lacks one of these non-null
             * fields or sends null for it. An empty `accounts` list is accepted, and null entries
             * inside it are kept as nulls.
             */
            operator fun invoke(reader: ResponseReader): GetBankCardsInactives = GetBankCardsInactives(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                accounts = reader.readList(RESPONSE_FIELDS[1]) { listItemReader ->
                    listItemReader.readObject { Account.invoke(it) }
                }!!,
                enrolmentStatus = reader.readString(RESPONSE_FIELDS[2])!!,
                eligibleMobilePaymentHce = reader.readString(RESPONSE_FIELDS[3])!!
            )
        }
    }

    /**
     * Every field is a required string except `bankCards`, which is a required list whose entries
     * may be null.
     */
    data class Account(
        val __typename: String = "AccountWithInactivesCards",
        val accountNumber: String,
        val agencyCode: String,
        val controlKey: String,
        val bankCards: List<BankCard?>
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], accountNumber)
                writer.writeString(RESPONSE_FIELDS[2], agencyCode)
                writer.writeString(RESPONSE_FIELDS[3], controlKey)
                // A null card entry is written as a null object, so the list keeps its length when
                // written back.
                writer.writeList(RESPONSE_FIELDS[4], bankCards) { value, listItemWriter ->
                    value?.forEach {
                        listItemWriter.writeObject(it?.marshaller())
                    }
                }
            }
        }

        companion object {
            fun Mapper(): ResponseFieldMapper<Account> {
                return ResponseFieldMapper { Account.invoke(it) }
            }

            /**
             * Index 4 is the nested list. Its items are read by BankCard through
             * `listItemReader.readObject` in `invoke`.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("accountNumber", "accountNumber", null, false, null),
                ResponseField.forString("agencyCode", "agencyCode", null, false, null),
                ResponseField.forString("controlKey", "controlKey", null, false, null),
                ResponseField.forList("bankCards", "bankCards", null, false, null)
            )

            /**
             * Reads the fields in array order. A missing required field or a null `bankCards` list
             * fails with NullPointerException at the matching `!!`.
             */
            operator fun invoke(reader: ResponseReader): Account = Account(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                accountNumber = reader.readString(RESPONSE_FIELDS[1])!!,
                agencyCode = reader.readString(RESPONSE_FIELDS[2])!!,
                controlKey = reader.readString(RESPONSE_FIELDS[3])!!,
                bankCards = reader.readList(RESPONSE_FIELDS[4]) { listItemReader ->
                    listItemReader.readObject { BankCard.invoke(it) }
                }!!
            )
        }
    }

    /**
     * Only `internalCardId` and `oppositionMotive` are nullable, matching the `true` flags at
     * indices 2 and 4 of RESPONSE_FIELDS. `isMinorCardholder` is held as a String, not a Boolean.
     */
    data class BankCard(
        val __typename: String = "InactiveCard",
        val cardContractId: String,
        val internalCardId: String?,
        val cardSituation: String,
        val oppositionMotive: String?,
        val cardWording: String,
        val cardDebitType: String,
        val isMinorCardholder: String,
        val minorCardholderNumtecprs: String,
        val cardholderTitle: String,
        val cardholderLastName: String,
        val cardHolderFirstName: String
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], cardContractId)
                // `writeString` is given the nullable value as it is, so a card without this id is
                // written back as a JSON null.
                writer.writeString(RESPONSE_FIELDS[2], internalCardId)
                writer.writeString(RESPONSE_FIELDS[3], cardSituation)
                writer.writeString(RESPONSE_FIELDS[4], oppositionMotive)
                writer.writeString(RESPONSE_FIELDS[5], cardWording)
                writer.writeString(RESPONSE_FIELDS[6], cardDebitType)
                writer.writeString(RESPONSE_FIELDS[7], isMinorCardholder)
                writer.writeString(RESPONSE_FIELDS[8], minorCardholderNumtecprs)
                writer.writeString(RESPONSE_FIELDS[9], cardholderTitle)
                writer.writeString(RESPONSE_FIELDS[10], cardholderLastName)
                writer.writeString(RESPONSE_FIELDS[11], cardHolderFirstName)
            }
        }

        companion object {
            fun Mapper(): ResponseFieldMapper<BankCard> {
                return ResponseFieldMapper { BankCard.invoke(it) }
            }

            /**
             * Twelve fields, all strings. Indices 2 and 4 are the only optional ones. The order
             * must match both `invoke` and `marshaller`, which index this array by number.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("cardContractId", "cardContractId", null, false, null),
                ResponseField.forString("internalCardId", "internalCardId", null, true, null),
                ResponseField.forString("cardSituation", "cardSituation", null, false, null),
                ResponseField.forString("oppositionMotive", "oppositionMotive", null, true, null),
                ResponseField.forString("cardWording", "cardWording", null, false, null),
                ResponseField.forString("cardDebitType", "cardDebitType", null, false, null),
                ResponseField.forString("isMinorCardholder", "isMinorCardholder", null, false, null),
                ResponseField.forString("minorCardholderNumtecprs", "minorCardholderNumtecprs", null, false, null),
                ResponseField.forString("cardholderTitle", "cardholderTitle", null, false, null),
                ResponseField.forString("cardholderLastName", "cardholderLastName", null, false, null),
                ResponseField.forString("cardHolderFirstName", "cardHolderFirstName", null, false, null)
            )

            /**
             * The two nullable fields are read without `!!`, so a null or missing `internalCardId`
             * or `oppositionMotive` becomes null. Any other missing field throws
             * NullPointerException and the whole card, and the reply it belongs to, cannot be
             * built.
             */
            operator fun invoke(reader: ResponseReader): BankCard = BankCard(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                cardContractId = reader.readString(RESPONSE_FIELDS[1])!!,
                internalCardId = reader.readString(RESPONSE_FIELDS[2]),
                cardSituation = reader.readString(RESPONSE_FIELDS[3])!!,
                oppositionMotive = reader.readString(RESPONSE_FIELDS[4]),
                cardWording = reader.readString(RESPONSE_FIELDS[5])!!,
                cardDebitType = reader.readString(RESPONSE_FIELDS[6])!!,
                isMinorCardholder = reader.readString(RESPONSE_FIELDS[7])!!,
                minorCardholderNumtecprs = reader.readString(RESPONSE_FIELDS[8])!!,
                cardholderTitle = reader.readString(RESPONSE_FIELDS[9])!!,
                cardholderLastName = reader.readString(RESPONSE_FIELDS[10])!!,
                cardHolderFirstName = reader.readString(RESPONSE_FIELDS[11])!!
            )
        }
    }

    companion object {
        /**
         * This fixed identifier is returned by `operationId()`. It is not computed from
         * QUERY_DOCUMENT at run time.
         */
        const val OPERATION_ID: String = "d16ea6fae753d63ad7326d9f88c0ac3a4909ee415dbb38565353150e464bcdec"

        /**
         * Minified once, when the companion object is loaded. `${'$'}` writes a literal dollar
         * sign so that Kotlin does not treat `$input` as string interpolation, and `trimMargin`
         * removes everything up to each leading `|`.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """
            |query GetBankCardInactives(${'$'}input: BankCardInactivesQuery!) {
            |  getBankCardsInactives(input: ${'$'}input) {
            |    __typename
            |    accounts {
            |      __typename
            |      accountNumber
            |      agencyCode
            |      controlKey
            |      bankCards {
            |        __typename
            |        cardContractId
            |        internalCardId
            |        cardSituation
            |        oppositionMotive
            |        cardWording
            |        cardDebitType
            |        isMinorCardholder
            |        minorCardholderNumtecprs
            |        cardholderTitle
            |        cardholderLastName
            |        cardHolderFirstName
            |      }
            |    }
            |    enrolmentStatus
            |    eligibleMobilePaymentHce
            |  }
            |}
            """.trimMargin()
        )

        /**
         * The name returned here matches the operation name written in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "GetBankCardInactives"
            }
        }
    }
}
