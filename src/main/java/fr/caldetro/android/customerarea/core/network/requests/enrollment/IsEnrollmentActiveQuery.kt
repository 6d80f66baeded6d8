/*
 * Defines a GraphQL query for the Apollo client that asks whether enrollment is active for one
 * IsEligibleMfaQuery value and returns a nullable boolean. The constructor argument is the only
 * variable, sent under the name "input". Request bodies are built by OperationRequestBodyComposer
 * and responses are read by SimpleOperationResponseParser, which builds Data through
 * responseFieldMapper. Data reads and writes its single field through the same RESPONSE_FIELDS
 * entry.
 */
package fr.caldetro.android.customerarea.core.network.requests.enrollment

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
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser

import fr.caldetro.android.customerarea.core.network.requests.type.IsEligibleMfaQuery

import java.io.IOException

import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class IsEnrollmentActiveQuery(val input: IsEligibleMfaQuery) : Query<IsEnrollmentActiveQuery.Data, IsEnrollmentActiveQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      // The key "input" must match the $input variable declared in QUERY_DOCUMENT, or the server
      // would receive an unbound variable.
      result["input"] = input
      return result
    }

    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller { writer ->
        writer.writeObject("input", input.marshaller())
      }
    }
  }

  /**
   * Each parsed response becomes Data through Data.invoke, which reads only the isEnrollmentActive
   * field.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Raw bytes are copied into a new okio Buffer so that the BufferedSource overload does the
   * actual parsing.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * The overloads without adapters fall back to ScalarTypeAdapters.DEFAULT, which is enough
   * because the only result field is a plain boolean.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * With these settings the body always carries the full query text and does not ask for automatic
   * persisted queries.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
          operation = this,
          autoPersistQueries = false,
          withQueryDocument = true,
          scalarTypeAdapters = scalarTypeAdapters
      )

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(
          operation = this,
          autoPersistQueries = false,
          withQueryDocument = true,
          scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
      )

  /**
   * This is the only overload where the caller controls whether the query text is included and
   * whether persisted queries are requested.
   */
  override fun composeRequestBody(
      autoPersistQueries: Boolean,
      withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString =
      OperationRequestBodyComposer.compose(
          operation = this,
          autoPersistQueries = autoPersistQueries,
          withQueryDocument = withQueryDocument,
          scalarTypeAdapters = scalarTypeAdapters
      )

  override fun operationId(): String = OPERATION_ID

  /**
   * The response Data is returned as is, with no extra wrapping.
   */
  override fun wrapData(data: Data?): Data? = data

  companion object {
    const val OPERATION_ID: String = "1bc973c1835a02b466fa4edef7a82308ccd0e6cf14518681e579899c5e1635fa"

    /**
     * trimMargin removes the | prefixes, then the minifier compacts the text; the ! makes the
     * input variable required.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |query IsEnrollmentActive(${'$'}input: IsEligibleMfaQuery!) {
      |  isEnrollmentActive(input: ${'$'}input)
      |}
      """.trimMargin()
    )

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "IsEnrollmentActive"
    }
  }

  /**
   * The value stays null when the server sends null, because the field is declared optional.
   */
  data class Data(val isEnrollmentActive: Boolean?) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeBoolean(RESPONSE_FIELDS[0], isEnrollmentActive)
    }

    companion object {
      /**
       * The arguments map binds the field argument to the query variable named "input" rather than
       * to a literal value.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forBoolean(responseName = "isEnrollmentActive",
          fieldName = "isEnrollmentActive", arguments = mapOf("input" to mapOf("kind" to "Variable", "variableName"
          to "input")), optional = true, conditions = null))

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

      /**
       * Reader and marshaller both use index 0, so any new field must keep the array order in step
       * with both.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
          isEnrollmentActive = reader.readBoolean(RESPONSE_FIELDS[0]) )
    }
  }
}
