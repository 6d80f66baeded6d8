/*
 * Defines a GraphQL query, run through the Apollo Android runtime, that sends one
 * OperationFeesInformationQuery input object and reads back a nullable result holding a type name,
 * a title and an explanation. The query wraps its input in Operation.Variables, which both expose
 * it as a map and write it through the input's own marshaller. The request-body composers then
 * combine those variables with the minified QUERY_DOCUMENT. On the way back, parse hands the bytes
 * to SimpleOperationResponseParser, which uses responseFieldMapper so that Data and
 * GetOperationFeesInformations read their fields through their RESPONSE_FIELDS arrays. Each
 * marshaller writes those same arrays in the same order, so the read side, the write side and the
 * query text must stay aligned.
 */
package fr.caldetro.android.customerarea.core.network.requests.account

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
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
import fr.caldetro.android.customerarea.core.network.requests.type.OperationFeesInformationQuery
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class OperationFeesInformationsQuery(
  val input: OperationFeesInformationQuery
) : Query<OperationFeesInformationsQuery.Data, OperationFeesInformationsQuery.Data, Operation.Variables> {
  @Transient
  val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any> = mutableMapOf<String, Any>().apply {
        put("input", input)
    }
  override fun marshaller(): InputFieldMarshaller = object: InputFieldMarshaller {
    override fun marshal(writer: InputFieldWriter) {
        // The input is written as a nested object named input, matching the $input variable
        // declared in QUERY_DOCUMENT; renaming one without the other breaks the request.
        writer.writeObject("input", input.marshaller())
    }
  }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Data and the wrapped result are the same type here, so the parsed data is returned unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this,
      scalarTypeAdapters)

  /**
   * The byte-string overloads copy the bytes into an okio Buffer and delegate to the source
   * overload; the single-argument forms below use ScalarTypeAdapters.DEFAULT.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Both default request-body builders send the full query text and turn off automatic persisted
   * queries; only the three-argument overload lets the caller change these flags.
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
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = autoPersistQueries,
      withQueryDocument = withQueryDocument,
      scalarTypeAdapters = scalarTypeAdapters
  )

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader): Data = Data(responseReader)
  }

  override fun operationId(): String = OPERATION_ID

  data class Data(
    val getOperationFeesInformations: GetOperationFeesInformations?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        writer ->
        writer.writeObject(RESPONSE_FIELDS[0], getOperationFeesInformations?.marshaller())
    }
    companion object {
        /**
         * The single field is marked optional by the true flag and takes the query's input
         * variable as its argument, so a missing result becomes a null
         * getOperationFeesInformations rather than an error.
         */
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject("getOperationFeesInformations", "getOperationFeesInformations", mapOf<String, Any?>("input" to mapOf<String, Any?>("kind" to "Variable", "variableName" to "input")), true, null))

        operator fun invoke(reader: ResponseReader): Data {
          // readObject calls the lambda with a nested reader only when the field holds an object;
          // otherwise Data is built with null.
          return Data(reader.readObject<GetOperationFeesInformations>(RESPONSE_FIELDS[0]) { reader ->
              GetOperationFeesInformations(reader)
          })
        }

        fun Mapper(): ResponseFieldMapper<Data> {
          return ResponseFieldMapper { reader ->
            Data(reader)
          }
        }
    }
  }
  /**
   * The default __typename only applies when the class is built directly; reading from a response
   * always replaces it with the value the server sent.
   */
  data class GetOperationFeesInformations(
    val __typename: String = "OperationFeesInformationResult",
    val title: String?,
    val explanation: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        writer ->
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeString(RESPONSE_FIELDS[1], title)
          writer.writeString(RESPONSE_FIELDS[2], explanation)
    }
    companion object {
        /**
         * The reader and marshaller index this array by position: 0 is __typename, 1 is title and
         * 2 is explanation, so the order must not change. Only __typename is marked non-nullable.
         */
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("title", "title", null, true, null), ResponseField.forString("explanation", "explanation", null, true, null))

        operator fun invoke(reader: ResponseReader): GetOperationFeesInformations {
          // The !! throws a NullPointerException if the response has no __typename, while title
          // and explanation may come back null.
          return GetOperationFeesInformations(reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readString(RESPONSE_FIELDS[1]), reader.readString(RESPONSE_FIELDS[2]) )
        }

        fun Mapper(): ResponseFieldMapper<GetOperationFeesInformations> {
          return ResponseFieldMapper { reader ->
            GetOperationFeesInformations(reader)
          }
        }
    }
  }
  companion object {
    /**
     * The query is minified once, when the companion is initialized; its field names must match
     * those in the RESPONSE_FIELDS arrays.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          query OperationFeesInformations(${'$'}input: OperationFeesInformationQuery!) {
            getOperationFeesInformations(input: ${'$'}input) {
              __typename
              title
              explanation
            }
          }
        """
    )
    val OPERATION_ID: String =
        "5ab4bad6aef7aabdd34e9f7d61389b1cb4533e4710276b9e08ae9f3c0b92711b"
    /**
     * name() returns this object, which reports the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
    override fun name(): String = "OperationFeesInformations"
    }
  }
}
