/*
 * Defines a GraphQL mutation for the Apollo client: it sends one `input` object as the `$input`
 * variable and reads back an `executeFundsReleases` object holding a typename and a status. The
 * outer class supplies the document, name and variables, and composeRequestBody turns them into a
 * request body. The parse overloads all reach SimpleOperationResponseParser, which uses
 * Data.Mapper to build Data, and Data in turn builds ExecuteFundsReleases from a nested reader.
 * The marshallers run the other way and write the same fields in the order set by each
 * RESPONSE_FIELDS array.
 */
package fr.caldetro.android.customerarea.core.network.requests.synthesis.loan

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
import fr.caldetro.android.customerarea.core.network.requests.type.ExecuteFundsReleasesQuery
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class ExecuteFundsReleasesMutation(
  val input: ExecuteFundsReleasesQuery
) : Mutation<ExecuteFundsReleasesMutation.Data, ExecuteFundsReleasesMutation.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any> = mutableMapOf<String, Any>().apply {
      put("input", input)
    }

    // valueMap holds the raw input, while this marshaller writes it through the input's own
    // marshaller, which is what the request composer serialises.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
        it.writeObject("input", input.marshaller())
      }
  }

  override fun responseFieldMapper(): ResponseFieldMapper<Data> =  Data.Mapper()

  /**
   * Data is both the raw and the wrapped type here, so it is returned unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  /**
   * Every parse overload ends here: ByteString input is first written into an okio Buffer, and
   * overloads without adapters pass ScalarTypeAdapters.DEFAULT.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * With autoPersistQueries false and withQueryDocument true, the full minified document is sent
   * in the body; only the three-argument overload lets a caller change either flag.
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
    scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
          operation = this,
          autoPersistQueries = autoPersistQueries,
          withQueryDocument = withQueryDocument,
          scalarTypeAdapters = scalarTypeAdapters
      )

  data class Data(
    val executeFundsReleases: ExecuteFundsReleases?
  ) : Operation.Data {
    // When executeFundsReleases is null, a null object is written for the field.
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { it.writeObject(RESPONSE_FIELDS[0], executeFundsReleases?.marshaller()) }

    companion object {
      /**
       * The argument map binds the field's `input` argument to the operation variable named input,
       * matching QUERY_DOCUMENT; the `true` marks the field as optional, so the server may return
       * null.
       */
      private val RESPONSE_FIELDS = arrayOf<ResponseField>(
        ResponseField.forObject("executeFundsReleases", "executeFundsReleases",
        mapOf(
          "input" to mapOf(
          "kind" to "Variable",
          "variableName" to "input"
          )),
        true, null)
      )

      operator fun invoke(reader: ResponseReader): Data = reader.run {
        Data(
          executeFundsReleases = readObject<ExecuteFundsReleases>(RESPONSE_FIELDS[0]) { reader ->
            ExecuteFundsReleases(reader)
          }
        )
      }

      @Suppress("USELESS_CAST", "UNCHECKED_CAST")
      fun Mapper(): ResponseFieldMapper<Data> =  object : ResponseFieldMapper<Data> {
        override fun map(reader: ResponseReader): Data = Data(reader)
      }
    }
  }

  data class ExecuteFundsReleases(
    val __typename: String = "DefaultReturn",
    val status: DefaultReturnStatus
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        it.writeString(RESPONSE_FIELDS[0], __typename)
        it.writeString(RESPONSE_FIELDS[1], status.rawValue)
      }

    companion object {
      /**
       * Index 0 is the typename and index 1 is the status; invoke and marshaller both rely on this
       * order.
       */
      private val RESPONSE_FIELDS = arrayOf<ResponseField>(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forEnum("status", "status", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): ExecuteFundsReleases = reader.run {
        ExecuteFundsReleases(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          status = DefaultReturnStatus.safeValueOf(readString(RESPONSE_FIELDS[1])!!)
        )
      }

      @Suppress("USELESS_CAST", "UNCHECKED_CAST")
      fun Mapper(): ResponseFieldMapper<ExecuteFundsReleases> =  object : ResponseFieldMapper<ExecuteFundsReleases> {
        override fun map(reader: ResponseReader): ExecuteFundsReleases = ExecuteFundsReleases(reader)
      }
    }
  }

  companion object {
    const val OPERATION_ID: String = "8dfd7417e068d31e49dd5b369bf7ca57198da7602a2d2cc9abcdba2fc92a9e00"

    /**
     * The document is minified once, when the companion is initialised; trimMargin strips the `|`
     * margins, and ${'$'} yields a literal dollar sign for the variable.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |mutation ExecuteFundsReleases(${'$'}input: ExecuteFundsReleasesQuery!) {
      |  executeFundsReleases(input: ${'$'}input) {
      |    __typename
      |    status
      |  }
      |}
      """.trimMargin()
    )

    val OPERATION_NAME: OperationName = object : OperationName {
      // This name matches the operation name declared in QUERY_DOCUMENT.
      override fun name(): String  = "ExecuteFundsReleases"
    }
  }
}
