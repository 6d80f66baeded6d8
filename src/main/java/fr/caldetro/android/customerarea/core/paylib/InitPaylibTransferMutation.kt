/*
 * Defines an Apollo GraphQL mutation that sends one InitPaylibTransferCommand as the variable
 * "input" and turns the server's reply into nested immutable data classes. On the way out,
 * composeRequestBody combines QUERY_DOCUMENT, OPERATION_ID and the variables object into a request
 * body. On the way back, parse passes the bytes to SimpleOperationResponseParser, which calls
 * responseFieldMapper; that builds Data, which builds InitPaylibTransfer, then Transfer, Sca,
 * Device and PhoneNumber, through their companion invoke operators. Each nested class has a
 * private RESPONSE_FIELDS array that both its reader and its marshaller index by position, so any
 * reordering must change both together.
 */
package fr.caldetro.android.customerarea.core.paylib

import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import fr.caldetro.android.customerarea.core.paylib.type.InitPaylibTransferCommand

/**
 * Equality and hashCode come only from input, so two mutations built with equal commands compare
 * equal.
 */
data class InitPaylibTransferMutation(
  val input: InitPaylibTransferCommand
) : Mutation<InitPaylibTransferMutation.Data, InitPaylibTransferMutation.Data, Operation.Variables>
{

  /**
   * Marked transient so JVM serialization skips this object; it is built once per instance and
   * reads input from the enclosing mutation.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The single key "input" must match the $input variable declared in QUERY_DOCUMENT and the
    // variableName in Data's field arguments.
    override fun valueMap(): Map<String, Any> = mutableMapOf<String, Any>(
        "input" to input
    )

    // The command writes its own fields through its own marshaller, so this writes a nested JSON
    // object under "input", not a flat value.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeObject("input", input.marshaller())
    }
  }

  /**
   * Sent to identify this exact document to the server, for example when queries are persisted; it
   * must describe QUERY_DOCUMENT as written.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The parser calls this with a reader on the response's data object, and Data's invoke operator
   * reads the single root field.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
    Data(it)
  }

  override fun variables(): Operation.Variables = variables

  /**
   * The wrapped type and the data type are both Data here, so the value is returned unchanged,
   * including null.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Payload of the mutation: transfer is declared nullable in RESPONSE_FIELDS, while sca and
   * __typename are required.
   */
  data class InitPaylibTransfer(
    val __typename: String,
    val transfer: Transfer?,
    val sca: Sca
  ) {
    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("transfer", "transfer", null, true, null),
          ResponseField.forObject("sca", "sca", null, false, null)
      )

      /**
       * The !! on __typename and sca throws NullPointerException when the server sends null for
       * them; a null transfer is allowed and kept.
       */
      operator fun invoke(reader: ResponseReader): InitPaylibTransfer = InitPaylibTransfer(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          transfer = reader.readObject(RESPONSE_FIELDS[1]) { r ->
            Transfer(r)
          },
          sca = reader.readObject(RESPONSE_FIELDS[2]) { r ->
            Sca(r)
          }!!
      )
    }

    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this.__typename)
      // The safe call writes a JSON null when transfer is absent, which mirrors how it was read.
      writer.writeObject(RESPONSE_FIELDS[1], this.transfer?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[2], this.sca.marshaller())
    }
  }

  /**
   * All fields except __typename may be null, and the reader passes those nulls through without
   * checks.
   */
  data class Device(
    val __typename: String,
    val id: String?,
    val name: String?
  ) {
    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("id", "id", null, true, null),
          ResponseField.forString("name", "name", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Device = Device(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          id = reader.readString(RESPONSE_FIELDS[1]),
          name = reader.readString(RESPONSE_FIELDS[2])
      )
    }

    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this.id)
      writer.writeString(RESPONSE_FIELDS[2], this.name)
    }
  }

  /**
   * Strong customer authentication details: scaMode is required, while device and the phone number
   * list are optional.
   */
  data class Sca(
    val __typename: String,
    val scaMode: String,
    val device: Device?,
    val phoneNumber: List<PhoneNumber>?
  ) {
    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("scaMode", "scaMode", null, false, null),
          ResponseField.forObject("device", "device", null, true, null),
          ResponseField.forList("phoneNumber", "phoneNumber", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Sca = Sca(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          scaMode = reader.readString(RESPONSE_FIELDS[1])!!,
          device = reader.readObject(RESPONSE_FIELDS[2]) { r ->
            Device(r)
          },
          phoneNumber = reader.readList(RESPONSE_FIELDS[3]) { listItemReader ->
            listItemReader.readObject{
              PhoneNumber(it)
            }
          }?.map { it!! }
      )
    }

    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this.scaMode)
      writer.writeObject(RESPONSE_FIELDS[2], this.device?.marshaller())
      // Writing a null list reaches the callback with list null, so no items are written; each
      // item is written through its own marshaller.
      writer.writeList(RESPONSE_FIELDS[3], this.phoneNumber) { list, listItemWriter ->
        list?.forEach {
          listItemWriter.writeObject(it?.marshaller())
        }
      }
    }
  }

  /**
   * Every field is required, so the object exists only as a whole; amount is read as a JSON
   * double.
   */
  data class Transfer(
    val __typename: String,
    val paylibReferenceId: String,
    val amount: Double,
    val phoneNumber: String,
    val comment: String,
    val creditorName: String,
    val debitorIban: String
  ) {
    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("paylibReferenceId", "paylibReferenceId", null, false, null),
          ResponseField.forDouble("amount", "amount", null, false, null),
          ResponseField.forString("phoneNumber", "phoneNumber", null, false, null),
          ResponseField.forString("comment", "comment", null, false, null),
          ResponseField.forString("creditorName", "creditorName", null, false, null),
          ResponseField.forString("debitorIban", "debitorIban", null, false, null)
      )

      /**
       * Any null among these seven fields throws NullPointerException from its !!, which aborts
       * parsing of the whole response.
       */
      operator fun invoke(reader: ResponseReader): Transfer = Transfer(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          paylibReferenceId = reader.readString(RESPONSE_FIELDS[1])!!,
          amount = reader.readDouble(RESPONSE_FIELDS[2])!!,
          phoneNumber = reader.readString(RESPONSE_FIELDS[3])!!,
          comment = reader.readString(RESPONSE_FIELDS[4])!!,
          creditorName = reader.readString(RESPONSE_FIELDS[5])!!,
          debitorIban = reader.readString(RESPONSE_FIELDS[6])!!
      )
    }

    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this.paylibReferenceId)
      writer.writeDouble(RESPONSE_FIELDS[2], this.amount)
      writer.writeString(RESPONSE_FIELDS[3], this.phoneNumber)
      writer.writeString(RESPONSE_FIELDS[4], this.comment)
      writer.writeString(RESPONSE_FIELDS[5], this.creditorName)
      writer.writeString(RESPONSE_FIELDS[6], this.debitorIban)
    }
  }

  /**
   * Phone entries inside Sca; only __typename is required, and label, value and nature may each be
   * null.
   */
  data class PhoneNumber(
    val __typename: String,
    val label: String?,
    val value: String?,
    val nature: String?
  ) {
    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("label", "label", null, true, null),
          ResponseField.forString("value", "value", null, true, null),
          ResponseField.forString("nature", "nature", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): PhoneNumber = PhoneNumber(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          label = reader.readString(RESPONSE_FIELDS[1]),
          value = reader.readString(RESPONSE_FIELDS[2]),
          nature = reader.readString(RESPONSE_FIELDS[3])
      )
    }

    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this.label)
      writer.writeString(RESPONSE_FIELDS[2], this.value)
      writer.writeString(RESPONSE_FIELDS[3], this.nature)
    }
  }

  /**
   * Root of the response; initPaylibTransfer is nullable, so callers must handle a null payload.
   */
  data class Data(
    val initPaylibTransfer: InitPaylibTransfer?
  ) : Operation.Data {
    /**
     * Writes the root field under the same ResponseField, arguments included, that was used to
     * read it.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], this.initPaylibTransfer?.marshaller())
    }

    companion object {
      /**
       * The argument map records that the field's input argument comes from the variable named
       * "input", so it is resolved against the current variable values instead of a literal.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject(
              "initPaylibTransfer", "initPaylibTransfer", mapOf<String, Any>(
              "input" to mapOf<String, Any>(
                  "kind" to "Variable",
                  "variableName" to "input"
              )
          ), true, null
          )
      )

      /**
       * Reading starts here for every response; a null root field stops the walk before
       * InitPaylibTransfer is built.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
          initPaylibTransfer = reader.readObject(RESPONSE_FIELDS[0]) { r ->
            InitPaylibTransfer(r)
          }
      )

    }
  }

  companion object {
    const val OPERATION_ID: String = "1bf7146b1612ab3c1aa87cbcd98bfbd3a335ee3f202c21ce36424d4272fbf21b"

    /**
     * In the raw string, ${'$'} yields a literal dollar sign, because a bare $ would start a
     * Kotlin template; trimMargin removes everything up to each leading '|'.
     */
    val QUERY_DOCUMENT: String = """
        |mutation InitPaylibTransfer(${'$'}input: InitPaylibTransferCommand!) {
        |  initPaylibTransfer(input: ${'$'}input) {
        |    __typename
        |    transfer {
        |      __typename
        |      paylibReferenceId
        |      amount
        |      phoneNumber
        |      comment
        |      creditorName
        |      debitorIban
        |    }
        |    sca {
        |      __typename
        |      scaMode
        |      device {
        |        __typename
        |        id
        |        name
        |      }
        |      phoneNumber {
        |        __typename
        |        label
        |        value
        |        nature
        |      }
        |    }
        |  }
        |}
        """.trimMargin()

    /**
     * This name must match the mutation name in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "InitPaylibTransfer"
    }
  }

    /**
     * Throws IOException on unreadable input; the parser builds Data through responseFieldMapper
     * and applies the given adapters to scalar values.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the bytes into an okio Buffer so both input forms share the BufferedSource path
     * above.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Same as the two-argument form, using ScalarTypeAdapters.DEFAULT.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * With autoPersistQueries false and withQueryDocument true, the full document text goes into
     * the body along with the variables.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

    /**
     * Lets the caller choose the mode; for example, true and false would send the operation id
     * without the document text.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
}
