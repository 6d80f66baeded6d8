/*
 * Defines a GraphQL mutation that sends one UnenrollQuery input and reads back an object holding a
 * type name and a status. The client takes the operation's id, minified document and name from it,
 * and composeRequestBody serializes it together with the variables object. Every parse overload
 * ends in SimpleOperationResponseParser, which builds Data through responseFieldMapper; Data in
 * turn reads the nested Unenroll. Each marshaller writes fields through the same RESPONSE_FIELDS
 * arrays its reader uses, so the array indices must stay in step on both sides.
 */
package fr.caldetro.android.customerarea.core.network.requests.enrollment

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

import fr.caldetro.android.customerarea.core.network.requests.type.DefaultReturnStatus
import fr.caldetro.android.customerarea.core.network.requests.type.UnenrollQuery

import java.io.IOException

import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class UnenrollMutation(
    val input: UnenrollQuery
) : Mutation<UnenrollMutation.Data, UnenrollMutation.Data, Operation.Variables> {
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Data comes back unchanged, so the raw data type and the result type of this mutation are the
     * same class.
     */
    override fun wrapData(data: Data?): Data? = data

    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * The bytes are copied into a new okio Buffer so that parsing happens in the BufferedSource
     * overload.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> =
        parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> =
        parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Passing false and true leaves out the persisted-query extension and sends the full query
     * document.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString =
        OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    override fun responseFieldMapper(): ResponseFieldMapper<Data> =
        ResponseFieldMapper.invoke { Data(it) }

    /**
     * Built once per instance from input and marked transient, so it is left out of Java
     * serialization of the mutation.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // The single "input" key matches the $input variable declared in QUERY_DOCUMENT.
        override fun valueMap(): Map<String, Any> =
            mutableMapOf<String, Any>().apply {
                put("input", input)
            }

        // input is written as a nested object through its own marshaller.
        override fun marshaller(): InputFieldMarshaller =
            InputFieldMarshaller.invoke { writer ->
                writer.writeObject("input", input.marshaller())
            }
    }

    data class Data(
        val unenroll: Unenroll?
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller =
            ResponseFieldMarshaller.invoke { writer ->
                writer.writeObject(RESPONSE_FIELDS[0], unenroll?.marshaller())
            }

        companion object {
            /**
             * The unenroll field passes the "input" variable as its argument. The true flag marks
             * the field nullable, which matches the nullable unenroll property.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("unenroll", "unenroll", mapOf<String, Any>(
                    "input" to mapOf<String, Any>(
                        "kind" to "Variable",
                        "variableName" to "input"
                    )
                ), true, null)
            )

            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { Data(it) }

            operator fun invoke(reader: ResponseReader): Data = Data(
                unenroll = reader.readObject<Unenroll>(RESPONSE_FIELDS[0]) { unenrollReader ->
                    Unenroll(unenrollReader)
                }
            )
        }
    }

    /**
     * __typename defaults to "DefaultReturn", the GraphQL type that the document selects from
     * unenroll.
     */
    data class Unenroll(
        val __typename: String = "DefaultReturn",
        val status: DefaultReturnStatus
    ) {
        fun marshaller(): ResponseFieldMarshaller =
            ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // The status enum is written as its rawValue string, while reading goes through
                // DefaultReturnStatus.safeValueOf.
                writer.writeString(RESPONSE_FIELDS[1], status.rawValue)
            }

        companion object {
            /**
             * Both fields are declared non-null (false), which is why invoke applies !! when
             * reading them. A missing value therefore throws a NullPointerException.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forEnum("status", "status", null, false, null)
            )

            fun Mapper(): ResponseFieldMapper<Unenroll> = ResponseFieldMapper.invoke { Unenroll(it) }

            /**
             * Index 0 is read as __typename and index 1 as status, the same order the marshaller
             * writes them.
             */
            operator fun invoke(reader: ResponseReader): Unenroll = Unenroll(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                status = DefaultReturnStatus.safeValueOf(reader.readString(RESPONSE_FIELDS[1])!!)
            )
        }
    }

    companion object {
        /**
         * operationId returns this fixed string.
         */
        const val OPERATION_ID: String = "4a79cc40be80cdbbc048f32933c64b1231d7c9e9aa7b7b5489e9daa5a6255175"

        /**
         * The document is minified once when the class loads. ${'$'} inserts a literal dollar
         * sign, because a bare $ would start a Kotlin string template.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """
              |mutation Unenroll(${'$'}input: UnenrollQuery!) {
              |  unenroll(input: ${'$'}input) {
              |    __typename
              |    status
              |  }
              |}
              """.trimMargin()
        )

        /**
         * The name "Unenroll" matches the operation name declared in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "Unenroll"
        }
    }
}
