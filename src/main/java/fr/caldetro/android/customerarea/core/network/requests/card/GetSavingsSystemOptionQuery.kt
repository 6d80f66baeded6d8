/*
 * Describes a GraphQL query that sends one CardSavingsOptionConsultQuery input object and turns
 * the JSON reply into nested immutable data classes. A caller builds the query with an input, and
 * the Apollo client asks it for the query document, variables, operation id and request body, then
 * passes the response bytes back to parse. SimpleOperationResponseParser then drives
 * responseFieldMapper to build Data, which holds an optional GetSavingsSystemOption with two
 * eligibility flags, a list of Beneficiary (each with an Account and an Association) and a
 * SavingsOption. Each nested class pairs a RESPONSE_FIELDS array with an invoke reader and a
 * marshaller writer that index that array by position, so the three must change together.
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

import fr.caldetro.android.customerarea.core.network.requests.type.CardSavingsOptionConsultQuery

import java.io.IOException

import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Only input is a constructor property, so the data-class equals, hashCode and copy depend on
 * input alone: two queries with equal inputs compare equal.
 */
data class GetSavingsSystemOptionQuery(
    val input: CardSavingsOptionConsultQuery
) : Query<GetSavingsSystemOptionQuery.Data, GetSavingsSystemOptionQuery.Data, Operation.Variables> {
    /**
     * Declared outside the constructor, so data-class equality ignores it, and marked transient so
     * JVM serialization skips it; the anonymous object reads input from the enclosing query, so it
     * always reflects that query's own input.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Writes the input object under the key "input", which must match the $input variable
        // declared in QUERY_DOCUMENT or the server sees an undeclared variable.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
                writer.writeObject("input", input.marshaller())
            }

        // Builds a fresh map on each call, holding the input object itself rather than its
        // marshalled form.
        override fun valueMap(): Map<String, Any> = mutableMapOf<String, Any>().apply {
                put("input", input)
            }
    }

    /**
     * Data(responseReader) resolves to the companion invoke operator, not the constructor, because
     * the argument is a ResponseReader; each call returns a new mapper.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
        Data(responseReader)
    }

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Every other parse overload funnels into this one; SimpleOperationResponseParser reads the
     * response and builds Data through responseFieldMapper, and read failures surface as
     * IOException.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the bytes into a new okio Buffer so the BufferedSource overload can read them.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Overloads without adapters fall back to ScalarTypeAdapters.DEFAULT; the response fields here
     * are only strings and booleans.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * The short forms fix autoPersistQueries to false and withQueryDocument to true, so the body
     * carries the full query text.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    /**
     * Passes both flags through unchanged, for callers that want persisted-query requests.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    override fun operationId(): String = OPERATION_ID

    /**
     * Data serves as both the raw and the wrapped type parameter, so no conversion is needed.
     */
    override fun wrapData(data: Data?): Data? = data

    companion object {
        /**
         * Returned by operationId(); the request composer puts it in the body when
         * autoPersistQueries is true.
         */
        const val OPERATION_ID: String = "e7f8f35f720b4aa4e99fcb4513828cd917bad4e1057e3470b02f76825569fd9c"

        /**
         * The backslash before each dollar sign stops Kotlin string templating so the literal
         * $input reaches the server, and minify compacts the whitespace. The fields selected here
         * must stay in step with the RESPONSE_FIELDS arrays and readers below, since the readers
         * look up exactly these keys.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query GetSavingsSystemOption(\$input: CardSavingsOptionConsultQuery!) {\n" +
                "  getSavingsSystemOption(input: \$input) {\n" +
                "    __typename\n" +
                "    isEligibleSavingsSystem1Euro\n" +
                "    isEligibleSavingsSystem5Euro\n" +
                "    beneficiaries {\n" +
                "      __typename\n" +
                "      account {\n" +
                "        __typename\n" +
                "        accountAgencyCode\n" +
                "        accountHolder\n" +
                "        accountLabel\n" +
                "        accountNumber\n" +
                "        accountType\n" +
                "        activeAccountIndicator\n" +
                "      }\n" +
                "      association {\n" +
                "        __typename\n" +
                "        activeAssociationIndicator\n" +
                "        associationCode\n" +
                "        associationLabel\n" +
                "      }\n" +
                "    }\n" +
                "    savingsOption {\n" +
                "      __typename\n" +
                "      isOptionActive\n" +
                "      savingsAmount\n" +
                "    }\n" +
                "  }\n" +
                "}")

        /**
         * Returns the same name as the query declared in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "GetSavingsSystemOption"
        }
    }

    /**
     * The root field is nullable, so a null getSavingsSystemOption in the reply yields Data(null)
     * instead of failing the parse.
     */
    data class Data(
        val getSavingsSystemOption: GetSavingsSystemOption?
    ) : Operation.Data {
        /**
         * Writes null for the nested object when it is absent, otherwise delegates to its own
         * marshaller.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeObject(RESPONSE_FIELDS[0], getSavingsSystemOption?.marshaller())
            }

        companion object {
            /**
             * The arguments map marks input as a reference to the operation variable named input
             * rather than a literal value; the true flag makes this field optional.
             */
            @JvmField
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject(
                    "getSavingsSystemOption",
                    "getSavingsSystemOption",
                    mapOf("input" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "input"
                        )),
                    true,
                    null))

            /**
             * The inner reader lambda receives the nested object's reader and builds it through
             * GetSavingsSystemOption's invoke; readObject returns null when the field is null.
             */
            operator fun invoke(reader: ResponseReader): Data = Data(reader.readObject(RESPONSE_FIELDS[0]) { reader ->
                    GetSavingsSystemOption(reader)
                })

            /**
             * Same construction as invoke, exposed as a ResponseFieldMapper for code that wants a
             * mapper object.
             */
            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
                    invoke(responseReader)
                }
        }
    }

    /**
     * The default __typename applies only when an instance is built by hand; parsing always takes
     * the value from the reply.
     */
    data class GetSavingsSystemOption(
        val __typename: String = "CardSavingsOptionConsultResult",
        val isEligibleSavingsSystem1Euro: Boolean,
        val isEligibleSavingsSystem5Euro: Boolean,
        val beneficiaries: List<Beneficiary>,
        val savingsOption: SavingsOption
    ) {
        /**
         * Writes the fields in RESPONSE_FIELDS order, the same order the reader uses.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeBoolean(RESPONSE_FIELDS[1], isEligibleSavingsSystem1Euro)
                writer.writeBoolean(RESPONSE_FIELDS[2], isEligibleSavingsSystem5Euro)
                // Each beneficiary is written as a list item through its own marshaller; a null
                // item writes a null object.
                writer.writeList(RESPONSE_FIELDS[3], beneficiaries) { value, listItemWriter ->
                        value?.forEach { value ->
                                listItemWriter.writeObject(value?.marshaller())
                            }
                    }
                writer.writeObject(RESPONSE_FIELDS[4], savingsOption.marshaller())
            }

        companion object {
            /**
             * Every field here is flagged non-optional, matching the non-null Kotlin types and the
             * !! in invoke.
             */
            @JvmField
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
                    "__typename",
                    null,
                    false,
                    null), ResponseField.forBoolean("isEligibleSavingsSystem1Euro",
                    "isEligibleSavingsSystem1Euro",
                    null,
                    false,
                    null), ResponseField.forBoolean("isEligibleSavingsSystem5Euro",
                    "isEligibleSavingsSystem5Euro",
                    null,
                    false,
                    null), ResponseField.forList("beneficiaries",
                    "beneficiaries",
                    null,
                    false,
                    null), ResponseField.forObject("savingsOption",
                    "savingsOption",
                    null,
                    false,
                    null))

            /**
             * Each !! turns a null or missing field into a NullPointerException during parsing, so
             * the reply must carry every one of these fields. For beneficiaries, each list item is
             * read as an object and built into a Beneficiary, and map { it!! } rejects null items;
             * an empty list such as beneficiaries: [] gives an empty list.
             */
            operator fun invoke(reader: ResponseReader): GetSavingsSystemOption = GetSavingsSystemOption(__typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    isEligibleSavingsSystem1Euro = reader.readBoolean(RESPONSE_FIELDS[1])!!,
                    isEligibleSavingsSystem5Euro = reader.readBoolean(RESPONSE_FIELDS[2])!!,
                    beneficiaries = reader.readList(RESPONSE_FIELDS[3]) { listItemReader -> listItemReader.readObject { reader -> Beneficiary(reader) } }!!.map { it!! },
                    savingsOption = reader.readObject(RESPONSE_FIELDS[4]) { reader -> SavingsOption(reader) }!!
            )

            fun Mapper(): ResponseFieldMapper<GetSavingsSystemOption> = ResponseFieldMapper { responseReader ->
                    invoke(responseReader)
                }
        }
    }

    /**
     * Both account and association are required for every beneficiary.
     */
    data class Beneficiary(
        val __typename: String = "Beneficiary",
        val account: Account,
        val association: Association
    ) {
        /**
         * Writes the type name and then each nested object through its own marshaller.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeObject(RESPONSE_FIELDS[1], account.marshaller())
                writer.writeObject(RESPONSE_FIELDS[2], association.marshaller())
            }

        companion object {
            @JvmField
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
                    "__typename",
                    null,
                    false,
                    null), ResponseField.forObject("account",
                    "account",
                    null,
                    false,
                    null), ResponseField.forObject("association",
                    "association",
                    null,
                    false,
                    null))

            /**
             * A null account or association in the reply throws at this point, failing the whole
             * parse, not just this item.
             */
            operator fun invoke(reader: ResponseReader): Beneficiary = Beneficiary(__typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    account = reader.readObject(RESPONSE_FIELDS[1]) { reader ->
                            Account(reader)
                        }!!,
                    association = reader.readObject(RESPONSE_FIELDS[2]) { reader ->
                            Association(reader)
                        }!!)

            fun Mapper(): ResponseFieldMapper<Beneficiary> = ResponseFieldMapper { responseReader ->
                    invoke(responseReader)
                }
        }
    }

    /**
     * Only __typename and activeAccountIndicator are required; the five account strings may each
     * be null.
     */
    data class Account(
        val __typename: String = "BeneficiaryAccount",
        val accountAgencyCode: String?,
        val accountHolder: String?,
        val accountLabel: String?,
        val accountNumber: String?,
        val accountType: String?,
        val activeAccountIndicator: Boolean
    ) {
        /**
         * Nullable strings are written as null when absent, preserving the difference between a
         * missing value and an empty one.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], accountAgencyCode)
                writer.writeString(RESPONSE_FIELDS[2], accountHolder)
                writer.writeString(RESPONSE_FIELDS[3], accountLabel)
                writer.writeString(RESPONSE_FIELDS[4], accountNumber)
                writer.writeString(RESPONSE_FIELDS[5], accountType)
                writer.writeBoolean(RESPONSE_FIELDS[6], activeAccountIndicator)
            }

        companion object {
            @JvmField
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
                    "__typename",
                    null,
                    false,
                    null), ResponseField.forString("accountAgencyCode",
                    "accountAgencyCode",
                    null,
                    true,
                    null), ResponseField.forString("accountHolder",
                    "accountHolder",
                    null,
                    true,
                    null), ResponseField.forString("accountLabel",
                    "accountLabel",
                    null,
                    true,
                    null), ResponseField.forString("accountNumber",
                    "accountNumber",
                    null,
                    true,
                    null), ResponseField.forString("accountType",
                    "accountType",
                    null,
                    true,
                    null), ResponseField.forBoolean("activeAccountIndicator",
                    "activeAccountIndicator",
                    null,
                    false,
                    null))

            /**
             * The five string reads have no !!, so a null in the reply stays null;
             * activeAccountIndicator must be present or the parse throws.
             */
            operator fun invoke(reader: ResponseReader): Account = Account(__typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    accountAgencyCode = reader.readString(RESPONSE_FIELDS[1]),
                    accountHolder = reader.readString(RESPONSE_FIELDS[2]),
                    accountLabel = reader.readString(RESPONSE_FIELDS[3]),
                    accountNumber = reader.readString(RESPONSE_FIELDS[4]),
                    accountType = reader.readString(RESPONSE_FIELDS[5]),
                    activeAccountIndicator = reader.readBoolean(RESPONSE_FIELDS[6])!!)

            fun Mapper(): ResponseFieldMapper<Account> = ResponseFieldMapper { responseReader ->
                    invoke(responseReader)
                }
        }
    }

    /**
     * activeAssociationIndicator is required, while the code and label may be null.
     */
    data class Association(
        val __typename: String = "BeneficiaryAssociation",
        val activeAssociationIndicator: Boolean,
        val associationCode: String?,
        val associationLabel: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeBoolean(RESPONSE_FIELDS[1], activeAssociationIndicator)
                writer.writeString(RESPONSE_FIELDS[2], associationCode)
                writer.writeString(RESPONSE_FIELDS[3], associationLabel)
            }

        companion object {
            @JvmField
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
                    "__typename",
                    null,
                    false,
                    null), ResponseField.forBoolean("activeAssociationIndicator",
                    "activeAssociationIndicator",
                    null,
                    false,
                    null), ResponseField.forString("associationCode",
                    "associationCode",
                    null,
                    true,
                    null), ResponseField.forString("associationLabel",
                    "associationLabel",
                    null,
                    true,
                    null))

            /**
             * Same null handling as Account: the boolean is forced non-null, the strings pass
             * through as read.
             */
            operator fun invoke(reader: ResponseReader): Association = Association(__typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    activeAssociationIndicator = reader.readBoolean(RESPONSE_FIELDS[1])!!,
                    associationCode = reader.readString(RESPONSE_FIELDS[2]),
                    associationLabel = reader.readString(RESPONSE_FIELDS[3]))

            fun Mapper(): ResponseFieldMapper<Association> = ResponseFieldMapper { responseReader ->
                    invoke(responseReader)
                }
        }
    }

    /**
     * savingsAmount stays text as the server sent it; nothing here parses it as a number.
     */
    data class SavingsOption(
        val __typename: String = "SavingsOption",
        val isOptionActive: Boolean,
        val savingsAmount: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeBoolean(RESPONSE_FIELDS[1], isOptionActive)
                writer.writeString(RESPONSE_FIELDS[2], savingsAmount)
            }

        companion object {
            @JvmField
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
                    "__typename",
                    null,
                    false,
                    null), ResponseField.forBoolean("isOptionActive",
                    "isOptionActive",
                    null,
                    false,
                    null), ResponseField.forString("savingsAmount",
                    "savingsAmount",
                    null,
                    true,
                    null))

            /**
             * A missing isOptionActive throws during parsing, while a null savingsAmount is kept
             * as null.
             */
            operator fun invoke(reader: ResponseReader): SavingsOption = SavingsOption(__typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    isOptionActive = reader.readBoolean(RESPONSE_FIELDS[1])!!,
                    savingsAmount = reader.readString(RESPONSE_FIELDS[2]))

            fun Mapper(): ResponseFieldMapper<SavingsOption> = ResponseFieldMapper { responseReader ->
                    invoke(responseReader)
                }
        }
    }
}
