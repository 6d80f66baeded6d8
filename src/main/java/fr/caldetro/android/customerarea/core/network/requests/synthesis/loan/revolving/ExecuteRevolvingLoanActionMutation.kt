/*
 * Sends one GraphQL mutation that runs a revolving loan action, and turns the JSON reply into
 * typed Kotlin objects using the Apollo runtime. The single input object is written under the
 * "input" key by the variables marshaller, and composeRequestBody combines those variables with
 * the query document and the operation name. On the way back, every parse overload ends in
 * SimpleOperationResponseParser, which uses Data.Mapper to read the nullable
 * executeRevolvingLoanAction object and build its typename and status. Each RESPONSE_FIELDS array
 * is indexed by position, so readers and marshallers must keep the same order.
 */
package fr.caldetro.android.customerarea.core.network.requests.synthesis.loan.revolving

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
import fr.caldetro.android.customerarea.core.network.requests.type.ExecuteRevolvingLoanActionQuery
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 *  Execute a revolving loan action
 */
data class ExecuteRevolvingLoanActionMutation(val input: ExecuteRevolvingLoanActionQuery): Mutation<ExecuteRevolvingLoanActionMutation.Data, ExecuteRevolvingLoanActionMutation.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  @Transient
  val variables: Operation.Variables = object : Operation.Variables() {
      override fun valueMap(): Map<String, Any?> = mapOf(
      "input" to input
    )

      // Writing input through its own marshaller nests its fields under "input", matching the
      // $input variable declared in QUERY_DOCUMENT.
      override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
        writer.writeObject("input", input.marshaller())
      }
  }

  /**
   * Data serves as both the raw and the wrapped type, so it is returned unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = Data.Mapper()

  override fun variables(): Operation.Variables = variables

  /**
   * The other three overloads funnel here: a ByteString is first written into a fresh Buffer, and
   * a missing adapter set falls back to ScalarTypeAdapters.DEFAULT.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The default body always includes the full query text with automatic persisted queries off,
   * while the three-argument overload lets callers choose both flags.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = scalarTypeAdapters
  )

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
   * The property is null whenever the reply carries null for the field, which the nullable flag
   * (true) in RESPONSE_FIELDS permits.
   */
  data class Data(val executeRevolvingLoanAction: ExecuteRevolvingLoanAction?) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], executeRevolvingLoanAction?.marshaller())
    }

    companion object {
      /**
       * The arguments map binds the field's input argument to the operation variable named input,
       * instead of to a literal value.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("executeRevolvingLoanAction", "executeRevolvingLoanAction",
            mapOf<String, Any>(
            "input" to mapOf<String, Any>("kind" to "Variable", "variableName" to "input")), true, null)
      )

      /**
       * The lambda builds ExecuteRevolvingLoanAction from the nested object, and its result
       * becomes the single Data property.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
              reader.readObject<ExecuteRevolvingLoanAction>(RESPONSE_FIELDS[0]) { reader ->
          ExecuteRevolvingLoanAction(reader)
        }
      )

      fun Mapper(): ResponseFieldMapper<Data> {
        return object : ResponseFieldMapper<Data> {
          override fun map(responseReader: ResponseReader): Data = invoke(responseReader)
        }
      }
    }
  }

  /**
   *  Default return with typename and status fields
   */
  data class ExecuteRevolvingLoanAction(
    val __typename: String = "DefaultReturn",
    val status: DefaultReturnStatus
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The enum is written as its rawValue string, the same form that invoke reads back.
      writer.writeString(RESPONSE_FIELDS[1], status.rawValue)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forEnum("status", "status", null, false, null)
      )

      /**
       * Both fields are declared non-null, so the !! assertions throw NullPointerException if
       * either is absent. The raw status string is then converted by
       * DefaultReturnStatus.safeValueOf.
       */
      operator fun invoke(reader: ResponseReader): ExecuteRevolvingLoanAction {
        val __typename = reader.readString(RESPONSE_FIELDS[0])
        val status = reader.readString(RESPONSE_FIELDS[1])

        return ExecuteRevolvingLoanAction(
          __typename = __typename!!,
          status = DefaultReturnStatus.safeValueOf(status!!)
        )
      }

      /**
       * Wraps invoke so that the nested object can be read through the generic ResponseFieldMapper
       * interface.
       */
      fun Mapper(): ResponseFieldMapper<ExecuteRevolvingLoanAction> {
        return object : ResponseFieldMapper<ExecuteRevolvingLoanAction> {
          override fun map(responseReader: ResponseReader): ExecuteRevolvingLoanAction = invoke(responseReader)
        }
      }
    }
  }

  companion object {
    /**
     * A fixed identifier, returned by operationId(), that the request composer can send alongside
     * or instead of the query text.
     */
    const val OPERATION_ID: String = "4f5c560a22e6ec29e0f3b57f558c29848ce515545a537869e2a38031be5bebae"

    /**
     * Minifying strips the newlines and indentation before sending, and the \$ escapes keep the
     * dollar signs literal inside the Kotlin string.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          "mutation ExecuteRevolvingLoanAction(\$input: ExecuteRevolvingLoanActionQuery!) {\n"
              + "  executeRevolvingLoanAction(input: \$input) {\n"
              + "    __typename\n"
              + "    status\n"
              + "  }\n"
              + "}"
    )

    /**
     * This name must match the operation name written in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "ExecuteRevolvingLoanAction"
    }
  }
}
