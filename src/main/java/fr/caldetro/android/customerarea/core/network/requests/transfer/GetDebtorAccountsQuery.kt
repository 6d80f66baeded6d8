/*
 * Defines an Apollo GraphQL query that asks the server for the debtor accounts matching one input
 * object, and maps the answer into Kotlin objects. The outer class holds that input as the single
 * "input" variable, supplies the query text, name and id, and builds request bodies through
 * OperationRequestBodyComposer. Parsing runs through SimpleOperationResponseParser, which uses
 * responseFieldMapper to build Data, and Data's reader builds each GetDebtorAccount. The
 * marshaller methods work the other way, writing the same fields in the same order as the
 * RESPONSE_FIELDS arrays.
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
import fr.caldetro.android.customerarea.core.network.requests.type.GetDebtorAccountQuery
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 *  getDebtorAccounts GraphQL
 */
data class GetDebtorAccountsQuery(
    val input: GetDebtorAccountQuery
) : Query<GetDebtorAccountsQuery.Data, GetDebtorAccountsQuery.Data, Operation.Variables> {

    /**
     * Both the list and its elements are nullable, matching the optional flag (true) given to the
     * list field in RESPONSE_FIELDS.
     */
    data class Data(
        val getDebtorAccounts: List<GetDebtorAccount?>?
    ) : Operation.Data {
        /**
         * When the list is null the lambda writes no items; a null element is passed on as a null
         * marshaller rather than dropped, so element positions are kept.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeList(RESPONSE_FIELDS[0], getDebtorAccounts) { value, listItemWriter ->
                if (value != null) {
                    for (item_getDebtorAccounts in value) {
                        listItemWriter.writeObject(item_getDebtorAccounts?.marshaller())
                    }
                }
            }
        }

        companion object {
            /**
             * The argument map binds the field argument "input" to the operation variable "input",
             * whose value comes from variables().
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forList(
                    "getDebtorAccounts", "getDebtorAccounts", mapOf("input" to mapOf("kind" to "Variable", "variableName" to "input")),
                    true, null
                )
            )

            /**
             * Each list element is read as an object and built by GetDebtorAccount.invoke; null
             * elements stay null in the resulting list.
             */
            operator fun invoke(reader: ResponseReader): Data {
                return Data(
                    getDebtorAccounts = reader.readList(RESPONSE_FIELDS[0]) { listItemReader ->
                        listItemReader.readObject { objectReader -> GetDebtorAccount.invoke(objectReader) }
                    }
                )
            }

            /**
             * Wraps invoke as a ResponseFieldMapper; the suppression only allows the capitalised
             * function name.
             */
            @Suppress("FunctionName")
            fun Mapper(): ResponseFieldMapper<Data> {
                return ResponseFieldMapper { Data.invoke(it) }
            }
        }
    }

    /**
     * One account entry; __typename defaults to "GetDebtorAccountResult" when built in code, but
     * invoke passes the value read from the response.
     */
    data class GetDebtorAccount(
        val __typename: String = "GetDebtorAccountResult",
        val iban: String,
        val id: String?,
        val label: String,
        val correspondentLabel: String?,
        val externalId: String,
        val balance: Double

    ) {
        /**
         * Index i here must match entry i of RESPONSE_FIELDS; id and correspondentLabel may be
         * written as null.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], iban)
            writer.writeString(RESPONSE_FIELDS[2], id)
            writer.writeString(RESPONSE_FIELDS[3], label)
            writer.writeString(RESPONSE_FIELDS[4], correspondentLabel)
            writer.writeString(RESPONSE_FIELDS[5], externalId)
            writer.writeDouble(RESPONSE_FIELDS[6], balance)
        }

        companion object {
            /**
             * invoke and marshaller both address fields by index, so adding or moving an entry
             * means shifting every index in both. Only id and correspondentLabel are marked
             * optional.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("iban", "iban", null, false, null),
                ResponseField.forString("id", "id", null, true, null),
                ResponseField.forString("label", "label", null, false, null),
                ResponseField.forString("correspondentLabel", "correspondentLabel", null, true, null),
                ResponseField.forString("externalId", "externalId", null, false, null),
                ResponseField.forDouble("balance", "balance", null, false, null)
            )

            /**
             * Arguments are positional, so the read order must match the constructor parameter
             * order. The !! on each required field throws a NullPointerException if that field is
             * missing or null, which aborts parsing of this account.
             */
            operator fun invoke(reader: ResponseReader): GetDebtorAccount {
                return GetDebtorAccount(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readString(RESPONSE_FIELDS[1])!!,
                    reader.readString(RESPONSE_FIELDS[2]),
                    reader.readString(RESPONSE_FIELDS[3])!!,
                    reader.readString(RESPONSE_FIELDS[4]),
                    reader.readString(RESPONSE_FIELDS[5])!!,
                    reader.readDouble(RESPONSE_FIELDS[6])!!
                )
            }

            @Suppress("FunctionName")
            fun Mapper(): ResponseFieldMapper<GetDebtorAccount> {
                return ResponseFieldMapper { GetDebtorAccount.invoke(it) }
            }
        }
    }

    /**
     * Excluded from Java serialization; the object reads the data class's input each time it is
     * called.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // The key must match the $input variable declared in QUERY_DOCUMENT.
        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
            this["input"] = input
        }

        // The nested input object writes its own fields through its own marshaller.
        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller { writer ->
                writer.writeObject("input", input.marshaller())
            }
        }
    }

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    override fun variables(): Operation.Variables = variables

    /**
     * Builds a new mapper per call, equivalent to Data.Mapper().
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data.invoke(it) }

    /**
     * Data is both the raw and the wrapped type here, so the value is returned unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the bytes into an okio Buffer so the BufferedSource overload does the actual parsing.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Sends the full query document and does not use automatic persisted queries.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = scalarTypeAdapters
        )

    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
        )

    /**
     * Lets the caller choose whether to use automatic persisted queries and whether to include the
     * query text.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString =
        OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = autoPersistQueries,
            withQueryDocument = withQueryDocument,
            scalarTypeAdapters = scalarTypeAdapters
        )

    override fun operationId(): String {
        return OPERATION_ID
    }

    companion object {
        const val OPERATION_ID: String = "32806b8be7394303eae9d9a033c2a6d9fd5c5d2b8df32e09f640d9313c881f69"

        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "GetDebtorAccounts"
            }
        }

        /**
         * The query text is minified once, when the companion object is initialised; \$ keeps
         * Kotlin from treating $input as string interpolation. Its selection set must list the
         * same fields, in the same order, as GetDebtorAccount.RESPONSE_FIELDS.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query GetDebtorAccounts(\$input: GetDebtorAccountQuery!) {\n  getDebtorAccounts(input: \$input) {\n    __typename\n    iban\n    id\n    label\n    correspondentLabel\n    externalId\n    balance\n  }\n}")
    }
}
