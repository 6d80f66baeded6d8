/*
 * Defines a GraphQL query for the Apollo Android runtime that fetches a list of revolving loans,
 * with their borrowers and movements, for one input object. The outer class builds the request.
 * Its variables expose the single input argument, and composeRequestBody passes the operation and
 * the minified query text to OperationRequestBodyComposer. For the reply, the parse overloads hand
 * the response bytes to SimpleOperationResponseParser, which uses responseFieldMapper to walk
 * Data, GetRevolvingLoans, RevolvingLoan, Borrower and Movement through their invoke readers. Each
 * nested type keeps a RESPONSE_FIELDS array that its reader and its marshaller index by position,
 * so the array order, read order and write order must stay aligned with the selection set in
 * QUERY_DOCUMENT.
 */
package fr.caldetro.android.customerarea.core.network.requests.synthesis.loan.revolving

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
import fr.caldetro.android.customerarea.core.network.requests.type.GetRevolvingLoansQuery
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * The input is the only constructor property, so two queries built from equal inputs compare and
 * hash as equal. The type parameters make the parsed data and the wrapped data the same Data type.
 */
data class RevolvingLoansQuery(val input: GetRevolvingLoansQuery) : Query<RevolvingLoansQuery.Data, RevolvingLoansQuery.Data, Operation.Variables> {
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Builds a fresh map on every call with one entry: the input object under the key "input",
        // which matches the $input variable declared in QUERY_DOCUMENT.
        override fun valueMap(): Map<String, Any> {
            val result = mutableMapOf<String, Any>()
            result["input"] = input
            return result
        }

