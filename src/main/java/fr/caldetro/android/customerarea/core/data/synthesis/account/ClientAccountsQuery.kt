/*
 * Builds one GraphQL query that fetches a client's account synthesis (an overall total, bank
 * connections with their channels, accounts and life insurances, and shortcomings) and turns the
 * JSON reply into a tree of immutable Kotlin data classes. Apollo takes the operation name, the
 * query text or its id, and the variables from this class to compose the request body; after the
 * call it parses the reply through responseFieldMapper. Parsing starts at Data.invoke, which calls
 * the companion invoke of each nested class in turn. Each nested class keeps a RESPONSE_FIELDS
 * array whose entries must match the selections in QUERY_DOCUMENT and the index order used by its
 * invoke and marshaller.
 */
package fr.caldetro.android.customerarea.core.data.synthesis.account

import com.apollographql.apollo.api.Input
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
import fr.caldetro.android.customerarea.core.network.requests.type.AccountType
import fr.caldetro.android.customerarea.core.network.requests.type.ChannelMode
import fr.caldetro.android.customerarea.core.network.requests.type.ChannelProductCategory
import fr.caldetro.android.customerarea.core.network.requests.type.ChannelSyncStatus
import fr.caldetro.android.customerarea.core.network.requests.type.ClientConnectionSyncStatus
import fr.caldetro.android.customerarea.core.network.requests.type.FamilyCode
import fr.caldetro.android.customerarea.core.network.requests.type.GetAccountsQuery
import fr.caldetro.android.customerarea.core.network.requests.type.ProductSynchroStatus
import kotlin.jvm.Transient
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Takes a required input object and an optional account-type filter that defaults to absent. As a
 * data class, its equals, hashCode, toString and copy cover only these two constructor values, so
 * two queries with equal input and filter are equal.
 */
