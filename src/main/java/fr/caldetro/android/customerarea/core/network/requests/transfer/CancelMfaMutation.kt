/*
 * Defines the GraphQL CancelMfa mutation. It sends a CancelMfaCommand as the single "input"
 * variable and reads back a nullable cancelMfa object holding a typename and a
 * DefaultReturnStatus. OperationRequestBodyComposer builds request bodies from this operation's
 * document, name, id and variables. Responses go through SimpleOperationResponseParser, which uses
 * responseFieldMapper to build Data, and Data in turn builds CancelMfa. Every parse and
 * composeRequestBody overload funnels into a two- or three-argument form, using
 * ScalarTypeAdapters.DEFAULT when no adapters are given.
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
import fr.caldetro.android.customerarea.core.network.requests.type.CancelMfaCommand
import fr.caldetro.android.customerarea.core.network.requests.type.DefaultReturnStatus
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * input is the only constructor property, so data-class equality, hashing and copy depend on it
 * alone; the variables object below reads it through its closure.
 */
data class CancelMfaMutation(val input: CancelMfaCommand) :
  Mutation<CancelMfaMutation.Data, CancelMfaMutation.Data, Operation.Variables> {
  /**
   * Marked transient, so this field is excluded from Java serialization of the mutation.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun marshaller(): InputFieldMarshaller {
      // The key "input" must match the $input variable declared in QUERY_DOCUMENT; the command's
      // own marshaller writes its inner fields.
      return InputFieldMarshaller { writer ->
        writer.writeObject("input", input.marshaller())
      }
    }

    // Holds the same single entry as the marshaller, but stores the CancelMfaCommand object itself
    // rather than its written fields.
    override fun valueMap(): Map<String, Any> {
      val result = mutableMapOf<String, Any>()
      result["input"] = input
      return result
    }
  }

  @Suppress("UNCHECKED_CAST")
  override fun wrapData(data: Data?): Data? {
    return data
  }

  override fun variables(): Operation.Variables {
    return variables
  }

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
    Data(responseReader)
  }

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
  }

  /**
   * The bytes are written into a fresh okio Buffer so that the BufferedSource overload does the
   * actual parsing.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
    return parse(Buffer().write(byteString), scalarTypeAdapters)
  }

  override fun parse(source: BufferedSource): Response<Data> {
    return parse(source, ScalarTypeAdapters.DEFAULT)
  }

  override fun parse(byteString: ByteString): Response<Data> {
    return parse(byteString, ScalarTypeAdapters.DEFAULT)
  }

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    // By default the full query document is sent and automatic query persistence is off.
    return OperationRequestBodyComposer.compose(operation = this, autoPersistQueries = false, withQueryDocument = true, scalarTypeAdapters = scalarTypeAdapters)
  }

  override fun composeRequestBody(): ByteString {
    return composeRequestBody(ScalarTypeAdapters.DEFAULT)
  }

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString {
    // The flags are passed to the composer unchanged, so callers choose whether the document and
    // persisted-query data appear in the body.
    return OperationRequestBodyComposer.compose(operation = this, autoPersistQueries = autoPersistQueries, withQueryDocument = withQueryDocument, scalarTypeAdapters = scalarTypeAdapters)
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  override fun operationId(): String = OPERATION_ID

  /**
   * cancelMfa is declared nullable (the true flag in RESPONSE_FIELDS), so a null field in the
   * response yields Data(null).
   */
  data class Data(val cancelMfa: CancelMfa?) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeObject(RESPONSE_FIELDS[0], cancelMfa?.marshaller())
      }
    }

    companion object {
      /**
       * Maps the field argument "input" to the operation variable "input", mirroring
       * cancelMfa(input: $input) in the document.
       */
      private val ARGUMENTS = mapOf<String, Any>("input"
      to mapOf<String, Any>("kind" to "Variable", "variableName" to "input"))

      private val RESPONSE_FIELDS = arrayOf<ResponseField>(ResponseField.forObject("cancelMfa", "cancelMfa", ARGUMENTS, true, null))

      operator fun invoke(reader: ResponseReader): Data {
        return Data(reader.readObject(RESPONSE_FIELDS[0]) { reader ->
          CancelMfa(reader)
        })
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
        invoke(reader)
      }
    }
  }

  /**
   * The "DefaultReturn" default applies only when code constructs a CancelMfa directly; invoke
   * always passes the typename read from the response.
   */
  data class CancelMfa(val __typename: String = "DefaultReturn", val status: DefaultReturnStatus) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // status is written as its rawValue string, the reverse of the safeValueOf conversion used
        // when reading.
        writer.writeString(RESPONSE_FIELDS[1], status.rawValue)
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf<ResponseField>(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forEnum("status", "status", null, false, null))

      operator fun invoke(reader: ResponseReader): CancelMfa {
        // Both fields are declared non-nullable (false flags), so !! throws if the response lacks
        // either one. The raw status string is converted through DefaultReturnStatus.safeValueOf.
        return CancelMfa(reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readString(RESPONSE_FIELDS[1])!!.let { DefaultReturnStatus.safeValueOf(it) })
      }

      fun Mapper(): ResponseFieldMapper<CancelMfa> = ResponseFieldMapper { reader ->
        invoke(reader)
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
      "120e894a4f79bdedeac264cef4c797e03168a06c0e3cdc365330f0909e3a5910"

    /**
     * trimMargin strips the "|" prefixes, and ${'$'} emits a literal dollar sign so Kotlin does
     * not treat $input as a template. The document is minified once, when the companion
     * initializes.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
        |mutation CancelMfa(${'$'}input: CancelMfaCommand!) {
        |  cancelMfa(input: ${'$'}input) {
        |    __typename
        |    status
        |  }
        |}
        """.trimMargin()
    )

    /**
     * The name "CancelMfa" matches the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String {
        return "CancelMfa"
      }
    }
  }
}
