/*
 * Describes the single GraphQL mutation initScheduledTransfer for the Apollo runtime. It carries
 * one InitScheduledTransferCommand as the variable named input and supplies the minified query
 * text and the operation name. composeRequestBody passes this object to
 * OperationRequestBodyComposer, which reads variables() to write the input. parse hands the bytes
 * to SimpleOperationResponseParser, and Data.Mapper is what responseFieldMapper() offers for
 * building Data, which in turn reads the nested InitScheduledTransfer. Each RESPONSE_FIELDS array
 * is used both for reading and for marshalling, so its order fixes the index that each field uses.
 */
package fr.caldetro.android.customerarea.core.network.requests.transfer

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

import fr.caldetro.android.customerarea.core.network.requests.type.DefaultReturnStatus
import fr.caldetro.android.customerarea.core.network.requests.type.InitScheduledTransferCommand

import java.io.IOException

import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class InitScheduledTransferMutation(val input: InitScheduledTransferCommand) : 
        Mutation<InitScheduledTransferMutation.Data, InitScheduledTransferMutation.Data, Operation.Variables> {


    @Transient
    @JvmField
    val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any> = mutableMapOf<String, Any>().apply {
            put("input", input)
        }

        override fun marshaller(): InputFieldMarshaller = object: InputFieldMarshaller {
            override fun marshal(writer: InputFieldWriter) {
                // The command's own marshaller writes it as a nested object under the key input,
                // which is the name the query document declares as $input.
                writer.writeObject("input", input.marshaller())
            }
        }
    }

  override fun operationId(): String = OPERATION_ID

  override fun name(): OperationName = OPERATION_NAME

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = Data.Mapper()

  override fun wrapData(data: Data?): Data? = data

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in an okio Buffer so the BufferedSource overload does the parsing. The two
   * overloads without adapters fall back to ScalarTypeAdapters.DEFAULT.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Both short overloads pass false and true into the positions that the three-argument form names
   * autoPersistQueries and withQueryDocument. By default, then, the body includes the full query
   * text and does not use automatic persisted queries.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString =
      OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  /**
   * initScheduledTransfer is nullable because its ResponseField is built with optional set to
   * true. When it is null, the marshaller passes null to writeObject instead of a nested
   * marshaller.
   */
  data class Data(val initScheduledTransfer: InitScheduledTransfer?) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = object :
        ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeObject(RESPONSE_FIELDS[0], initScheduledTransfer?.marshaller())
      }
    }

    companion object {
      /**
       * The argument map binds the field's input argument to the operation variable named input
       * instead of a literal value, mirroring initScheduledTransfer(input: $input) in
       * QUERY_DOCUMENT.
       */
      @JvmField
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject(
              "initScheduledTransfer", "initScheduledTransfer",
              mapOf<String, @kotlin.jvm.JvmSuppressWildcards Any>("input" to mapOf<String,
                  @kotlin.jvm.JvmSuppressWildcards Any>("kind" to "Variable", "variableName" to
                  "input")), true, null)
      )

      /**
       * Reads field 0 as a nested object and delegates to InitScheduledTransfer.invoke with the
       * inner reader. Mapper below wraps this invoke, and responseFieldMapper() returns that
       * Mapper.
       */
      operator fun invoke(reader: ResponseReader): Data {
        return Data(reader.readObject(RESPONSE_FIELDS[0]) { reader ->
          InitScheduledTransfer.invoke(reader)
        }
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data =
        Data.invoke(responseReader)
      }
    }
  }

  /**
   * __typename defaults to DefaultReturn when an instance is built without it. status is held as
   * the DefaultReturnStatus enum and is marshalled back through its rawValue.
   */
  data class InitScheduledTransfer(val __typename: String = "DefaultReturn", val status:
  DefaultReturnStatus) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], status.rawValue)
    }

    companion object {
      @JvmField
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forEnum("status", "status", null, false, null))

      operator fun invoke(reader: ResponseReader): InitScheduledTransfer {
        // Both fields are declared non-optional, so !! throws a NullPointerException if the
        // response leaves out __typename or status. The raw status string is then turned into the
        // enum by safeValueOf.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val status = reader.readString(RESPONSE_FIELDS[1])!!
        return InitScheduledTransfer(__typename, DefaultReturnStatus.safeValueOf(status))
      }

      fun Mapper(): ResponseFieldMapper<InitScheduledTransfer> = object :
          ResponseFieldMapper<InitScheduledTransfer> {
        override fun map(responseReader: ResponseReader): InitScheduledTransfer =
        InitScheduledTransfer.invoke(responseReader)
      }
    }
  }

  companion object {
    /**
     * operationId() returns this value as-is.
     */
    const val OPERATION_ID: String = "e3af14103fb758dab07de4eea2ceeb49aefe230085d34315f2f898140618afc8"
    /**
     * Minified once when the companion is initialised. Each ${'$'} produces a literal dollar sign,
     * so $input stays GraphQL variable syntax and is not treated as Kotlin string interpolation.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "mutation initScheduledTransfer(${'$'}input: InitScheduledTransferCommand!) {\n" +
        "  initScheduledTransfer(input: ${'$'}input) {\n" +
        "    __typename\n" +
        "    status\n" +
        "  }\n" +
        "}"
    )

    /**
     * name() reports initScheduledTransfer, the same name declared after the mutation keyword in
     * QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "initScheduledTransfer"
    }
  }
}
