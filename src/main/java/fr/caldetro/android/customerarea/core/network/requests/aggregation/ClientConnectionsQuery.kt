/*
 * Defines an Apollo GraphQL query that sends one GetClientConnection input and reads back a list
 * of client connections, each with its own list of channels. For outgoing requests, the input is
 * wrapped as the query's variables, and the composeRequestBody overloads pair those variables with
 * the minified query document. Incoming responses go through the parse overloads, which all end in
 * SimpleOperationResponseParser and use responseFieldMapper to call the chain Data.invoke, then
 * GetConnection.invoke, then Channel.invoke. Each marshaller walks the same path in the other
 * direction. Readers and writers of a type share one positional RESPONSE_FIELDS array, so the
 * index order in every reader and writer must stay in step with that array.
 */
package fr.caldetro.android.customerarea.core.network.requests.aggregation

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ResponseField.Companion.forEnum
import com.apollographql.apollo.api.ResponseField.Companion.forList
import com.apollographql.apollo.api.ResponseField.Companion.forString
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser

import fr.caldetro.android.customerarea.core.network.requests.type.ChannelMode
import fr.caldetro.android.customerarea.core.network.requests.type.ChannelProductCategory
import fr.caldetro.android.customerarea.core.network.requests.type.ChannelSyncStatus
import fr.caldetro.android.customerarea.core.network.requests.type.ClientConnectionSyncStatus
import fr.caldetro.android.customerarea.core.network.requests.type.GetClientConnection

import java.io.IOException

import kotlin.jvm.Transient

import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * A data class whose only property is input, so two instances holding equal inputs compare equal.
 * The variables object holds a reference to that same input.
 */
