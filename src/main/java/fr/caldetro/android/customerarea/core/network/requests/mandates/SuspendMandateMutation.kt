/*
 * Wraps one GraphQL mutation that sends a SuspendMandateCommand as the "input" variable and reads
 * back a result object with a typename, a nullable success flag and two nullable strings. Request
 * bodies are built by OperationRequestBodyComposer from the query document, operation id and
 * variables. Responses are parsed by SimpleOperationResponseParser, which calls
 * responseFieldMapper to build Data, and Data reads SuspendMandate in turn. Each RESPONSE_FIELDS
 * array is indexed by position, so its entry order, the reader calls and the marshaller writes
 * must stay aligned.
 */
package fr.caldetro.android.customerarea.core.network.requests.mandates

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
import fr.caldetro.android.customerarea.core.network.requests.type.SuspendMandateCommand
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class SuspendMandateMutation(val input: SuspendMandateCommand): Mutation<SuspendMandateMutation.Data, SuspendMandateMutation.Data, Operation.Variables> {
  /**
   * Both valueMap and marshaller read input from the enclosing mutation, so the variables always
   * reflect the constructor argument.
   */
  @Transient public val variables: Operation.Variables = 
      object : Operation.Variables() {
        override fun valueMap(): Map<String, Any?> =
          mapOf(
              "input" to input
          )

        // The key "input" must match the $input variable declared in QUERY_DOCUMENT and the
        // variableName referenced in Data.RESPONSE_FIELDS.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
          writer.writeObject("input", this@SuspendMandateMutation.input.marshaller())
        }
      }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Wrapped data and data share one type, so the value, including null, passes through unchanged.
   */
  override fun wrapData(`data`: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * The ByteString overloads copy the bytes into a fresh Buffer and delegate, and the overloads
   * without adapters fall back to ScalarTypeAdapters.DEFAULT.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * This overload and the no-argument one always embed the full query document and never enable
   * automatic persisted queries; only the three-argument overload lets a caller change either
   * flag.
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

  /**
   * Passing the reader to Data(...) resolves to the companion's invoke operator, not the
   * constructor, because the argument is a ResponseReader.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

  data class Data(
    val suspendMandate: SuspendMandate?,
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], suspendMandate?.marshaller())
    }

    companion object {
      /**
       * The argument map binds the field's input argument to the operation variable named "input",
       * and the true flag marks the field as nullable.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("suspendMandate", "suspendMandate", mapOf(
          "input" to mapOf(
            "kind" to "Variable",
            "variableName" to "input"
          )
        
          ), true, null)
      )

      operator fun invoke(reader: ResponseReader): Data {
        // If the response holds null for suspendMandate, readObject yields null without calling
        // the lambda.
        val suspendMandate = reader.readObject<SuspendMandate> (RESPONSE_FIELDS[0]) { reader ->
          SuspendMandate(reader)
        }
        return Data(
          suspendMandate = suspendMandate
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Result of the suspend mandate operation
   */
  data class SuspendMandate(
    val __typename: String = "SuspendMandateCommandResult",
    /**
     * `true` when the operation succeeded, `false` otherwise
     */
    val isSuccess: Boolean?,
    /**
     * Return code of the operation
     */
    val returnCode: String?,
    /**
     * Details of the operation return code, if applicable
     */
    val returnDetails: String?,
  ) {
    /**
     * Writes go in RESPONSE_FIELDS order, from index 0 to 3.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeBoolean(RESPONSE_FIELDS[1], isSuccess)
      writer.writeString(RESPONSE_FIELDS[2], returnCode)
      writer.writeString(RESPONSE_FIELDS[3], returnDetails)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forBoolean("isSuccess", "isSuccess", null, true, null),
        ResponseField.forString("returnCode", "returnCode", null, true, null),
        ResponseField.forString("returnDetails", "returnDetails", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): SuspendMandate {
        // __typename is declared non-nullable, so the !! throws a NullPointerException if the
        // reader returns null. The constructor default is used only when an instance is built
        // directly, not here.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val isSuccess = reader.readBoolean(RESPONSE_FIELDS[1])
        val returnCode = reader.readString(RESPONSE_FIELDS[2])
        val returnDetails = reader.readString(RESPONSE_FIELDS[3])
        return SuspendMandate(
          __typename = __typename,
          isSuccess = isSuccess,
          returnCode = returnCode,
          returnDetails = returnDetails
        )
      }

      fun Mapper(): ResponseFieldMapper<SuspendMandate> = ResponseFieldMapper { invoke(it) }
    }
  }

  companion object {
    /**
     * Returned by operationId() and passed to the composer along with the document.
     */
    const val OPERATION_ID: String =
        "7d093469af8399a16b4b2f0c1cb88ecc7983832550e26413765e51f2a57852a2"

    /**
     * The document is minified once, at companion initialisation. trimMargin strips the leading
     * pipes, and ${'$'} yields a literal dollar sign inside the raw string.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |mutation SuspendMandate(${'$'}input: SuspendMandateCommand!) {
          |  suspendMandate(input: ${'$'}input) {
          |    __typename
          |    isSuccess
          |    returnCode
          |    returnDetails
          |  }
          |}
          """.trimMargin()
        )

    val OPERATION_NAME: OperationName = object : OperationName {
      // The name matches the mutation name declared in QUERY_DOCUMENT.
      override fun name(): String = "SuspendMandate"
    }
  }
}
