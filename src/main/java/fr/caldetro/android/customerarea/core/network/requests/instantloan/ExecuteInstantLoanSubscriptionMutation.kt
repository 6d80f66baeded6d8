/*
 * Defines a GraphQL mutation for the Apollo client that sends an InstantLoanSubscription input and
 * reads back a result carrying a type name, a signature URL and a uuid. Outgoing, the variables
 * object supplies the input under the key "input", and the composeRequestBody overloads serialize
 * it together with QUERY_DOCUMENT. Incoming, every parse overload ends in
 * SimpleOperationResponseParser, which drives Data.Mapper and then the nested
 * ExecuteInstantLoanSubscription reader. Both readers and marshallers index their RESPONSE_FIELDS
 * arrays by position, so the order of fields in those arrays must match the order of reads and
 * writes.
 */
package fr.caldetro.android.customerarea.core.network.requests.instantloan

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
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
import fr.caldetro.android.customerarea.core.network.requests.type.InstantLoanSubscription
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Being a data class, two instances are equal when their input values are equal.
 */
data class ExecuteInstantLoanSubscriptionMutation(
    val input: InstantLoanSubscription
) : Mutation<ExecuteInstantLoanSubscriptionMutation.Data, ExecuteInstantLoanSubscriptionMutation.Data, Operation.Variables> {
    override fun operationId(): String = OPERATION_ID
    override fun queryDocument(): String = QUERY_DOCUMENT
    override fun name(): OperationName = OPERATION_NAME
    override fun variables(): Operation.Variables = variables
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = Data.Mapper()
    /**
     * Data serves as both the raw and the wrapped result type, so it is passed through unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    @Transient private val variables: Operation.Variables = object : Operation.Variables() { override fun valueMap(): Map<String, Any?> = LinkedHashMap<String, Any?>().apply { this["input"] = this@ExecuteInstantLoanSubscriptionMutation.input } 
        // Delegates writing to the input's own marshaller, under the same "input" name.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->  writer.writeObject("input", input.marshaller()) 
   } }

    /**
     * Defaults: no automatic persisted query, the full query text is included, and the default
     * scalar adapters are used.
     */
    override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = false,
        withQueryDocument = true,
        scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
    )

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = false,
        withQueryDocument = true,
        scalarTypeAdapters = scalarTypeAdapters
    )

    /**
     * Lets the caller choose whether to send the query text and whether to use automatic persisted
     * queries.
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
     * Every parse overload funnels into the one at 67; a ByteString is first copied into an okio
     * Buffer to become a BufferedSource.
     */
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    data class Data(
        val executeInstantLoanSubscription: ExecuteInstantLoanSubscription?
    ) : Operation.Data {

        companion object {
            /**
             * The argument map binds the field's "input" argument to the operation variable
             * "input". The flag true marks the field as optional, so it may be null in a response.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forObject("executeInstantLoanSubscription", "executeInstantLoanSubscription", mapOf("input" to mapOf("kind" to "Variable", "variableName" to "input")), true, null)
            )

            /**
             * readObject returns null for a null field, which gives
             * Data(executeInstantLoanSubscription = null) rather than a failure.
             */
            operator fun invoke(reader: ResponseReader) =

                 reader.readObject<ExecuteInstantLoanSubscription>(RESPONSE_FIELDS[0]) { executeInstantLoanSubscriptionReader ->  executeInstantLoanSubscriptionReader.run { ExecuteInstantLoanSubscription(reader = this) } }

.let{ executeInstantLoanSubscription ->  Data(executeInstantLoanSubscription = executeInstantLoanSubscription) }

            fun Mapper() = ResponseFieldMapper<Data> { responseReader -> invoke(responseReader) }
        }

        // A null result is written as a null object.
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer -> 
    writer.writeObject(RESPONSE_FIELDS[0], executeInstantLoanSubscription?.marshaller()) }
    }

    /**
     * __typename defaults to the one concrete type requested here; the parser always supplies it
     * from the response.
     */
    data class ExecuteInstantLoanSubscription(
        val __typename: String = "InstantLoanSubscriptionResult",
        val signatureUrl: String,
        val uuid: String
    ) {

        companion object {
            /**
             * All three fields are non-optional, and invoke uses !!, so a null in any of them
             * throws NullPointerException during parsing.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("signatureUrl", "signatureUrl", null, false, null),
                ResponseField.forString("uuid", "uuid", null, false, null)
            )

            operator fun invoke(reader: ResponseReader) =

                ExecuteInstantLoanSubscription(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    signatureUrl = reader.readString(RESPONSE_FIELDS[1])!!,
                    uuid = reader.readString(RESPONSE_FIELDS[2])!!
                )

            fun Mapper() = ResponseFieldMapper<ExecuteInstantLoanSubscription> { responseReader -> invoke(responseReader) }
        }

        /**
         * Writes fields in the same index order as RESPONSE_FIELDS.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer -> 
    writer.writeString(RESPONSE_FIELDS[0], __typename) 
   writer.writeString(RESPONSE_FIELDS[1], signatureUrl) 
   writer.writeString(RESPONSE_FIELDS[2], uuid) }
    }

    companion object {
        /**
         * Returned by operationId() and used as the operation's identifier when requests are
         * composed.
         */
        const val OPERATION_ID: String = "cb8ee736d8fae127db9dd971cfecbdae8e5cafd0100917319117bea97ef40736"
        /**
         * Minified once, when the companion is initialised. ${'$'} puts a literal $ into the raw
         * string, and trimMargin strips the leading | margins.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |mutation ExecuteInstantLoanSubscription(${'$'}input: InstantLoanSubscription!) {
          |  executeInstantLoanSubscription(input: ${'$'}input) {
          |    __typename
          |    signatureUrl
          |    uuid
          |  }
          |}
          """.trimMargin()
        )
        /**
         * Must match the operation name declared in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "ExecuteInstantLoanSubscription"
        }
    }
}