data class ClientAccountsQuery(
    val input: GetAccountsQuery,
    val filter: Input<List<AccountType?>?> = Input.absent()
) : Query<ClientAccountsQuery.Data, ClientAccountsQuery.Data, Operation.Variables> {
    /**
     * Holds the constants that every instance reports through name(), queryDocument() and
     * operationId(), so they are built once per class, not per query.
     */
    companion object {
        /**
         * Returned by operationId() and used as the operation's key when the request is sent with
         * automatic persisted queries. A server that looks queries up by this id needs it to
         * belong to the exact text of QUERY_DOCUMENT, so the two change together.
         */
        const val OPERATION_ID: String = "0d3c9fc152b5f63fbab5080f2345bb0f5771ef1a68d63d25a142d0e938a8f9c2"
        /**
         * trimMargin strips everything up to each leading "|", and ${'$'} yields a literal dollar
         * sign that a Kotlin string template would otherwise swallow. minify then compacts the
         * text. Every field selected here needs a ResponseField with the same response name in the
         * matching class below, or the reader cannot find it. The argument "type" on getAccounts
         * is bound to the variable $filter, which is why the filter appears under the key "filter"
         * in the variables.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |query ClientAccounts(${'$'}input: GetAccountsQuery!, ${'$'}filter: [AccountType]) {
          |  getAccounts(input: ${'$'}input, type: ${'$'}filter) {
          |    __typename
          |    total {
          |      __typename
          |      value
          |      currency
          |    }
          |    connections {
          |      __typename
          |      id
          |      bankId
          |      label
          |      syncStatus
          |      creationDate
          |      creationTime
          |      channels {
          |        __typename
          |        id
          |        mode
          |        syncStatus
          |        syncDate
          |        syncTime
          |        lastAttemptDate
          |        lastAttemptTime
          |        expirationDate
          |        expirationTime
          |        productCategory
          |      }
          |      total {
          |        __typename
          |        value
          |        currency
          |      }
          |      accounts {
          |        __typename
          |        accountId
          |        externalId
          |        iban
          |        amount {
          |          __typename
          |          value
          |          currency
          |          date
          |          time
          |          prelevementDate
          |          prelevementTime
          |        }
          |        familyCode
          |        userRole
          |        type
          |        product {
          |          __typename
          |          code
          |          label
          |          shortLabel
          |          synchroStatus
          |        }
          |        isEligiblePaylib
          |        agencyCode
          |        accountNumber
          |        key
          |        groupId
          |      }
          |      lifeInsurances {
          |        __typename
          |        accountId
          |        type
          |        amount {
          |          __typename
          |          value
          |          currency
          |          date
          |          time
          |          prelevementDate
          |          prelevementTime
          |        }
          |        potentialValueAmount {
          |          __typename
          |          value
          |          currency
          |          date
          |          time
          |          prelevementDate
          |          prelevementTime
          |        }
          |        product {
          |          __typename
          |          code
          |          label
          |          shortLabel
          |          synchroStatus
          |        }
          |        redirections {
          |          __typename
          |          payments
          |          consultation
          |          arbitrage
          |        }
          |        paymentPeriodicity
          |        paymentType
          |        paymentMethod
          |        externalId
          |        contractType
          |        contractId
          |        effectiveDate
          |        partner {
          |          __typename
          |          code
          |          label
          |        }
          |        holder {
          |          __typename
          |          civility {
          |            __typename
          |            code
          |            shortLabel
          |            longLabel
          |          }
          |          firstName
          |          lastName
          |        }
          |      }
          |    }
          |    shortcomings {
          |      __typename
          |      code
          |      message
          |    }
          |  }
          |}
          """.trimMargin(),
        )

        /**
         * The name "ClientAccounts" matches the operation name written in QUERY_DOCUMENT, and
         * Apollo puts it in the request body as operationName.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "ClientAccounts"
        }
    }
    /**
     * Because this object is not a constructor parameter, it plays no part in the data class's
     * equals, hashCode or copy. Transient keeps the field out of Java serialization. Both
     * overrides read input and filter, which are vals, so each call gives the same result for one
     * query instance.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Builds the plain map view of the variables. For example, with filter left as
        // Input.absent() the map holds one entry, "input"; with filter set to a defined Input
        // holding two AccountType values it holds "input" and "filter", the latter being that
        // list.
        override fun valueMap(): Map<String, Any?> {
            val __result = mutableMapOf<String, Any?>()
            __result["input"] = input
            // The filter is only sent when the caller supplied one
            if (filter.defined) {
                // A defined Input may still carry a null value, in which case the key is present
                // with null, which differs from leaving the key out.
                __result["filter"] = filter.value
            }
            // A new mutable map is built on each call, so callers that change the returned map do
            // not affect later calls.
            return __result
        }

        // Writes the variables as JSON for the request body, the form the server actually
        // receives. The input object is written by its own marshaller, so its fields are laid out
        // by GetAccountsQuery and not here.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
          writer.writeObject("input", input.marshaller())
          // The same defined check as in valueMap keeps the map view and the written JSON in step:
          // an absent filter is left out in both.
          if (filter.defined) {
            // When the defined value is null, let yields null and writeList writes the key with a
            // null value instead of an array. Otherwise each AccountType is written as its
            // rawValue, so two values become a two-string JSON array; a null item writes a null
            // element.
            writer.writeList("filter", filter.value?.let { value ->
              InputFieldWriter.ListWriter { listItemWriter ->
                value.forEach { item -> listItemWriter.writeString(item?.rawValue) }
              }
            })
          }
        }
    }

    /**
     * Returns the shared name object declared in the companion, not a new one per call.
     */
    override fun name(): OperationName = OPERATION_NAME

    /**
     * Returns the minified text, which is what the request body carries when withQueryDocument is
     * true.
     */
    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Returns the fixed id from the companion.
     */
    override fun operationId(): String = OPERATION_ID

    /**
     * Entry point for reading the "data" part of a reply: each call gets a mapper that passes the
     * reader to Data's companion invoke, which in turn reads getAccounts and every nested object.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> =
        ResponseFieldMapper.invoke { reader -> ClientAccountsQuery.Data(reader) }

    /**
     * Returns the single variables object held by this instance, so valueMap and marshaller always
     * see the same input and filter.
     */
    override fun variables(): Operation.Variables = variables

    /**
     * Parses a full reply from a stream. SimpleOperationResponseParser reads the JSON envelope,
     * hands the data object to responseFieldMapper, and returns it in a Response together with any
     * errors; the given adapters are used for custom scalar types.
     */
    override fun parse(
        source: BufferedSource,
        scalarTypeAdapters: ScalarTypeAdapters
    ): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Wraps the bytes in an okio Buffer so the stream overload above does the actual parsing.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
        Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Same as the two-argument stream parse, with Apollo's default scalar adapters.
     */
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    /**
     * Same as the two-argument bytes parse, with Apollo's default scalar adapters.
     */
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Composes the JSON request body with the full query text and without the persisted query
     * extension, so the server parses the text itself rather than looking up OPERATION_ID.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = scalarTypeAdapters
        )

    /**
     * Same as the overload above but with the default scalar adapters.
     */
    override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = false,
        withQueryDocument = true,
        scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
    )

    /**
     * Lets the caller pick the mode: with autoPersistQueries true and withQueryDocument false the
     * body carries only the operation id in its persisted query extension, which the server can
     * resolve only if it already knows the query.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = autoPersistQueries,
        withQueryDocument = withQueryDocument,
        scalarTypeAdapters = scalarTypeAdapters
    )

    /**
     * Data serves as both the raw and the wrapped result type of this query, so the parsed data is
     * returned as it is, null included.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * One account entry in a connection's accounts list. The enum fields familyCode and type
     * travel as strings and are turned into enum values when read and back into rawValue strings
     * when written.
     */
    data class Account(
        val __typename: String = "AccountSynthesis",
        /**
         * ID du compte
         */
        val accountId: String?,
        /**
         * external id du compte
         */
        val externalId: String?,
        /**
         * International Bank Account Number
         */
        val iban: String?,
        /**
         * Montants
         */
        val amount: Amount?,
        /**
         * Code identifiant la nature d'un compte
         */
        val familyCode: FamilyCode?,
        /**
         * Rôle du client
         */
        val userRole: String?,
        /**
         * Type de compte
         */
        val type: AccountType?,
        /**
         * Référence du produit
         */
        val product: Product?,
        /**
         * Eligibilité au Paylib
         */
        val isEligiblePaylib: Boolean?,
        /**
         * Code de l'agence du compte
         */
        val agencyCode: String?,
        /**
         * Numéro de compte
         */
        val accountNumber: String?,
        /**
         * La clef RIB
         */
        val key: String?,
        /**
         * Id du groupe
         */
        val groupId: String?
    ) {
        /**
         * The inverse of invoke: writes each field through the ResponseWriter under the same
         * RESPONSE_FIELDS entry it was read from, for when Apollo writes the parsed result back
         * out, such as into its normalized cache. The index used for each property must match the
         * one in invoke.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@Account.__typename)
            writer.writeString(RESPONSE_FIELDS[1], this@Account.accountId)
            writer.writeString(RESPONSE_FIELDS[2], this@Account.externalId)
            writer.writeString(RESPONSE_FIELDS[3], this@Account.iban)
            // Nested objects are written through their own marshaller; a null amount writes null
            // for the field.
            writer.writeObject(RESPONSE_FIELDS[4], this@Account.amount?.marshaller())
            // Enum values go back out as their rawValue string, and a null enum stays null.
            writer.writeString(RESPONSE_FIELDS[5], this@Account.familyCode?.rawValue)
            writer.writeString(RESPONSE_FIELDS[6], this@Account.userRole)
            writer.writeString(RESPONSE_FIELDS[7], this@Account.type?.rawValue)
            writer.writeObject(RESPONSE_FIELDS[8], this@Account.product?.marshaller())
            writer.writeBoolean(RESPONSE_FIELDS[9], this@Account.isEligiblePaylib)
            writer.writeString(RESPONSE_FIELDS[10], this@Account.agencyCode)
            writer.writeString(RESPONSE_FIELDS[11], this@Account.accountNumber)
            writer.writeString(RESPONSE_FIELDS[12], this@Account.key)
            writer.writeString(RESPONSE_FIELDS[13], this@Account.groupId)
        }

        companion object {
            /**
             * Fourteen entries, indices 0 to 13, listed in the same order as the selections under
             * accounts in QUERY_DOCUMENT. Only __typename is marked non-optional. Inserting a
             * field, say at index 5, shifts indices 5 to 13 in both invoke and marshaller.
             * JvmField exposes the array to Java as a static field of Account.
             */
            @JvmField
            val RESPONSE_FIELDS: Array<ResponseField> = kotlin.arrayOf(
                ResponseField.forString(responseName = "__typename", fieldName = "__typename", arguments = null, optional = false, conditions = null),
                ResponseField.forString(responseName = "accountId", fieldName = "accountId", arguments = null, optional = true, conditions = null),
                ResponseField.forString(responseName = "externalId", fieldName = "externalId", arguments = null, optional = true, conditions = null),
                ResponseField.forString(responseName = "iban", fieldName = "iban", arguments = null, optional = true, conditions = null),
                ResponseField.forObject(responseName = "amount", fieldName = "amount", arguments = null, optional = true, conditions = null),
                ResponseField.forEnum(responseName = "familyCode", fieldName = "familyCode", arguments = null, optional = true, conditions = null),
                ResponseField.forString(responseName = "userRole", fieldName = "userRole", arguments = null, optional = true, conditions = null),
                ResponseField.forEnum(responseName = "type", fieldName = "type", arguments = null, optional = true, conditions = null),
                ResponseField.forObject(responseName = "product", fieldName = "product", arguments = null, optional = true, conditions = null),
                ResponseField.forBoolean(responseName = "isEligiblePaylib", fieldName = "isEligiblePaylib", arguments = null, optional = true, conditions = null),
                ResponseField.forString(responseName = "agencyCode", fieldName = "agencyCode", arguments = null, optional = true, conditions = null),
                ResponseField.forString(responseName = "accountNumber", fieldName = "accountNumber", arguments = null, optional = true, conditions = null),
                ResponseField.forString(responseName = "key", fieldName = "key", arguments = null, optional = true, conditions = null),
                ResponseField.forString(responseName = "groupId", fieldName = "groupId", arguments = null, optional = true, conditions = null)
            )

            /**
             * Builds an Account from the reader's current object, one field at a time by
             * RESPONSE_FIELDS index. Each optional field is null when the reply has null or leaves
             * it out.
             */
            operator fun invoke(reader: ResponseReader): Account {
                // __typename is the only field required here, and the not-null assertion throws if
                // the reply omits it, which aborts parsing of the whole reply.
                val __typename: String = reader.readString(RESPONSE_FIELDS[0])!!
                val accountId: String? = reader.readString(RESPONSE_FIELDS[1])
                val externalId: String? = reader.readString(RESPONSE_FIELDS[2])
                val iban: String? = reader.readString(RESPONSE_FIELDS[3])
                // readObject hands a nested reader to Amount.invoke and gives null without calling
                // it when the field is null.
                val amount: Amount? = reader.readObject<Amount>(RESPONSE_FIELDS[4]) { reader ->
                    Amount.invoke(reader)
                }
                // The reply carries the enum as a string; a null string gives a null familyCode,
                // and any other value is converted by FamilyCode.safeValueOf.
                val familyCode: FamilyCode? = reader.readString(RESPONSE_FIELDS[5])?.let { FamilyCode.safeValueOf(it) }
                val userRole: String? = reader.readString(RESPONSE_FIELDS[6])
                val type: AccountType? = reader.readString(RESPONSE_FIELDS[7])?.let { AccountType.safeValueOf(it) }
                val product: Product? = reader.readObject<Product>(RESPONSE_FIELDS[8]) { reader ->
                    Product.invoke(reader)
                }
                // readBoolean gives null when the JSON value is null or missing, so
                // isEligiblePaylib has three states.
                val isEligiblePaylib: Boolean? = reader.readBoolean(RESPONSE_FIELDS[9])
                val agencyCode: String? = reader.readString(RESPONSE_FIELDS[10])
                val accountNumber: String? = reader.readString(RESPONSE_FIELDS[11])
                val key: String? = reader.readString(RESPONSE_FIELDS[12])
                val groupId: String? = reader.readString(RESPONSE_FIELDS[13])
                return Account(
                    __typename = __typename,
                    accountId = accountId,
                    externalId = externalId,
                    iban = iban,
                    amount = amount,
                    familyCode = familyCode,
                    userRole = userRole,
                    type = type,
                    product = product,
                    isEligiblePaylib = isEligiblePaylib,
                    agencyCode = agencyCode,
                    accountNumber = accountNumber,
                    key = key,
                    groupId = groupId
                )
            }

            /**
             * Gives a mapper that reads a standalone Account with invoke, for callers that want
             * only this object.
             */
            fun Mapper(): ResponseFieldMapper<Account> = ResponseFieldMapper.invoke { reader ->
                Account.invoke(reader)
            }
        }
    }

    /**
     * The amount attached to an account. Every value, including the number, currency, dates and
     * times, is kept as the string the server sent, with no parsing or conversion.
     */
    data class Amount(
        val __typename: String = "Amount",
        val value: String?,
        val currency: String?,
        val date: String?,
        val time: String?,
        val prelevementDate: String?,
        val prelevementTime: String?
    ) {
        /**
         * Writes the seven fields back in the order of RESPONSE_FIELDS, the inverse of invoke.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer: ResponseWriter ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], value)
                writer.writeString(RESPONSE_FIELDS[2], currency)
                writer.writeString(RESPONSE_FIELDS[3], date)
                writer.writeString(RESPONSE_FIELDS[4], time)
                writer.writeString(RESPONSE_FIELDS[5], prelevementDate)
                writer.writeString(RESPONSE_FIELDS[6], prelevementTime)
            }
        }

        companion object {
            /**
             * Seven entries, indices 0 to 6, in the order of the amount selection under accounts;
             * only __typename is non-optional.
             */
            @JvmField
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("value", "value", null, true, null),
                ResponseField.forString("currency", "currency", null, true, null),
                ResponseField.forString("date", "date", null, true, null),
                ResponseField.forString("time", "time", null, true, null),
                ResponseField.forString("prelevementDate", "prelevementDate", null, true, null),
                ResponseField.forString("prelevementTime", "prelevementTime", null, true, null)
            )

            /**
             * Wraps invoke as a mapper for reading a standalone Amount.
             */
            fun Mapper(): ResponseFieldMapper<Amount> = ResponseFieldMapper { reader ->
                invoke(reader)
            }
            /**
             * Reads the fields positionally into the constructor, so the argument order here must
             * follow the property order of the class.
             */
            operator fun invoke(reader: ResponseReader): Amount {
                // Throws if the reply omits __typename, as in the other classes.
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val value = reader.readString(RESPONSE_FIELDS[1])
                val currency = reader.readString(RESPONSE_FIELDS[2])
                val date = reader.readString(RESPONSE_FIELDS[3])
                val time = reader.readString(RESPONSE_FIELDS[4])
                val prelevementDate = reader.readString(RESPONSE_FIELDS[5])
                val prelevementTime = reader.readString(RESPONSE_FIELDS[6])
                return Amount(__typename, value, currency, date, time, prelevementDate, prelevementTime)
            }
        }
    }

    /**
     * Same shape and field list as Amount, but used for the amount of a life insurance, so each
     * selection in the query keeps its own type even when the fields match.
     */
    data class Amount1(
        val __typename: String = "Amount",
        val value: String?,
        val currency: String?,
        val date: String?,
        val time: String?,
        val prelevementDate: String?,
        val prelevementTime: String?
    ) {
        /**
         * Writes the seven fields back in RESPONSE_FIELDS order, the inverse of invoke.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer: ResponseWriter ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], value)
                writer.writeString(RESPONSE_FIELDS[2], currency)
                writer.writeString(RESPONSE_FIELDS[3], date)
                writer.writeString(RESPONSE_FIELDS[4], time)
                writer.writeString(RESPONSE_FIELDS[5], prelevementDate)
                writer.writeString(RESPONSE_FIELDS[6], prelevementTime)
            }
        }

        companion object {
            /**
             * Same seven entries as Amount, in the order of the amount selection under
             * lifeInsurances.
             */
            @JvmField
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("value", "value", null, true, null),
                ResponseField.forString("currency", "currency", null, true, null),
                ResponseField.forString("date", "date", null, true, null),
                ResponseField.forString("time", "time", null, true, null),
                ResponseField.forString("prelevementDate", "prelevementDate", null, true, null),
                ResponseField.forString("prelevementTime", "prelevementTime", null, true, null)
            )

            /**
             * Wraps invoke as a mapper for reading a standalone Amount1.
             */
            fun Mapper(): ResponseFieldMapper<Amount1> = ResponseFieldMapper { reader ->
                invoke(reader)
            }
            /**
             * Like Amount.invoke, passes the values positionally to the constructor, so their
             * order must track the property order.
             */
            operator fun invoke(reader: ResponseReader): Amount1 {
                // Throws when __typename is absent from the reply.
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val value = reader.readString(RESPONSE_FIELDS[1])
                val currency = reader.readString(RESPONSE_FIELDS[2])
                val date = reader.readString(RESPONSE_FIELDS[3])
                val time = reader.readString(RESPONSE_FIELDS[4])
                val prelevementDate = reader.readString(RESPONSE_FIELDS[5])
                val prelevementTime = reader.readString(RESPONSE_FIELDS[6])
                return Amount1(__typename, value, currency, date, time, prelevementDate, prelevementTime)
            }
        }
    }

    /**
     * One sync channel of a connection. Dates and times are kept as strings, while mode,
     * syncStatus and each productCategory entry are enums converted from their string form.
     */
    data class Channel(
        val __typename: String = "ConnectionChannel",
        val id: String?,
        val mode: ChannelMode?,
        val syncStatus: ChannelSyncStatus?,
        val syncDate: String?,
        val syncTime: String?,
        val lastAttemptDate: String?,
        val lastAttemptTime: String?,
        val expirationDate: String?,
        val expirationTime: String?,
        val productCategory: List<ChannelProductCategory>?
    ) {

        /**
         * Writes the eleven fields back by RESPONSE_FIELDS index; enums go out as rawValue, with
         * null kept as null.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], id)
                writer.writeString(RESPONSE_FIELDS[2], mode?.rawValue)
                writer.writeString(RESPONSE_FIELDS[3], syncStatus?.rawValue)
                writer.writeString(RESPONSE_FIELDS[4], syncDate)
                writer.writeString(RESPONSE_FIELDS[5], syncTime)
                writer.writeString(RESPONSE_FIELDS[6], lastAttemptDate)
                writer.writeString(RESPONSE_FIELDS[7], lastAttemptTime)
                writer.writeString(RESPONSE_FIELDS[8], expirationDate)
                writer.writeString(RESPONSE_FIELDS[9], expirationTime)
                // Each product category is written as its raw enum value
                writer.writeList(RESPONSE_FIELDS[10], productCategory) { items, listItemWriter ->
                    items?.forEach { item -> listItemWriter.writeString(item.rawValue) }
                }
            }
        }

        companion object {
            /**
             * Eleven entries, indices 0 to 10, in the order of the channels selection. Without
             * JvmField, Java reaches this array through the companion's getter, not as a static
             * field.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("id", "id", null, true, null),
                ResponseField.forEnum("mode", "mode", null, true, null),
                ResponseField.forEnum("syncStatus", "syncStatus", null, true, null),
                ResponseField.forString("syncDate", "syncDate", null, true, null),
                ResponseField.forString("syncTime", "syncTime", null, true, null),
                ResponseField.forString("lastAttemptDate", "lastAttemptDate", null, true, null),
                ResponseField.forString("lastAttemptTime", "lastAttemptTime", null, true, null),
                ResponseField.forString("expirationDate", "expirationDate", null, true, null),
                ResponseField.forString("expirationTime", "expirationTime", null, true, null),
                ResponseField.forList("productCategory", "productCategory", null, true, null)
            )

            /**
             * reader.run makes the reader the receiver, so the readString and readList calls below
             * are made on it.
             */
            operator fun invoke(reader: ResponseReader): Channel = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val id = readString(RESPONSE_FIELDS[1])
                // A null mode string gives a null mode; other strings are converted by
                // ChannelMode.safeValueOf.
                val mode = readString(RESPONSE_FIELDS[2])?.let { ChannelMode.safeValueOf(it) }
                val syncStatus = readString(RESPONSE_FIELDS[3])?.let { ChannelSyncStatus.safeValueOf(it) }
                val syncDate = readString(RESPONSE_FIELDS[4])
                val syncTime = readString(RESPONSE_FIELDS[5])
                val lastAttemptDate = readString(RESPONSE_FIELDS[6])
                val lastAttemptTime = readString(RESPONSE_FIELDS[7])
                val expirationDate = readString(RESPONSE_FIELDS[8])
                val expirationTime = readString(RESPONSE_FIELDS[9])
                // Reads productCategory as a list of strings, each converted by
                // ChannelProductCategory.safeValueOf. The not-null assertion on each item means
                // any item that comes out null throws, so the stored list has no null entries; a
                // null or missing list stays null.
                val productCategory = readList<ChannelProductCategory>(RESPONSE_FIELDS[10]) { listReader ->
                    ChannelProductCategory.safeValueOf(listReader.readString())
                }?.map { it!! }
                Channel(
                    __typename = __typename,
                    id = id,
                    mode = mode,
                    syncStatus = syncStatus,
                    syncDate = syncDate,
                    syncTime = syncTime,
                    lastAttemptDate = lastAttemptDate,
                    lastAttemptTime = lastAttemptTime,
                    expirationDate = expirationDate,
                    expirationTime = expirationTime,
                    productCategory = productCategory
                )
            }

            /**
             * The suppression covers the capitalised name Mapper, which breaks Kotlin's function
             * naming convention.
             */
            @Suppress("FunctionName")
            fun Mapper(): ResponseFieldMapper<Channel> = ResponseFieldMapper { invoke(it) }
        }
    }

    /**
     * The civility of a life insurance holder: a code with short and long labels, all kept as
     * strings.
     */
    data class Civility(
        val __typename: String = "Civility",
        val code: String?,
        val shortLabel: String?,
        val longLabel: String?
    ) {

        /**
         * Writes the four fields back in RESPONSE_FIELDS order, the inverse of invoke.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], code)
                writer.writeString(RESPONSE_FIELDS[2], shortLabel)
                writer.writeString(RESPONSE_FIELDS[3], longLabel)
            }
        }

        companion object {
            /**
             * Four entries, indices 0 to 3, matching the civility selection under holder.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("code", "code", null, true, null),
                ResponseField.forString("shortLabel", "shortLabel", null, true, null),
                ResponseField.forString("longLabel", "longLabel", null, true, null)
            )

            /**
             * Reads the four fields with the reader as receiver and builds the object with named
             * arguments.
             */
            operator fun invoke(reader: ResponseReader): Civility = reader.run {
                // Throws if the reply omits __typename.
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val code = readString(RESPONSE_FIELDS[1])
                val shortLabel = readString(RESPONSE_FIELDS[2])
                val longLabel = readString(RESPONSE_FIELDS[3])
                Civility(
                    __typename = __typename,
                    code = code,
                    shortLabel = shortLabel,
                    longLabel = longLabel
                )
            }

            /**
             * Wraps invoke as a mapper for reading a standalone Civility.
             */
            @Suppress("FunctionName")
            fun Mapper(): ResponseFieldMapper<Civility> = ResponseFieldMapper { invoke(it) }
        }
    }

  /**
   * Root of the parsed data: a single nullable getAccounts object, which is null when the server
   * returns null for that field.
   */
  public data class Data(
    public val getAccounts: GetAccounts?,
  ) : Operation.Data {
    /**
     * Writes only getAccounts, whose own marshaller writes the whole subtree beneath it.
     */
    public override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeObject(RESPONSE_FIELDS[0], getAccounts?.marshaller())
      }

    public companion object {
      /**
       * Its one entry carries getAccounts' arguments as variable references: "input" takes the
       * variable input, and "type" takes the variable named filter, mirroring getAccounts(input:
       * $input, type: $filter) in the query. Apollo resolves these against variables() when it
       * needs the field's actual argument values.
       */
      public val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("getAccounts", "getAccounts", mapOf<String, Any?>(
          "input" to mapOf<String, Any?>(
            "kind" to "Variable",
            "variableName" to "input"
          ),
          "type" to mapOf<String, Any?>(
            "kind" to "Variable",
            "variableName" to "filter"
          )
        ), true, null)
      )

      /**
       * Reads getAccounts through GetAccounts' companion invoke; that call reads every connection,
       * account and life insurance before it returns.
       */
      public operator fun invoke(reader: ResponseReader): Data {
        // readObject gives null for a null getAccounts without calling the lambda, so Data can
        // hold null there.
        val getAccounts = reader.readObject<GetAccounts>(RESPONSE_FIELDS[0]) { reader ->
          GetAccounts(reader)
        }
        return Data(getAccounts)
      }

      /**
       * Wraps invoke as a mapper; responseFieldMapper on the query builds the same kind of mapper
       * directly.
       */
      public fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
        invoke(reader)
      }
    }
  }

  /**
   * One bank connection with its channels, its own total, and its lists of accounts and life
   * insurances. Each list and each list item may be null, as the nullable types show.
   */
  public data class Connection(
    public val __typename: String = "ClientConnection",
    public val id: String?,
    public val bankId: String?,
    public val label: String?,
    public val syncStatus: ClientConnectionSyncStatus?,
    public val creationDate: String?,
    public val creationTime: String?,
    public val channels: List<Channel?>?,
    public val total: Total1?,
    public val accounts: List<Account?>?,
    public val lifeInsurances: List<LifeInsurance?>?,
  ) {
    /**
     * Writes the scalars, then each list item by item through the item's own marshaller, in
     * RESPONSE_FIELDS order.
     */
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], id)
        writer.writeString(RESPONSE_FIELDS[2], bankId)
        writer.writeString(RESPONSE_FIELDS[3], label)
        // The syncStatus enum goes back out as its rawValue string.
        writer.writeString(RESPONSE_FIELDS[4], syncStatus?.rawValue)
        writer.writeString(RESPONSE_FIELDS[5], creationDate)
        writer.writeString(RESPONSE_FIELDS[6], creationTime)
        // A null list writes null for the field; a null item writes a null element, so list length
        // and positions are kept.
        writer.writeList(RESPONSE_FIELDS[7], channels) { value, listItemWriter ->
          value?.forEach { value ->
            listItemWriter.writeObject(value?.marshaller())
          }
        }
        // The connection's total uses Total1, a separate type from the top-level Total.
        writer.writeObject(RESPONSE_FIELDS[8], total?.marshaller())
        // Accounts are written item by item, each through Account's marshaller.
        writer.writeList(RESPONSE_FIELDS[9], accounts) { value, listItemWriter ->
          value?.forEach { value ->
            listItemWriter.writeObject(value?.marshaller())
          }
        }
        // Life insurances are written item by item, each through LifeInsurance's marshaller.
        writer.writeList(RESPONSE_FIELDS[10], lifeInsurances) { value, listItemWriter ->
          value?.forEach { value ->
            listItemWriter.writeObject(value?.marshaller())
          }
        }
      }

    public companion object {
      /**
       * Eleven entries, indices 0 to 10, matching the connections selection; the three lists use
       * forList and total uses forObject.
       */
      public val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("id", "id", null, true, null),
        ResponseField.forString("bankId", "bankId", null, true, null),
        ResponseField.forString("label", "label", null, true, null),
        ResponseField.forEnum("syncStatus", "syncStatus", null, true, null),
        ResponseField.forString("creationDate", "creationDate", null, true, null),
        ResponseField.forString("creationTime", "creationTime", null, true, null),
        ResponseField.forList("channels", "channels", null, true, null),
        ResponseField.forObject("total", "total", null, true, null),
        ResponseField.forList("accounts", "accounts", null, true, null),
        ResponseField.forList("lifeInsurances", "lifeInsurances", null, true, null)
      )

      /**
       * Builds a Connection by reading each field by index, with nested objects and list items
       * read through their own companion invoke.
       */
      public operator fun invoke(reader: ResponseReader): Connection {
        // Throws if the reply omits __typename.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readString(RESPONSE_FIELDS[1])
        val bankId = reader.readString(RESPONSE_FIELDS[2])
        val label = reader.readString(RESPONSE_FIELDS[3])
        // A null syncStatus string stays null; others go through
        // ClientConnectionSyncStatus.safeValueOf.
        val syncStatus = reader.readString(RESPONSE_FIELDS[4])?.let{ ClientConnectionSyncStatus.safeValueOf(it)  }
        val creationDate = reader.readString(RESPONSE_FIELDS[5])
        val creationTime = reader.readString(RESPONSE_FIELDS[6])
        // Each list element is read with readObject, so a JSON null element becomes a null entry
        // rather than an error; a null list stays null.
        val channels = reader.readList<Channel>(RESPONSE_FIELDS[7]) { reader ->
          reader.readObject<Channel> { reader ->
            Channel(reader)
          }
        }
        // The connection's total is read as Total1.
        val total = reader.readObject<Total1>(RESPONSE_FIELDS[8]) { reader ->
          Total1(reader)
        }
        // Each account element goes through Account.invoke; null elements stay null.
        val accounts = reader.readList<Account>(RESPONSE_FIELDS[9]) { reader ->
          reader.readObject<Account> { reader ->
            Account(reader)
          }
        }
        // Each life insurance element goes through LifeInsurance.invoke; null elements stay null.
        val lifeInsurances = reader.readList<LifeInsurance>(RESPONSE_FIELDS[10]) { reader ->
          reader.readObject<LifeInsurance> { reader ->
            LifeInsurance(reader)
          }
        }
        // Passes each read value to the constructor by name, so the order of the reads above is
        // free as long as each read uses its own index.
        return Connection(
          __typename = __typename,
          id = id,
          bankId = bankId,
          label = label,
          syncStatus = syncStatus,
          creationDate = creationDate,
          creationTime = creationTime,
          channels = channels,
          total = total,
          accounts = accounts,
          lifeInsurances = lifeInsurances
        )
      }

      /**
       * Wraps invoke as a mapper for reading a standalone Connection.
       */
      public fun Mapper(): ResponseFieldMapper<Connection> = ResponseFieldMapper { reader ->
        invoke(reader)
      }
    }
  }

  /**
   * The result of getAccounts: the overall total, the non-null list of connections, and an
   * optional list of shortcomings. total and connections have non-null types, unlike the fields of
   * the other classes.
   */
  data class GetAccounts(
    val __typename: String = "GetAccountsResult",
    val total: Total,
    val connections: List<Connection?>,
    val shortcomings: List<Shortcoming?>?
  ) {
    /**
     * Writes the four fields back in RESPONSE_FIELDS order, the inverse of invoke.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // total is non-null, so its marshaller is called without a safe call.
      writer.writeObject(RESPONSE_FIELDS[1], total.marshaller())
      // Connections are written item by item; null items write null elements.
      writer.writeList(RESPONSE_FIELDS[2], connections) { value, listItemWriter ->
        value?.forEach { value -> listItemWriter.writeObject(value?.marshaller()) }
      }
      // Shortcomings are written the same way, and a null list writes null.
      writer.writeList(RESPONSE_FIELDS[3], shortcomings) { value, listItemWriter ->
        value?.forEach { value -> listItemWriter.writeObject(value?.marshaller()) }
      }
    }

    companion object {
      /**
       * Four entries; total and connections are marked non-optional here, matching the non-null
       * types and the assertions in invoke.
       */
      @JvmField
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("total", "total", null, false, null),
        ResponseField.forList("connections", "connections", null, false, null),
        ResponseField.forList("shortcomings", "shortcomings", null, true, null)
      )

      /**
       * Reads the result with the reader as receiver. Missing required parts throw rather than
       * give a partial object.
       */
      operator fun invoke(reader: ResponseReader): ClientAccountsQuery.GetAccounts = reader.run {
        // Throws if the reply omits __typename.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // The not-null assertion makes a null or missing total throw, so a reply without a total
        // cannot be parsed.
        val total = readObject<Total>(RESPONSE_FIELDS[1]) { reader ->
          Total(reader)
        }!!
        // A null connections list throws the same way, while null items inside it are kept as null
        // entries; an empty list is valid and gives an empty list.
        val connections = readList<Connection>(RESPONSE_FIELDS[2]) { reader ->
          reader.readObject<Connection> { reader -> Connection(reader) }
        }!!
        // Shortcomings are optional, so a null or missing list just gives null.
        val shortcomings = readList<Shortcoming>(RESPONSE_FIELDS[3]) { reader ->
          reader.readObject<Shortcoming> { reader -> Shortcoming(reader) }
        }
        // Builds the result once all four fields have been read.
        GetAccounts(
          __typename = __typename,
          total = total,
          connections = connections,
          shortcomings = shortcomings
        )
      }

      /**
       * Wraps invoke as a mapper for reading a standalone GetAccounts.
       */
      fun Mapper(): ResponseFieldMapper<GetAccounts> =
          ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * The holder of a life insurance, with an optional nested civility and name strings.
   */
  data class Holder(
    val __typename: String = "PhysicalPerson",
    val civility: Civility?,
    val firstName: String?,
    val lastName: String?
  ) {
    /**
     * Writes the four fields back, with civility through its own marshaller, in RESPONSE_FIELDS
     * order.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // A null civility writes null for the field.
      writer.writeObject(RESPONSE_FIELDS[1], civility?.marshaller())
      writer.writeString(RESPONSE_FIELDS[2], firstName)
      writer.writeString(RESPONSE_FIELDS[3], lastName)
    }

    companion object {
      /**
       * Four entries, indices 0 to 3, matching the holder selection.
       */
      @JvmField
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("civility", "civility", null, true, null),
        ResponseField.forString("firstName", "firstName", null, true, null),
        ResponseField.forString("lastName", "lastName", null, true, null)
      )

      /**
       * Reads the holder with the reader as receiver, reading civility through Civility.invoke.
       */
      operator fun invoke(reader: ResponseReader): ClientAccountsQuery.Holder = reader.run {
        // Throws if the reply omits __typename.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // readObject gives null for a null civility without calling Civility.invoke.
        val civility = readObject<Civility>(RESPONSE_FIELDS[1]) { reader ->
          Civility(reader)
        }
        val firstName = readString(RESPONSE_FIELDS[2])
        val lastName = readString(RESPONSE_FIELDS[3])
        Holder(
          __typename = __typename,
          civility = civility,
          firstName = firstName,
          lastName = lastName
        )
      }

      /**
       * Wraps invoke as a mapper for reading a standalone Holder.
       */
      fun Mapper(): ResponseFieldMapper<Holder> =
          ResponseFieldMapper { invoke(it) }
    }
  }

            /**
             * One life insurance contract of a connection. It has its own nested types (Amount1,
             * PotentialValueAmount, Product1, Redirections, Partner, Holder), and all payment and
             * contract details are kept as strings.
             */
            data class LifeInsurance(
                val __typename: String = "LifeInsurance",
                val accountId: String?,
                        val type: AccountType?,
                val amount: Amount1?,
                val potentialValueAmount: PotentialValueAmount?,
                val product: Product1?,
                val redirections: Redirections?,
                val paymentPeriodicity: String?,
                val paymentType: String?,
                val paymentMethod: String?,
                val externalId: String?,
                val contractType: String?,
                val contractId: String?,
                val effectiveDate: String?,
                val partner: Partner?,
                val holder: Holder?
            ) {
        /**
         * Writes the sixteen fields back by RESPONSE_FIELDS index, nested objects through their
         * own marshaller, the inverse of invoke.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
                            writer ->
                            writer.writeString(RESPONSE_FIELDS[0], __typename)
                            writer.writeString(RESPONSE_FIELDS[1], accountId)
                        // type reuses the AccountType enum and goes back out as its rawValue.
                        writer.writeString(RESPONSE_FIELDS[2], type?.rawValue)
                // The two amounts use different classes, Amount1 and PotentialValueAmount, though
                // their fields are the same.
                writer.writeObject(RESPONSE_FIELDS[3], amount?.marshaller())
                writer.writeObject(RESPONSE_FIELDS[4], potentialValueAmount?.marshaller())
                writer.writeObject(RESPONSE_FIELDS[5], product?.marshaller())
                writer.writeObject(RESPONSE_FIELDS[6], redirections?.marshaller())
                writer.writeString(RESPONSE_FIELDS[7], paymentPeriodicity)
                writer.writeString(RESPONSE_FIELDS[8], paymentType)
                writer.writeString(RESPONSE_FIELDS[9], paymentMethod)
                writer.writeString(RESPONSE_FIELDS[10], externalId)
                writer.writeString(RESPONSE_FIELDS[11], contractType)
                writer.writeString(RESPONSE_FIELDS[12], contractId)
                writer.writeString(RESPONSE_FIELDS[13], effectiveDate)
                // A null partner or holder writes null for the field.
                writer.writeObject(RESPONSE_FIELDS[14], partner?.marshaller())
                writer.writeObject(RESPONSE_FIELDS[15], holder?.marshaller())
            }

                    companion object {
                        /**
                         * Sixteen entries, indices 0 to 15, in the order of the lifeInsurances
                         * selection; only __typename is non-optional.
                         */
                        @JvmField
                        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                            ResponseField.forString("__typename", "__typename", null, false, null),
                            ResponseField.forString("accountId", "accountId", null, true, null),
                                    ResponseField.forEnum("type", "type", null, true, null),
                            ResponseField.forObject("amount", "amount", null, true, null),
                            ResponseField.forObject("potentialValueAmount", "potentialValueAmount", null, true, null),
                            ResponseField.forObject("product", "product", null, true, null),
                            ResponseField.forObject("redirections", "redirections", null, true, null),
                            ResponseField.forString("paymentPeriodicity", "paymentPeriodicity", null, true, null),
                            ResponseField.forString("paymentType", "paymentType", null, true, null),
                            ResponseField.forString("paymentMethod", "paymentMethod", null, true, null),
                            ResponseField.forString("externalId", "externalId", null, true, null),
                            ResponseField.forString("contractType", "contractType", null, true, null),
                            ResponseField.forString("contractId", "contractId", null, true, null),
                            ResponseField.forString("effectiveDate", "effectiveDate", null, true, null),
                            ResponseField.forObject("partner", "partner", null, true, null),
                            ResponseField.forObject("holder", "holder", null, true, null)
                        )

                        /**
                         * Builds the object in one constructor call, reading each field inside its
                         * named argument. Kotlin evaluates the arguments in the order written, so
                         * the reads happen in RESPONSE_FIELDS order. A missing __typename throws,
                         * and type is converted by AccountType.safeValueOf unless its string is
                         * null.
                         */
                        operator fun invoke(reader: ResponseReader): LifeInsurance = LifeInsurance(
                            __typename = reader.readString(LifeInsurance.RESPONSE_FIELDS[0])!!,
                            accountId = reader.readString(LifeInsurance.RESPONSE_FIELDS[1]),
                                    type = reader.readString(LifeInsurance.RESPONSE_FIELDS[2])?.let({ AccountType.safeValueOf(it) }),
                            amount = reader.readObject<Amount1>(LifeInsurance.RESPONSE_FIELDS[3]) { reader ->
                                        Amount1.invoke(reader)
                            },
                            potentialValueAmount = reader.readObject<PotentialValueAmount>(LifeInsurance.RESPONSE_FIELDS[4]) { reader ->
                                        PotentialValueAmount.invoke(reader)
                            },
                            product = reader.readObject<Product1>(LifeInsurance.RESPONSE_FIELDS[5]) { reader ->
                                        Product1.invoke(reader)
                            },
                            redirections = reader.readObject<Redirections>(LifeInsurance.RESPONSE_FIELDS[6]) { reader ->
                                        Redirections.invoke(reader)
                            },
                            paymentPeriodicity = reader.readString(LifeInsurance.RESPONSE_FIELDS[7]),
                            paymentType = reader.readString(LifeInsurance.RESPONSE_FIELDS[8]),
                            paymentMethod = reader.readString(LifeInsurance.RESPONSE_FIELDS[9]),
                            externalId = reader.readString(LifeInsurance.RESPONSE_FIELDS[10]),
                            contractType = reader.readString(LifeInsurance.RESPONSE_FIELDS[11]),
                            contractId = reader.readString(LifeInsurance.RESPONSE_FIELDS[12]),
                            effectiveDate = reader.readString(LifeInsurance.RESPONSE_FIELDS[13]),
                            partner = reader.readObject<Partner>(LifeInsurance.RESPONSE_FIELDS[14]) { reader ->
                                        Partner.invoke(reader)
                            },
                            holder = reader.readObject<Holder>(LifeInsurance.RESPONSE_FIELDS[15]) { reader ->
                                        Holder.invoke(reader)
                            }
                        )

                        /**
                         * Wraps invoke as a mapper for reading a standalone LifeInsurance.
                         */
                        fun Mapper(): ResponseFieldMapper<LifeInsurance> = ResponseFieldMapper.invoke {
                            invoke(it)
                        }
                    }
                }

  /**
   * The partner of a life insurance, with a code and a label as strings.
   */
  data class Partner(
    val __typename: String = "Partner",
    val code: String?,
    val label: String?
  ) {
    /**
     * Writes the three fields back in RESPONSE_FIELDS order, the inverse of invoke.
     */
    @Suppress("UNNECESSARY_SAFE_CALL", "UNUSED_VARIABLE")
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], code)
      writer.writeString(RESPONSE_FIELDS[2], label)
    }

    companion object {
      /**
       * Three entries, indices 0 to 2, matching the partner selection.
       */
      @JvmField
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("code", "code", null, true, null),
        ResponseField.forString("label", "label", null, true, null)
      )

      /**
       * Reads the three fields by index and builds the object with named arguments.
       */
      @Suppress("UNNECESSARY_SAFE_CALL", "UNUSED_VARIABLE")
      operator fun
          invoke(reader: ResponseReader): Partner {
        // Throws if the reply omits __typename.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val code = reader.readString(RESPONSE_FIELDS[1])
        val label = reader.readString(RESPONSE_FIELDS[2])
        return Partner(
          __typename = __typename,
          code = code,
          label = label
        )
      }

      /**
       * Calls the companion invoke through the Partner(reader) syntax, which the operator fun
       * makes possible.
       */
      fun Mapper(): ResponseFieldMapper<Partner> = ResponseFieldMapper { reader ->
        Partner(reader)
      }
    }
  }

  /**
   * The potential value amount of a life insurance: the same seven string fields as Amount, with a
   * type of its own.
   */
  data class PotentialValueAmount(
    val __typename: String = "Amount",
    val value: String?,
    val currency: String?,
    val date: String?,
    val time: String?,
    val prelevementDate: String?,
    val prelevementTime: String?
  ) {
    /**
     * Writes the seven fields back in RESPONSE_FIELDS order, the inverse of invoke.
     */
    @Suppress("UNNECESSARY_SAFE_CALL", "UNUSED_VARIABLE")
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], value)
      writer.writeString(RESPONSE_FIELDS[2], currency)
      writer.writeString(RESPONSE_FIELDS[3], date)
      writer.writeString(RESPONSE_FIELDS[4], time)
      writer.writeString(RESPONSE_FIELDS[5], prelevementDate)
      writer.writeString(RESPONSE_FIELDS[6], prelevementTime)
    }

    companion object {
      /**
       * Seven entries, indices 0 to 6, matching the potentialValueAmount selection.
       */
      @JvmField
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("value", "value", null, true, null),
        ResponseField.forString("currency", "currency", null, true, null),
        ResponseField.forString("date", "date", null, true, null),
        ResponseField.forString("time", "time", null, true, null),
        ResponseField.forString("prelevementDate", "prelevementDate", null, true, null),
        ResponseField.forString("prelevementTime", "prelevementTime", null, true, null)
      )

      /**
       * Reads the seven fields by index and builds the object with named arguments.
       */
      @Suppress("UNNECESSARY_SAFE_CALL", "UNUSED_VARIABLE")
      operator fun
          invoke(reader: ResponseReader): PotentialValueAmount {
        // Throws if the reply omits __typename.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val value = reader.readString(RESPONSE_FIELDS[1])
        val currency = reader.readString(RESPONSE_FIELDS[2])
        val date = reader.readString(RESPONSE_FIELDS[3])
        val time = reader.readString(RESPONSE_FIELDS[4])
        val prelevementDate = reader.readString(RESPONSE_FIELDS[5])
        val prelevementTime = reader.readString(RESPONSE_FIELDS[6])
        return PotentialValueAmount(
          __typename = __typename,
          value = value,
          currency = currency,
          date = date,
          time = time,
          prelevementDate = prelevementDate,
          prelevementTime = prelevementTime
        )
      }

      /**
       * Calls the companion invoke through constructor-like syntax, as Partner's mapper does.
       */
      fun Mapper(): ResponseFieldMapper<PotentialValueAmount> = ResponseFieldMapper { reader ->
        PotentialValueAmount(reader)
      }
    }
  }

  /**
   * The product of an account, with strings for code and labels and an enum for synchroStatus.
   */
  data class Product(
    val __typename: String = "Product",
    val code: String?,
    val label: String?,
    val shortLabel: String?,
    val synchroStatus: ProductSynchroStatus?
  ) {
    /**
     * Writes the five fields back in RESPONSE_FIELDS order, the inverse of invoke.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], code)
      writer.writeString(RESPONSE_FIELDS[2], label)
      writer.writeString(RESPONSE_FIELDS[3], shortLabel)
      // synchroStatus goes back out as its rawValue, with null kept as null.
      writer.writeString(RESPONSE_FIELDS[4], synchroStatus?.rawValue)
    }

    companion object {
      /**
       * Five entries, indices 0 to 4, matching the product selection under accounts.
       */
      @JvmField
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("code", "code", null, true, null),
        ResponseField.forString("label", "label", null, true, null),
        ResponseField.forString("shortLabel", "shortLabel", null, true, null),
        ResponseField.forEnum("synchroStatus", "synchroStatus", null, true, null)
      )

      /**
       * Reads the five fields by index and builds the object with named arguments.
       */
      operator fun invoke(reader: ResponseReader): Product {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val code = reader.readString(RESPONSE_FIELDS[1])
        val label = reader.readString(RESPONSE_FIELDS[2])
        val shortLabel = reader.readString(RESPONSE_FIELDS[3])
        // A null string gives a null synchroStatus; other strings go through
        // ProductSynchroStatus.safeValueOf.
        val synchroStatus = reader.readString(RESPONSE_FIELDS[4])?.let{ ProductSynchroStatus.safeValueOf(it) }
        return Product(
          __typename = __typename,
          code = code,
          label = label,
          shortLabel = shortLabel,
          synchroStatus = synchroStatus
        )
      }

      /**
       * Wraps invoke as a mapper for reading a standalone Product.
       */
      fun Mapper(): ResponseFieldMapper<Product> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Same fields as Product, used for the product of a life insurance.
   */
  data class Product1(
    val __typename: String = "Product",
    val code: String?,
    val label: String?,
    val shortLabel: String?,
    val synchroStatus: ProductSynchroStatus?
  ) {
    /**
     * Writes the five fields back in RESPONSE_FIELDS order, the inverse of invoke.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], code)
      writer.writeString(RESPONSE_FIELDS[2], label)
      writer.writeString(RESPONSE_FIELDS[3], shortLabel)
      writer.writeString(RESPONSE_FIELDS[4], synchroStatus?.rawValue)
    }

    companion object {
      /**
       * Five entries, indices 0 to 4, matching the product selection under lifeInsurances.
       */
      @JvmField
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("code", "code", null, true, null),
        ResponseField.forString("label", "label", null, true, null),
        ResponseField.forString("shortLabel", "shortLabel", null, true, null),
        ResponseField.forEnum("synchroStatus", "synchroStatus", null, true, null)
      )

      /**
       * Reads the five fields by index, the same way as Product.invoke.
       */
      operator fun invoke(reader: ResponseReader): Product1 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val code = reader.readString(RESPONSE_FIELDS[1])
        val label = reader.readString(RESPONSE_FIELDS[2])
        val shortLabel = reader.readString(RESPONSE_FIELDS[3])
        // A null string gives a null synchroStatus; other strings go through
        // ProductSynchroStatus.safeValueOf.
        val synchroStatus = reader.readString(RESPONSE_FIELDS[4])?.let{ ProductSynchroStatus.safeValueOf(it) }
        return Product1(
          __typename = __typename,
          code = code,
          label = label,
          shortLabel = shortLabel,
          synchroStatus = synchroStatus
        )
      }

      /**
       * Wraps invoke as a mapper for reading a standalone Product1.
       */
      fun Mapper(): ResponseFieldMapper<Product1> = ResponseFieldMapper { invoke(it) }
    }
  }

    /**
     * Three nullable flags on a life insurance, named payments, consultation and arbitrage, each
     * true, false or null.
     */
    data class Redirections(
      val __typename: String = "Redirections",
      val payments: Boolean?,
      val consultation: Boolean?,
      val arbitrage: Boolean?,
    ) {
      /**
       * Writes __typename and the three flags back in RESPONSE_FIELDS order.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeString(RESPONSE_FIELDS[0], this.`__typename`)
          // writeBoolean writes a null flag as null, so the three states survive the round trip.
          writer.writeBoolean(RESPONSE_FIELDS[1], this.payments)
          writer.writeBoolean(RESPONSE_FIELDS[2], this.consultation)
          writer.writeBoolean(RESPONSE_FIELDS[3], this.arbitrage)
        
      }

      companion object {
        /**
         * Four entries; the flags use forBoolean so they are read with readBoolean, not
         * readString.
         */
        @JvmField
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forBoolean("payments", "payments", null, true, null),
          ResponseField.forBoolean("consultation", "consultation", null, true, null),
          ResponseField.forBoolean("arbitrage", "arbitrage", null, true, null)
        )

        /**
         * Reads the typename and the three flags with the reader as receiver.
         */
        operator fun invoke(reader: ResponseReader): Redirections = reader.run {
            val `__typename` = readString(RESPONSE_FIELDS[0])!!

            // A missing or null flag is read as null, not false.
            val payments = readBoolean(RESPONSE_FIELDS[1])

            val consultation = readBoolean(RESPONSE_FIELDS[2])

            val arbitrage = readBoolean(RESPONSE_FIELDS[3])

            Redirections(
                __typename = `__typename`,
                payments = payments,
                consultation = consultation,
                arbitrage = arbitrage
              )
          }

        /**
         * The suppression covers the capitalised name Mapper; the repeated entries have no effect
         * beyond the first.
         */
        @Suppress("FunctionName", "FunctionName", "FunctionName", "FunctionName")
        fun Mapper(): ResponseFieldMapper<Redirections> = ResponseFieldMapper { reader ->
            Redirections.invoke(reader)
          }
      }
    }

    /**
     * One issue reported alongside the result in the shortcomings list, as a code and a message
     * string.
     */
    data class Shortcoming(
      val __typename: String = "Shortcoming",
      /**
       * Shortcoming code
       */
      val code: String?,
      val message: String?,
    ) {
      /**
       * Writes the three fields back in RESPONSE_FIELDS order, the inverse of invoke.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeString(RESPONSE_FIELDS[0], this.`__typename`)
          writer.writeString(RESPONSE_FIELDS[1], this.code)
          writer.writeString(RESPONSE_FIELDS[2], this.message)
        
      }

      companion object {
        /**
         * Three entries, indices 0 to 2, matching the shortcomings selection.
         */
        @JvmField
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("code", "code", null, true, null),
          ResponseField.forString("message", "message", null, true, null)
        )

        /**
         * Reads the three fields with the reader as receiver; a missing __typename throws.
         */
        operator fun invoke(reader: ResponseReader): Shortcoming = reader.run {
            val `__typename` = readString(RESPONSE_FIELDS[0])!!

            val code = readString(RESPONSE_FIELDS[1])

            val message = readString(RESPONSE_FIELDS[2])

            Shortcoming(
                __typename = `__typename`,
                code = code,
                message = message
              )
          }

        /**
         * Wraps invoke as a mapper for reading a standalone Shortcoming.
         */
        @Suppress("FunctionName", "FunctionName", "FunctionName", "FunctionName")
        fun Mapper(): ResponseFieldMapper<Shortcoming> = ResponseFieldMapper { reader ->
            Shortcoming.invoke(reader)
          }
      }
    }

    /**
     * The overall total of getAccounts: a value and a currency, both kept as strings.
     */
    data class Total(
      val __typename: String = "Amount",
      /**
       * Amount value
       */
      val value: String?,
      /**
       * Amount currency
       */
      val currency: String?,
    ) {
      /**
       * Writes the three fields back in RESPONSE_FIELDS order, the inverse of invoke.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeString(RESPONSE_FIELDS[0], this.`__typename`)
          writer.writeString(RESPONSE_FIELDS[1], this.value)
          writer.writeString(RESPONSE_FIELDS[2], this.currency)
        
      }

      companion object {
        /**
         * Three entries matching the total selection directly under getAccounts.
         */
        @JvmField
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("value", "value", null, true, null),
          ResponseField.forString("currency", "currency", null, true, null)
        )

        /**
         * Reads the three fields with the reader as receiver; a missing __typename throws.
         */
        operator fun invoke(reader: ResponseReader): Total = reader.run {
            val `__typename` = readString(RESPONSE_FIELDS[0])!!

            val value = readString(RESPONSE_FIELDS[1])

            val currency = readString(RESPONSE_FIELDS[2])

            Total(
                __typename = `__typename`,
                value = value,
                currency = currency
              )
          }

        /**
         * Wraps invoke as a mapper for reading a standalone Total.
         */
        @Suppress("FunctionName", "FunctionName", "FunctionName", "FunctionName")
        fun Mapper(): ResponseFieldMapper<Total> = ResponseFieldMapper { reader ->
            Total.invoke(reader)
          }
      }
    }

    /**
     * Same fields as Total, used for the total of each connection, so each query selection keeps
     * its own type.
     */
    data class Total1(
      val __typename: String = "Amount",
      /**
       * Amount value
       */
      val value: String?,
      /**
       * Amount currency
       */
      val currency: String?,
    ) {
      /**
       * Writes the three fields back in RESPONSE_FIELDS order, the inverse of invoke.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeString(RESPONSE_FIELDS[0], this.`__typename`)
          writer.writeString(RESPONSE_FIELDS[1], this.value)
          writer.writeString(RESPONSE_FIELDS[2], this.currency)
        
      }

      companion object {
        /**
         * Three entries matching the total selection under connections.
         */
        @JvmField
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("value", "value", null, true, null),
          ResponseField.forString("currency", "currency", null, true, null)
        )

        /**
         * Reads the three fields with the reader as receiver; a missing __typename throws.
         */
        operator fun invoke(reader: ResponseReader): Total1 = reader.run {
            val `__typename` = readString(RESPONSE_FIELDS[0])!!

            val value = readString(RESPONSE_FIELDS[1])

            val currency = readString(RESPONSE_FIELDS[2])

            Total1(
                __typename = `__typename`,
                value = value,
                currency = currency
              )
          }

        /**
         * Wraps invoke as a mapper for reading a standalone Total1.
         */
        @Suppress("FunctionName", "FunctionName", "FunctionName", "FunctionName")
        fun Mapper(): ResponseFieldMapper<Total1> = ResponseFieldMapper { reader ->
            Total1.invoke(reader)
          }
      }
    }
}
