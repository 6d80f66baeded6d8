/*
 * Defines one GraphQL query for the Apollo client that sends a single required input object and
 * reads back redirect details: a typename plus a nullable token and URL. The outer class supplies
 * the query text, name, id and variables. composeRequestBody serializes them, and each parse
 * overload hands the response bytes to SimpleOperationResponseParser, which uses
 * responseFieldMapper to build Data. Data, GetDigiconsoSubscriptionRedirectInfos and
 * DigiconsoSubscription each read and write their fields through their own RESPONSE_FIELDS array.
 * The index order in each array must therefore match the order used by that class's invoke and
 * marshaller.
 */
package fr.caldetro.android.customerarea.core.network.requests.digiconso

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
import fr.caldetro.android.customerarea.core.network.requests.type.GetDigiconsoSubscriptionRedirectInfosQuery
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class DigiconsoSubscriptionRedirectInfosQuery(val input: GetDigiconsoSubscriptionRedirectInfosQuery): Query<DigiconsoSubscriptionRedirectInfosQuery.Data, DigiconsoSubscriptionRedirectInfosQuery.Data, Operation.Variables> {
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Builds the variable map by name; the key "input" must match $input in QUERY_DOCUMENT or
        // the server cannot bind it.
        override fun valueMap(): Map<String, Any> {
            val result = mutableMapOf<String, Any>()
            result["input"] = input
            return result
        }

        // When the request body is composed, input is written as a nested object using the input
        // type's own marshaller.
        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller { writer ->
                writer.writeObject("input", input.marshaller())
            }
        }
    }



    /**
     * The response parser calls this to turn the reader into Data; it delegates to Data.invoke,
     * which reads the root field.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<DigiconsoSubscriptionRedirectInfosQuery.Data> {
        return ResponseFieldMapper { reader -> DigiconsoSubscriptionRedirectInfosQuery.Data(reader) }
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

    /**
     * The ByteString overloads wrap the bytes in an okio Buffer, and the overloads without
     * adapters pass ScalarTypeAdapters.DEFAULT, so all four overloads end in this call.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<DigiconsoSubscriptionRedirectInfosQuery.Data> {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<DigiconsoSubscriptionRedirectInfosQuery.Data> {
        return parse(Buffer().write(byteString), scalarTypeAdapters)
    }

    override fun parse(source: BufferedSource): Response<DigiconsoSubscriptionRedirectInfosQuery.Data> {
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    override fun parse(byteString: ByteString): Response<DigiconsoSubscriptionRedirectInfosQuery.Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    /**
     * Both shorter overloads pass autoPersistQueries false and withQueryDocument true, so the full
     * query text is sent. Only the three-argument form lets a caller change either flag.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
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
     * Data serves as both the operation data and the wrapped result type, so wrapping returns the
     * value unchanged, including null.
     */
    override fun wrapData(data: DigiconsoSubscriptionRedirectInfosQuery.Data?): DigiconsoSubscriptionRedirectInfosQuery.Data? {
        return data
    }

    companion object {
        const val OPERATION_ID = "c4a2b282edb7deb92b55034491989197446af23f7f0e1344a3762ea83b4c7cb5"
        /**
         * The query text is minified once when the companion is initialized. Each selection asks
         * for __typename, matching the __typename fields read below.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query DigiconsoSubscriptionRedirectInfos(\$input: GetDigiconsoSubscriptionRedirectInfosQuery!) {\n  getDigiconsoSubscriptionRedirectInfos(input: \$input) {\n    __typename\n    digiconsoSubscription {\n      __typename\n      nniHmiToken\n      url\n    }\n  }\n}")
        /**
         * The name returned here must equal the operation name inside QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "DigiconsoSubscriptionRedirectInfos"
            }
        }
    }
    /**
     * Data holds the single root field, which is null when the server returns null for it, since
     * its ResponseField is marked optional.
     */
    data class Data(val getDigiconsoSubscriptionRedirectInfos: GetDigiconsoSubscriptionRedirectInfos?): Operation.Data {

        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer -> writer.writeObject(RESPONSE_FIELDS[0], getDigiconsoSubscriptionRedirectInfos?.marshaller()) }
        }

        companion object {
            /**
             * The root field takes the argument input bound to the variable named input; the
             * fourth argument, true, marks the field nullable.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forObject("getDigiconsoSubscriptionRedirectInfos", "getDigiconsoSubscriptionRedirectInfos", mapOf("input" to mapOf("kind" to "Variable", "variableName" to "input")), true, null)
            )
            /**
             * Mapper wraps the same logic as invoke in a ResponseFieldMapper for callers that need
             * that type.
             */
            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader -> invoke(reader) }
            operator fun invoke(reader: ResponseReader): Data {
                // readObject passes the lambda a reader scoped to the nested object, which
                // GetDigiconsoSubscriptionRedirectInfos.invoke then consumes.
                return Data(reader.readObject(RESPONSE_FIELDS[0]) { reader ->
                    GetDigiconsoSubscriptionRedirectInfos(reader)
                })
            }
        }
    }

    /**
     * The default __typename applies only when an instance is built by hand; invoke always passes
     * the value read from the response.
     */
    data class GetDigiconsoSubscriptionRedirectInfos(val __typename: String = "GetDigiconsoSubscriptionRedirectInfosResult", val digiconsoSubscription: DigiconsoSubscription?) {

        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeObject(RESPONSE_FIELDS[1], digiconsoSubscription?.marshaller())
        }

        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forObject("digiconsoSubscription", "digiconsoSubscription", null, true, null)
            )
            fun Mapper(): ResponseFieldMapper<GetDigiconsoSubscriptionRedirectInfos> = ResponseFieldMapper { reader -> invoke(reader) }
            operator fun invoke(reader: ResponseReader): GetDigiconsoSubscriptionRedirectInfos {
                // The !! throws if __typename is absent, matching its field being declared
                // non-null by the false argument.
                val __typename: String = reader.readString(RESPONSE_FIELDS[0])!!
                val digiconsoSubscription: DigiconsoSubscription? = reader.readObject(RESPONSE_FIELDS[1]) { reader ->
                    DigiconsoSubscription(reader)
                }
                return GetDigiconsoSubscriptionRedirectInfos(__typename, digiconsoSubscription)
            }
        }
    }
    /**
     * nniHmiToken and url are both optional, so callers must handle either being null even when
     * this object is present.
     */
    data class DigiconsoSubscription(val __typename: String = "DigiconsoSubscription", val nniHmiToken: String?, val url: String?) {

        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], nniHmiToken)
            writer.writeString(RESPONSE_FIELDS[2], url)
        }

        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("nniHmiToken", "nniHmiToken", null, true, null),
                    ResponseField.forString("url", "url", null, true, null)
            )
            fun Mapper(): ResponseFieldMapper<DigiconsoSubscription> = ResponseFieldMapper { reader -> invoke(reader) }
            /**
             * Fields are read in the same index order that marshaller writes them. For example,
             * {"__typename":"DigiconsoSubscription","nniHmiToken":null,"url":"x"} yields
             * DigiconsoSubscription("DigiconsoSubscription", null, "x").
             */
            operator fun invoke(reader: ResponseReader): DigiconsoSubscription {
                val __typename: String = reader.readString(RESPONSE_FIELDS[0])!!
                val nniHmiToken: String? = reader.readString(RESPONSE_FIELDS[1])
                val url: String? = reader.readString(RESPONSE_FIELDS[2])
                return DigiconsoSubscription(__typename, nniHmiToken, url)
            }
        }
    }
}
