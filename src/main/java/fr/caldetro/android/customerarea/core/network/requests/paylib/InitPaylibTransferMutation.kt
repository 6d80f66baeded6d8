/*
 * Defines the Apollo GraphQL mutation that starts a Paylib transfer: an InitPaylibTransferCommand
 * goes out as the single variable "input", and the reply is read back as nested immutable types. A
 * request body is built from the minified query document plus the variables, and the reply is
 * parsed by SimpleOperationResponseParser through Data.Mapper(). Data, InitPaylibTransfer,
 * Transfer, Sca, Device and PhoneNumber each pair a RESPONSE_FIELDS array with an invoke(reader)
 * that reads it and a marshaller() that writes it. Those read and write steps address fields by
 * array index, so the arrays, the constructors and the query selection must stay in the same
 * order.
 */
package fr.caldetro.android.customerarea.core.network.requests.paylib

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
import fr.caldetro.android.customerarea.core.network.requests.type.InitPaylibTransferCommand
import kotlin.jvm.Transient
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * One instance carries one command; as a data class, two mutations with equal inputs compare
 * equal, and the private variables field takes no part in that comparison.
 */
data class InitPaylibTransferMutation(
    val input: InitPaylibTransferCommand
) : Mutation<InitPaylibTransferMutation.Data, InitPaylibTransferMutation.Data, Operation.Variables> {
  /**
   * Returns the fixed hash-like identifier from the companion; the body composer can send it in
   * place of the full document when persisted queries are requested.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Hands out the single Variables object built when this instance was constructed, not a fresh
   * one per call.
   */
  override fun variables(): Operation.Variables = this.variables

  /**
   * Data is both the parsed and the exposed type, so wrapping is the identity and a null payload
   * stays null.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = Data.Mapper()

  /**
   * Every parse overload ends here: ByteString input is copied into an okio Buffer, and the
   * no-adapter overloads pass ScalarTypeAdapters.DEFAULT, so all paths parse with
   * responseFieldMapper().
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> =
      parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Default request shape: persisted queries off and the full QUERY_DOCUMENT sent, with the
   * default scalar adapters.
   */
  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = false,
    withQueryDocument = true,
    scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
  )

  /**
   * Same shape as the no-argument version but with caller-supplied scalar adapters, which matter
   * when the input holds custom scalars.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = scalarTypeAdapters
  )

  /**
   * Lets the caller choose persisted-query mode and drop the document text, for example to send
   * only OPERATION_ID.
   */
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

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Exposes exactly one entry, keyed "input", matching the $input variable declared in
    // QUERY_DOCUMENT.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().also {
      it.put("input", input)
    }

    // Delegates field-by-field writing of the command to InitPaylibTransferCommand's own
    // marshaller, nested under the "input" key.
    override fun marshaller(): InputFieldMarshaller {
        return InputFieldMarshaller { writer ->
          writer.writeObject("input", input.marshaller())
        }
    }
  }

  /**
   * Root of the reply; initPaylibTransfer is null when the server returns null for that field,
   * which its field definition allows.
   */
  data class Data(
    val initPaylibTransfer: InitPaylibTransfer?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], initPaylibTransfer?.marshaller())
    }

    companion object {
      /**
       * The argument map marks the input argument as a reference to the operation variable named
       * input rather than a literal, so Apollo resolves it from variables().
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("initPaylibTransfer", "initPaylibTransfer", mapOf<String,
              Any?>("input" to mapOf<String, Any?>("kind" to "Variable",
          "variableName" to "input")), true, null)
      )

      /**
       * readObject returns null for a null field, otherwise it hands a nested reader to
       * InitPaylibTransfer's invoke.
       */
      operator fun invoke(reader: ResponseReader): Data = reader.run {
          Data(
              initPaylibTransfer = readObject<InitPaylibTransfer>(RESPONSE_FIELDS[0]) { reader ->
                  InitPaylibTransfer(reader)
              }
          )
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader -> invoke(reader) }
    }
  }

  /**
   * Permet une initialisation de virement Paylib
   */
  data class InitPaylibTransfer(
    val __typename: String = "InitPaylibTransferCommandResult",
    val transfer: Transfer?,
    val sca: Sca
  ) {
    /**
     * Writes fields in RESPONSE_FIELDS order; a null transfer is written as null, while sca is
     * always written because it is non-null.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], transfer?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[2], sca.marshaller())
    }

    companion object {
        /**
         * __typename and sca are forced with !!, so a reply missing either throws
         * NullPointerException; transfer may legitimately be absent and stays null.
         */
        operator fun invoke(reader: ResponseReader): InitPaylibTransfer = reader.run {
            InitPaylibTransfer(
                __typename = readString(RESPONSE_FIELDS[0])!!,
                transfer = readObject<Transfer>(RESPONSE_FIELDS[1]) { reader ->
                    Transfer(reader)
                },
                sca = readObject<Sca>(RESPONSE_FIELDS[2]) { reader ->
                    Sca(reader)
                }!!
            )
        }

        /**
         * The fourth argument is the optional flag: transfer is optional, while __typename and sca
         * are required, in line with the !! checks in invoke.
         */
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forObject("transfer", "transfer", null, true, null),
            ResponseField.forObject("sca", "sca", null, false, null)
        )

        fun Mapper(): ResponseFieldMapper<InitPaylibTransfer> = ResponseFieldMapper { reader ->
          invoke(reader) }
    }
  }

  /**
   * Identifiants de l'opération créée
   */
  data class Transfer(
    val __typename: String = "PaylibOperation",
    val paylibReferenceId: String,
    val amount: Double,
    val phoneNumber: String,
    val comment: String,
    val creditorName: String,
    val debitorIban: String
  ) {
    /**
     * Seven writes, indices 0 to 6, one per constructor property, with amount written as a double.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], paylibReferenceId)
      writer.writeDouble(RESPONSE_FIELDS[2], amount)
      writer.writeString(RESPONSE_FIELDS[3], phoneNumber)
      writer.writeString(RESPONSE_FIELDS[4], comment)
      writer.writeString(RESPONSE_FIELDS[5], creditorName)
      writer.writeString(RESPONSE_FIELDS[6], debitorIban)
    }

    companion object {
      /**
       * Every field is required: a null in any of them, for example a missing debitorIban, makes
       * the matching !! throw, so a Transfer is either complete or not built.
       */
      operator fun invoke(reader: ResponseReader): Transfer = reader.run {
          Transfer(
              __typename = readString(RESPONSE_FIELDS[0])!!,
              paylibReferenceId = readString(RESPONSE_FIELDS[1])!!,
              amount = readDouble(RESPONSE_FIELDS[2])!!,
              phoneNumber = readString(RESPONSE_FIELDS[3])!!,
              comment = readString(RESPONSE_FIELDS[4])!!,
              creditorName = readString(RESPONSE_FIELDS[5])!!,
              debitorIban = readString(RESPONSE_FIELDS[6])!!
          )
      }

      /**
       * Index order here fixes the reader and writer indices above; inserting a field shifts all
       * later ones.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("paylibReferenceId", "paylibReferenceId", null, false,
              null),
          ResponseField.forDouble("amount", "amount", null, false, null),
          ResponseField.forString("phoneNumber", "phoneNumber", null, false, null),
          ResponseField.forString("comment", "comment", null, false, null),
          ResponseField.forString("creditorName", "creditorName", null, false, null),
          ResponseField.forString("debitorIban", "debitorIban", null, false, null)
      )

      fun Mapper(): ResponseFieldMapper<Transfer> = ResponseFieldMapper { reader -> invoke(reader) }
    }
  }

  /**
   * Application chargée de signer l'opération par SCA
   */
  data class Sca(
    val __typename: String = "SCA",
    val scaMode: String,
    val device: Device?,
    val phoneNumber: List<PhoneNumber>?
  ) {
    /**
     * writeList receives the possibly null list; when it is null, the forEach on list? writes no
     * elements.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], scaMode)
      writer.writeObject(RESPONSE_FIELDS[2], device?.marshaller())
      writer.writeList(RESPONSE_FIELDS[3], phoneNumber) { list, writer ->
        list?.forEach { writer.writeObject(it.marshaller()) }
      }
    }

    companion object {
      /**
       * The phoneNumber list itself may be null, but the map { it!! } rejects any null element, so
       * a reply like [entry, null] throws rather than yielding a list with holes.
       */
      operator fun invoke(reader: ResponseReader): Sca = reader.run {
          Sca(
              __typename = readString(RESPONSE_FIELDS[0])!!,
              scaMode = readString(RESPONSE_FIELDS[1])!!,
              device = readObject<Device>(RESPONSE_FIELDS[2]) { reader ->
                  Device(reader)
              },
              phoneNumber = readList<PhoneNumber>(RESPONSE_FIELDS[3]) { reader ->
                  reader.readObject<PhoneNumber> { reader ->
                      PhoneNumber(reader)
                  }
              }?.map { it!! }
          )
      }

      /**
       * device and phoneNumber are marked optional, matching their nullable properties; scaMode is
       * required.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("scaMode", "scaMode", null, false, null),
          ResponseField.forObject("device", "device", null, true, null),
          ResponseField.forList("phoneNumber", "phoneNumber", null, true, null)
      )

      fun Mapper(): ResponseFieldMapper<Sca> = ResponseFieldMapper { reader -> invoke(reader) }
    }
  }

  /**
   * Device à signer avec SCA
   */
  data class Device(
    val __typename: String = "Device",
    val id: String?,
    val name: String?
  ) {
    /**
     * Null id or name values are passed straight to the writer, as their fields allow.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], id)
        writer.writeString(RESPONSE_FIELDS[2], name)
    }

    companion object {
      /**
       * Only __typename is forced; id and name pass through as null when missing.
       */
      operator fun invoke(reader: ResponseReader): Device = reader.run {
          Device(
              __typename = readString(RESPONSE_FIELDS[0])!!,
              id = readString(RESPONSE_FIELDS[1]),
              name = readString(RESPONSE_FIELDS[2])
          )
      }

      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("id", "id", null, true, null),
          ResponseField.forString("name", "name", null, true, null)
      )

      fun Mapper(): ResponseFieldMapper<Device> = ResponseFieldMapper { reader -> invoke(reader) }
    }
  }

  /**
   * One SCA contact entry; every field but __typename is nullable.
   */
  data class PhoneNumber(
    val __typename: String = "PhoneNumber",
    val label: String?,
    val value: String?,
    val nature: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], label)
      writer.writeString(RESPONSE_FIELDS[2], value)
      writer.writeString(RESPONSE_FIELDS[3], nature)
    }

    companion object {
      /**
       * As with Device, only __typename is checked with !!, and label, value and nature may be
       * null.
       */
      operator fun invoke(reader: ResponseReader): PhoneNumber = reader.run {
          PhoneNumber(
              __typename = readString(RESPONSE_FIELDS[0])!!,
              label = readString(RESPONSE_FIELDS[1]),
              value = readString(RESPONSE_FIELDS[2]),
              nature = readString(RESPONSE_FIELDS[3])
          )
      }

      /**
       * Positions 0 to 3 must stay aligned with the reads in invoke and the writes in marshaller.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("label", "label", null, true, null),
          ResponseField.forString("value", "value", null, true, null),
          ResponseField.forString("nature", "nature", null, true, null)
      )

      fun Mapper(): ResponseFieldMapper<PhoneNumber> = ResponseFieldMapper { reader -> invoke(reader) }
    }
  }

  companion object {
    /**
     * Exposes the name "InitPaylibTransfer", the same as the operation name in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "InitPaylibTransfer"
    }

    /**
     * Fixed identifier returned by operationId(); it is a constant and must be kept in step with
     * the document whenever the query changes.
     */
    const val OPERATION_ID: String = "596a6a401b26d275f3021aeeb2de595b5efab2d6dbda859a03603626a60c790d"

    /**
     * The ${'$'} escapes produce a literal dollar for the GraphQL variable, trimMargin strips the
     * leading bars, and the minifier squeezes whitespace before sending; each selection set must
     * list its fields in the same order as the matching RESPONSE_FIELDS array.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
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
    """.trimMargin())
  }
}
