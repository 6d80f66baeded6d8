/*
 * Defines the AppointmentAccess GraphQL query for the Apollo client and converts its single-object
 * result into typed Kotlin data. The caller's input becomes the "input" variable, and
 * composeRequestBody serializes it together with the query document. On the way back, parse passes
 * the response bytes to SimpleOperationResponseParser, which uses responseFieldMapper to build
 * Data and then GetAppointmentAccess from a ResponseReader. Each nested class reads and writes
 * through its own RESPONSE_FIELDS array, so array positions must stay aligned with the indexes
 * used in invoke and marshaller.
 */
package fr.caldetro.android.customerarea.core.network.requests.advisor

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
import fr.caldetro.android.customerarea.core.network.requests.type.GetAppointmentAccessQuery
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class AppointmentAccessQuery(
  val input: GetAppointmentAccessQuery
) : Query<AppointmentAccessQuery.Data, AppointmentAccessQuery.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any> {
      val result = mutableMapOf<String, Any>()
      // The key "input" must match the $input variable declared in QUERY_DOCUMENT and the
      // variableName referenced in Data's field arguments.
      result["input"] = input
      return result
    }

    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
      it.writeObject("input", input.marshaller())
    }
  }

  override fun variables(): Operation.Variables = variables

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
    Data(it)
  }

  /**
   * Both the data type and the wrapped type are Data, so no conversion is needed.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copying the ByteString into a Buffer lets both byte forms go through the single BufferedSource
   * parser; the overloads without adapters fall back to ScalarTypeAdapters.DEFAULT.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * These first two variants always send the full document text and turn automatic persisted
   * queries off; the three-argument form below lets the caller choose both flags.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = scalarTypeAdapters
  )

  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
  )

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

  data class Data(
    val getAppointmentAccess: GetAppointmentAccess?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer: ResponseWriter ->
      writer.writeObject(
          RESPONSE_FIELDS[0],
          getAppointmentAccess?.marshaller()
      )
    }

    companion object {
      /**
       * The field is marked nullable, so a null result is accepted, and its argument map points to
       * the "input" variable rather than embedding a literal value.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject(
          "getAppointmentAccess",
          "getAppointmentAccess",
          mapOf("input" to mapOf<String, Any>("kind" to "Variable", "variableName" to
              "input")),
          true,
          null
      ))

      /**
       * readObject invokes the nested reader only when the object is present; a null field yields
       * Data(null).
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
          reader.readObject<GetAppointmentAccess>(field = RESPONSE_FIELDS[0]) { reader ->
        GetAppointmentAccess(reader)
      }
      )

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }
    }
  }

  data class GetAppointmentAccess(
    val __typename: String = "GetAppointmentAccessResult",
    val permission: String,
    val canRead: Boolean,
    val canCreate: Boolean,
    val isServiceAvailable: Boolean,
    val wsagdContext: String
  ) {
    /**
     * Each write uses the same index as the matching read in invoke, so a written object reads
     * back with identical values.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this.permission)
      writer.writeBoolean(RESPONSE_FIELDS[2], this.canRead)
      writer.writeBoolean(RESPONSE_FIELDS[3], this.canCreate)
      writer.writeBoolean(RESPONSE_FIELDS[4], this.isServiceAvailable)
      writer.writeString(RESPONSE_FIELDS[5], this.wsagdContext)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> =
          arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("permission", "permission", null, false, null),
          ResponseField.forBoolean("canRead", "canRead", null, false, null),
          ResponseField.forBoolean("canCreate", "canCreate", null, false, null),
          ResponseField.forBoolean("isServiceAvailable", "isServiceAvailable", null, false, null),
          ResponseField.forString("wsagdContext", "wsagdContext", null, false, null))

      /**
       * Every field is declared non-null, so `!!` throws if the response omits or nulls any of
       * them, and parsing fails instead of producing a partial object.
       */
      operator fun invoke(reader: ResponseReader): GetAppointmentAccess = GetAppointmentAccess(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          permission = reader.readString(RESPONSE_FIELDS[1])!!,
          canRead = reader.readBoolean(RESPONSE_FIELDS[2])!!,
          canCreate = reader.readBoolean(RESPONSE_FIELDS[3])!!,
          isServiceAvailable = reader.readBoolean(RESPONSE_FIELDS[4])!!,
          wsagdContext = reader.readString(RESPONSE_FIELDS[5])!!
      )

      fun Mapper(): ResponseFieldMapper<GetAppointmentAccess> = ResponseFieldMapper { invoke(it) }
    }
  }

  companion object {
    /**
     * The identifier returned by operationId() and passed into request composition.
     */
    const val OPERATION_ID: String = "b736641080aa21c17b9d07562bdd072854208de0ad2c60d01b538ea254ecb7e0"

    /**
     * Minified once when the companion initializes. The ${'$'} form produces a literal dollar
     * sign, because a bare $ would begin a Kotlin string template.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        query AppointmentAccess(${'$'}input: GetAppointmentAccessQuery!) {
          getAppointmentAccess(input: ${'$'}input) {
            __typename
            permission
            canRead
            canCreate
            isServiceAvailable
            wsagdContext
          }
        }
        """.trimIndent()
    )

    /**
     * Matches the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "AppointmentAccess"
    }
  }
}
