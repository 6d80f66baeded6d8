/*
 * Defines a GraphQL mutation for the Apollo client: it carries one input object, sends it as the
 * "input" variable, and turns the server's reply into typed objects. Outgoing requests go through
 * variables() and the composeRequestBody overloads, which embed the minified QUERY_DOCUMENT.
 * Incoming replies go through the parse overloads, which all end in SimpleOperationResponseParser,
 * and the mapper from responseFieldMapper() builds Data, which in turn reads a nested
 * UpdateAgreementVersion. Each marshaller writes the same fields back out, in the order of its
 * RESPONSE_FIELDS array.
 */
package fr.caldetro.android.customerarea.core.network.requests.authentication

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
import fr.caldetro.android.customerarea.core.network.requests.type.UpdateAgreementVersionQuery
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * As a data class over input, two operations with equal input compare equal and share a hash code.
 */
data class UpdateAgreementVersionMutation(val input: UpdateAgreementVersionQuery) :
    Mutation<UpdateAgreementVersionMutation.Data, UpdateAgreementVersionMutation.Data, Operation.Variables> {

  @Transient private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      put("input", input)
    }

    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeObject("input", input.marshaller())
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Every parse overload ends here. The ByteString versions first wrap the bytes in a fresh
   * Buffer, and the versions without adapters pass ScalarTypeAdapters.DEFAULT.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Both fixed-argument overloads send the full query text with automatic persisted queries turned
   * off. Only the three-argument overload lets a caller change either setting.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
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
    scalarTypeAdapters: ScalarTypeAdapters,
  ): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = autoPersistQueries,
      withQueryDocument = withQueryDocument,
      scalarTypeAdapters = scalarTypeAdapters
  )

  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      ResponseFieldMapper.invoke { responseReader -> Data(responseReader) }

  /**
   * Data is both the raw and the wrapped type here, so the object passes through unchanged, null
   * included.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * The property is nullable because its response field is declared optional. The marshaller then
   * writes a null object when it is absent.
   */
  data class Data(val updateAgreementVersion: UpdateAgreementVersion?) : Operation.Data {

    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], updateAgreementVersion?.marshaller())
    }

    companion object {
      /**
       * The arguments map binds the field's input argument to the operation variable named input
       * rather than to a literal value.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject(
              responseName = "updateAgreementVersion",
              fieldName = "updateAgreementVersion",
              arguments = mapOf("input" to mapOf("kind" to "Variable", "variableName" to "input")),
              optional = true,
              conditions = null
          )
      )

      @JvmStatic
      operator fun invoke(reader: ResponseReader): Data = with(reader) {
        val updateAgreementVersion =
            readObject<UpdateAgreementVersion>(RESPONSE_FIELDS[0]) { reader ->
              UpdateAgreementVersion(reader)
            }
        Data(updateAgreementVersion)
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
        Data(responseReader)
      }
    }
  }

  /**
   * __typename has a default, so a caller can build one from status alone. When parsing, the value
   * read from the response replaces that default.
   */
  data class UpdateAgreementVersion(val __typename: String = "UpdateAgreementVersionResult", val status: String) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], status)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString(
              responseName = "__typename",
              fieldName = "__typename",
              arguments = null,
              optional = false,
              conditions = null
          ),
          ResponseField.forString(
              responseName = "status",
              fieldName = "status",
              arguments = null,
              optional = false,
              conditions = null
          )
      )

      @JvmStatic
      operator fun invoke(reader: ResponseReader): UpdateAgreementVersion = with(reader) {
        // Both fields are declared non-optional, so !! throws a NullPointerException on a missing
        // value instead of building a partial object. The reads follow the order of
        // RESPONSE_FIELDS.
        val typename = readString(RESPONSE_FIELDS[0])!!
        val status = readString(RESPONSE_FIELDS[1])!!
        UpdateAgreementVersion(typename, status)
      }

      fun Mapper(): ResponseFieldMapper<UpdateAgreementVersion> = ResponseFieldMapper { responseReader ->
        UpdateAgreementVersion(responseReader)
      }
    }
  }

  companion object {
    /**
     * operationId() returns this constant as is. It is separate from QUERY_DOCUMENT, so editing
     * the document text leaves it unchanged.
     */
    const val OPERATION_ID: String = "61d1d6f45d9e1bf54480393e40bb49eef2646bcd10efafbc51284d0f372579cb"

    /**
     * The document is minified once, when the companion object initializes. ${'$'} yields a
     * literal dollar sign, because a bare $input would be Kotlin string interpolation.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |mutation UpdateAgreementVersion(${'$'}input: UpdateAgreementVersionQuery!) {
        |  updateAgreementVersion(input: ${'$'}input) {
        |    __typename
        |    status
        |  }
        |}
        """.trimMargin()
    )

    /**
     * The name returned here matches the operation name written in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "UpdateAgreementVersion"
    }
  }
}
