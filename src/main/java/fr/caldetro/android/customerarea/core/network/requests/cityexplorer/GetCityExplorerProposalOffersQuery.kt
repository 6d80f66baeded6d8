/*
 * Defines one GraphQL query for the Apollo client. An instance carries the single `input`
 * argument, hands the client the query text, name and identifier, turns itself into a request
 * body, and turns a response back into typed objects. On the way out, the variables object writes
 * `input` under the name that both the document's `$input` and the root field's argument refer to.
 * On the way back, SimpleOperationResponseParser reads the JSON through responseFieldMapper, which
 * builds Data, then GetCityExplorerProposalOffers, then each PackagesBoard and the optional
 * Example. In every nested class, each RESPONSE_FIELDS index used by marshaller must name the same
 * field as that index in invoke.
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

import fr.caldetro.android.customerarea.core.network.requests.type.CityExplorerProposalOffersQuery

import java.io.IOException

import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * The raw and wrapped data types are both Data. Because this is a data class, equality and
 * hashCode come only from `input`; the `variables` property below sits outside the constructor and
 * plays no part in them.
 */
data class GetCityExplorerProposalOffersQuery(
    val input: CityExplorerProposalOffersQuery,
) : Query<GetCityExplorerProposalOffersQuery.Data, GetCityExplorerProposalOffersQuery.Data, Operation.Variables> {

    override fun operationId(): String {
        return OPERATION_ID
    }

    /**
     * Returns the data unchanged because the raw and wrapped types are the same class; a null from
     * the parser stays null.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // The key "input" must match `$input` in QUERY_DOCUMENT and the "variableName" in Data's
        // RESPONSE_FIELDS; any other key leaves the argument unbound.
        override fun valueMap(): Map<String, Any?> {
            return mutableMapOf<String, Any?>(
                "input" to input,
            )
        }

        // Writes the variable as a nested JSON object by delegating to the input type's own
        // marshaller, whereas valueMap hands back the raw object.
        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller { writer ->
                writer.writeObject("input", input.marshaller())
            }
        }
    }

    override fun variables(): Operation.Variables {
        return variables
    }

    /**
     * All four parse overloads lead to the BufferedSource-plus-adapters one: a ByteString is first
     * written into an okio Buffer, and a missing adapters argument becomes
     * ScalarTypeAdapters.DEFAULT. For example, parse(bytes) calls parse(bytes, DEFAULT), which
     * calls parse(Buffer, DEFAULT), which reaches SimpleOperationResponseParser.
     */
    @Throws(IOException::class)
    override fun parse(
        byteString: ByteString,
        scalarTypeAdapters: ScalarTypeAdapters
    ): Response<Data> {
        return parse(Buffer().write(byteString), scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> {
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // The parser is given this operation, whose responseFieldMapper turns the data section
        // into Data.
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    /**
     * With autoPersistQueries false and withQueryDocument true, the body carries the full minified
     * query text along with the variables.
     */
    override fun composeRequestBody(): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    /**
     * Lets the caller pick both flags; for example, (true, false, adapters) asks the composer for
     * a body without the document text.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    /**
     * Does the same as Data.Mapper(); this is where reading the whole response tree begins.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper<Data> { responseReader ->
            Data.invoke(
                responseReader
            )
        }
    }

    /**
     * Root of the response. Its single field is nullable, matching the optional flag `true` in its
     * ResponseField, so a null result from the server gives Data(null) rather than a failure.
     */
    data class Data(
        val getCityExplorerProposalOffers: GetCityExplorerProposalOffers?
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            // Index 0 is the only entry; writeObject receives null when the result is absent.
            it.writeObject(RESPONSE_FIELDS[0], getCityExplorerProposalOffers?.marshaller())
        }

        companion object {
            /**
             * The arguments map declares that the field's `input` argument refers to the operation
             * variable named "input" rather than to a literal value.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "getCityExplorerProposalOffers",
                    "getCityExplorerProposalOffers",
                    mapOf(
                        /*get the input query param*/
                        "input" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "input"
                        )
                    ),
                    true,
                    null
                )
            )

            /**
             * readObject passes a reader for the nested result object to the lambda; when the
             * field is null it returns null without calling the lambda.
             */
            operator fun invoke(reader: ResponseReader): Data {
                val getCityExplorerProposalOffers = reader.readObject<GetCityExplorerProposalOffers>(RESPONSE_FIELDS[0]) {
                    GetCityExplorerProposalOffers.invoke(it)
                }
                return Data(
                    getCityExplorerProposalOffers = getCityExplorerProposalOffers
                )
            }

            /**
             * Returns invoke wrapped as a ResponseFieldMapper for callers that need that
             * interface; the Mapper functions in the nested classes do the same.
             */
            fun Mapper(): ResponseFieldMapper<Data> {
                return ResponseFieldMapper { reader ->
                    invoke(
                        reader
                    )
                }
            }
        }

    }

    /**
     * The __typename default applies only when an instance is built by hand; invoke always passes
     * the value read from the response. Note that numberPackagesFound is held as a String, not a
     * number.
     */
    data class GetCityExplorerProposalOffers(
        val __typename: String = "CityExplorerProposalOffersQueryResult",
        val numberPackagesFound: String,
        val packagesBoard: List<PackagesBoard>,
        val example: Example?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], __typename)
            it.writeString(RESPONSE_FIELDS[1], numberPackagesFound)
            // The writer callback types the list as nullable, but packagesBoard itself is
            // non-null, so each element is written through its own marshaller in list order.
            it.writeList(RESPONSE_FIELDS[2], packagesBoard) { list, listWriter ->
                list?.forEach { packageBoard ->
                    listWriter.writeObject(packageBoard.marshaller())
                }
            }
            it.writeObject(RESPONSE_FIELDS[3], example?.marshaller())
        }

        companion object {
            /**
             * This order fixes indices 0 to 3, which both marshaller and invoke use; inserting a
             * field in the middle means shifting every index in both functions. The false/true
             * argument marks whether a field may be null.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("numberPackagesFound", "numberPackagesFound", null,false, null),
                ResponseField.forList("packagesBoard","packagesBoard",null,false,null),
                ResponseField.forObject("example","example",null,true,null)
            )

            /**
             * Each `!!` throws NullPointerException when a required field is missing or null. For
             * packagesBoard, both a null list and any null element throw; for example, [board,
             * null] fails on the second entry. Example, by contrast, stays null when absent.
             */
            operator fun invoke(reader: ResponseReader): GetCityExplorerProposalOffers {
                return GetCityExplorerProposalOffers(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    numberPackagesFound = reader.readString(RESPONSE_FIELDS[1])!!,
                    packagesBoard = reader.readList(RESPONSE_FIELDS[2]) { listReader ->
                        listReader.readObject {
                            PackagesBoard.invoke(it)
                        }
                    }!!.map { it!! },
                    example = reader.readObject(RESPONSE_FIELDS[3]) { exampleReader ->
                        Example.invoke(exampleReader)
                    }
                )
            }

            fun Mapper(): ResponseFieldMapper<GetCityExplorerProposalOffers> {
                return ResponseFieldMapper { reader ->
                    invoke(
                        reader
                    )
                }
            }
        }
    }

    /**
     * All six values are required; packageAmount is read as a Double and both counts as Int.
     */
    data class PackagesBoard(
        val __typename: String = "PackagesBoard",
        val packageCode: String,
        val packageName: String,
        val packageAmount: Double,
        val withdrawalAuthorizedNumber: Int,
        val paymentAuthorizedNumber: Int
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], __typename)
            it.writeString(RESPONSE_FIELDS[1], packageCode)
            it.writeString(RESPONSE_FIELDS[2], packageName)
            it.writeDouble(RESPONSE_FIELDS[3], packageAmount)
            it.writeInt(RESPONSE_FIELDS[4], withdrawalAuthorizedNumber)
            it.writeInt(RESPONSE_FIELDS[5], paymentAuthorizedNumber)
        }

        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("packageCode", "packageCode", null,false, null),
                ResponseField.forString("packageName", "packageName", null,false, null),
                ResponseField.forDouble("packageAmount","packageAmount",null,false,null),
                ResponseField.forInt("withdrawalAuthorizedNumber","withdrawalAuthorizedNumber",null,false,null),
                ResponseField.forInt("paymentAuthorizedNumber","paymentAuthorizedNumber",null,false,null)
            )

            /**
             * Each `!!` throws on a missing or null value, and the exception propagates through
             * readList into GetCityExplorerProposalOffers.invoke.
             */
            operator fun invoke(reader: ResponseReader): PackagesBoard {
                return PackagesBoard(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    packageCode = reader.readString(RESPONSE_FIELDS[1])!!,
                    packageName = reader.readString(RESPONSE_FIELDS[2])!!,
                    packageAmount = reader.readDouble(RESPONSE_FIELDS[3])!!,
                    withdrawalAuthorizedNumber = reader.readInt(RESPONSE_FIELDS[4])!!,
                    paymentAuthorizedNumber = reader.readInt(RESPONSE_FIELDS[5])!!,
                )
            }

            fun Mapper(): ResponseFieldMapper<PackagesBoard> {
                return ResponseFieldMapper { reader ->
                    invoke(
                        reader
                    )
                }
            }
        }
    }

    /**
     * Only __typename is required; the message and both amounts may each be null independently,
     * matching the `true` flags in RESPONSE_FIELDS.
     */
    data class Example(
        val __typename: String = "Example",
        val exampleMessage: String?,
        val withinFeesAmount: Double?,
        val withoutFeesAmount: Double?
    ) {
        /**
         * Null values are passed to writeString and writeDouble as they are.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], __typename)
            it.writeString(RESPONSE_FIELDS[1], exampleMessage)
            it.writeDouble(RESPONSE_FIELDS[2], withinFeesAmount)
            it.writeDouble(RESPONSE_FIELDS[3], withoutFeesAmount)
        }

        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("exampleMessage", "exampleMessage", null,true, null),
                ResponseField.forDouble("withinFeesAmount","withinFeesAmount",null,true,null),
                ResponseField.forDouble("withoutFeesAmount","withoutFeesAmount",null,true,null),
            )

            /**
             * Apart from __typename there is no `!!`, so a partly filled Example still parses.
             */
            operator fun invoke(reader: ResponseReader): Example {
                return Example(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    exampleMessage = reader.readString(RESPONSE_FIELDS[1]),
                    withinFeesAmount = reader.readDouble(RESPONSE_FIELDS[2]),
                    withoutFeesAmount = reader.readDouble(RESPONSE_FIELDS[3])
                )
            }

            fun Mapper(): ResponseFieldMapper<Example> {
                return ResponseFieldMapper { reader ->
                    invoke(
                        reader
                    )
                }
            }
        }
    }

    companion object {
        /**
         * Fixed identifier returned by operationId(). It is not computed from QUERY_DOCUMENT at
         * runtime, so editing the document leaves it unchanged.
         */
        const val OPERATION_ID: String =
            "e1173a9c0180cbb44f59153a76d2337f186427a3ddb64bf05b837ddc0176651e"
        /**
         * `${'$'}` yields a literal dollar sign inside the raw string. trimMargin removes the
         * indentation up to each `|` and drops the blank last line, then minify collapses the
         * whitespace. The selection sets must list the same fields as the RESPONSE_FIELDS arrays,
         * or the reader will look for keys the server never sends.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """query GetCityExplorerProposalOffers(${'$'}input: CityExplorerProposalOffersQuery!) {
          |  getCityExplorerProposalOffers(input: ${'$'}input) {
          |    __typename
          |    numberPackagesFound
          |    packagesBoard {
          |      __typename
          |      packageCode
          |      packageName
          |      packageAmount
          |      withdrawalAuthorizedNumber
          |      paymentAuthorizedNumber
          |    }
          |    example {
          |      __typename
          |      exampleMessage
          |      withinFeesAmount
          |      withoutFeesAmount
          |    }
          |  }
          |}
        """.trimMargin()
        )
        /**
         * Must match the name after `query` in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "GetCityExplorerProposalOffers"
            }
        }
    }

}