        // Writes the variable as a nested object by delegating to the input type's own marshaller,
        // so the field names inside it come from GetRevolvingLoansQuery rather than from this
        // class.
        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller { writer ->
                writer.writeObject("input", input.marshaller())
            }
        }
    }

    override fun name() = OPERATION_NAME

    /**
     * Returns the companion constant. The body composer uses it when autoPersistQueries is true in
     * the three-argument composeRequestBody.
     */
    override fun operationId() = OPERATION_ID

    override fun queryDocument() = QUERY_DOCUMENT

    override fun variables() = variables

    /**
     * Identity mapping, because Data is already the type that callers receive.
     */
    override fun wrapData(data: Data?) = data

    /**
     * Main parse path: the parser reads the JSON response from source and builds Data with this
     * operation's responseFieldMapper. The other three overloads all end up here.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the bytes into an okio Buffer so the overload above can read them as a
     * BufferedSource.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Without explicit adapters, custom scalar values are handled by ScalarTypeAdapters.DEFAULT,
     * in this overload and the next.
     */
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Returns a new mapper on each call, and that mapper reads the top-level data object through
     * Data.invoke.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = Data.Mapper()

    /**
     * This overload and the no-argument one fix autoPersistQueries to false and withQueryDocument
     * to true, so their request body always carries the full minified query text along with the
     * variables.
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
     * Same body as the overload above, but with the default scalar adapters.
     */
    override fun composeRequestBody(): ByteString {
        return OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
        )
    }

    /**
     * Lets the caller choose whether persisted-query data is added and whether the document text
     * is included.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = autoPersistQueries,
            withQueryDocument = withQueryDocument,
            scalarTypeAdapters = scalarTypeAdapters
        )
    }

    /**
     * Root of the response tree. getRevolvingLoans is null when the server returns null for that
     * field.
     */
    data class Data(val getRevolvingLoans: GetRevolvingLoans?) : Operation.Data {
        /**
         * Writes the root field back out, with a null result written as a null object.
         */
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeObject(RESPONSE_FIELDS[0], getRevolvingLoans?.marshaller())
            }
        }

        companion object {
            /**
             * The arguments map declares input as a reference to the operation variable named
             * input, not as a literal value. The true flag marks the field as optional.
             */
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forObject(
                    "getRevolvingLoans", "getRevolvingLoans", mapOf(
                        "input" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "input"
                        )
                    ), true, null
                )
            )

            /**
             * Reads the one root field and hands its object body to GetRevolvingLoans.invoke, so
             * the nested reader sees only that sub-object.
             */
            operator fun invoke(reader: ResponseReader): Data {
                return Data(
                    getRevolvingLoans = reader.readObject(RESPONSE_FIELDS[0]) { reader ->
                        GetRevolvingLoans.invoke(reader)
                    }
                )
            }

            /**
             * Despite the capitalised name this is a function: each call returns a new
             * ResponseFieldMapper that forwards to invoke.
             */
            fun Mapper() = object : ResponseFieldMapper<Data> {
                override fun map(responseReader: ResponseReader): Data = invoke(responseReader)
            }
        }
    }

    /**
     * Result wrapper around the loan list. Both the list and each element may be null: a response
     * of [null, {...}] gives a two-element list whose first entry is null.
     */
    data class GetRevolvingLoans(
        val __typename: String = "GetRevolvingLoansResult",
        val revolvingLoans: List<RevolvingLoan?>?
    ) {
        /**
         * Writes __typename first and then the list. list?.forEach skips a null list, and null
         * elements are written as null objects.
         */
        fun marshaller() = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeList(RESPONSE_FIELDS[1], revolvingLoans) { list, listItemWriter ->
                list?.forEach { listItemWriter.writeObject(it?.marshaller()) }
            }
        }

        companion object {
            /**
             * Index 0 is required and index 1 is optional. invoke and marshaller address these
             * entries by position, so inserting a field means shifting every index after it.
             */
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("revolvingLoans", "revolvingLoans", null, true, null)
            )

            /**
             * __typename is required, so a null there makes !! throw a NullPointerException and
             * stops parsing of this object. Each list item is read as an object through
             * RevolvingLoan.invoke.
             */
            operator fun invoke(reader: ResponseReader): GetRevolvingLoans {
                return GetRevolvingLoans(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    revolvingLoans = reader.readList(RESPONSE_FIELDS[1]) { reader -> reader.readObject { reader -> RevolvingLoan.invoke(reader) } }
                )
            }

            fun Mapper() = object : ResponseFieldMapper<GetRevolvingLoans> {
                override fun map(responseReader: ResponseReader): GetRevolvingLoans = invoke(responseReader)
            }
        }
    }

    /**
     * One loan entry with its borrowers and movements, and every scalar here is non-null. The
     * __typename default applies only to instances built in code, because invoke always passes the
     * value read from the response. Dates are kept as the raw strings from the response.
     */
    data class RevolvingLoan(
        val __typename: String = "RevolvingLoan",
        val branch: String,
        val account: String,
        val keyLetter: String,
        val amount: Double,
        val availableAmount: Double,
        val borrower: List<Borrower?>,
        val contractNatureLabel: String,
        val lastDueDate: String,
        val lastDueDateAmount: Double,
        val lastUpdate: String,
        val movements: List<Movement?>?,
        val nextDueDateAmount: Double,
        val outstandingCapital: Double,
        val sofincoProjectId: String
    ) {
        /**
         * Writes the fifteen fields in RESPONSE_FIELDS order, indices 0 to 14, mirroring invoke.
         * The two list fields write each element through that element's own marshaller.
         */
        fun marshaller() = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], branch)
            writer.writeString(RESPONSE_FIELDS[2], account)
            writer.writeString(RESPONSE_FIELDS[3], keyLetter)
            writer.writeDouble(RESPONSE_FIELDS[4], amount)
            writer.writeDouble(RESPONSE_FIELDS[5], availableAmount)
            // borrower is non-null in Kotlin, but individual Borrower entries can be null, and
            // those are written as null objects.
            writer.writeList(RESPONSE_FIELDS[6], borrower) { list, listItemWriter ->
                list?.forEach { listItemWriter.writeObject(it?.marshaller()) }
            }
            writer.writeString(RESPONSE_FIELDS[7], contractNatureLabel)
            writer.writeString(RESPONSE_FIELDS[8], lastDueDate)
            writer.writeDouble(RESPONSE_FIELDS[9], lastDueDateAmount)
            writer.writeString(RESPONSE_FIELDS[10], lastUpdate)
            // movements may be null as a whole, and list?.forEach covers that case.
            writer.writeList(RESPONSE_FIELDS[11], movements) { list, listItemWriter ->
                list?.forEach { listItemWriter.writeObject(it?.marshaller()) }
            }
            writer.writeDouble(RESPONSE_FIELDS[12], nextDueDateAmount)
            writer.writeDouble(RESPONSE_FIELDS[13], outstandingCapital)
            writer.writeString(RESPONSE_FIELDS[14], sofincoProjectId)
        }

        companion object {
            /**
             * Only movements, at index 11, is declared optional. Every other entry is marked
             * non-null, including the borrower list at index 6, which matches the !! checks in
             * invoke.
             */
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("branch", "branch", null, false, null),
                ResponseField.forString("account", "account", null, false, null),
                ResponseField.forString("keyLetter", "keyLetter", null, false, null),
                ResponseField.forDouble("amount", "amount", null, false, null),
                ResponseField.forDouble("availableAmount", "availableAmount", null, false, null),
                ResponseField.forList("borrower", "borrower", null, false, null),
                ResponseField.forString("contractNatureLabel", "contractNatureLabel", null, false, null),
                ResponseField.forString("lastDueDate", "lastDueDate", null, false, null),
                ResponseField.forDouble("lastDueDateAmount", "lastDueDateAmount", null, false, null),
                ResponseField.forString("lastUpdate", "lastUpdate", null, false, null),
                ResponseField.forList("movements", "movements", null, true, null),
                ResponseField.forDouble("nextDueDateAmount", "nextDueDateAmount", null, false, null),
                ResponseField.forDouble("outstandingCapital", "outstandingCapital", null, false, null),
                ResponseField.forString("sofincoProjectId", "sofincoProjectId", null, false, null)
            )

            /**
             * Every required field is forced with !!. A loan whose amount is null therefore throws
             * a NullPointerException, while movements: null simply gives movements = null.
             * borrower must be present but may hold null entries.
             */
            operator fun invoke(reader: ResponseReader): RevolvingLoan {
                return RevolvingLoan(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    branch = reader.readString(RESPONSE_FIELDS[1])!!,
                    account = reader.readString(RESPONSE_FIELDS[2])!!,
                    keyLetter = reader.readString(RESPONSE_FIELDS[3])!!,
                    amount = reader.readDouble(RESPONSE_FIELDS[4])!!,
                    availableAmount = reader.readDouble(RESPONSE_FIELDS[5])!!,
                    borrower = reader.readList(RESPONSE_FIELDS[6]) { reader -> reader.readObject { reader -> Borrower.invoke(reader) } }!!,
                    contractNatureLabel = reader.readString(RESPONSE_FIELDS[7])!!,
                    lastDueDate = reader.readString(RESPONSE_FIELDS[8])!!,
                    lastDueDateAmount = reader.readDouble(RESPONSE_FIELDS[9])!!,
                    lastUpdate = reader.readString(RESPONSE_FIELDS[10])!!,
                    movements = reader.readList(RESPONSE_FIELDS[11]) { reader -> reader.readObject { reader -> Movement.invoke(reader) } },
                    nextDueDateAmount = reader.readDouble(RESPONSE_FIELDS[12])!!,
                    outstandingCapital = reader.readDouble(RESPONSE_FIELDS[13])!!,
                    sofincoProjectId = reader.readString(RESPONSE_FIELDS[14])!!
                )
            }

            fun Mapper() = object : ResponseFieldMapper<RevolvingLoan> {
                override fun map(responseReader: ResponseReader) = invoke(responseReader)
            }
        }
    }

    /**
     * One account movement. Apart from __typename every field is nullable, so a movement with only
     * a label still parses and leaves amount, currency and the dates null.
     */
    data class Movement(
        val __typename: String = "Movement",
        val amount: Double?,
        val currency: String?,
        val label: String?,
        val operationDate: String?,
        val type: String?,
        val valueDate: String?
    ) {
        /**
         * Optional fields that are null are written through as nulls.
         */
        fun marshaller() = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeDouble(RESPONSE_FIELDS[1], amount)
            writer.writeString(RESPONSE_FIELDS[2], currency)
            writer.writeString(RESPONSE_FIELDS[3], label)
            writer.writeString(RESPONSE_FIELDS[4], operationDate)
            writer.writeString(RESPONSE_FIELDS[5], type)
            writer.writeString(RESPONSE_FIELDS[6], valueDate)
        }

        companion object {
            /**
             * The true flags at indices 1 to 6 mark the optional fields, leaving index 0 as the
             * only required one.
             */
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forDouble("amount", "amount", null, true, null),
                ResponseField.forString("currency", "currency", null, true, null),
                ResponseField.forString("label", "label", null, true, null),
                ResponseField.forString("operationDate", "operationDate", null, true, null),
                ResponseField.forString("type", "type", null, true, null),
                ResponseField.forString("valueDate", "valueDate", null, true, null)
            )

            /**
             * Only __typename is forced with !!. The other reads return null for a null value.
             */
            operator fun invoke(reader: ResponseReader): Movement {
                return Movement(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    amount = reader.readDouble(RESPONSE_FIELDS[1]),
                    currency = reader.readString(RESPONSE_FIELDS[2]),
                    label = reader.readString(RESPONSE_FIELDS[3]),
                    operationDate = reader.readString(RESPONSE_FIELDS[4]),
                    type = reader.readString(RESPONSE_FIELDS[5]),
                    valueDate = reader.readString(RESPONSE_FIELDS[6])
                )
            }

            fun Mapper() = object : ResponseFieldMapper<Movement> {
                override fun map(responseReader: ResponseReader) = invoke(responseReader)
            }
        }
    }

    /**
     * Borrower name fields, each optional. Only __typename must be present.
     */
    data class Borrower(
        val __typename: String = "Borrower",
        val title: String?,
        val firstName: String?,
        val lastName: String?
    ) {
        fun marshaller() = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], title)
            writer.writeString(RESPONSE_FIELDS[2], firstName)
            writer.writeString(RESPONSE_FIELDS[3], lastName)
        }

        companion object {
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("title", "title", null, true, null),
                ResponseField.forString("firstName", "firstName", null, true, null),
                ResponseField.forString("lastName", "lastName", null, true, null)
            )

            /**
             * A null __typename throws a NullPointerException. title, firstName and lastName stay
             * null when the response has null for them.
             */
            operator fun invoke(reader: ResponseReader): Borrower {
                return Borrower(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    title = reader.readString(RESPONSE_FIELDS[1]),
                    firstName = reader.readString(RESPONSE_FIELDS[2]),
                    lastName = reader.readString(RESPONSE_FIELDS[3])
                )
            }

            fun Mapper() = object : ResponseFieldMapper<Borrower> {
                override fun map(responseReader: ResponseReader) = invoke(responseReader)
            }
        }
    }

    companion object {
        /**
         * Constant returned by operationId().
         */
        const val OPERATION_ID: String = "be82f9eca4efef7a88f46b3f386da9f0d26544842f24e7283a402b814e58ae12"
        /**
         * Minified once, when the companion is initialised. Its selection set lists exactly the
         * fields the RESPONSE_FIELDS arrays read, so adding a field means changing both places.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "query RevolvingLoans(\$input: GetRevolvingLoansQuery!) {\n  getRevolvingLoans(input: \$input) {\n    __typename\n    revolvingLoans {\n      __typename\n      branch\n      account\n      keyLetter\n      amount\n      availableAmount\n      borrower {\n        __typename\n        title\n        firstName\n        lastName\n      }\n      contractNatureLabel\n      lastDueDate\n      lastDueDateAmount\n      lastUpdate\n      movements {\n        __typename\n        amount\n        currency\n        label\n        operationDate\n        type\n        valueDate\n      }\n      nextDueDateAmount\n      outstandingCapital\n      sofincoProjectId\n    }\n  }\n}"
        )

        /**
         * "RevolvingLoans" matches the operation name in QUERY_DOCUMENT and is what name()
         * returns.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name() = "RevolvingLoans"
        }
    }
}
