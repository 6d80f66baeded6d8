/*
 * Defines an Apollo GraphQL mutation that sends one UpdateBankCardsVadCommand as the variable
 * "input" and reads back a result holding a type name, two booleans and a label. The operation
 * object supplies its id, minified document and name, and the request body is composed from these
 * plus the variables object. Responses go through SimpleOperationResponseParser, which calls
 * Data.Mapper, which in turn hands the nested object to UpdateBankCardsVad's reader. Each
 * RESPONSE_FIELDS array fixes the field order, so the matching marshaller and invoke must index it
 * the same way.
 */
package fr.caldetro.android.customerarea.core.network.requests.card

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

import fr.caldetro.android.customerarea.core.network.requests.type.UpdateBankCardsVadCommand

import java.io.IOException

import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class UpdateBankCardsVadMutation(
    val input: UpdateBankCardsVadCommand
) : Mutation<UpdateBankCardsVadMutation.Data, UpdateBankCardsVadMutation.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = Data.Mapper()

  override fun name(): OperationName = OPERATION_NAME

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * The bytes are copied into an okio Buffer so this overload can reuse the BufferedSource parse
   * path.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * autoPersistQueries is false and withQueryDocument is true, so the body carries the full query
   * text rather than only the operation id.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The map holds exactly one entry, and its key must match the $input variable declared in
    // QUERY_DOCUMENT.
    override fun valueMap(): Map<String, Any> {
      val result = mutableMapOf<String, Any>()
      result["input"] = input
      return result
    }

    // The command is written as a nested object by its own marshaller, so this object never sees
    // its fields.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeObject("input", input.marshaller())
    }
  }

  data class Data(
    val updateBankCardsVad: UpdateBankCardsVad?
  ) : Operation.Data {
    /**
     * A null result is written as a null object, which the field allows because forObject is given
     * true for optional.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], updateBankCardsVad?.marshaller())
    }

    companion object {
      /**
       * The argument map marks "input" as a Variable, so Apollo resolves it from this operation's
       * variables instead of treating it as a literal value.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("updateBankCardsVad", "updateBankCardsVad", mapOf<String, Any>(
              "input" to mapOf<String, Any>(
                  "kind" to "Variable",
                  "variableName" to "input"
              )
          ), true, null)
      )

      /**
       * readObject yields null for a null response field; otherwise it passes the nested reader to
       * UpdateBankCardsVad.invoke.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
          updateBankCardsVad = reader.readObject<UpdateBankCardsVad>(RESPONSE_FIELDS[0]) { reader ->
        UpdateBankCardsVad(reader)
      }
      )

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
        invoke(reader)
      }
    }
  }

  /**
   * The __typename default applies only when the class is built by hand; the reader path always
   * supplies the server's value.
   */
  data class UpdateBankCardsVad(
    val __typename: String = "BankCardsVadResult",
    val isActiveEcommercePaymentOption: Boolean,
    val isEligibleEcommercePaymentOption: Boolean,
    val labelEcommercePaymentOption: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // Indices 1 to 3 must follow the declaration order in RESPONSE_FIELDS below, or values land
      // under the wrong keys.
      writer.writeBoolean(RESPONSE_FIELDS[1], isActiveEcommercePaymentOption)
      writer.writeBoolean(RESPONSE_FIELDS[2], isEligibleEcommercePaymentOption)
      writer.writeString(RESPONSE_FIELDS[3], labelEcommercePaymentOption)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forBoolean("isActiveEcommercePaymentOption",
              "isActiveEcommercePaymentOption", null, false, null),
          ResponseField.forBoolean("isEligibleEcommercePaymentOption",
              "isEligibleEcommercePaymentOption", null, false, null),
          ResponseField.forString("labelEcommercePaymentOption", "labelEcommercePaymentOption",
              null, false, null)
      )

      /**
       * Every field is declared non-null (false), so each !! throws NullPointerException if the
       * server omits or nulls that field.
       */
      operator fun invoke(reader: ResponseReader): UpdateBankCardsVad = UpdateBankCardsVad(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          isActiveEcommercePaymentOption = reader.readBoolean(RESPONSE_FIELDS[1])!!,
          isEligibleEcommercePaymentOption = reader.readBoolean(RESPONSE_FIELDS[2])!!,
          labelEcommercePaymentOption = reader.readString(RESPONSE_FIELDS[3])!!
      )

      fun Mapper(): ResponseFieldMapper<UpdateBankCardsVad> = ResponseFieldMapper { reader ->
        invoke(reader)
      }
    }
  }

  companion object {
    /**
     * Returned by operationId(); Apollo can send it in place of the document when persisted
     * queries are used.
     */
    const val OPERATION_ID: String =
        "b39f273bd4dfb1777fc4987cc4d968290d41845e18cecd58724a55441f420de0"

    /**
     * ${'$'} emits a literal dollar sign that a raw string would otherwise interpolate; trimMargin
     * strips the "|" margins before minify compacts the whitespace.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
        |mutation UpdateBankCardsVad(${'$'}input: UpdateBankCardsVadCommand!) {
        |  updateBankCardsVad(input: ${'$'}input) {
        |    __typename
        |    isActiveEcommercePaymentOption
        |    isEligibleEcommercePaymentOption
        |    labelEcommercePaymentOption
        |  }
        |}
        """.trimMargin()
        )

    /**
     * This name must equal the operation name inside QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "UpdateBankCardsVad"
    }
  }
}
