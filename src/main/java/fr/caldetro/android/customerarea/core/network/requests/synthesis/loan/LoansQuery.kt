/*
 * Defines a GraphQL query that sends one GetLoansQuery input object and maps the reply into nested
 * immutable data classes: Data holds an optional getLoans result, which holds a list of Contract
 * items, and each Contract may hold an Aggregation. parse hands the response to
 * SimpleOperationResponseParser, which calls responseFieldMapper. Each level's companion invoke
 * then reads its fields in RESPONSE_FIELDS order and delegates nested objects to the next level's
 * invoke. Each marshaller writes the same fields back by the same indexes, so the field arrays,
 * readers, writers and QUERY_DOCUMENT must be changed together.
 */
package fr.caldetro.android.customerarea.core.network.requests.synthesis.loan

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
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import fr.caldetro.android.customerarea.core.network.requests.type.ChannelSyncStatus
import fr.caldetro.android.customerarea.core.network.requests.type.DeferredDebitCardSynchroStatus
import fr.caldetro.android.customerarea.core.network.requests.type.GetLoansQuery
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Equality and hashCode come from input alone, because variables is declared in the body rather
 * than the constructor, so two queries with equal inputs compare equal.
 */
data class LoansQuery(
    val input: GetLoansQuery
)  : Query<LoansQuery.Data, LoansQuery.Data, Operation.Variables> {

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // The key "input" must match the $input variable declared in QUERY_DOCUMENT and the
        // variableName referenced in Data's RESPONSE_FIELDS argument map.
        override fun valueMap(): Map<String, Any> =
            mutableMapOf<String, Any>().apply {
                put("input", input)
            }

        // Serialises the input object into the request's variables through the input type's own
        // marshaller, under the same key that valueMap uses.
        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller { writer ->
                writer.writeObject("input", input.marshaller())
            }
        }
    }

    /**
     * This is the hook the response parser uses to build Data from the response's data object; it
     * does the same work as Data.Mapper().
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper { responseReader ->
            Data.invoke(responseReader)
        }
    }

    /**
     * getLoans is nullable because its field is flagged nullable (true) in RESPONSE_FIELDS, so a
     * null result yields Data(getLoans = null) rather than an exception.
     */
    data class Data(
        val getLoans: GetLoans?
    )  : Operation.Data {

        /**
         * A null getLoans makes the safe call pass null, so a null object is written under
         * getLoans.
         */
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeObject(RESPONSE_FIELDS[0], getLoans?.marshaller())
            }
        }

        companion object {
            /**
             * The argument map says getLoans takes its input argument from the operation variable
             * named input rather than from a literal value; response name and field name are both
             * getLoans.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "getLoans",
                    "getLoans",
                    mapOf<String, Any>(
                        "input" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "input"
                        )
                    ),
                    true,
                    null
                )
            )
            fun Mapper(): ResponseFieldMapper<Data> =
                ResponseFieldMapper { responseReader ->
                    Data.invoke(responseReader)
                }

            operator fun invoke(reader: ResponseReader): Data {
                // readObject hands GetLoans.invoke a reader scoped to the nested object; when the
                // field is null no GetLoans is built and getLoans stays null.
                val getLoans: GetLoans? = reader.readObject(RESPONSE_FIELDS[0]) { r -> GetLoans.invoke(r) }

                return Data(
                    getLoans = getLoans
                )
            }
        }
    }

    /**
     * The __typename default applies only when an instance is built in code; parsed instances
     * carry whatever the server sent. contracts is non-null and holds no null items.
     */
    data class GetLoans(
        val __typename: String = "GetLoansResult",
        val contracts: List<Contract>
    ) {

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // writeList passes the contracts list to the lambda, and each Contract is written
                // through its own marshaller in list order.
                writer.writeList(RESPONSE_FIELDS[1], contracts) { list, listItemWriter ->
                    list?.forEach {
                        listItemWriter.writeObject(it.marshaller())
                    }
                }
            }
        }

        companion object {
            /**
             * Index 0 is __typename and index 1 is contracts; invoke and marshaller address fields
             * by these indexes.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("contracts", "contracts", null, false, null)
            )
            fun Mapper(): ResponseFieldMapper<GetLoans> =
                ResponseFieldMapper { responseReader ->
                    GetLoans.invoke(responseReader)
                }

            operator fun invoke(reader: ResponseReader): GetLoans {
                // Both fields are required: a null __typename, a null contracts list or a null
                // element in it makes !! throw NullPointerException out of invoke. An empty list
                // parses to an empty contracts list.
                val __typename: String = reader.readString(RESPONSE_FIELDS[0])!!
                // Each list element is read as an object and turned into a Contract, giving a
                // List<Contract?> that map { it!! } narrows to List<Contract>.
                val contracts: List<Contract> = reader.readList<Contract>(RESPONSE_FIELDS[1]) { listReader ->
                    listReader.readObject<Contract> { r -> Contract.invoke(r) }
                }!!.map { it!! }

                return GetLoans(
                    __typename = __typename,
                    contracts = contracts
                )
            }
        }
    }

    /**
     * Only __typename, id and isAggregated are required; every other field may be null, matching
     * the true nullability flags in RESPONSE_FIELDS.
     */
    data class Contract(
        val __typename: String = "LoanContract",
        val id: String,
        val isAggregated: Boolean,
        val branch: String?,
        val account: String?,
        val keyLetter: String?,
        val amount: Double?,
        val currency: String?,
        val cne: String?,
        val sourceCode: String?,
        val productCode: String?,
        val productLabel: String?,
        val productStatus: DeferredDebitCardSynchroStatus?,
        val familyProductCode: String?,
        val familyProductLabel: String?,
        val subFamilyCode: String?,
        val connectionId: String?,
        val aggregation: Aggregation?
    ) {

        /**
         * Writes all 18 fields at indexes 0 to 17, the same positions invoke reads from.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], id)
                writer.writeBoolean(RESPONSE_FIELDS[2], isAggregated)
                writer.writeString(RESPONSE_FIELDS[3], branch)
                writer.writeString(RESPONSE_FIELDS[4], account)
                writer.writeString(RESPONSE_FIELDS[5], keyLetter)
                writer.writeDouble(RESPONSE_FIELDS[6], amount)
                writer.writeString(RESPONSE_FIELDS[7], currency)
                writer.writeString(RESPONSE_FIELDS[8], cne)
                writer.writeString(RESPONSE_FIELDS[9], sourceCode)
                writer.writeString(RESPONSE_FIELDS[10], productCode)
                writer.writeString(RESPONSE_FIELDS[11], productLabel)
                // productStatus goes out as its raw string, the same form invoke reads back and
                // converts through safeValueOf; a null status writes null.
                writer.writeString(RESPONSE_FIELDS[12], productStatus?.rawValue)
                writer.writeString(RESPONSE_FIELDS[13], familyProductCode)
                writer.writeString(RESPONSE_FIELDS[14], familyProductLabel)
                writer.writeString(RESPONSE_FIELDS[15], subFamilyCode)
                writer.writeString(RESPONSE_FIELDS[16], connectionId)
                writer.writeObject(RESPONSE_FIELDS[17], aggregation?.marshaller())
            }
        }

        companion object {
            /**
             * The array index of each field is the index used in invoke and marshaller. Inserting
             * a field means shifting every later index in both: a new field at 3 would move branch
             * to 4 and aggregation to 18.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("id", "id", null, false, null),
                ResponseField.forBoolean("isAggregated", "isAggregated", null, false, null),
                ResponseField.forString("branch", "branch", null, true, null),
                ResponseField.forString("account", "account", null, true, null),
                ResponseField.forString("keyLetter", "keyLetter", null, true, null),
                ResponseField.forDouble("amount", "amount", null, true, null),
                ResponseField.forString("currency", "currency", null, true, null),
                ResponseField.forString("cne", "cne", null, true, null),
                ResponseField.forString("sourceCode", "sourceCode", null, true, null),
                ResponseField.forString("productCode", "productCode", null, true, null),
                ResponseField.forString("productLabel", "productLabel", null, true, null),
                ResponseField.forEnum("productStatus", "productStatus", null, true, null),
                ResponseField.forString("familyProductCode", "familyProductCode", null, true, null),
                ResponseField.forString("familyProductLabel", "familyProductLabel", null, true, null),
                ResponseField.forString("subFamilyCode", "subFamilyCode", null, true, null),
                ResponseField.forString("connectionId", "connectionId", null, true, null),
                ResponseField.forObject("aggregation", "aggregation", null, true, null)
            )
            fun Mapper(): ResponseFieldMapper<Contract> =
                ResponseFieldMapper { responseReader ->
                    Contract.invoke(responseReader)
                }

            operator fun invoke(reader: ResponseReader): Contract {
                // __typename, id and isAggregated are read with !!, so a null value for any of
                // them throws NullPointerException and no Contract is built.
                val __typename: String = reader.readString(RESPONSE_FIELDS[0])!!
                val id: String = reader.readString(RESPONSE_FIELDS[1])!!
                val isAggregated: Boolean = reader.readBoolean(RESPONSE_FIELDS[2])!!
                val branch: String? = reader.readString(RESPONSE_FIELDS[3])
                val account: String? = reader.readString(RESPONSE_FIELDS[4])
                val keyLetter: String? = reader.readString(RESPONSE_FIELDS[5])
                // amount is read as a nullable Double, so a missing amount stays null rather than
                // becoming 0.0.
                val amount: Double? = reader.readDouble(RESPONSE_FIELDS[6])
                val currency: String? = reader.readString(RESPONSE_FIELDS[7])
                val cne: String? = reader.readString(RESPONSE_FIELDS[8])
                val sourceCode: String? = reader.readString(RESPONSE_FIELDS[9])
                val productCode: String? = reader.readString(RESPONSE_FIELDS[10])
                val productLabel: String? = reader.readString(RESPONSE_FIELDS[11])
                // The enum arrives as a string; safeValueOf is called only when it is non-null,
                // and a null string leaves productStatus null.
                val productStatus: DeferredDebitCardSynchroStatus? = reader.readString(RESPONSE_FIELDS[12])?.let { DeferredDebitCardSynchroStatus.safeValueOf(it) }
                val familyProductCode: String? = reader.readString(RESPONSE_FIELDS[13])
                val familyProductLabel: String? = reader.readString(RESPONSE_FIELDS[14])
                val subFamilyCode: String? = reader.readString(RESPONSE_FIELDS[15])
                val connectionId: String? = reader.readString(RESPONSE_FIELDS[16])
                // aggregation is read like getLoans in Data: a null field gives null, otherwise
                // Aggregation.invoke reads the nested object.
                val aggregation: Aggregation? = reader.readObject(RESPONSE_FIELDS[17]) { r -> Aggregation.invoke(r) }

                return Contract(
                    __typename = __typename,
                    id = id,
                    isAggregated = isAggregated,
                    branch = branch,
                    account = account,
                    keyLetter = keyLetter,
                    amount = amount,
                    currency = currency,
                    cne = cne,
                    sourceCode = sourceCode,
                    productCode = productCode,
                    productLabel = productLabel,
                    productStatus = productStatus,
                    familyProductCode = familyProductCode,
                    familyProductLabel = familyProductLabel,
                    subFamilyCode = subFamilyCode,
                    connectionId = connectionId,
                    aggregation = aggregation
                )
            }
        }
    }

    /**
     * Only __typename is required here; bank details and sync status may all be null.
     */
    data class Aggregation(
        val __typename: String = "Aggregation",
        val bankLabel: String?,
        val bankId: String?,
        val synchroStatus: ChannelSyncStatus?
    ) {

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], bankLabel)
                writer.writeString(RESPONSE_FIELDS[2], bankId)
                // synchroStatus is written as its raw string, mirroring how invoke reads it.
                writer.writeString(RESPONSE_FIELDS[3], synchroStatus?.rawValue)
            }
        }

        companion object {
            /**
             * Same index contract as in Contract: positions 0 to 3 are used by both invoke and
             * marshaller.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("bankLabel", "bankLabel", null, true, null),
                ResponseField.forString("bankId", "bankId", null, true, null),
                ResponseField.forEnum("synchroStatus", "synchroStatus", null, true, null)
            )
            fun Mapper(): ResponseFieldMapper<Aggregation> =
                ResponseFieldMapper { responseReader ->
                    Aggregation.invoke(responseReader)
                }

            operator fun invoke(reader: ResponseReader): Aggregation {
                val __typename: String = reader.readString(RESPONSE_FIELDS[0])!!
                val bankLabel: String? = reader.readString(RESPONSE_FIELDS[1])
                val bankId: String? = reader.readString(RESPONSE_FIELDS[2])
                // As with productStatus, ChannelSyncStatus.safeValueOf runs only for a non-null
                // string.
                val synchroStatus: ChannelSyncStatus? = reader.readString(RESPONSE_FIELDS[3])?.let { ChannelSyncStatus.safeValueOf(it) }

                return Aggregation(
                    __typename = __typename,
                    bankLabel = bankLabel,
                    bankId = bankId,
                    synchroStatus = synchroStatus
                )
            }
        }
    }

    /**
     * Returns the same instance on every call, so valueMap and marshaller always reflect this
     * query's input.
     */
    override fun variables(): Operation.Variables {
        return variables
    }

    /**
     * Fixes the flags so the body carries the full query document without automatic persisted
     * queries; scalarTypeAdapters governs how custom scalar values are serialised.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(
            operation = this@LoansQuery,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = scalarTypeAdapters
        )
    }

    /**
     * Uses the default adapters, which leaves custom scalars without project-specific adapters.
     */
    override fun composeRequestBody(): ByteString {
        return this@LoansQuery.composeRequestBody(ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        // The caller's flags are passed through unchanged, unlike the single-argument overload
        // that fixes them to false and true.
        return OperationRequestBodyComposer.compose(
            operation = this@LoansQuery,
            autoPersistQueries = autoPersistQueries,
            withQueryDocument = withQueryDocument,
            scalarTypeAdapters = scalarTypeAdapters
        )
    }

    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // Every parse overload ends here; the parser reads the JSON and builds Data through
        // responseFieldMapper.
        return SimpleOperationResponseParser.parse(source, this@LoansQuery, scalarTypeAdapters)
    }

    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // Wraps the bytes in an okio Buffer so they follow the BufferedSource path.
        return parse(Buffer().write(byteString), scalarTypeAdapters)
    }

    override fun parse(source: BufferedSource): Response<Data> {
        // Parses with the default scalar adapters.
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    override fun parse(byteString: ByteString): Response<Data> {
        // Parses with the default scalar adapters through the ByteString overload.
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    override fun name(): OperationName {
        // The name comes from the companion's shared OPERATION_NAME object.
        return OPERATION_NAME
    }

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun operationId(): String = OPERATION_ID

    /**
     * Data is returned as-is, matching the Query<Data, Data, ...> type parameters where the
     * wrapped type equals the data type.
     */
    override fun wrapData(data: Data?): Data? = data

    companion object {
        /**
         * Minified once when the companion is initialised. The selection set lists the same
         * fields, with the same nesting, as the RESPONSE_FIELDS arrays, and $input is declared
         * non-null (GetLoansQuery!).
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query Loans(${'$'}input: GetLoansQuery!) {\n" +
                "  getLoans(input: ${'$'}input) {\n" +
                "    __typename\n" +
                "    contracts {\n" +
                "      __typename\n" +
                "      id\n" +
                "      isAggregated\n" +
                "      branch\n" +
                "      account\n" +
                "      keyLetter\n" +
                "      amount\n" +
                "      currency\n" +
                "      cne\n" +
                "      sourceCode\n" +
                "      productCode\n" +
                "      productLabel\n" +
                "      productStatus\n" +
                "      familyProductCode\n" +
                "      familyProductLabel\n" +
                "      subFamilyCode\n" +
                "      connectionId\n" +
                "      aggregation {\n" +
                "        __typename\n" +
                "        bankLabel\n" +
                "        bankId\n" +
                "        synchroStatus\n" +
                "      }\n" +
                "    }\n" +
                "  }\n" +
                "}")
        /**
         * A fixed constant returned by operationId(); it is not computed at runtime, so editing
         * QUERY_DOCUMENT leaves it unchanged.
         */
        const val OPERATION_ID: String = "98dd89096b1a27fc6c8a4474c8b151853172f792b6eea4b51d2997efd11b3a2f"

        val OPERATION_NAME: OperationName = object : OperationName {
            // Matches the operation name written after "query" in QUERY_DOCUMENT.
            override fun name(): String = "Loans"
        }
    }

}