data class ClientConnectionsQuery(
    val input: GetClientConnection
) : Query<ClientConnectionsQuery.Data, ClientConnectionsQuery.Data, Operation.Variables> {
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Returns a new mutable map on each call, holding the single key "input", which is the
        // name used as $input in QUERY_DOCUMENT.
        override fun valueMap(): Map<String, Any> {
            return mutableMapOf<String, Any>().also {
                it["input"] = input
            }
        }

        // Writes input as a nested object under "input" through input's own marshaller, so the
        // JSON variables line up with the $input declaration in the document.
        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller { writer ->
                writer.writeObject("input", input.marshaller())
            }
        }
    }

    /**
     * Entry point of the read chain: the parser hands this mapper the root reader, and Data.invoke
     * builds the whole object tree from it.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
        Data.invoke(it)
    }

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    /**
     * The overload that does the parsing; the other three parse overloads only adapt their
     * arguments and call this one.
     */
    @Throws(IOException::class)
    override fun parse(
        source: BufferedSource,
        scalarTypeAdapters: ScalarTypeAdapters
    ): Response<Data> {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    /**
     * Copies the ByteString into a new okio Buffer so that it can be read as a BufferedSource.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Uses ScalarTypeAdapters.DEFAULT, which is enough because this response has only strings,
     * enums and lists.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> =
        parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> =
        parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Fixes autoPersistQueries to false and withQueryDocument to true, so the request body carries
     * the full minified query text.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = scalarTypeAdapters
        )

    override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

    /**
     * Lets the caller choose whether persisted queries are used and whether the document text is
     * included.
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
     * Returns the fixed OPERATION_ID constant from the companion object.
     */
    override fun operationId(): String = OPERATION_ID

    /**
     * The identity function, because this operation uses Data both as its data type and as its
     * wrapped type.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * Root of the response. Both the list and each item in it may be null, following the optional
     * flag in RESPONSE_FIELDS.
     */
    data class Data(
        val getConnections: List<GetConnection?>?
    ) : Operation.Data {
        /**
         * If getConnections is null, the forEach is skipped. A null item is still written, as a
         * null object, so list positions are kept.
         */
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeList(RESPONSE_FIELDS[0], getConnections) { value, listItemWriter ->
                    value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
                }
            }
        }

        companion object {
            /**
             * The argument map ties the getConnections field to the query variable named input.
             * The fourth argument, true, marks the field as optional.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                forList(
                    "getConnections",
                    "getConnections",
                    mapOf("input" to mapOf("kind" to "Variable", "variableName" to "input")),
                    true,
                    null
                )
            )

            /**
             * Reads the list; each element is read as an object and built by GetConnection.invoke.
             */
            operator fun invoke(reader: ResponseReader): Data {
                return reader.run {
                    val getConnections = readList(RESPONSE_FIELDS[0]) { listItemReader ->
                        listItemReader.readObject { realReader ->
                            GetConnection.invoke(realReader)
                        }
                    }

                    Data(getConnections)
                }
            }

            /**
             * Gives the same result as responseFieldMapper, but as a mapper that can be used on
             * its own.
             */
            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
                Data(it)
            }
        }
    }

    /**
     * One channel of a connection. Only __typename is non-null; every field that comes from the
     * response may be absent.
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
        val productCategory: List<ChannelProductCategory?>?
    ) {
        /**
         * Writes the fields in RESPONSE_FIELDS index order. Enums go out as their rawValue
         * strings, and a null enum goes out as null.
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
                writer.writeList(RESPONSE_FIELDS[10], productCategory) { value, listItemWriter ->
                    value?.forEach { listItemWriter.writeString(it?.rawValue) }
                }
            }
        }

        companion object {
            /**
             * The indices here are shared by invoke and marshaller, so adding or reordering an
             * entry means updating both. __typename is the only entry marked non-optional, and
             * mode and syncStatus are declared as enums.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                forString("__typename", "__typename", null, false, null),
                forString("id", "id", null, true, null),
                forEnum("mode", "mode", null, true, null),
                forEnum("syncStatus", "syncStatus", null, true, null),
                forString("syncDate", "syncDate", null, true, null),
                forString("syncTime", "syncTime", null, true, null),
                forString("lastAttemptDate", "lastAttemptDate", null, true, null),
                forString("lastAttemptTime", "lastAttemptTime", null, true, null),
                forString("expirationDate", "expirationDate", null, true, null),
                forString("expirationTime", "expirationTime", null, true, null),
                forList("productCategory", "productCategory", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): Channel = reader.run {
                // The !! throws a NullPointerException when the response has no __typename, which
                // matches that field being non-optional.
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val id = readString(RESPONSE_FIELDS[1])
                // The raw string is turned into an enum only when it is present; if the field is
                // null, mode stays null.
                val mode = readString(RESPONSE_FIELDS[2])?.let { ChannelMode.safeValueOf(it) }
                val syncStatus = readString(RESPONSE_FIELDS[3])?.let { ChannelSyncStatus.safeValueOf(it) }
                val syncDate = readString(RESPONSE_FIELDS[4])
                val syncTime = readString(RESPONSE_FIELDS[5])
                val lastAttemptDate = readString(RESPONSE_FIELDS[6])
                val lastAttemptTime = readString(RESPONSE_FIELDS[7])
                val expirationDate = readString(RESPONSE_FIELDS[8])
                val expirationTime = readString(RESPONSE_FIELDS[9])
                // Each list item's string is passed directly to
                // ChannelProductCategory.safeValueOf.
                val productCategory = readList(RESPONSE_FIELDS[10]) { listItemReader ->
                    ChannelProductCategory.safeValueOf(listItemReader.readString())
                }

                // The arguments are positional and must follow the constructor's parameter order,
                // which also matches the index order above.
                Channel(
                    __typename,
                    id,
                    mode,
                    syncStatus,
                    syncDate,
                    syncTime,
                    lastAttemptDate,
                    lastAttemptTime,
                    expirationDate,
                    expirationTime,
                    productCategory
                )
            }

            fun Mapper(): ResponseFieldMapper<Channel> = ResponseFieldMapper {
                Channel(it)
            }
        }
    }

    /**
     * One client connection as returned by getConnections, holding its nested channels.
     */
    data class GetConnection(
        val __typename: String = "ClientConnection",
        val id: String?,
        val bankId: String?,
        val label: String?,
        val syncStatus: ClientConnectionSyncStatus?,
        val creationDate: String?,
        val creationTime: String?,
        val channels: List<Channel?>?
    ) {
        /**
         * Follows the same index order as RESPONSE_FIELDS below.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], id)
                writer.writeString(RESPONSE_FIELDS[2], bankId)
                writer.writeString(RESPONSE_FIELDS[3], label)
                writer.writeString(RESPONSE_FIELDS[4], syncStatus?.rawValue)
                writer.writeString(RESPONSE_FIELDS[5], creationDate)
                writer.writeString(RESPONSE_FIELDS[6], creationTime)
                // Each channel is written through Channel.marshaller; a null channel is written as
                // a null object.
                writer.writeList(RESPONSE_FIELDS[7], channels) { value, listItemWriter ->
                    value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
                }
            }
        }

        companion object {
            /**
             * The positions must match both invoke and marshaller; index 7 is the nested channels
             * list.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                forString("__typename", "__typename", null, false, null),
                forString("id", "id", null, true, null),
                forString("bankId", "bankId", null, true, null),
                forString("label", "label", null, true, null),
                forEnum("syncStatus", "syncStatus", null, true, null),
                forString("creationDate", "creationDate", null, true, null),
                forString("creationTime", "creationTime", null, true, null),
                forList("channels", "channels", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): GetConnection = reader.run {
                // The only field read with !!, so a response without __typename throws here.
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val id = readString(RESPONSE_FIELDS[1])
                val bankId = readString(RESPONSE_FIELDS[2])
                val label = readString(RESPONSE_FIELDS[3])
                // As with Channel.mode, the enum is converted only when the raw string is not
                // null.
                val syncStatus = readString(RESPONSE_FIELDS[4])?.let { ClientConnectionSyncStatus.safeValueOf(it) }
                val creationDate = readString(RESPONSE_FIELDS[5])
                val creationTime = readString(RESPONSE_FIELDS[6])
                // Each list element is read as an object and built by Channel.invoke, which
                // handles the nested level.
                val channels = readList(RESPONSE_FIELDS[7]) { listValueReader ->
                    listValueReader.readObject { innerObjectValueReader ->
                        Channel.invoke(innerObjectValueReader)
                    }
                }

                GetConnection(
                    __typename,
                    id,
                    bankId,
                    label,
                    syncStatus,
                    creationDate,
                    creationTime,
                    channels
                )
            }

            fun Mapper(): ResponseFieldMapper<GetConnection> = ResponseFieldMapper {
                GetConnection(it)
            }
        }
    }

    companion object {
        /**
         * Returned unchanged by operationId().
         */
        const val OPERATION_ID = "5090b75dd63fd3200a8b924a182706bcb08942cf60dec0d0f06c262d9f7e5ddc"

        /**
         * Minified once, when the companion object is initialised. ${'$'} puts a literal dollar
         * sign into the raw string, and the fields selected here must match every RESPONSE_FIELDS
         * array.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """
            query ClientConnections(${'$'}input: GetClientConnection!) {
              getConnections(input: ${'$'}input) {
                __typename
                id
                bankId
                label
                syncStatus
                creationDate
                creationTime
                channels {
                  __typename
                  id
                  mode
                  syncStatus
                  syncDate
                  syncTime
                  lastAttemptDate
                  lastAttemptTime
                  expirationDate
                  expirationTime
                  productCategory
                }
              }
            }
            """.trimIndent()
        )

        /**
         * Returns "ClientConnections", the same name as the query declared in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "ClientConnections"
        }
    }
}
