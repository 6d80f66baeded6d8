/*
 * Builds and decodes the GraphQL mutation that cancels an enrollment, using the Apollo runtime.
 * The caller supplies a CancelEnrollmentQuery, which the variables object writes under the name
 * "input" when composeRequestBody serializes it together with the query text. Parsing goes through
 * SimpleOperationResponseParser, which uses responseFieldMapper to get Data.Mapper. Data reads the
 * nullable cancelEnrollment object and hands its reader to CancelEnrollment, which reads
 * __typename and status. The marshallers write the same RESPONSE_FIELDS back out, so field indices
 * must stay aligned between reading and writing.
 */
package fr.caldetro.android.customerarea.core.network.requests.enrollment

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

import fr.caldetro.android.customerarea.core.network.requests.type.CancelEnrollmentQuery
import fr.caldetro.android.customerarea.core.network.requests.type.DefaultReturnStatus

import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class CancelEnrollmentMutation(
    val input: CancelEnrollmentQuery
) : Mutation<CancelEnrollmentMutation.Data, CancelEnrollmentMutation.Data, Operation.Variables> {

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any> {
      val result = mutableMapOf<String, Any>()
      // This key must match the $input variable in QUERY_DOCUMENT and the variableName in Data's
      // field arguments.
      result["input"] = input
      return result
    }

    override fun marshaller(): InputFieldMarshaller =
      InputFieldMarshaller { writer -> writer.writeObject("input", input.marshaller()) }
  }

  /**
   * |[CancelEnrollmentMutation]| > cancelEnrollment
   *
   */
  data class CancelEnrollment(
    val __typename: String = "DefaultReturn",
    val status: DefaultReturnStatus
  ) {
    /**
     * Writes the fields in RESPONSE_FIELDS order. The status field is declared with forEnum, but
     * its value is written as the enum's raw string.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], status.rawValue)
    }

    companion object {
      @JvmField
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forEnum("status", "status", null, false, null)
      )

      fun Mapper(): ResponseFieldMapper<CancelEnrollment> = ResponseFieldMapper { invoke(it) }

      /**
       * Index 0 is __typename and index 1 is status, matching the marshaller. Both fields are
       * declared non-null, so each !! throws a NullPointerException if the response lacks that
       * field.
       */
      operator fun invoke(reader: ResponseReader): CancelEnrollment {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val status = reader.readString(RESPONSE_FIELDS[1])!!
        // The raw status string is converted by DefaultReturnStatus.safeValueOf. The constructor
        // default for __typename is replaced by whatever value the server sent.
        return CancelEnrollment(
          __typename = __typename,
          status = DefaultReturnStatus.safeValueOf(status)
        )
      }
    }
  }

  /**
   * |[CancelEnrollmentMutation]|
   *
   */
  data class Data(
    val cancelEnrollment: CancelEnrollment?
  ) : Operation.Data {
    /**
     * A null cancelEnrollment writes a null object, which matches the field being declared
     * nullable (true) below.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], cancelEnrollment?.marshaller())
    }

    companion object {
      @JvmField
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject(
            "cancelEnrollment", "cancelEnrollment", mapOf<String, Any>(
            "input" to mapOf<String, Any>(
                "kind" to "Variable",
                "variableName" to "input"
            )
        ), true, null)
      )

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }

      /**
       * The nested reader builds a CancelEnrollment only when the response contains that object.
       * Otherwise cancelEnrollment stays null.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
          cancelEnrollment = reader.readObject<CancelEnrollment>(RESPONSE_FIELDS[0])
          { reader -> CancelEnrollment.invoke(reader) }
      )
    }
  }

  override fun variables(): Operation.Variables = variables

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = Data.Mapper()

  /**
   * Data is both the raw and the wrapped type here, so wrapping returns its argument unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into an okio Buffer, so both the BufferedSource and ByteString overloads go
   * through the same parser.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * This overload sends the full query text and turns automatic persisted queries off. Callers
   * that need other settings use the three-argument overload below.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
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

  override fun name(): OperationName = OPERATION_NAME

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  companion object {
    @Suppress("ClassName")
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name() = "CancelEnrollment"
    }

    const val OPERATION_ID = "2e3ddd12e413819db96b3f43b0ee503e0d9f6f873d96b20e2f274a614c00f9a8"

    /**
     * trimMargin strips the leading "|" margins, and minify then compacts the whitespace. ${'$'}
     * yields a literal dollar sign, so $input is not read as Kotlin string interpolation.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |mutation CancelEnrollment(${'$'}input: CancelEnrollmentQuery!) {
        |  cancelEnrollment(input: ${'$'}input) {
        |    __typename
        |    status
        |  }
        |}
        """.trimMargin())
  }
}
