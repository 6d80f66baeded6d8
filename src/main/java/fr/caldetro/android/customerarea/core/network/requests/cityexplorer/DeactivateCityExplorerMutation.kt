/*
 * Wraps one GraphQL mutation that sends a DeactivateCityExplorerCommand and turns the server reply
 * into typed objects. The outer class supplies the query text, operation id, name and variables
 * that OperationRequestBodyComposer writes into the request body. Every parse overload ends in
 * SimpleOperationResponseParser, which builds Data through responseFieldMapper. Data reads one
 * nullable deactivateCityExplorer object, which in turn reads two required strings. The
 * marshallers write those fields back out in the order of each RESPONSE_FIELDS array.
 */
package fr.caldetro.android.customerarea.core.network.requests.cityexplorer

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

import fr.caldetro.android.customerarea.core.network.requests.type.DeactivateCityExplorerCommand

import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class DeactivateCityExplorerMutation(
  val input: DeactivateCityExplorerCommand
) : Mutation<DeactivateCityExplorerMutation.Data, DeactivateCityExplorerMutation.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The single key must match the $input variable declared in QUERY_DOCUMENT and the
    // variableName in Data.RESPONSE_FIELDS.
    override fun valueMap(): Map<String, Any> = LinkedHashMap<String, Any>().apply {
      put("input", this@DeactivateCityExplorerMutation.input)
    }

    // The command is written as a nested object through its own marshaller, under the same "input"
    // name.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeObject("input", input.marshaller())
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Data is both the response and the wrapped type, so the value passes through unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  /**
   * The parser calls this mapper to build Data from the top-level reader.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      ResponseFieldMapper { responseReader -> Data(responseReader) }

  override fun name(): OperationName = OPERATION_NAME

  override fun parse(
    source: BufferedSource,
    scalarTypeAdapters: ScalarTypeAdapters
  ): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into an okio Buffer so both byte inputs share the BufferedSource path.
   */
  override fun parse(
    byteString: ByteString,
    scalarTypeAdapters: ScalarTypeAdapters
  ): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Both of these overloads send the full query text with automatic persisted queries turned off;
   * only the next overload lets the caller change those flags.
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
    val deactivateCityExplorer: DeactivateCityExplorer?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], deactivateCityExplorer?.marshaller())
    }

    companion object {
      @JvmField
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("deactivateCityExplorer", "deactivateCityExplorer", mapOf<String, Any>(
            "input" to mapOf<String, Any>("kind" to "Variable", "variableName" to "input")
        ), true, null)
      )

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader -> invoke(responseReader) }

      operator fun invoke(reader: ResponseReader): Data {
        // The value is nullable, so a null field gives Data(null) rather than failing here.
        val deactivateCityExplorer = reader.readObject<DeactivateCityExplorer>(RESPONSE_FIELDS[0]) { responseReader ->
          DeactivateCityExplorer.invoke(responseReader)
        }
        return Data(deactivateCityExplorer)
      }
    }
  }

  data class DeactivateCityExplorer(
    val __typename: String = "DeactivateCityExplorerCommandResult",
    val deactivationDate: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], deactivationDate)
    }

    companion object {
      @JvmField
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("deactivationDate", "deactivationDate", null, false, null)
      )

      fun Mapper(): ResponseFieldMapper<DeactivateCityExplorer> = ResponseFieldMapper { responseReader ->
          invoke(responseReader)
      }

      operator fun invoke(reader: ResponseReader): DeactivateCityExplorer {
        // The !! throws if the server leaves out either field, which the false (non-nullable)
        // flags in RESPONSE_FIELDS say must not happen.
        val __typename: String = reader.readString(RESPONSE_FIELDS[0])!!
        val deactivationDate: String = reader.readString(RESPONSE_FIELDS[1])!!
        return DeactivateCityExplorer(__typename, deactivationDate)
      }
    }
  }

  companion object {
      const val OPERATION_ID: String =
      "54cb1e5a7971ca72d062e34cfb05f9a49207c70f3d1a6e250f4981e5d79d102d"

    /**
     * Minifying shortens the text before it is sent; the selected fields must stay in step with
     * both RESPONSE_FIELDS arrays, since readers look fields up by those names.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
  """
    |mutation DeactivateCityExplorer(${'$'}input: DeactivateCityExplorerCommand!) {
    |  deactivateCityExplorer(input: ${'$'}input) {
    |    __typename
    |    deactivationDate
    |  }
    |}
  """.trimMargin()
    )

       val OPERATION_NAME: OperationName = object : OperationName {
      // Must match the operation name written in QUERY_DOCUMENT.
      override fun name(): String = "DeactivateCityExplorer"
    }
  }
}
