/*
 * Defines an Apollo GraphQL query that sends one CityExplorerEligibleOffersQuery input and turns
 * the JSON response into nested Kotlin data classes. To build a request, the minified
 * QUERY_DOCUMENT, OPERATION_ID and the variables object go through OperationRequestBodyComposer.
 * To read a response, SimpleOperationResponseParser calls responseFieldMapper, which starts at
 * Data.invoke; that reader then hands nested objects to GetCityExplorerEligibleOffers,
 * PackagesBoard and Example. Each nested type pairs a RESPONSE_FIELDS array with an invoke reader
 * and a marshaller writer that address fields by the same indices. The array order, the query's
 * selection set and the constructor's positional parameters must therefore stay aligned.
 */
package fr.caldetro.android.customerarea.core.network.requests.cityexplorer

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
import fr.caldetro.android.customerarea.core.network.requests.type.CityExplorerEligibleOffersQuery
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * The operation's only variable is input. Because this is a data class, two queries with equal
 * input compare equal; the private variables property is not part of that comparison.
 */
data class GetCityExplorerEligibleOffersQuery(
    val input: CityExplorerEligibleOffersQuery
) : Query<GetCityExplorerEligibleOffersQuery.Data, GetCityExplorerEligibleOffersQuery.Data,
    Operation.Variables> {
    /**
     * Returns the fixed OPERATION_ID constant. The composer passes this value as the operation's
     * identifier.
     */
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    override fun responseFieldMapper(): ResponseFieldMapper<Data> =
        object : ResponseFieldMapper<Data> {
            // A new anonymous mapper is created on each call. It does the same work as
            // Data.Mapper(), delegating straight to Data.invoke.
            override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
        }

    /**
     * Returns the one variables object built when this query is constructed, so repeated calls
     * share it.
     */
    override fun variables(): Operation.Variables = variables

    /**
     * The raw data type and the wrapped data type are both Data, so the result is passed through
     * unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * Every other parse overload ends up here. A ByteString is first copied into an okio Buffer,
     * and omitted adapters fall back to ScalarTypeAdapters.DEFAULT.
     */
    override fun parse(source: BufferedSource,
            scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    override fun parse(byteString: ByteString,
            scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return parse(Buffer().write(byteString), scalarTypeAdapters)
    }

    override fun parse(source: BufferedSource): Response<Data> {
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    override fun parse(byteString: ByteString): Response<Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        // The default body has autoPersistQueries false and withQueryDocument true, so the full
        // query text is always sent.
        return composeRequestBody(false, true, scalarTypeAdapters)
    }

    override fun composeRequestBody(): ByteString {
        return composeRequestBody(ScalarTypeAdapters.DEFAULT)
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
                scalarTypeAdapters = scalarTypeAdapters)
    }

    /**
     * The root field is nullable because its ResponseField is marked optional. A null result from
     * the server gives Data(null) and does not fail parsing.
     */
    data class Data(val getCityExplorerEligibleOffers: GetCityExplorerEligibleOffers?) :
        Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller =
            object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    // When the root object is null, the safe call passes null to writeObject, so
                    // the field is written as null.
                    writer.writeObject(RESPONSE_FIELDS[0],
                                       this@Data.getCityExplorerEligibleOffers?.marshaller())
                }
            }

        companion object {
            /**
             * The argument map marks input as a Variable named "input". Apollo then takes the
             * argument's value from the operation variables rather than from a literal, so the key
             * here must match the name used in valueMap and the document.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forObject(
                            "getCityExplorerEligibleOffers",
                            "getCityExplorerEligibleOffers",
                            mapOf(
                                    "input" to
                                    mapOf(
                                            "kind" to "Variable",
                                            "variableName" to "input")),
                            true,
                            null))

            /**
             * readObject only invokes the nested reader when the field holds an object. A null
             * field yields a Data whose getCityExplorerEligibleOffers is null.
             */
            operator fun invoke(reader: ResponseReader): Data =
                reader.run {
                    Data(getCityExplorerEligibleOffers =
                            readObject(RESPONSE_FIELDS[0]) {
                                GetCityExplorerEligibleOffers.invoke(it)
                            })
                }

            fun Mapper(): ResponseFieldMapper<Data> =
                object : ResponseFieldMapper<Data> {
                    override fun map(responseReader: ResponseReader): Data =
                        Data.invoke(responseReader)
                }
        }
    }

    /**
     * The __typename default is only a constructor convenience, because invoke always passes the
     * value read from the server. numberPackagesFound is read and kept as a String. The
     * packagesBoard list itself is required, but its elements may be null.
     */
    data class GetCityExplorerEligibleOffers(
        val __typename: String = "CityExplorerEligibleOffersQueryResult",
        val numberPackagesFound: String,
        val packagesBoard: List<PackagesBoard?>,
        val example: Example
    ) {
        fun marshaller(): ResponseFieldMarshaller =
            object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.run {
                        writeString(RESPONSE_FIELDS[0], this@GetCityExplorerEligibleOffers.__typename)
                        writeString(RESPONSE_FIELDS[1], this@GetCityExplorerEligibleOffers.numberPackagesFound)
                        // The outer safe call copes with a null list value, and the inner
                        // it?.marshaller() writes each null element as a null object. Non-null
                        // elements are written through their own marshaller.
                        writeList(RESPONSE_FIELDS[2], this@GetCityExplorerEligibleOffers.packagesBoard) {
                            value, listItemWriter ->
                                value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
                        }
                        writeObject(RESPONSE_FIELDS[3], this@GetCityExplorerEligibleOffers.example.marshaller())
                    }
                }
            }

        companion object {
            /**
             * The array indices are shared with invoke and marshaller. For example, index 2 is
             * packagesBoard in all three places, so reordering one without the others would
             * misread fields.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString(
                            "numberPackagesFound",
                            "numberPackagesFound", null, false, null),
                    ResponseField.forList("packagesBoard", "packagesBoard", null, false, null),
                    ResponseField.forObject("example", "example", null, false, null))

            operator fun invoke(reader: ResponseReader): GetCityExplorerEligibleOffers =
                reader.run {
                    // Arguments are positional, so the first value read replaces the __typename
                    // default. Each !! throws a NullPointerException if a required field is absent
                    // or null in the response, and that aborts parsing of the whole object.
                    GetCityExplorerEligibleOffers(readString(RESPONSE_FIELDS[0])!!,
                                                  readString(RESPONSE_FIELDS[1])!!,
                                                  readList(RESPONSE_FIELDS[2]) {
                                                      // Each list element is read as an object and built
                                                      // by PackagesBoard.invoke.
                                                      it.readObject { item ->
                                                          PackagesBoard.invoke(item)
                                                      }
                                                  }!!,
                                                  readObject(RESPONSE_FIELDS[3]) {
                                                      Example.invoke(it)
                                                  }!!)
                }

            fun Mapper(): ResponseFieldMapper<GetCityExplorerEligibleOffers> =
                object : ResponseFieldMapper<GetCityExplorerEligibleOffers> {
                    override fun map(responseReader: ResponseReader): GetCityExplorerEligibleOffers =
                        GetCityExplorerEligibleOffers.invoke(responseReader)
                }
        }
    }

    /**
     * One entry of the packages list. The amount is read as a Double, and both authorized counts
     * are read as Ints; every field is required.
     */
    data class PackagesBoard(
        val __typename: String = "PackagesBoard",
        val packageCode: String,
        val packageName: String,
        val packageAmount: Double,
        val withdrawalAuthorizedNumber: Int,
        val paymentAuthorizedNumber: Int
    ) {
        fun marshaller(): ResponseFieldMarshaller =
            object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.run {
                        // Inside writer.run, these unqualified names resolve to this
                        // PackagesBoard's properties. They are written in the same index order
                        // used by RESPONSE_FIELDS.
                        writeString(RESPONSE_FIELDS[0], __typename)
                        writeString(RESPONSE_FIELDS[1], packageCode)
                        writeString(RESPONSE_FIELDS[2], packageName)
                        writeDouble(RESPONSE_FIELDS[3], packageAmount)
                        writeInt(RESPONSE_FIELDS[4], withdrawalAuthorizedNumber)
                        writeInt(RESPONSE_FIELDS[5], paymentAuthorizedNumber)
                    }
                }
            }

        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("packageCode", "packageCode", null, false, null),
                    ResponseField.forString("packageName", "packageName", null, false, null),
                    ResponseField.forDouble("packageAmount", "packageAmount", null, false, null),
                    ResponseField.forInt(
                            "withdrawalAuthorizedNumber",
                            "withdrawalAuthorizedNumber", null, false, null),
                    ResponseField.forInt(
                            "paymentAuthorizedNumber",
                            "paymentAuthorizedNumber", null, false, null))

            operator fun invoke(reader: ResponseReader): PackagesBoard =
                reader.run {
                    // All six fields are required here. A single missing or null value makes its
                    // !! throw, and the exception propagates up through
                    // GetCityExplorerEligibleOffers.invoke and Data.invoke.
                    PackagesBoard(readString(RESPONSE_FIELDS[0])!!,
                                  readString(RESPONSE_FIELDS[1])!!,
                                  readString(RESPONSE_FIELDS[2])!!,
                                  readDouble(RESPONSE_FIELDS[3])!!,
                                  readInt(RESPONSE_FIELDS[4])!!,
                                  readInt(RESPONSE_FIELDS[5])!!)
                }

            fun Mapper(): ResponseFieldMapper<PackagesBoard> =
                object : ResponseFieldMapper<PackagesBoard> {
                    override fun map(responseReader: ResponseReader): PackagesBoard =
                        PackagesBoard.invoke(responseReader)
                }
        }
    }

    /**
     * Only __typename is required. The other three fields are nullable, matching the optional true
     * flag on their ResponseField entries.
     */
    data class Example(
        val __typename: String = "Example",
        val exampleMessage: String?,
        val withinFeesAmount: Double?,
        val withoutFeesAmount: Double?
    ) {
        fun marshaller(): ResponseFieldMarshaller =
            object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.run {
                        writeString(RESPONSE_FIELDS[0], __typename)
                        writeString(RESPONSE_FIELDS[1], exampleMessage)
                        writeDouble(RESPONSE_FIELDS[2], withinFeesAmount)
                        writeDouble(RESPONSE_FIELDS[3], withoutFeesAmount)
                    }
                }
            }

        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("exampleMessage", "exampleMessage", null, true, null),
                    ResponseField.forDouble("withinFeesAmount", "withinFeesAmount", null, true, null),
                    ResponseField.forDouble("withoutFeesAmount",
                                            "withoutFeesAmount", null, true, null))

            operator fun invoke(reader: ResponseReader): Example =
                reader.run {
                    // The three optional fields are read without !!, so absent values simply
                    // become null in the constructed Example.
                    Example(readString(RESPONSE_FIELDS[0])!!,
                            readString(RESPONSE_FIELDS[1]),
                            readDouble(RESPONSE_FIELDS[2]),
                            readDouble(RESPONSE_FIELDS[3]))
                }

            fun Mapper(): ResponseFieldMapper<Example> =
                object : ResponseFieldMapper<Example> {
                    override fun map(responseReader: ResponseReader): Example =
                        Example.invoke(responseReader)
                }
        }
    }

    /**
     * kotlin.jvm.Transient keeps this field out of Java serialization. It also sits outside the
     * primary constructor, so it takes no part in the data class's equals, hashCode or copy.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun marshaller(): InputFieldMarshaller =
            InputFieldMarshaller { writer ->
                writer.writeObject("input", this@GetCityExplorerEligibleOffersQuery.input.marshaller())
            }

        // Each call returns a fresh mutable map holding the input object itself under the variable
        // name "input", so callers can change the map without affecting this query.
        override fun valueMap(): MutableMap<String, Any?> {
            val valueMap = mutableMapOf<String, Any?>()
            valueMap["input"] = input
            return valueMap
        }
    }

    companion object {
        const val OPERATION_ID: String =
            "2eda01c569ccd43b5960ea3c22cd954c71808824692b47ba051641f39fbf01b5"

        /**
         * In the raw string, ${'$'} produces a literal dollar sign, so the document reads $input.
         * trimIndent removes the common indentation and QueryDocumentMinifier then compacts the
         * whitespace. Any field added here also needs a matching ResponseField, constructor
         * parameter and reader call in the data class that holds it.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                """
        query GetCityExplorerEligibleOffers(${'$'}input: CityExplorerEligibleOffersQuery!) {
          getCityExplorerEligibleOffers(input: ${'$'}input) {
            __typename
            numberPackagesFound
            packagesBoard {
              __typename
              packageCode
              packageName
              packageAmount
              withdrawalAuthorizedNumber
              paymentAuthorizedNumber
            }
            example {
              __typename
              exampleMessage
              withinFeesAmount
              withoutFeesAmount
            }
          }
        }
        """.trimIndent())

        /**
         * Returns the same operation name that the query document declares.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "GetCityExplorerEligibleOffers"
            }
        }
    }
}
