/*
 * Wraps one GraphQL mutation for the Apollo client: it sends an
 * ExecuteTransferSimpleAuthenticationCommand as the single variable "input" and turns the reply
 * into a nullable result object holding a type name and a status. To send a request, the
 * request-body composer reads the query document and the variables object, which marshals the
 * command. To read a reply, parse feeds the bytes to SimpleOperationResponseParser, which calls
 * responseFieldMapper, then Data.invoke, then ExecuteTransferSimpleAuthentication.invoke. The
 * RESPONSE_FIELDS arrays and the marshallers use the same field order and indexes, so the two must
 * change together.
 */
package fr.caldetro.android.customerarea.core.network.requests.transfer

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
import fr.caldetro.android.customerarea.core.network.requests.type.ExecuteTransferSimpleAuthenticationCommand
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Equality and hashing come only from input, because variables is declared in the class body and
 * not in the constructor.
 */
data class ExecuteTransferSimpleAuthenticationMutation(
  val input: ExecuteTransferSimpleAuthenticationCommand
) : Mutation<ExecuteTransferSimpleAuthenticationMutation.Data, ExecuteTransferSimpleAuthenticationMutation.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The key "input" must match the $input variable in QUERY_DOCUMENT and the variableName in
    // Data's field arguments.
    override fun valueMap(): Map<String, Any> {
      val result = mutableMapOf<String, Any>()
      result["input"] = input
      return result
    }

    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller {
        // Delegates field-by-field writing to the command's own marshaller, so the command's
        // fields are nested under "input".
        it.writeObject("input", input.marshaller())
      }
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  override fun variables(): Operation.Variables = variables

  override fun wrapData(data: Data?): Data? = data

  /**
   * Called by the response parser with a reader positioned at the root of the "data" object.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
    Data(it)
  }

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
    SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into an okio Buffer, so both ByteString overloads end in the BufferedSource
   * parser.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
    parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Both fixed overloads send the full query text and never use automatic persisted queries.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
    OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = scalarTypeAdapters,
    )

  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = false,
    withQueryDocument = true,
    scalarTypeAdapters = ScalarTypeAdapters.DEFAULT,
  )

  /**
   * Only this overload lets the caller choose persisted-query mode or leave out the document text.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters,
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  /**
   * executeTransferSimpleAuthentication is null when the server returns null, because the field is
   * declared nullable.
   */
  data class Data(
    val executeTransferSimpleAuthentication: ExecuteTransferSimpleAuthentication?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        // The safe call writes null for an absent result instead of calling a marshaller.
        it.writeObject(RESPONSE_FIELDS[0], executeTransferSimpleAuthentication?.marshaller())
      }
    }

    companion object {
      /**
       * The argument map tells the reader that the field's input argument comes from the operation
       * variable "input".
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject(
          "executeTransferSimpleAuthentication",
          "executeTransferSimpleAuthentication",
          mapOf(
            "input" to mapOf(
              "kind" to "Variable",
              "variableName" to "input"
            ),
          ),
          true,
          null
        )
      )

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
        Data(it)
      }

      /**
       * readObject calls the lambda only for a non-null object and gives it a reader scoped to
       * that object.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
        executeTransferSimpleAuthentication = reader.readObject<ExecuteTransferSimpleAuthentication>(
          RESPONSE_FIELDS[0]
        ) { objectReader ->
          ExecuteTransferSimpleAuthentication(objectReader)
        }
      )
    }
  }

  data class ExecuteTransferSimpleAuthentication(
    val __typename: String = "DefaultReturn",
    val status: DefaultReturnStatus
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      // The enum is written by its rawValue, the same string that invoke reads back through
      // safeValueOf.
      it.writeString(RESPONSE_FIELDS[1], status.rawValue)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forEnum("status", "status", null, false, null)
      )

      fun Mapper(): ResponseFieldMapper<ExecuteTransferSimpleAuthentication> = ResponseFieldMapper { ExecuteTransferSimpleAuthentication(it) }

      operator fun invoke(reader: ResponseReader): ExecuteTransferSimpleAuthentication {
        // Both fields are declared non-null, so a missing value makes !! throw
        // NullPointerException while parsing.
        val __typename: String = reader.readString(RESPONSE_FIELDS[0])!!
        val status: DefaultReturnStatus = reader.readString(RESPONSE_FIELDS[1])!!.let { DefaultReturnStatus.safeValueOf(it) }

        return ExecuteTransferSimpleAuthentication(
          __typename = __typename,
          status = status
        )
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
      "5356e1b1b14685431c4c187e9b59c6a0f9b6c9ba616cadd2605b477f75e53775"
    /**
     * Minified once when the class loads; the \$ escapes keep Kotlin from treating $input as
     * string interpolation.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          "mutation executeTransferSimpleAuthentication(\$input: ExecuteTransferSimpleAuthenticationCommand!) {\n" +
          "  executeTransferSimpleAuthentication(input: \$input) {\n" +
          "    __typename\n" +
          "    status\n" +
          "  }\n" +
          "}"
        )
    /**
     * Must match the operation name in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "executeTransferSimpleAuthentication"
    }
  }
}
