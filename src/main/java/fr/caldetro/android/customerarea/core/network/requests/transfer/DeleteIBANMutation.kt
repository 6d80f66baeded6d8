/*
 * Describes the GraphQL mutation that deletes an IBAN, built on Apollo's Mutation contract. Its
 * variables wrap the single DeleteIbanQuery input, which OperationRequestBodyComposer serializes
 * alongside the minified query document. Replies go through SimpleOperationResponseParser, which
 * uses responseFieldMapper to build a Data holding one nullable custom-typed field. Every parse
 * and composeRequestBody overload feeds into the same shared path.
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

import fr.caldetro.android.customerarea.core.network.requests.type.CustomType
import fr.caldetro.android.customerarea.core.network.requests.type.DeleteIbanQuery

import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class DeleteIBANMutation(val input: DeleteIbanQuery) :
    Mutation<DeleteIBANMutation.Data, DeleteIBANMutation.Data, Operation.Variables> {

  /**
   * Transient keeps this anonymous Variables object out of Java serialization of the data class;
   * it reads input from the outer instance whenever it is asked.
   */
  @Transient private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any> = mapOf(
        "input" to this@DeleteIBANMutation.input
    )

    // Delegates to the input's own marshaller so its nested fields are written under the key
    // "input", matching the $input variable declared in QUERY_DOCUMENT.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeObject("input", this@DeleteIBANMutation.input.marshaller())
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Data and wrapped data are the same type here, so the value passes through unchanged, null
   * included.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
    Data(it)
  }

  override fun name(): OperationName = OPERATION_NAME

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the ByteString into a fresh okio Buffer so it reuses the BufferedSource path; the
   * overloads without adapters below fall back to ScalarTypeAdapters.DEFAULT.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Per the parameter names on the three-argument overload, false turns off automatic persisted
   * queries and true includes the query document in the body.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString
      = OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false,
      true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString
      = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  data class Data(val deleteIBAN: Any?) : Operation.Data {
    // Writes the single field at index 0; the cast holds because forCustomType builds a
    // CustomTypeField.
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeCustom(RESPONSE_FIELDS[0] as ResponseField.CustomTypeField, deleteIBAN)
    }

    companion object {
      /**
       * The argument map binds the field's input argument to the operation variable named input;
       * true marks the field optional, CustomType.VOID sets its scalar type, and null means no
       * conditions.
       */
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forCustomType("deleteIBAN", "deleteIBAN", mapOf<String, Any>(
              "input" to mapOf(
                  "kind" to "Variable",
                  "variableName" to "input"
              )
          ), true,CustomType.VOID, null)
      )

      /**
       * The read value's runtime type depends on the adapter registered for CustomType.VOID, hence
       * the Any type parameter.
       */
      operator fun invoke(reader: ResponseReader): Data =
          Data(reader.readCustomType<Any>(RESPONSE_FIELDS[0] as ResponseField.CustomTypeField))

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
        invoke(reader)
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "49e7d69c9635b91f9e110b6ce7aecbd6d5543c5d2d0510c4ec4f36c9ed4c71cc"

    /**
     * The ${"$"} form writes a literal dollar sign inside the raw string, so the document declares
     * $input as a non-null DeleteIbanQuery.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
      |mutation DeleteIBAN(${"$"}input: DeleteIbanQuery!) {
      |  deleteIBAN(input: ${"$"}input)
      |}
      """.trimMargin())

    /**
     * The name matches the mutation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "DeleteIBAN"
    }
  }
}
