/*
 * Describes one GraphQL query that sends a GetEligibleDigiconsoAccountsQuery input and reads back
 * a list of accounts, each with an optional balance. A caller builds the query with its input.
 * composeRequestBody turns the minified QUERY_DOCUMENT and the variables into a request body. The
 * parse overloads pass the response bytes to SimpleOperationResponseParser, which calls
 * responseFieldMapper to build Data. Data, GetEligibleDigiconsoAccounts, Account and Balance each
 * read and write their fields through a private RESPONSE_FIELDS array, so that array's index
 * order, the read order in invoke and the selection set in QUERY_DOCUMENT must stay in step.
 */
package fr.caldetro.android.customerarea.core.network.requests.digiconso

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
import fr.caldetro.android.customerarea.core.network.requests.type.GetEligibleDigiconsoAccountsQuery
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Data class equality covers only input, because variables is declared in the body rather than the
 * constructor, so two queries with equal inputs compare equal. Data serves as both the response
 * type and the wrapped type.
 */
data class EligibleDigiconsoAccountsQuery(
    val input: GetEligibleDigiconsoAccountsQuery
): Query<EligibleDigiconsoAccountsQuery.Data, EligibleDigiconsoAccountsQuery.Data, Operation.Variables> {

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    override fun operationId(): String {
        return OPERATION_ID
    }

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any> {
            return mutableMapOf<String, Any>("input" to input)
        }

        override fun marshaller(): InputFieldMarshaller {
            return object : InputFieldMarshaller {
                override fun marshal(writer: InputFieldWriter) {
                    // The input object supplies its own marshaller, so
                    // GetEligibleDigiconsoAccountsQuery, not this class, decides the shape of the
                    // written variable.
                    writer.writeObject("input", input.marshaller())
                }
            }
        }
    }

    override fun variables(): Operation.Variables {
        return variables
    }

    /**
     * Every parse overload ends here. The parser reads the response envelope and uses
     * responseFieldMapper to turn its data part into Data.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    /**
     * Copies the bytes into a fresh okio Buffer so that ByteString input takes the same
     * BufferedSource path.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return parse(Buffer().write(byteString), scalarTypeAdapters)
    }

    /**
     * Overloads without adapters fall back to ScalarTypeAdapters.DEFAULT, which covers this
     * response because its fields are only String, Int, objects and lists.
     */
    override fun parse(source: BufferedSource): Response<Data> {
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    override fun parse(byteString: ByteString): Response<Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    /**
     * Both short overloads send the full query document and turn off automatic persisted queries.
     * Only the three-argument form lets a caller change those two flags.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = scalarTypeAdapters
        )
    }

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
        return OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = autoPersistQueries,
            withQueryDocument = withQueryDocument,
            scalarTypeAdapters = scalarTypeAdapters
        )
    }

    /**
     * Data is already the wrapped type, so no conversion is made, and null passes through as null.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return object : ResponseFieldMapper<Data> {
            override fun map(responseReader: ResponseReader): Data {
                return Data(responseReader)
            }
        }
    }

    /**
     * Root of the response. getEligibleDigiconsoAccounts is null whenever the server returns null
     * for that field, which the nullable flag in its ResponseField allows.
     */
    data class Data(
        val getEligibleDigiconsoAccounts: GetEligibleDigiconsoAccounts?
    ): Operation.Data {

        override fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeObject(RESPONSE_FIELDS[0], getEligibleDigiconsoAccounts?.marshaller())
                }
            }
        }

        companion object {
            /**
             * The argument map records that the field takes its input argument from the operation
             * variable named input. The true flag marks the field as nullable.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("getEligibleDigiconsoAccounts", "getEligibleDigiconsoAccounts", mapOf<String, Any>(
                    "input" to mapOf<String, Any>(
                        "kind" to "Variable",
                        "variableName" to "input"
                    )
                ), true, null)
            )

            operator fun invoke(reader: ResponseReader): Data {
                // readObject calls the lambda only for a non-null object and otherwise yields
                // null.
                val getEligibleDigiconsoAccounts = reader.readObject<GetEligibleDigiconsoAccounts>(RESPONSE_FIELDS[0]) { reader ->
                    GetEligibleDigiconsoAccounts(reader)
                }

                return Data(
                    getEligibleDigiconsoAccounts = getEligibleDigiconsoAccounts
                )
            }

            /**
             * Exposes invoke as a ResponseFieldMapper for callers that need a mapper object rather
             * than the operator.
             */
            fun Mapper(): ResponseFieldMapper<Data> {
                return object : ResponseFieldMapper<Data> {
                    override fun map(responseReader: ResponseReader): Data {
                        return invoke(responseReader)
                    }
                }
            }
        }
    }

    data class GetEligibleDigiconsoAccounts(
        val __typename: String = "GetEligibleDigiconsoAccountsResult",
        val accounts: List<Account>?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // A null accounts list is written as null. A non-null list is written element by
                // element, each through its Account's own marshaller.
                writer.writeList(RESPONSE_FIELDS[1], accounts) { value, listItemWriter ->
                    value?.forEach { value ->
                        listItemWriter.writeObject(value.marshaller())
                    }
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("accounts", "accounts", null, true, null)
            )

            /**
             * __typename must be present, because !! throws NullPointerException when the reader
             * returns null. A null accounts list stays null, but a list that contains a null
             * element throws at map { it!! }. For example, [account, null] fails on its second
             * item.
             */
            operator fun invoke(reader: ResponseReader): GetEligibleDigiconsoAccounts {
                return GetEligibleDigiconsoAccounts(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    accounts = reader.readList<Account>(RESPONSE_FIELDS[1]) { reader ->
                        reader.readObject<Account> { reader ->
                            Account(reader)
                        }
                    }?.map { it!! }
                )
            }

            fun Mapper(): ResponseFieldMapper<GetEligibleDigiconsoAccounts> {
                return object : ResponseFieldMapper<GetEligibleDigiconsoAccounts> {
                    override fun map(responseReader: ResponseReader): GetEligibleDigiconsoAccounts {
                        return invoke(responseReader)
                    }
                }
            }
        }
    }

    /**
     * Every field except __typename may be null. The default __typename takes effect only when an
     * Account is built by hand, since invoke always passes the value read from the response.
     */
    data class Account(
        val __typename: String = "EligibleDigiconsoAccount",
        val accountLabel: String?,
        val accountNumber: String?,
        val balance: Balance?,
        val branch: String?,
        val creationBranch: String?,
        val keyLetter: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], accountLabel)
                writer.writeString(RESPONSE_FIELDS[2], accountNumber)
                writer.writeObject(RESPONSE_FIELDS[3], balance?.marshaller())
                writer.writeString(RESPONSE_FIELDS[4], branch)
                writer.writeString(RESPONSE_FIELDS[5], creationBranch)
                writer.writeString(RESPONSE_FIELDS[6], keyLetter)
            }
        }

        companion object {
            /**
             * invoke and marshaller both address these entries by index 0 to 6. Inserting or
             * moving an entry must be matched in both places and in the selection set of
             * QUERY_DOCUMENT.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null ,false, null),
                ResponseField.forString("accountLabel", "accountLabel", null, true, null),
                ResponseField.forString("accountNumber", "accountNumber", null, true, null),
                ResponseField.forObject("balance", "balance", null, true, null),
                ResponseField.forString("branch", "branch", null, true, null),
                ResponseField.forString("creationBranch", "creationBranch", null, true, null),
                ResponseField.forString("keyLetter", "keyLetter", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): Account {
                return Account(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    accountLabel = reader.readString(RESPONSE_FIELDS[1]),
                    accountNumber = reader.readString(RESPONSE_FIELDS[2]),
                    balance = reader.readObject<Balance>(RESPONSE_FIELDS[3]) { reader ->
                        Balance(reader)
                    },
                    branch = reader.readString(RESPONSE_FIELDS[4]),
                    creationBranch = reader.readString(RESPONSE_FIELDS[5]),
                    keyLetter = reader.readString(RESPONSE_FIELDS[6])
                )
            }

            fun Mapper(): ResponseFieldMapper<Account> {
                return object : ResponseFieldMapper<Account> {
                    override fun map(responseReader: ResponseReader): Account {
                        return invoke(responseReader)
                    }
                }
            }
        }
    }

    /**
     * Follows the same pattern as Account. __typename is required, and amount, currency and
     * decimal are nullable and are read and written in the order of RESPONSE_FIELDS.
     */
    data class Balance(
        val __typename: String = "Balance",
        val amount: Int?,
        val currency: String?,
        val decimal: Int?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeInt(RESPONSE_FIELDS[1], amount)
                writer.writeString(RESPONSE_FIELDS[2], currency)
                writer.writeInt(RESPONSE_FIELDS[3], decimal)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null ,false, null),
                ResponseField.forInt("amount", "amount", null, true, null),
                ResponseField.forString("currency", "currency", null, true, null),
                ResponseField.forInt("decimal", "decimal", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): Balance {
                return Balance(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    amount = reader.readInt(RESPONSE_FIELDS[1]),
                    currency = reader.readString(RESPONSE_FIELDS[2]),
                    decimal = reader.readInt(RESPONSE_FIELDS[3])
                )
            }

            fun Mapper(): ResponseFieldMapper<Balance> {
                return object : ResponseFieldMapper<Balance> {
                    override fun map(responseReader: ResponseReader): Balance {
                        return invoke(responseReader)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Fixed identifier returned by operationId(). When automatic persisted queries are
         * requested, the request body composer can send it in place of the document.
         */
        const val OPERATION_ID: String =
            "d2fd03711f87ac66b272cfb55bff5f10c04f6a025bfe47a12f92f4a3ab8e6ce8"

        /**
         * Minified once, when the companion is initialised. ${'$'} puts a literal dollar sign into
         * the raw string, so the GraphQL variable reads $input rather than being taken as a Kotlin
         * template.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """
            query EligibleDigiconsoAccounts(${'$'}input: GetEligibleDigiconsoAccountsQuery!) {
              getEligibleDigiconsoAccounts(input: ${'$'}input) {
                __typename
                accounts {
                  __typename
                  accountLabel
                  accountNumber
                  balance {
                    __typename
                    amount
                    currency
                    decimal
                  }
                  branch
                  creationBranch
                  keyLetter
                }
              }
            }
            """.trimIndent()
        )

        /**
         * The name returned here matches the operation name declared inside QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "EligibleDigiconsoAccounts"
            }
        }
    }
}
