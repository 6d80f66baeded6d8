/*
 * Defines a GraphQL query that sends one GetConnectionsHistoryInput variable and reads back a list
 * of connection-history entries, each holding date, time and label strings. The query object gives
 * Apollo's request composer its minified document, name and variables. Responses go through
 * SimpleOperationResponseParser, which uses responseFieldMapper to build Data, and Data in turn
 * builds each GetConnectionsHistory from a nested reader. Reading and writing both index the
 * companion RESPONSE_FIELDS arrays by position, so those arrays must stay in the same order as the
 * marshaller and invoke code.
 */
package fr.caldetro.android.customerarea.core.network.requests.authentication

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
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import fr.caldetro.android.customerarea.core.network.requests.type.GetConnectionsHistoryInput
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * As a data class, equality and hashCode depend only on input, so two queries with equal inputs
 * compare equal.
 */
data class ConnectionsHistoryQuery(val input: GetConnectionsHistoryInput) : Query<ConnectionsHistoryQuery.Data, ConnectionsHistoryQuery.Data, Operation.Variables> {
    @Transient
    private val variables: Operation.Variables = object: Operation.Variables() {
        override fun marshaller(): InputFieldMarshaller {
            return object: InputFieldMarshaller {
                override fun marshal(writer: InputFieldWriter) {
                    // The key "input" must match the $input variable declared in QUERY_DOCUMENT,
                    // and the input object's own marshaller writes its nested fields.
                    writer.writeObject("input", input.marshaller())
                }
            }
        }

        // valueMap exposes the same single variable as the raw input object, not through the
        // marshaller, and builds a fresh map on each call.
        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
            this["input"] = this@ConnectionsHistoryQuery.input
        }
    }

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Data is returned unchanged, so the wrapped data type is Data itself.
     */
    override fun wrapData(data: Data?) = data

    override fun variables(): Operation.Variables = variables

    /**
     * Each call returns a new mapper that delegates to Data's invoke operator.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = object: ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader) = Data(responseReader)
    }

    override fun name() = OPERATION_NAME

    override fun operationId() = OPERATION_ID

    /**
     * Every parse overload below ends here: ByteString input is first written into an okio Buffer,
     * and calls without adapters pass ScalarTypeAdapters.DEFAULT.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Passing autoPersistQueries false and withQueryDocument true puts the full query text in the
     * request body.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(operation = this, autoPersistQueries = false, withQueryDocument = true, scalarTypeAdapters = scalarTypeAdapters)

    override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(operation = this, autoPersistQueries = false, withQueryDocument = true, scalarTypeAdapters = ScalarTypeAdapters.DEFAULT)

    /**
     * Unlike the two overloads above, this one lets the caller choose persisted-query and
     * document-inclusion flags.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    data class Data(
        val getConnectionsHistory: List<GetConnectionsHistory>
    ) : Operation.Data {
        // Each list item is written through its own marshaller, and safe calls are used because
        // the writer lambda types the list and its elements as nullable.
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeList(RESPONSE_FIELDS[0], this@Data.getConnectionsHistory) { value, listItemWriter ->
                value?.forEach { value -> listItemWriter.writeObject(value?.marshaller()) }
            }
        }
    
        companion object {
            /**
             * The !! after readList throws NullPointerException if the field is absent or null,
             * and map { it!! } throws on any null element, so Data only ever holds non-null
             * entries. An empty list passes through as empty.
             */
            operator fun invoke(reader: ResponseReader): Data = Data(
                getConnectionsHistory = reader.readList<GetConnectionsHistory>(RESPONSE_FIELDS[0]) { reader ->
                    reader.readObject<GetConnectionsHistory> { reader -> GetConnectionsHistory(reader) }
                }!!.map { it!! }
            )

            /**
             * The arguments map marks the input argument as a reference to the query variable
             * named input rather than a literal value, and false declares the field non-optional.
             */
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forList(
                    "getConnectionsHistory",
                    "getConnectionsHistory",
                    mapOf<String, Any>(
                        "input" to mapOf<String, Any>(
                            "kind" to "Variable",
                            "variableName" to "input"
                        )
                    ),
                    false,
                    null
                )
            )
            
            /**
             * Gives the same result as the query's responseFieldMapper, both going through invoke.
             */
            fun Mapper(): ResponseFieldMapper<Data> = object: com.apollographql.apollo.api.internal.ResponseFieldMapper<Data> {
                override fun map(responseReader: ResponseReader)=  invoke(responseReader)
            }
        
        }
    
    }

    /**
     * __typename defaults to "GetConnectionsHistoryResult" only when the class is built directly;
     * invoke replaces it with the value read from the response.
     */
    data class GetConnectionsHistory(
        val __typename: String = "GetConnectionsHistoryResult",
        val date: String,
        val time: String,
        val label: String
    ) {
        /**
         * Values are written in the positional order of RESPONSE_FIELDS: __typename, date, time,
         * then label.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], date)
            writer.writeString(RESPONSE_FIELDS[2], time)
            writer.writeString(RESPONSE_FIELDS[3], label)
        }
        companion object {
            /**
             * Each readString is forced non-null, so a missing or null field throws
             * NullPointerException instead of producing a partial entry.
             */
            operator fun invoke(reader: ResponseReader): GetConnectionsHistory = GetConnectionsHistory(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                date = reader.readString(RESPONSE_FIELDS[1])!!,
                time = reader.readString(RESPONSE_FIELDS[2])!!,
                label = reader.readString(RESPONSE_FIELDS[3])!!
            )

            /**
             * All four fields are non-optional, with no arguments or conditions, and each response
             * name equals its field name, so no aliases are involved.
             */
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.forString(
                    "date",
                    "date",
                    null,
                    false,
                    null
                ),
                ResponseField.forString(
                    "time",
                    "time",
                    null,
                    false,
                    null
                ),
                ResponseField.forString(
                    "label",
                    "label",
                    null,
                    false,
                    null
                )
            )
            
            fun Mapper(): ResponseFieldMapper<GetConnectionsHistory> = object: com.apollographql.apollo.api.internal.ResponseFieldMapper<GetConnectionsHistory> {
                override fun map(responseReader: ResponseReader)=  invoke(responseReader)
            }
        
        }
    
    }

    companion object {
        /**
         * operationId() returns this constant.
         */
        const val OPERATION_ID: String = "d3961dc8b5bec46294066d55dd158b8b1ecfde1951dcbe0a6383dbbf7302fcc3"
        /**
         * The document is minified once, when the companion is initialized. ${'$'} inserts a
         * literal dollar sign into the raw string, declaring $input as a non-null
         * GetConnectionsHistoryInput.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          query ConnectionsHistory(${'$'}input: GetConnectionsHistoryInput!) {
            getConnectionsHistory(input: ${'$'}input) {
              __typename
              date
              time
              label
            }
          }
          """
        )

        /**
         * The returned name "ConnectionsHistory" matches the operation name declared in
         * QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "ConnectionsHistory"
        }
    }
}
