/*
 * Describes the cancelPwdRecov GraphQL mutation so the Apollo client can send it and decode the
 * reply. The wrapped CancelPwdRecovQuery becomes the only variable, "input". composeRequestBody
 * writes that variable together with the minified query text. parse turns the server's JSON into
 * Data, which reads the nested CancelPwdRecov object through ResponseReader. Both nested types use
 * their RESPONSE_FIELDS arrays for reading and for marshalling back out, so the names and order in
 * those arrays must match QUERY_DOCUMENT.
 */
package fr.caldetro.android.customerarea.core.network.requests.forgottencode

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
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

import fr.caldetro.android.customerarea.core.network.requests.type.CancelPwdRecovQuery

import java.io.IOException

import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * As a data class, equals, hashCode and copy depend only on input, because variables is a body
 * property and not a constructor parameter.
 */
data class CancelPwdRecovMutation(val input: CancelPwdRecovQuery): Mutation<CancelPwdRecovMutation.Data, CancelPwdRecovMutation.Data, Operation.Variables> {
    /**
     * Keeps the anonymous Variables object, which captures this outer instance, out of Java
     * serialization.
     */
    @Transient
    private val variables: Operation.Variables = object: Operation.Variables() {
        override fun marshaller(): InputFieldMarshaller = object: InputFieldMarshaller {
            @Throws(IOException::class)
            override fun marshal(writer: InputFieldWriter): Unit {
                // The key "input" must match the $input variable declared in QUERY_DOCUMENT, or
                // the server will not bind the value.
                writer.writeObject("input", this@CancelPwdRecovMutation.input.marshaller())
            }
        }

        // Unlike marshaller, this map holds the CancelPwdRecovQuery object itself rather than its
        // written-out fields.
        override fun valueMap(): Map<String, Any> = mutableMapOf("input" to this@CancelPwdRecovMutation.input)
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = object: ResponseFieldMapper<Data> {
        // Delegates to Data.invoke, the same path as Data.Mapper().
        override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
    }

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the bytes into a new Buffer so the BufferedSource overload can read them.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Both no-adapter overloads fall back to ScalarTypeAdapters.DEFAULT.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * false and true mean no persisted-query hash is sent and the full query document is included.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    /**
     * Lets the caller choose instead, for example autoPersistQueries true with withQueryDocument
     * false to send only the operation id.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    override fun operationId(): String = OPERATION_ID

    /**
     * Data is already the type callers receive, so it passes through unchanged, including null.
     */
    override fun wrapData(data: Data?): Data? = data

    data class Data(val cancelPwdRecov: CancelPwdRecov?): Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = object: ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter): Unit {
                writer.writeObject(
                    RESPONSE_FIELDS.get(0),
                    cancelPwdRecov?.marshaller()
                )
            }
        }

        companion object {
            /**
             * The boolean true marks cancelPwdRecov as optional, so a null result is accepted; its
             * input argument is taken from the operation variable named "input".
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject("cancelPwdRecov", "cancelPwdRecov", mapOf("input" to mapOf("kind" to "Variable", "variableName" to "input")), true, null))

            fun Mapper(): ResponseFieldMapper<Data> = object: ResponseFieldMapper<Data> {
                override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
            }

            operator fun invoke(reader: ResponseReader): Data {
                // readObject only calls the lambda when the object is present; otherwise
                // cancelPwdRecov stays null.
                val cancelPwdRecov = reader.readObject<CancelPwdRecov>(Data.RESPONSE_FIELDS.get(0)) { objectReader: ResponseReader -> CancelPwdRecov.invoke(objectReader) }
                return Data(cancelPwdRecov)
            }
        }
    }

    /**
     * The default __typename only applies when a caller builds this object directly; invoke always
     * passes the value it read.
     */
    data class CancelPwdRecov(val __typename: String = "CancelPwdRecovResult", val status: String?) {
        fun marshaller(): ResponseFieldMarshaller = object: ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter): Unit {
                writer.writeString(RESPONSE_FIELDS.get(0), __typename)
                writer.writeString(RESPONSE_FIELDS.get(1), status)
            }
        }

        companion object {
            /**
             * __typename is declared non-optional and status optional, matching how invoke treats
             * them.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("status", "status", null, true, null))

            fun Mapper(): ResponseFieldMapper<CancelPwdRecov> = object: ResponseFieldMapper<CancelPwdRecov> {
                override fun map(responseReader: ResponseReader): CancelPwdRecov = CancelPwdRecov.invoke(responseReader)
            }

            operator fun invoke(reader: ResponseReader): CancelPwdRecov {
                // If the response omits __typename, readString returns null and !! throws a
                // NullPointerException, which aborts parsing.
                val __typename = reader.readString(CancelPwdRecov.RESPONSE_FIELDS.get(0))!!
                val status = reader.readString(CancelPwdRecov.RESPONSE_FIELDS.get(1))
                return CancelPwdRecov(__typename, status)
            }
        }
    }

    companion object {
        val OPERATION_NAME: OperationName = object: OperationName {
            override fun name(): String = "CancelPwdRecov"
        }

        /**
         * Returned by operationId; the request body carries it only when autoPersistQueries is
         * true.
         */
        const val OPERATION_ID: String = "07ebb4a3faabbd5c9fa96b18bd12b88e969ac670208331d7700c47eda1ce97bc"

        /**
         * Minified once, when the class is initialised; \$ keeps Kotlin from treating $input as a
         * string template.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "mutation CancelPwdRecov(\$input: CancelPwdRecovQuery!) {\n"
                    + "  cancelPwdRecov(input: \$input) {\n"
                    + "    __typename\n"
                    + "    status\n"
                    + "  }\n"
                    + "}"
        )
    }
}
