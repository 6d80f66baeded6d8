/*
 * Defines a single GraphQL query for the Apollo client: it sends one `input` object and turns the
 * JSON reply into nested Kotlin data classes. The outer class supplies the variables, query text,
 * operation name, identifier and request body. Every `parse` overload ends in Apollo's
 * `SimpleOperationResponseParser`, which calls `responseFieldMapper`, and that builds `Data`, then
 * `GetCreditorAccounts`, then each `InternalAccount` and `ExternalAccount`. Each of these four
 * types has a `RESPONSE_FIELDS` array, and its `invoke` and `marshaller` read and write by index
 * into that array. The arrays, the reads and the writes therefore have to stay in the same order.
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
import fr.caldetro.android.customerarea.core.network.requests.type.GetCreditorAccountQuery
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * The `input` value is the only request state. All three generic slots use `Data` or the shared
 * `Operation.Variables` type, so no separate wrapped type exists.
 */
data class GetCreditorAccountsQuery (
    val input: GetCreditorAccountQuery
):  Query<GetCreditorAccountsQuery.Data, GetCreditorAccountsQuery.Data, Operation.Variables> {
    @Transient
    private val variables: Operation.Variables = object: Operation.Variables() {
        // Builds a new map on each call with the single key "input". That key has to match the
        // `$input` variable declared in `QUERY_DOCUMENT`, or the server gets an unbound variable.
        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().also {
            it["input"] = input
        }

        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
            // Delegates serialization of the variable's contents to `GetCreditorAccountQuery`'s
            // own marshaller, under the same "input" key that `valueMap` uses.
            run { it.writeObject("input", input.marshaller()) }
        }
    }

    /**
     * The parser calls this with the reader for the top-level "data" object. It is equivalent to
     * `Data.Mapper()`.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

    /**
     * The other three `parse` overloads funnel into this one. ByteString input is first wrapped in
     * an okio `Buffer`, and calls without adapters use `ScalarTypeAdapters.DEFAULT`.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this,
            scalarTypeAdapters)

    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
            Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    override fun name(): OperationName = OPERATION_NAME

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = variables

    /**
     * Uses fixed flags: persisted-query mode off and the full minified query text included in the
     * body.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = scalarTypeAdapters
        )

    override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = false,
        withQueryDocument = true,
        scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
    )

    /**
     * This is the only overload that lets the caller choose the persisted-query and query-text
     * flags. The two overloads above hard-code them.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString =
        OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    override fun operationId(): String = OPERATION_ID

    /**
     * Returns the parsed data unchanged, because the operation's data type and its exposed result
     * type are both `Data`.
     */
    override fun wrapData(data: Data?): Data? = data

    companion object {
        /**
         * A fixed identifier string that `operationId()` returns as-is. Nothing in this class
         * derives it from `QUERY_DOCUMENT`.
         */
        const val OPERATION_ID: String = "5b0edcb9393b7bd308dfabd5945bdeeff68ba2b82ea165f7d81af416d501623b"

        /**
         * `${'$'}` puts a literal dollar sign into the raw string, because a bare `$input` would
         * be a Kotlin string template. `trimMargin` strips each line up to the `|` before `minify`
         * compacts the text. Every field selected here has a matching entry in one of the
         * `RESPONSE_FIELDS` arrays below, and the two must change together.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """
      |query GetCreditorAccounts(${'$'}input: GetCreditorAccountQuery!) {
      |  getCreditorAccounts(input: ${'$'}input) {
      |    __typename
      |    internalAccounts {
      |      __typename
      |      iban
      |      id
      |      label
      |      correspondantLabel
      |      accountId
      |      balance
      |    }
      |    externalAccounts {
      |      __typename
      |      iban
      |      name
      |      canChooseInstantPayment
      |      instantPaymentFee
      |      isLclAccount
      |      isIbanSecure
      |      bankLabel
      |    }
      |    debtorSavingProductFlag
      |  }
      |}
            """.trimMargin()
        )

        /**
         * Matches the operation name written after `query` in `QUERY_DOCUMENT`.
         */
        val OPERATION_NAME: OperationName = object: OperationName {
            override fun name(): String = "GetCreditorAccounts"
        }
    }

    /**
     * Root of the response tree. A null `getCreditorAccounts` is allowed and is kept as null.
     */
    data class Data(
        val getCreditorAccounts: GetCreditorAccounts?
    ): Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            val `$fields`: Array<ResponseField> = RESPONSE_FIELDS
            // When `getCreditorAccounts` is null, `?.` passes a null marshaller, so the field is
            // written as null instead of failing.
            `it`.writeObject(`$fields`[0], getCreditorAccounts?.marshaller())
        }

        companion object {
            /**
             * The argument map binds the field's `input` argument to the operation variable named
             * "input". The `true` marks the field as optional, and the final `null` means the
             * field has no conditions.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("getCreditorAccounts", "getCreditorAccounts", mapOf<String,
                        Any>("input" to mapOf<String, Any>("kind" to "Variable", "variableName" to "input")), true,
                    null)
            )

            operator fun invoke(reader: ResponseReader): Data = with(reader) {
                val `$fields`: Array<ResponseField> = RESPONSE_FIELDS
                // `readObject` yields null when the field is null. Otherwise it hands a nested
                // reader to `GetCreditorAccounts.invoke`.
                val `$getCreditorAccounts`: GetCreditorAccounts? = readObject<GetCreditorAccounts>(`$fields`[0]) { reader ->
                    GetCreditorAccounts(reader)
                }
                Data(
                    getCreditorAccounts = `$getCreditorAccounts`
                )
            }

            /**
             * Standalone factory that does the same as the outer `responseFieldMapper()`.
             */
            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
                    Data(it)
                }
        }
    }

    /**
     * The `__typename` default only applies when the class is built in Kotlin without that
     * argument. `invoke` always passes the value read from the response.
     */
    data class GetCreditorAccounts(
        val __typename: String = "GetCreditorAccountResult",
        val internalAccounts: List<InternalAccount?>?,
        val externalAccounts: List<ExternalAccount?>?,
        val debtorSavingProductFlag: Boolean?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            val `$fields`: Array<ResponseField> = RESPONSE_FIELDS
            `it`.writeString(`$fields`[0], __typename)
            // A null list is written as null. Null items inside a list are written as null
            // objects, because `value_?.marshaller()` yields null for them.
            `it`.writeList(`$fields`[1], internalAccounts) { value, listItemWriter ->
                value?.forEach { value_ ->
                    listItemWriter.writeObject(value_?.marshaller())
                }
            }
            `it`.writeList(`$fields`[2], externalAccounts) { value, listItemWriter ->
                value?.forEach { value_ ->
                    listItemWriter.writeObject(value_?.marshaller())
                }
            }
            `it`.writeBoolean(`$fields`[3], debtorSavingProductFlag)
        }

        companion object {
            /**
             * Index order is `__typename` 0, `internalAccounts` 1, `externalAccounts` 2,
             * `debtorSavingProductFlag` 3. Both `invoke` and `marshaller` use these positions.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("internalAccounts", "internalAccounts", null, true, null),
                ResponseField.forList("externalAccounts", "externalAccounts", null, true, null),
                ResponseField.forBoolean("debtorSavingProductFlag", "debtorSavingProductFlag", null, true,
                    null)
            )

            operator fun invoke(reader: ResponseReader): GetCreditorAccounts = with(reader) {
                val `$fields`: Array<ResponseField> = RESPONSE_FIELDS
                // `__typename` is declared non-optional, so a missing value makes `!!` throw a
                // `NullPointerException` here.
                val `$__typename`: String = readString(`$fields`[0])!!
                // The item callback runs once per list element. A JSON null element stays as a
                // null entry, which is why the element type is `InternalAccount?`.
                val `$internalAccounts`: List<InternalAccount?>? = readList<InternalAccount>(`$fields`[1]) {
                    it.readObject<InternalAccount>() { reader ->
                        InternalAccount(reader)
                    }
                }
                val `$externalAccounts`: List<ExternalAccount?>? = readList<ExternalAccount>(`$fields`[2]) {
                    it.readObject<ExternalAccount>() { reader ->
                        ExternalAccount(reader)
                    }
                }
                // A missing or null flag stays null, unlike the `!!`-guarded reads.
                val `$debtorSavingProductFlag`: Boolean? = readBoolean(`$fields`[3])
                GetCreditorAccounts(
                    __typename = `$__typename`,
                    internalAccounts = `$internalAccounts`,
                    externalAccounts = `$externalAccounts`,
                    debtorSavingProductFlag = `$debtorSavingProductFlag`
                )
            }

            fun Mapper(): ResponseFieldMapper<GetCreditorAccounts> = ResponseFieldMapper {
                    GetCreditorAccounts(it)
                }
        }
    }

    /**
     * Only `id` and `correspondantLabel` may be null. Every other field is read with `!!` in
     * `invoke` and must be present in the response.
     */
    data class InternalAccount(
        val __typename: String = "InternalAccounts",
        val iban: String,
        val id: String?,
        val label: String,
        val correspondantLabel: String?,
        val accountId: String,
        val balance: Double
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            val `$fields`: Array<ResponseField> = RESPONSE_FIELDS
            `it`.writeString(`$fields`[0], __typename)
            `it`.writeString(`$fields`[1], iban)
            `it`.writeString(`$fields`[2], id)
            `it`.writeString(`$fields`[3], label)
            `it`.writeString(`$fields`[4], correspondantLabel)
            `it`.writeString(`$fields`[5], accountId)
            `it`.writeDouble(`$fields`[6], balance)
        }

        companion object {
            /**
             * Index order here is the order in which `invoke` reads and `marshaller` writes, from
             * `__typename` at 0 to `balance` at 6.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("iban", "iban", null, false, null),
                ResponseField.forString("id", "id", null, true, null),
                ResponseField.forString("label", "label", null, false, null),
                ResponseField.forString("correspondantLabel", "correspondantLabel", null, true, null),
                ResponseField.forString("accountId", "accountId", null, false, null),
                ResponseField.forDouble("balance", "balance", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): InternalAccount = with(reader) {
                val `$fields`: Array<ResponseField> = RESPONSE_FIELDS
                // If any of `__typename`, `iban`, `label`, `accountId` or `balance` is null in the
                // JSON, its `!!` throws a `NullPointerException` while this entry is being built.
                val `$__typename`: String = readString(`$fields`[0])!!
                val `$iban`: String = readString(`$fields`[1])!!
                val `$id`: String? = readString(`$fields`[2])
                val `$label`: String = readString(`$fields`[3])!!
                val `$correspondantLabel`: String? = readString(`$fields`[4])
                val `$accountId`: String = readString(`$fields`[5])!!
                // `readDouble` turns the JSON number into a `Double`. For example, 1250.5 becomes
                // 1250.5, and an integer such as 300 becomes 300.0.
                val `$balance`: Double = readDouble(`$fields`[6])!!
                InternalAccount(
                    __typename = `$__typename`,
                    iban = `$iban`,
                    id = `$id`,
                    label = `$label`,
                    correspondantLabel = `$correspondantLabel`,
                    accountId = `$accountId`,
                    balance = `$balance`
                )
            }

            fun Mapper(): ResponseFieldMapper<InternalAccount> = ResponseFieldMapper {
                    InternalAccount(it)
                }
        }
    }

    /**
     * `instantPaymentFee` and `bankLabel` are the only nullable fields. The three flags and `iban`
     * and `name` are required.
     */
    data class ExternalAccount(
        val __typename: String = "ExternalAccounts",
        val iban: String,
        val name: String,
        val canChooseInstantPayment: Boolean,
        val instantPaymentFee: Double?,
        val isLclAccount: Boolean,
        val isIbanSecure: Boolean,
        val bankLabel: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            val `$fields`: Array<ResponseField> = RESPONSE_FIELDS
            `it`.writeString(`$fields`[0], __typename)
            `it`.writeString(`$fields`[1], iban)
            `it`.writeString(`$fields`[2], name)
            `it`.writeBoolean(`$fields`[3], canChooseInstantPayment)
            // A null `instantPaymentFee` is written as a JSON null.
            `it`.writeDouble(`$fields`[4], instantPaymentFee)
            `it`.writeBoolean(`$fields`[5], isLclAccount)
            `it`.writeBoolean(`$fields`[6], isIbanSecure)
            `it`.writeString(`$fields`[7], bankLabel)
        }

        companion object {
            /**
             * Eight fields with indices 0 to 7. Each `forBoolean` entry is marked non-optional,
             * matching the non-null `Boolean` properties.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("iban", "iban", null, false, null),
                ResponseField.forString("name", "name", null, false, null),
                ResponseField.forBoolean("canChooseInstantPayment", "canChooseInstantPayment", null, false,
                    null),
                ResponseField.forDouble("instantPaymentFee", "instantPaymentFee", null, true, null),
                ResponseField.forBoolean("isLclAccount", "isLclAccount", null, false, null),
                ResponseField.forBoolean("isIbanSecure", "isIbanSecure", null, false, null),
                ResponseField.forString("bankLabel", "bankLabel", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): ExternalAccount = with(reader) {
                val `$fields`: Array<ResponseField> = RESPONSE_FIELDS
                val `$__typename`: String = readString(`$fields`[0])!!
                val `$iban`: String = readString(`$fields`[1])!!
                val `$name`: String = readString(`$fields`[2])!!
                // The three Boolean flags are read with `!!`, so a null or absent value throws
                // here rather than defaulting to false.
                val `$canChooseInstantPayment`: Boolean = readBoolean(`$fields`[3])!!
                val `$instantPaymentFee`: Double? = readDouble(`$fields`[4])
                val `$isLclAccount`: Boolean = readBoolean(`$fields`[5])!!
                val `$isIbanSecure`: Boolean = readBoolean(`$fields`[6])!!
                val `$bankLabel`: String? = readString(`$fields`[7])
                ExternalAccount(
                    __typename = `$__typename`,
                    iban = `$iban`,
                    name = `$name`,
                    canChooseInstantPayment = `$canChooseInstantPayment`,
                    instantPaymentFee = `$instantPaymentFee`,
                    isLclAccount = `$isLclAccount`,
                    isIbanSecure = `$isIbanSecure`,
                    bankLabel = `$bankLabel`
                )
            }

            /**
             * Standalone factory that builds one `ExternalAccount` from a reader positioned on a
             * list element, like the callback used in `GetCreditorAccounts.invoke`.
             */
            fun Mapper(): ResponseFieldMapper<ExternalAccount> = ResponseFieldMapper {
                    ExternalAccount(it)
                }
        }
    }
}
