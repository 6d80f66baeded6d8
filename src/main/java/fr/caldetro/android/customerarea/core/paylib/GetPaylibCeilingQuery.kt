/*
 * Defines an Apollo GraphQL query that sends a PaylibCeilingQuery as the single variable "input"
 * and reads back an optional ceiling value. On the response side, SimpleOperationResponseParser
 * calls responseFieldMapper, which builds Data, which builds GetPaylibCeiling, which builds
 * Ceiling. Each class reads its fields through its companion invoke and writes them back through
 * marshaller. Both directions index the same RESPONSE_FIELDS array, so its order must match both.
 * The parse and composeRequestBody overloads that take no adapters fall back to
 * ScalarTypeAdapters.DEFAULT.
 */
package fr.caldetro.android.customerarea.core.paylib

import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import fr.caldetro.android.customerarea.core.paylib.type.PaylibCeilingQuery

/**
 * Only input is a constructor property, so equals and hashCode depend on input alone; the
 * variables field below is not part of them.
 */
data class GetPaylibCeilingQuery(
    val input: PaylibCeilingQuery
) : Query<GetPaylibCeilingQuery.Data, GetPaylibCeilingQuery.Data, Operation.Variables> {
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    override fun variables(): Operation.Variables = variables

    override fun wrapData(data: Data?): Data? = data

    /**
     * The parser calls this mapper with the root reader, and the mapper hands it to Data's
     * companion invoke.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
      Data(it)
    }

    data class Data(
        val getPaylibCeiling: GetPaylibCeiling?
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
          it.writeObject(RESPONSE_FIELDS[0], getPaylibCeiling?.marshaller())
        }

        companion object {
            /**
             * The argument map binds the field's input argument to the operation variable named
             * "input". The true flag marks the field optional, so getPaylibCeiling may be null.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> =
                arrayOf(ResponseField.forObject("getPaylibCeiling", "getPaylibCeiling", mapOf(
                        "input" to mapOf(
                           "kind" to "Variable",
                          "variableName" to "input"
                        )
                ), true, null))

            operator fun invoke(reader: ResponseReader): Data = reader.run {
              Data(
                getPaylibCeiling = readObject<GetPaylibCeiling>(RESPONSE_FIELDS[0]) {
                  GetPaylibCeiling(reader = it)
                }
              )
            }
        }
    }

    data class GetPaylibCeiling(
        val __typename: String,
        val ceiling: Ceiling?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
          it.writeString(RESPONSE_FIELDS[0], __typename)
          it.writeObject(RESPONSE_FIELDS[1], ceiling?.marshaller())
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> =
                arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
                        ResponseField.forObject("ceiling", "ceiling", null, true, null))

            operator fun invoke(reader: ResponseReader): GetPaylibCeiling = reader.run {
              GetPaylibCeiling(
                readString(RESPONSE_FIELDS[0])!!,
                readObject<Ceiling>(RESPONSE_FIELDS[1]) {
                  Ceiling(reader = it)
                }
              )
            }
        }
    }

    data class Ceiling(
        val __typename: String,
        val value: Double?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
          it.writeString(RESPONSE_FIELDS[0], __typename)
          // Writing goes through the same field definition used for reading, and value may be
          // null.
          it.writeDouble(RESPONSE_FIELDS[1], value)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> =
                arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
                        ResponseField.forDouble("value", "value", null, true, null))

            operator fun invoke(reader: ResponseReader): Ceiling = reader.run {
              Ceiling(
                readString(RESPONSE_FIELDS[0])!!,
                readDouble(RESPONSE_FIELDS[1])
              )
            }
        }
    }

    companion object {
        const val OPERATION_ID: String =
                "64b6cad5c363f007d5ce226501669bdd07be162e191dcae3cf4e41a5dd51735b"

        /**
         * The ${'$'} form emits a literal dollar sign so Kotlin does not treat $input as a string
         * template. trimMargin then removes everything up to and including each leading "|".
         */
        val QUERY_DOCUMENT: String = """
        |query GetPaylibCeiling(${'$'}input: PaylibCeilingQuery!) {
        |  getPaylibCeiling(input: ${'$'}input) {
        |    __typename
        |    ceiling {
        |      __typename
        |      value
        |    }
        |  }
        |}
        """.trimMargin()

        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "GetPaylibCeiling"
        }
    }

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any> {
            // valueMap exposes the raw input object under the key "input". The marshaller instead
            // writes it field by field through input.marshaller() when the request body is built.
            val result = mutableMapOf<String, Any>()
            result["input"] = input
            return result
        }

        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller {
                writer -> writer.writeObject("input", input.marshaller())
            }
        }
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Wraps the bytes in an okio Buffer so the BufferedSource overload can do the actual parsing.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Passes false for autoPersistQueries and true for withQueryDocument, so the default body
     * carries the full query text rather than relying on a persisted query.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

    /**
     * Lets callers choose persisted-query and document inclusion themselves, for example (true,
     * false, adapters) to omit the query text.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
}
