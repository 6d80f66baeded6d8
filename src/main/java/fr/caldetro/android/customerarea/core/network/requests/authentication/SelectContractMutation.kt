/*
 * Defines an Apollo GraphQL mutation that sends one SelectContractQuery input and reads back a
 * selectContract result holding an access token, status, two string lists and an optional
 * enrollment flag. The outer class gives Apollo the variables, the minified document, the
 * operation id and the name, and composeRequestBody turns these into a request. On the way back,
 * parse hands the bytes to SimpleOperationResponseParser, which calls responseFieldMapper, then
 * Data.invoke, then SelectContract.invoke. The marshaller methods do the reverse and write through
 * the same RESPONSE_FIELDS arrays, so each array index must mean the same field when reading and
 * when writing.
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
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import fr.caldetro.android.customerarea.core.network.requests.type.SelectContractQuery
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class SelectContractMutation (
    val input: SelectContractQuery
) : Mutation<SelectContractMutation.Data, SelectContractMutation.Data, Operation.Variables> {
  @Transient
    private val variables: Operation.Variables =
        object : Operation.Variables() {
      // The key "input" must match the $input variable declared in QUERY_DOCUMENT, or the server
      // gets an unbound variable.
      override fun valueMap(): Map<String, Any> = mutableMapOf<String,Any>().apply{
              put("input", input)
      }

      override fun marshaller(): InputFieldMarshaller {
        return InputFieldMarshaller {
          // The input is written as a nested object through its own marshaller, under the same
          // "input" key as valueMap.
          it.writeObject("input", input.marshaller())
        }
      }
    }
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Both type parameters are Data, so no wrapping is needed and the value passes through
   * unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * The parser calls this mapper to build the root Data from a ResponseReader.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper<Data> {
        Data.invoke(it)
      }
  @Throws(IOException::class)
  override  fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
  }

  @Throws(IOException::class)
  override  fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
    // Copies the bytes into a fresh Buffer so the BufferedSource overload does the work.
    return parse(Buffer().write(byteString), scalarTypeAdapters)
  }

  /**
   * Overloads without adapters fall back to ScalarTypeAdapters.DEFAULT.
   */
  @Throws(IOException::class)
  override  fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override  fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The positional arguments mean autoPersistQueries = false and withQueryDocument = true, so the
   * full query text is sent and not only the id.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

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

  /**
   * Holds the selectContract payload; __typename defaults to the result type name when built
   * directly.
   */
  data class SelectContract (
    val __typename: String = "SelectContractResult",
    val accessTokenContract: String,
    val status: String,
    val operationCodes: List<String>,
    val bloop: List<String>,
    val enrollmentFlag: String?
  ) {
    // Writes fields in the same index order that invoke reads them.
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeString(RESPONSE_FIELDS[1], accessTokenContract)
          writer.writeString(RESPONSE_FIELDS[2], status)
          // Each list item is written as a string; the null check on listItem skips writing items
          // when the list value is null.
          writer.writeList(RESPONSE_FIELDS[3], operationCodes) { listItem, listItemWriter ->
            listItem?.forEach {
              listItemWriter.writeString(it)
            }
          }
          writer.writeList(RESPONSE_FIELDS[4], bloop) { listItem, listItemWriter ->
            listItem?.forEach {
              listItemWriter.writeString(it)
            }
          }
          // This is the only field that may be written as null, matching its optional flag at
          // index 5.
          writer.writeString(RESPONSE_FIELDS[5], enrollmentFlag)
        }

    companion object {
      /**
       * The fourth argument of each descriptor is the optional flag: only enrollmentFlag is true,
       * so the reader below asserts non-null on the other five.
       */
      private val RESPONSE_FIELDS: kotlin.Array<com.apollographql.apollo.api.ResponseField> = arrayOf(
          com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, null), com.apollographql.apollo.api.ResponseField.forString("accessTokenContract", "accessTokenContract", null, false, null), com.apollographql.apollo.api.ResponseField.forString("status", "status", null, false, null),
          com.apollographql.apollo.api.ResponseField.forList("operationCodes", "operationCodes", null, false, null), com.apollographql.apollo.api.ResponseField.forList("bloop", "bloop", null, false, null),
          com.apollographql.apollo.api.ResponseField.forString("enrollmentFlag", "enrollmentFlag", null, true, null)
        )

      fun Mapper(): ResponseFieldMapper<SelectContract> =
        ResponseFieldMapper<SelectContract> {
          SelectContract.invoke(it)
        }

      /**
       * Each !! throws NullPointerException on a missing required field; for example
       * operationCodes ["A", null] fails inside map on the second item.
       */
      operator fun invoke(reader: ResponseReader): SelectContract = reader.run {
          SelectContract(
            __typename = readString(RESPONSE_FIELDS[0])!!,
            accessTokenContract = readString(RESPONSE_FIELDS[1])!!,
            status = readString(RESPONSE_FIELDS[2])!!,
            operationCodes = readList<String>(RESPONSE_FIELDS[3]) { it.readString() }!!.map { it!! },
            bloop = readList<String>(RESPONSE_FIELDS[4]) { it.readString() }!!.map { it!! },
            enrollmentFlag = readString(RESPONSE_FIELDS[5])
          )
        }
    }
  }

  data class Data (
    val selectContract: SelectContract?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeObject(RESPONSE_FIELDS[0], selectContract?.marshaller())
        }

    companion object {
      /**
       * The argument map binds the field's "input" argument to the operation variable named input;
       * the trailing true marks selectContract as optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
         ResponseField.forObject("selectContract", "selectContract", mapOf(
            "input" to  mapOf(
                              "kind" to "Variable",
                              "variableName" to "input"
                            )
          ), true, null)
        )

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper<Data> {
          Data.invoke(it)
        }

      /**
       * The nested lambda runs only when the object is present, so a null selectContract gives
       * Data(null) and no exception.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
          selectContract = reader.readObject<SelectContract>(RESPONSE_FIELDS[0]) { reader ->
            reader.let {
              SelectContract.invoke(it)
            }
          }
        )
    }
  }

  companion object {
    /**
     * Returned by operationId() to identify this operation document to the server.
     */
    const val OPERATION_ID: String =
        "c6a8f2fb35339a214388d767a9024dbb4d0a3a58910f5e50d3ff06892cacb614"

    /**
     * ${'$'} yields a literal dollar sign so Kotlin does not interpolate $input; minify strips the
     * layout whitespace before sending.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          "mutation SelectContract(${'$'}input: SelectContractQuery!) {\n" +
              "  selectContract(input: ${'$'}input) {\n" +
              "    __typename\n" +
              "    accessTokenContract\n" +
              "    status\n" +
              "    operationCodes\n" +
              "    bloop\n" +
              "    enrollmentFlag\n" +
              "  }\n" +
              "}"
        )

    /**
     * Must match the operation name "SelectContract" in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "SelectContract"
    }
  }
}
