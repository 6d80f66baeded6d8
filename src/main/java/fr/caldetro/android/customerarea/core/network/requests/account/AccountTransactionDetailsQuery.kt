/*
 * Builds and decodes one GraphQL query that fetches the details of a single account transaction
 * through the Apollo Android runtime. The caller wraps a GetAccountTransactionDetailsQuery value,
 * and variables() sends it under the name "input", which both the query text and the field
 * arguments in Data refer to. On the way back, a ResponseReader goes through responseFieldMapper
 * into Data, which reads the nullable getAccountTransactionDetails object, which in turn reads its
 * nested Amount. Each nested type pairs a RESPONSE_FIELDS array with a reader (invoke) and a
 * writer (marshaller) that use the same index order, so both must change together with the query
 * text.
 */
package fr.caldetro.android.customerarea.core.network.requests.account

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
import fr.caldetro.android.customerarea.core.network.requests.type.GetAccountTransactionDetailsQuery
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Because variables is declared in the body, not the constructor, data-class equality, hashCode
 * and copy depend on input alone.
 */
data class AccountTransactionDetailsQuery(val input: GetAccountTransactionDetailsQuery) : Query<AccountTransactionDetailsQuery.Data, AccountTransactionDetailsQuery.Data, Operation.Variables> {

    /**
     * Excluded from Java serialization; the anonymous object captures input, so it always reflects
     * this instance's constructor value.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun marshaller(): InputFieldMarshaller {
            return object : InputFieldMarshaller {
                override fun marshal(writer: InputFieldWriter) {
                    // The key "input" must match the $input variable declared in QUERY_DOCUMENT,
                    // or the server cannot bind the argument.
                    writer.writeObject("input", input.marshaller())
                }
            }

        }

        // A single-entry LinkedHashMap keeps a stable iteration order for the variables map.
        override fun valueMap(): Map<String, Any?> {
            return LinkedHashMap<String, Any?>().apply { put("input", input) }
        }
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return object : ResponseFieldMapper<Data> {
            override fun map(responseReader: ResponseReader): Data {
                // Delegates to the Data companion's invoke operator, so decoding logic lives in
                // one place.
                return Data(responseReader)
            }
        }
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    override fun variables(): Operation.Variables {
        return variables
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // Every other parse overload ends here, passing this query so the parser can use
        // responseFieldMapper to build Data.
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // The ByteString is written into a fresh okio Buffer so it can be read as a BufferedSource
        // by the overload above.
        return parse(Buffer().write(byteString), scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> {
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        // Passing false and true asks for a body without automatic persisted-query mode but with
        // the full query document.
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    override fun composeRequestBody(): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    override fun operationId(): String {
        return OPERATION_ID
    }

    /**
     * Data is already the type callers receive, so it is returned unchanged.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    data class Data(
        val getAccountTransactionDetails: GetAccountTransactionDetails?
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    // When getAccountTransactionDetails is null, a null marshaller is passed and
                    // the field is written as null.
                    writer.writeObject(RESPONSE_FIELDS[0], getAccountTransactionDetails?.marshaller())
                }
            }
        }

        companion object {
            /**
             * The argument map marks "input" as a variable reference rather than a literal value;
             * the true flag declares the field optional, so a null result is accepted.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forObject("getAccountTransactionDetails", "getAccountTransactionDetails", mapOf<String, Any>("input" to mapOf(
                    "kind" to "Variable",
                    "variableName" to "input"
                )), true, null)
            )

            operator fun invoke(reader: ResponseReader): Data {
                // The lambda builds the nested object from a sub-reader; when the response field
                // is null, the result here is null.
                val getAccountTransactionDetails = reader.readObject<GetAccountTransactionDetails>(RESPONSE_FIELDS[0]) { reader1 -> GetAccountTransactionDetails(
                    reader1
                ) }
                return Data(getAccountTransactionDetails)
            }

            /**
             * Gives the same result as invoke, wrapped as a ResponseFieldMapper for callers that
             * need that interface.
             */
            fun Mapper(): ResponseFieldMapper<Data> {
                return object : ResponseFieldMapper<Data> {
                    override fun map(reader: ResponseReader): Data {
                        return Data.invoke(reader)
                    }
                }

            }
        }
    }

    /**
     * __typename defaults to "AccountTransactionDetails" only when built in code; values read from
     * a response take whatever the server returns.
     */
    data class GetAccountTransactionDetails(
        val __typename: String = "AccountTransactionDetails",
        val id: String?,
        val amount: Amount?,
        val faqFlag: Boolean?,
        val movementCodeType: String?,
        val nature: String?,
        val notes: String?,
        val additionalLabels: List<String?>?,
        val checkNumber: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    // Each write uses the RESPONSE_FIELDS entry at the same index that invoke
                    // reads from, so reordering one side without the other mislabels fields.
                    writer.writeString(RESPONSE_FIELDS[0], this@GetAccountTransactionDetails.__typename)
                    writer.writeString(RESPONSE_FIELDS[1], this@GetAccountTransactionDetails.id)
                    writer.writeObject(RESPONSE_FIELDS[2], amount?.marshaller())
                    writer.writeBoolean(RESPONSE_FIELDS[3], faqFlag)
                    writer.writeString(RESPONSE_FIELDS[4], movementCodeType)
                    writer.writeString(RESPONSE_FIELDS[5], nature)
                    writer.writeString(RESPONSE_FIELDS[6], notes)
                    // When additionalLabels is null, items is null and no elements are written;
                    // null elements inside the list are passed through as null strings.
                    writer.writeList(RESPONSE_FIELDS[7], additionalLabels) { items, listItemWriter ->
                        items?.forEach { item -> listItemWriter.writeString(item) }
                    }
                    writer.writeString(RESPONSE_FIELDS[8], checkNumber)
                }
            }
        }

        companion object {
            /**
             * Only __typename is declared non-optional (false); every other field may be absent or
             * null in the response.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("id", "id", null, true, null),
                ResponseField.forObject("amount", "amount", null, true, null),
                ResponseField.forBoolean("faqFlag", "faqFlag", null, true, null),
                ResponseField.forString("movementCodeType", "movementCodeType", null, true, null),
                ResponseField.forString("nature", "nature", null, true, null),
                ResponseField.forString("notes", "notes", null, true, null),
                ResponseField.forList("additionalLabels", "additionalLabels", null, true, null),
                ResponseField.forString("checkNumber", "checkNumber", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): GetAccountTransactionDetails {
                // The !! throws a NullPointerException if the response lacks __typename, matching
                // its non-optional declaration.
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!

                // Arguments are positional and follow the constructor order, which here matches
                // the RESPONSE_FIELDS index order.
                return GetAccountTransactionDetails(
                    __typename,
                    reader.readString(RESPONSE_FIELDS[1]),
                    reader.readObject(RESPONSE_FIELDS[2]) { reader1->Amount(reader1) },
                    reader.readBoolean(RESPONSE_FIELDS[3]),
                    reader.readString(RESPONSE_FIELDS[4]),
                    reader.readString(RESPONSE_FIELDS[5]),
                    reader.readString(RESPONSE_FIELDS[6]),
                    reader.readList(RESPONSE_FIELDS[7]) { it.readString() },
                    reader.readString(RESPONSE_FIELDS[8])
                )
            }

            fun Mapper(): ResponseFieldMapper<GetAccountTransactionDetails> {
                return object : ResponseFieldMapper<GetAccountTransactionDetails> {
                    override fun map(reader: ResponseReader): GetAccountTransactionDetails {
                        return GetAccountTransactionDetails.invoke(reader)
                    }
                }

            }
        }
    }

    /**
     * value, currency and date are kept as raw strings; nothing here parses them into numbers or
     * dates.
     */
    data class Amount(
        val __typename: String = "Amount",
        val value: String?,
        val currency: String?,
        val date: String?
    ) {
        /**
         * Writes the four fields in RESPONSE_FIELDS index order, mirroring invoke.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], __typename)
                    writer.writeString(RESPONSE_FIELDS[1], value)
                    writer.writeString(RESPONSE_FIELDS[2], currency)
                    writer.writeString(RESPONSE_FIELDS[3], date)
                }
            }
        }


        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("value", "value", null, true, null),
                ResponseField.forString("currency", "currency", null, true, null),
                ResponseField.forString("date", "date", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): Amount {
                // As in GetAccountTransactionDetails, a missing __typename makes the !! throw
                // instead of producing an Amount.
                return Amount(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readString(RESPONSE_FIELDS[1]),
                    reader.readString(RESPONSE_FIELDS[2]),
                    reader.readString(RESPONSE_FIELDS[3])
                )
            }

            /**
             * Same result as invoke, exposed through the ResponseFieldMapper interface.
             */
            fun Mapper(): ResponseFieldMapper<Amount> {
                return object : ResponseFieldMapper<Amount> {
                    override fun map(reader: ResponseReader): Amount {
                        return Amount.invoke(reader)
                    }
                }
            }
        }
    }


    companion object {
        /**
         * Returned by operationId(); treated as an opaque identifier for this exact query text.
         */
        const val OPERATION_ID : String = "90ca37d4880a6016bd5744fd7470f308eaa5f69935b9483ae0ac61cf6db01e2c"

        /**
         * The escaped \$ keeps Kotlin from interpolating the GraphQL variable; minify removes the
         * layout whitespace, and the selected fields must stay in step with the RESPONSE_FIELDS
         * arrays above.
         */
        val QUERY_DOCUMENT : String = QueryDocumentMinifier.minify(
            "query AccountTransactionDetails(\$input: GetAccountTransactionDetailsQuery!) {\n  getAccountTransactionDetails(input: \$input) {\n    __typename\n    id\n    amount {\n      __typename\n      value\n      currency\n      date\n    }\n    faqFlag\n    movementCodeType\n    nature\n    notes\n    additionalLabels\n    checkNumber\n  }\n}"
        )

        /**
         * Returned by name(); the string matches the operation name written in QUERY_DOCUMENT.
         */
        val OPERATION_NAME : OperationName = object : OperationName {
            override fun name(): String {
                return "AccountTransactionDetails"
            }
        }
    }
}
