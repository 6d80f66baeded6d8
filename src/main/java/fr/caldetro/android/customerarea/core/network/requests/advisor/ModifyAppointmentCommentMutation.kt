/*
 * Defines a GraphQL mutation for the Apollo client that sends one ModifyCommentMutation value as
 * the variable "input" and reads back a modifyAppointmentComment object holding a type name and a
 * status. On the way out, variables() supplies the input, and composeRequestBody hands this
 * operation to OperationRequestBodyComposer. On the way back, every parse overload funnels into
 * SimpleOperationResponseParser. That parser builds Data through responseFieldMapper, and Data in
 * turn builds ModifyAppointmentComment from its nested reader. Apart from the constructor input,
 * the classes hold no mutable state.
 */
package fr.caldetro.android.customerarea.core.network.requests.advisor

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

import fr.caldetro.android.customerarea.core.network.requests.type.ModifyCommentMutation

import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Because this is a data class, two mutations with equal input compare and hash as equal.
 */
data class ModifyAppointmentCommentMutation(val input: ModifyCommentMutation): Mutation<ModifyAppointmentCommentMutation.Data, ModifyAppointmentCommentMutation.Data, Operation.Variables> {

  override fun operationId(): String {
    return OPERATION_ID
  }

  override fun queryDocument(): String {
    return QUERY_DOCUMENT
  }

  override fun name(): OperationName {
    return OPERATION_NAME
  }

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      // A new map is built on every call, so callers cannot change what later calls return.
      val result = mutableMapOf<String, Any?>()
      result["input"] = input
      return result
    }

    override fun marshaller(): InputFieldMarshaller {
      // The key "input" must match the $input variable declared in QUERY_DOCUMENT, and the value
      // is written as a nested object using input's own marshaller.
      return InputFieldMarshaller { writer ->
        writer.writeObject("input", input.marshaller())
      }
    }
  }

  override fun variables(): Operation.Variables {
    return variables
  }

  /**
   * The other three overloads delegate here: the ByteString versions wrap the bytes in a Buffer,
   * and the versions without adapters pass ScalarTypeAdapters.DEFAULT.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
    SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
    parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> =
    parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Like the no-argument overload, this passes autoPersistQueries false and withQueryDocument
   * true.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
    OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
    OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString =
    OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  /**
   * Data is both the operation data type and the wrapped result type, so it is returned unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    return ResponseFieldMapper.invoke<Data> { responseReader -> Data(responseReader) }
  }



  data class Data(
    val modifyAppointmentComment: ModifyAppointmentComment?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeObject(RESPONSE_FIELDS[0], modifyAppointmentComment?.marshaller())
      }
    }

    companion object {
      /**
       * The field is marked optional (true), and its input argument is bound to the operation
       * variable "input" rather than to a literal.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("modifyAppointmentComment", "modifyAppointmentComment", mapOf(
          "input" to mapOf(
            "kind" to "Variable",
            "variableName" to "input"
          )
        ), true, null)
      )

      /**
       * The nested reader2 is scoped to the modifyAppointmentComment object, and the property is
       * nullable to match the optional field.
       */
      operator fun invoke(reader: ResponseReader): Data {
        return Data(
          modifyAppointmentComment = reader.readObject<ModifyAppointmentComment>(RESPONSE_FIELDS[0
          ]) { reader2 ->
            ModifyAppointmentComment(reader2)
          }
        )
      }

      /**
       * This builds the same mapper as the outer responseFieldMapper().
       */
      fun Mapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper.invoke<Data> { responseReader -> Data(responseReader) }
      }
    }
  }

  /**
   * The default "ModifyCommentResult" applies only to direct construction, because invoke always
   * passes the __typename value read from the response.
   */
  data class ModifyAppointmentComment(
    val __typename: String = "ModifyCommentResult",
    val status: String
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // Writes use the same RESPONSE_FIELDS indices as the reads in invoke, so __typename stays
        // at 0 and status at 1.
        writer.writeString(RESPONSE_FIELDS[1], status)
      }
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("status", "status", null, false, null)
      )

      /**
       * Both fields are declared non-optional (false), and the !! makes construction throw if the
       * reader returns null for either one.
       */
      operator fun invoke(reader: ResponseReader): ModifyAppointmentComment {
        return ModifyAppointmentComment(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          status = reader.readString(RESPONSE_FIELDS[1])!!
        )
      }

      fun Mapper(): ResponseFieldMapper<ModifyAppointmentComment> {
        return ResponseFieldMapper.invoke<ModifyAppointmentComment> { responseReader -> ModifyAppointmentComment(responseReader) }
      }
    }
  }

  companion object {
    const val OPERATION_ID: String = "9ee74b1969f9da818311aab388c91e1ed78f24746c58b77cddd6308bf6da3155"
    /**
     * ${'$'} puts a literal dollar sign into the text instead of starting Kotlin interpolation,
     * and trimMargin removes the leading "|" margins before the text is minified.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""mutation ModifyAppointmentComment(${'$'}input: ModifyCommentMutation!) {
  |  modifyAppointmentComment(input: ${'$'}input) {
  |    __typename
  |    status
  |  }
  |}""".trimMargin()
    )
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String {
        // This name must match the operation name declared in QUERY_DOCUMENT.
        return "ModifyAppointmentComment"
      }
    }
  }
}
