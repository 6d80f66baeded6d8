/*
 * Wraps a single GraphQL mutation, executePaylibTransfer, for the Apollo client: the
 * ExecutePaylibTransferCommand passed in becomes the $input variable, and the reply is turned into
 * a Data holding an optional ExecutePaylibTransfer. On the way out, composeRequestBody hands this
 * operation to OperationRequestBodyComposer, which reads the query document and the variables
 * marshaller. On the way back, parse runs SimpleOperationResponseParser, which calls
 * responseFieldMapper, then Data.invoke, then ExecutePaylibTransfer.invoke. Each of these reads
 * fields by index from its RESPONSE_FIELDS array, and the marshallers write them back at the same
 * indices. QUERY_DOCUMENT, the RESPONSE_FIELDS arrays, the readers and the marshallers must list
 * the same fields in the same order, so a change to one needs the same change in all four.
 */
package fr.caldetro.android.customerarea.core.network.requests.paylib

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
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
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import fr.caldetro.android.customerarea.core.network.requests.type.ExecutePaylibTransferCommand
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Being a data class, two mutations with equal input are equal and share a hashCode.
 */
data class ExecutePaylibTransferMutation(
  val `input`: ExecutePaylibTransferCommand
) : Mutation<ExecutePaylibTransferMutation.Data, ExecutePaylibTransferMutation.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * The parser calls this for the response's data object, and it delegates to the same Data.invoke
   * as Data.Mapper.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data.invoke(
      it) }

  override fun name(): OperationName = OPERATION_NAME

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The single key "input" must match the $input variable name declared in QUERY_DOCUMENT, or
    // the server receives an unbound variable.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["input"] = this@ExecutePaylibTransferMutation.`input`
      return result
    }

    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      override fun marshal(writer: InputFieldWriter) {
        // Written as a nested object, so the command's own marshaller decides which of its fields
        // go into the request.
        writer.writeObject("input", this@ExecutePaylibTransferMutation.`input`.marshaller())
      }
    }
  }

  override fun variables(): Operation.Variables = variables

  /**
   * The other three parse overloads all end here, and the supplied adapters decide how custom
   * scalars are decoded.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a fresh okio Buffer so the BufferedSource path can read them.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Both fixed-argument overloads send the full query text and never use automatic persisted
   * queries; only the three-argument overload lets the caller choose.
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

  /**
   * The raw data and the wrapped data are the same type here, so no conversion is done.
   */
  override fun wrapData(data: Data?) = data

  /**
   * The result is nullable because its field is declared optional, so a null executePaylibTransfer
   * in the reply gives a Data whose field is null instead of failing.
   */
  data class Data(
    val executePaylibTransfer: ExecutePaylibTransfer?
  ) : Operation.Data {
    /**
     * When the result is null, a null marshaller is passed and the field is written as null.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeObject(RESPONSE_FIELDS[0], this@Data.executePaylibTransfer?.marshaller()) }

    companion object {
      /**
       * The arguments map tells the library that the field's input argument is bound to the
       * variable named input, mirroring executePaylibTransfer(input: $input) in the query.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject(
          responseName = "executePaylibTransfer",
          fieldName = "executePaylibTransfer",
          arguments = mapOf<String, Any>(
            "input" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "input"
            )
          ),
          optional = true,
          conditions = null
        )
      )

      /**
       * readObject runs the nested block only when the object is present, and yields null
       * otherwise.
       */
      operator fun invoke(reader: ResponseReader): Data = reader.run {
        val executePaylibTransfer = readObject<ExecutePaylibTransfer>(RESPONSE_FIELDS[0]) { reader ->
            ExecutePaylibTransfer.invoke(reader)
        }
        Data(
          executePaylibTransfer = executePaylibTransfer
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data.invoke(it) }
    }
  }

  /**
   * __typename defaults to the result type's name, so code building this by hand need not supply
   * it.
   */
  data class ExecutePaylibTransfer(
    val __typename: String = "ExecutePaylibTransferCommandResult",
    val paylibOperationId: String,
    val amount: Double,
    val comment: String?,
    val phoneNumber: String?,
    val status: String?,
    val iban: String?,
    val name: String?,
    val message: String?,
    val date: String?
  ) {
    /**
     * Each write uses the RESPONSE_FIELDS entry at the same index that invoke reads, for example
     * index 2 for amount as a double.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@ExecutePaylibTransfer.__typename)
        writer.writeString(RESPONSE_FIELDS[1], this@ExecutePaylibTransfer.paylibOperationId)
        writer.writeDouble(RESPONSE_FIELDS[2], this@ExecutePaylibTransfer.amount)
        writer.writeString(RESPONSE_FIELDS[3], this@ExecutePaylibTransfer.comment)
        writer.writeString(RESPONSE_FIELDS[4], this@ExecutePaylibTransfer.phoneNumber)
        writer.writeString(RESPONSE_FIELDS[5], this@ExecutePaylibTransfer.status)
        writer.writeString(RESPONSE_FIELDS[6], this@ExecutePaylibTransfer.iban)
        writer.writeString(RESPONSE_FIELDS[7], this@ExecutePaylibTransfer.name)
        writer.writeString(RESPONSE_FIELDS[8], this@ExecutePaylibTransfer.message)
        writer.writeString(RESPONSE_FIELDS[9], this@ExecutePaylibTransfer.date)
      }

    companion object {
      /**
       * Only the first three entries, __typename, paylibOperationId and amount, are non-optional,
       * and invoke asserts exactly those with !!.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString(
          responseName = "__typename",
          fieldName = "__typename",
          arguments = null,
          optional = false,
          conditions = null
        ),
        ResponseField.forString(
          responseName = "paylibOperationId",
          fieldName = "paylibOperationId",
          arguments = null,
          optional = false,
          conditions = null
        ),
        ResponseField.forDouble(
          responseName = "amount",
          fieldName = "amount",
          arguments = null,
          optional = false,
          conditions = null
        ),
        ResponseField.forString(
          responseName = "comment",
          fieldName = "comment",
          arguments = null,
          optional = true,
          conditions = null
        ),
        ResponseField.forString(
          responseName = "phoneNumber",
          fieldName = "phoneNumber",
          arguments = null,
          optional = true,
          conditions = null
        ),
        ResponseField.forString(
          responseName = "status",
          fieldName = "status",
          arguments = null,
          optional = true,
          conditions = null
        ),
        ResponseField.forString(
          responseName = "iban",
          fieldName = "iban",
          arguments = null,
          optional = true,
          conditions = null
        ),
        ResponseField.forString(
          responseName = "name",
          fieldName = "name",
          arguments = null,
          optional = true,
          conditions = null
        ),
        ResponseField.forString(
          responseName = "message",
          fieldName = "message",
          arguments = null,
          optional = true,
          conditions = null
        ),
        ResponseField.forString(
          responseName = "date",
          fieldName = "date",
          arguments = null,
          optional = true,
          conditions = null
        )
      )

      operator fun invoke(reader: ResponseReader): ExecutePaylibTransfer = reader.run {
        // The !! throws a NullPointerException if the server omits or nulls a required field, so a
        // malformed reply fails parsing here.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val paylibOperationId = readString(RESPONSE_FIELDS[1])!!
        val amount = readDouble(RESPONSE_FIELDS[2])!!
        // The optional string fields pass through as null when absent, with no default
        // substituted.
        val comment = readString(RESPONSE_FIELDS[3])
        val phoneNumber = readString(RESPONSE_FIELDS[4])
        val status = readString(RESPONSE_FIELDS[5])
        val iban = readString(RESPONSE_FIELDS[6])
        val name = readString(RESPONSE_FIELDS[7])
        val message = readString(RESPONSE_FIELDS[8])
        val date = readString(RESPONSE_FIELDS[9])
        ExecutePaylibTransfer(
          __typename = __typename,
          paylibOperationId = paylibOperationId,
          amount = amount,
          comment = comment,
          phoneNumber = phoneNumber,
          status = status,
          iban = iban,
          name = name,
          message = message,
          date = date
        )
      }

      /**
       * Builds a mapper for reading this object on its own, and it uses the same invoke as the
       * nested read in Data.
       */
      fun Mapper(): ResponseFieldMapper<ExecutePaylibTransfer> = ResponseFieldMapper {
          ExecutePaylibTransfer.invoke(it) }
    }
  }

  companion object {
    /**
     * A fixed identifier string, returned unchanged by operationId().
     */
    const val OPERATION_ID: String =
        "f853848a71d5c055c24d9ffaf859a8d1aa81d7ac21b1a3d5b95d3453cf6425a5"

    /**
     * Minified once when the class loads. ${'$'} emits a literal dollar sign inside the raw
     * string, and trimMargin strips everything up to each leading |.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |mutation ExecutePaylibTransfer(${'$'}input: ExecutePaylibTransferCommand!) {
      |  executePaylibTransfer(input: ${'$'}input) {
      |    __typename
      |    paylibOperationId
      |    amount
      |    comment
      |    phoneNumber
      |    status
      |    iban
      |    name
      |    message
      |    date
      |  }
      |}
      """.trimMargin()
    )

    /**
     * The name returned here matches the mutation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "ExecutePaylibTransfer"
    }
  }
}
