/*
 * Builds and decodes a GraphQL mutation that sends a CompareMpinQuery input and returns a nullable
 * result holding a type name and a DefaultReturnStatus. The input reaches the request through the
 * variables object, and composeRequestBody serializes it together with the minified
 * QUERY_DOCUMENT. On the way back, the parse overloads hand the bytes to
 * SimpleOperationResponseParser, which calls responseFieldMapper. That mapper goes to Data.invoke,
 * which goes to CompareMpinForEnrollment.invoke. Each nested class keeps its own RESPONSE_FIELDS
 * array, which its reader and its marshaller both index by position.
 */
package fr.caldetro.android.customerarea.core.network.requests.enrollment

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
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import fr.caldetro.android.customerarea.core.network.requests.type.CompareMpinQuery
import fr.caldetro.android.customerarea.core.network.requests.type.DefaultReturnStatus
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import kotlin.jvm.Transient

/**
 * Data serves as both the raw and the wrapped result type, so wrapData has nothing to convert.
 */
data class CompareMpinForEnrollmentMutation(
  val input: CompareMpinQuery
) : Mutation<CompareMpinForEnrollmentMutation.Data, CompareMpinForEnrollmentMutation.Data, Operation.Variables> {
  /**
   * Marked transient so the anonymous variables object is left out of JVM serialization; only
   * input takes part in the data class's equals and hashCode.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Holds the input object itself rather than a marshalled form; the map key matches the $input
    // variable declared in QUERY_DOCUMENT.
    override fun valueMap(): Map<String, Any> {
      val result = mutableMapOf<String, Any>()
      result["input"] = input
      return result
    }

    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      override fun marshal(writer: InputFieldWriter) {
        // Delegates to the input type's own marshaller, which nests its fields under the "input"
        // key of the request variables.
        writer.writeObject("input", input.marshaller())
      }
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Mapper that the response parser uses to turn the top-level response into Data.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
    Data.invoke(responseReader)
  }

  override fun wrapData(data: Data?): Data? = data

  /**
   * __typename defaults to "DefaultReturn" only when built directly; a parsed instance takes the
   * value from the server.
   */
  data class CompareMpinForEnrollment(
    val __typename: String = "DefaultReturn",
    val status: DefaultReturnStatus
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The enum is written back as its rawValue string, the same form that invoke reads.
      writer.writeString(RESPONSE_FIELDS[1], status.rawValue)
    }

    companion object {
      /**
       * Order matters: index 0 is always __typename and index 1 is always status in both invoke
       * and marshaller.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forEnum("status", "status", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): CompareMpinForEnrollment {
        // Both fields are declared non-optional, so a missing or null value makes !! throw a
        // NullPointerException instead of returning a partial object.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val status = reader.readString(RESPONSE_FIELDS[1])!!
        return CompareMpinForEnrollment(
          __typename = __typename,
          status = DefaultReturnStatus.safeValueOf(status)
        )
      }

      fun Mapper(): ResponseFieldMapper<CompareMpinForEnrollment> = ResponseFieldMapper { responseReader ->
        CompareMpinForEnrollment.invoke(responseReader)
      }
    }
  }

  data class Data(
    val compareMpinForEnrollment: CompareMpinForEnrollment?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], compareMpinForEnrollment?.marshaller())
    }

    companion object {
      /**
       * The argument map binds the field's input argument to the operation variable named "input".
       * The true flag marks the field optional, so a null result is allowed.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("compareMpinForEnrollment", "compareMpinForEnrollment", mapOf<String, Any>(
          "input" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "input"
          )
        ), true, null)
      )

      operator fun invoke(reader: ResponseReader): Data {
        // readObject yields null when the field is null, which is why Data holds a nullable
        // result.
        val compareMpinForEnrollment = reader.readObject<CompareMpinForEnrollment>(RESPONSE_FIELDS[0]) { reader ->
          CompareMpinForEnrollment.invoke(reader)
        }
        return Data(
          compareMpinForEnrollment = compareMpinForEnrollment
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
        Data.invoke(responseReader)
      }
    }
  }

  companion object {
    const val OPERATION_ID: String = "fa4cdd97c62c3cec2169b76c5843bf14eceb49088290c7edb08daf136a4c3adc"

    /**
     * The dollar signs are escaped so that Kotlin keeps $input literal instead of treating it as
     * string interpolation.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      "mutation CompareMpinForEnrollment(\$input: CompareMpinQuery!) {\n" +
      "  compareMpinForEnrollment(input: \$input) {\n" +
      "    __typename\n" +
      "    status\n" +
      "  }\n" +
      "}"
    )

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "CompareMpinForEnrollment"
    }
  }

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Each parse overload funnels into the BufferedSource version. The ByteString is first copied
   * into a fresh Buffer.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = false,
    withQueryDocument = true,
    scalarTypeAdapters = scalarTypeAdapters
  )

  /**
   * Same as the overload above, but with default scalar adapters: the full query text is always
   * sent and automatic persisted queries are turned off.
   */
  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = false,
    withQueryDocument = true,
    scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
  )

  /**
   * Lets the caller choose whether to use persisted queries and whether to include the query text.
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
}
