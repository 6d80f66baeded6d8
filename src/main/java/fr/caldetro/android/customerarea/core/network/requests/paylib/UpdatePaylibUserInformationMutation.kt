/*
 * Describes one GraphQL mutation that updates a user's Paylib information, and turns the JSON
 * reply into typed Kotlin objects. The mutation holds its input command and exposes it as
 * variables. composeRequestBody serializes the query text together with those variables, and the
 * parse overloads pass the reply to Apollo's SimpleOperationResponseParser, which calls
 * responseFieldMapper. That mapper builds Data, whose reader descends into
 * UpdatePaylibUserInformation and then into Iban and PhoneNumber, each reading its fields by index
 * from its RESPONSE_FIELDS array. Each marshaller writes those same fields back in the same order,
 * so the field arrays, readers, writers and QUERY_DOCUMENT have to be changed together.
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
import fr.caldetro.android.customerarea.core.network.requests.type.UpdatePaylibUserInformationCommand
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class UpdatePaylibUserInformationMutation(
  val input: UpdatePaylibUserInformationCommand
) : Mutation<UpdatePaylibUserInformationMutation.Data, UpdatePaylibUserInformationMutation.Data,
        Operation.Variables> {
  @Transient
  val variables: Operation.Variables = object : Operation.Variables() {
    // The command is nested under the key "input", which matches the $input variable declared in
    // QUERY_DOCUMENT and the variableName in Data's RESPONSE_FIELDS.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
        writer.writeObject("input",input.marshaller())
    }

    // The map holds the raw command object rather than its marshalled form, and it always has
    // exactly one entry.
    override fun valueMap(): Map<String, Any> {
      val result = mutableMapOf<String, Any>()
      result["input"] = input
      return result
    }
  }

  /**
   * The response parser calls this mapper with a reader for the top-level data object, and the
   * mapper hands that reader straight to Data.invoke.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = object: ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader): Data = Data(responseReader)
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The ByteString overload and both default-adapter overloads end up here, so custom scalar
   * handling only depends on the adapters passed to this call.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * The bytes are wrapped in an okio Buffer so they can be read as a BufferedSource.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> =
      parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> =
      parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * This form always includes the full query text and never sets the persisted-query flag. Use the
   * three-argument overload to send only OPERATION_ID through automatic persisted queries.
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
  ): ByteString =
      OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = autoPersistQueries,
      withQueryDocument = withQueryDocument,
      scalarTypeAdapters = scalarTypeAdapters
  )

  /**
   * This id is used for persisted-query requests. It is tied to QUERY_DOCUMENT, so the two go
   * together.
   */
  override fun operationId(): String = OPERATION_ID

  /**
   * Data is already the view type, so it is returned unchanged, including when it is null.
   */
  override fun wrapData(`data`: Data?) = data

  /**
   * The single field is nullable, so a reply can parse successfully and still carry no result
   * object.
   */
  data class Data(
    val updatePaylibUserInformation: UpdatePaylibUserInformation?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], updatePaylibUserInformation?.marshaller())
    }

    companion object {
      /**
       * The arguments map tells Apollo that the field's input argument comes from the variable
       * named input. The true flag marks the field as optional.
       */
      val RESPONSE_FIELDS = arrayOf(ResponseField.forObject("updatePaylibUserInformation",
            "updatePaylibUserInformation", mapOf<String, Any>("input" to mapOf<String,
            Any>("kind" to "Variable", "variableName" to "input")), true, null))

      /**
       * readObject runs the lambda only when the field holds an object. When the field is null or
       * absent, updatePaylibUserInformation stays null.
       */
      operator fun invoke(reader: ResponseReader): Data {
        val updatePaylibUserInformation =
            reader.readObject<UpdatePaylibUserInformation>(RESPONSE_FIELDS[0]) { reader ->
                UpdatePaylibUserInformation(reader)
            }
        return Data(updatePaylibUserInformation = updatePaylibUserInformation)
      }

      /**
       * Gives the same conversion as invoke, for callers that expect a ResponseFieldMapper.
       */
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
            Data(responseReader)
      }
    }
  }

  /**
   * The default __typename only applies when the object is built by hand, because the reader
   * always passes the server's value.
   */
  data class UpdatePaylibUserInformation(
    val __typename: String = "UpdatePaylibUserInformationCommandResult",
    val iban: Iban?,
    val phoneNumber: PhoneNumber?,
    val userProfile: String?,
    val changeFavoriteBank: Boolean?
  ) {
    /**
     * Fields are written in RESPONSE_FIELDS order. Because of the safe calls, a null iban or
     * phoneNumber is written as null instead of throwing.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], iban?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[2], phoneNumber?.marshaller())
      writer.writeString(RESPONSE_FIELDS[3], userProfile)
      writer.writeBoolean(RESPONSE_FIELDS[4], changeFavoriteBank)
    }

    companion object {
      /**
       * The index order here is the contract shared by invoke and marshaller: 0 __typename, 1
       * iban, 2 phoneNumber, 3 userProfile, 4 changeFavoriteBank. Only __typename is declared
       * non-optional, through its false flag.
       */
      val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename",
            "__typename", null, false, null), ResponseField.forObject("iban",
          "iban", null, true, null), ResponseField.forObject("phoneNumber",
          "phoneNumber", null, true, null), ResponseField.forString("userProfile",
          "userProfile", null, true, null),
          ResponseField.forBoolean("changeFavoriteBank",
          "changeFavoriteBank", null, true, null))

      operator fun invoke(reader: ResponseReader): UpdatePaylibUserInformation {
        // The !! throws NullPointerException if the reply has no __typename, since that field is
        // declared non-optional.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val iban =
            reader.readObject<Iban>(RESPONSE_FIELDS[1]) { reader ->
                Iban(reader)
            }
        val phoneNumber =
            reader.readObject<PhoneNumber>(RESPONSE_FIELDS[2]) { reader ->
                PhoneNumber(reader)
            }
        val userProfile = reader.readString(RESPONSE_FIELDS[3])
        // readBoolean gives null when the server sends null, and that null maps directly onto the
        // nullable property.
        val changeFavoriteBank = reader.readBoolean(RESPONSE_FIELDS[4])
        return UpdatePaylibUserInformation(__typename = __typename,
          iban = iban, phoneNumber = phoneNumber, userProfile = userProfile,
          changeFavoriteBank = changeFavoriteBank)
      }

      fun Mapper(): ResponseFieldMapper<UpdatePaylibUserInformation> =
          ResponseFieldMapper { reader ->
            UpdatePaylibUserInformation(reader)
          }
    }
  }

  /**
   * There are two levels of absence here: a null iban means the reply had no object, while an Iban
   * whose value is null means the object came back without a value.
   */
  data class Iban(
    val __typename: String = "Iban",
    val value: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], value)
    }

    companion object {
      val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename",
            "__typename", null, false, null), ResponseField.forString("value",
            "value", null, true, null))

      /**
       * This follows the same pattern as the parent reader: __typename is forced non-null, and
       * value may be null.
       */
      operator fun invoke(reader: ResponseReader): Iban {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val value = reader.readString(RESPONSE_FIELDS[1])
        return Iban(__typename = __typename, value = value)
      }

      fun Mapper(): ResponseFieldMapper<Iban> = ResponseFieldMapper { reader ->
            Iban(reader)
      }
    }
  }

  /**
   * The backticks around value do not change the property name, which stays identical to the
   * GraphQL field.
   */
  data class PhoneNumber(
    val __typename: String = "PhoneNumber",
    val label: String?,
    val `value`: String?,
    val nature: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], label)
      writer.writeString(RESPONSE_FIELDS[2], `value`)
      writer.writeString(RESPONSE_FIELDS[3], nature)
    }

    companion object {
      /**
       * The four entries are read by invoke and written by marshaller at indexes 0 to 3. Only
       * __typename is non-optional.
       */
      val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename",
            "__typename", null, false, null),
          ResponseField.forString("label", "label", null, true, null),
          ResponseField.forString("value", "value", null, true, null),
          ResponseField.forString("nature", "nature", null, true, null))

      operator fun invoke(reader: ResponseReader): PhoneNumber {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val label = reader.readString(RESPONSE_FIELDS[1])
        val `value` = reader.readString(RESPONSE_FIELDS[2])
        val nature = reader.readString(RESPONSE_FIELDS[3])
        return PhoneNumber(__typename = __typename, label = label,
          `value` = `value`, nature = nature)
      }

      fun Mapper(): ResponseFieldMapper<PhoneNumber> = ResponseFieldMapper { reader ->
            PhoneNumber(reader)
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "f7ee38ed5f5fab7db7c123ae381efbcd0ae46e41e217cf176cc010d7653732d8"

    /**
     * The text is minified once, when the companion object loads. ${'$'} produces a literal dollar
     * sign, so $input stays a GraphQL variable and is not treated as a Kotlin template.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |mutation UpdatePaylibUserInformation(${'$'}input: UpdatePaylibUserInformationCommand!) {
        |  updatePaylibUserInformation(input: ${'$'}input) {
        |    __typename
        |    iban {
        |      __typename
        |      value
        |    }
        |    phoneNumber {
        |      __typename
        |      label
        |      value
        |      nature
        |    }
        |    userProfile
        |    changeFavoriteBank
        |  }
        |}
        """.trimMargin()
        )

    /**
     * This name matches the operation name that follows mutation in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName =
        object : OperationName {
      override fun name(): String = "UpdatePaylibUserInformation"
    }
  }
}
