/*
 * Sends a GraphQL mutation that validates a one-time code through Apollo and maps the reply into
 * typed objects. The ValidateOtpCommand passed in is exposed by the variables object under the key
 * "input", which the query document binds to $input. composeRequestBody serializes the operation
 * together with those variables. Replies go through parse to SimpleOperationResponseParser, which
 * uses responseFieldMapper to build Data and its nested ValidateOtp, holding a __typename and a
 * DefaultReturnStatus. The marshallers write the same RESPONSE_FIELDS back out, in the same order
 * as the readers.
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
import fr.caldetro.android.customerarea.core.network.requests.type.ValidateOtpCommand
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class ValidateOtpMutation(
  val input: ValidateOtpCommand
) : Mutation<ValidateOtpMutation.Data, ValidateOtpMutation.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any> {
      val result = mutableMapOf<String, Any>()
      // The key must match the $input variable declared in QUERY_DOCUMENT, or the server gets no
      // value for the required argument.
      result["input"] = input
      return result
    }

    override fun marshaller(): InputFieldMarshaller {
      // Nests the command's own marshaller under "input", so its fields are written as one JSON
      // object in the request variables.
      return InputFieldMarshaller { writer -> writer.writeObject("input", input.marshaller()) }
    }
  }

  override fun variables(): Operation.Variables = variables

  /**
   * Wraps the bytes in an okio Buffer and defers to the BufferedSource overload; the two overloads
   * without adapters below pass ScalarTypeAdapters.DEFAULT into these.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Always includes the full query document and turns automatic persisted queries off; the
   * three-argument overload lets callers choose both.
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

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = Data.Mapper()

  /**
   * Data is both the operation's data type and its wrapped type, so it is returned as is.
   */
  override fun wrapData(data: Data?): Data? = data

  data class Data(
    val validateOtp: ValidateOtp?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], validateOtp?.marshaller())
    }

    companion object {
      /**
       * The argument map points at the operation variable named "input" rather than a literal
       * value; the true flag marks validateOtp as nullable.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject(
          "validateOtp",
          "validateOtp",
          mapOf(Pair("input", mapOf(Pair("kind", "Variable"),
              Pair("variableName", "input")))),
          true,
          null
        )
      )

      /**
       * readObject calls the nested ValidateOtp reader only when the field is present, so
       * validateOtp may be null.
       */
      operator fun invoke(reader: ResponseReader): Data {
        return Data(
          validateOtp = reader.readObject<ValidateOtp>(RESPONSE_FIELDS[0]) { reader2 ->
              ValidateOtp(reader2) }
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper<Data> { reader ->
          Data(reader) }
    }
  }

  data class ValidateOtp(
    val __typename: String = "DefaultReturn",
    val status: DefaultReturnStatus
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The enum is written by its rawValue, the same string that the reader below turns back into
      // a status.
      writer.writeString(RESPONSE_FIELDS[1], status.rawValue)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null,
        false, null),
        ResponseField.forEnum("status", "status", null,
        false, null)
      )

      /**
       * Both fields are declared non-null, so the !! operators throw if the reply leaves out
       * __typename or status.
       */
      operator fun invoke(reader: ResponseReader): ValidateOtp {
        return ValidateOtp(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          status = reader.readString(RESPONSE_FIELDS[1])!!.let { rawValue ->
              DefaultReturnStatus.safeValueOf(rawValue) }
        )
      }

      fun Mapper(): ResponseFieldMapper<ValidateOtp> = ResponseFieldMapper<ValidateOtp>
          { reader -> ValidateOtp(reader) }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "3e96d433ecd283dcdff6e9203d2974871bbc265089f8c12467be233fdec4c982"

    /**
     * The readable document is minified once, when the companion object is initialized, and that
     * single string is what requests send.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      "mutation ValidateOtp(${'$'}input: ValidateOtpCommand!) {\n" +
          "  validateOtp(input: ${'$'}input) {\n" +
          "    __typename\n" +
          "    status\n" +
          "  }\n" +
          "}"
    )

    /**
     * This name has to match the operation name "ValidateOtp" declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "ValidateOtp"
    }
  }
}
