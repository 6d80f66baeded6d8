/*
 * Wraps a GraphQL mutation for the Apollo client that sends an UpdateCardLimitCommand and reads
 * back a card limit result. The outer class supplies the query text, name, id and variables, so it
 * can build its request body with composeRequestBody and turn response bytes into Data with parse.
 * Parsing goes top-down: Data reads the updateCardLimit object, and UpdateCardLimit reads a flag,
 * one StandardThreshold object and a list of DerogatoryThreshold objects. Each nested type pairs a
 * RESPONSE_FIELDS array with an invoke that reads by those indexes and a marshaller that writes by
 * the same indexes.
 */
package fr.caldetro.android.customerarea.core.network.requests.card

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

import fr.caldetro.android.customerarea.core.network.requests.type.UpdateCardLimitCommand

import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * The single input is the only constructor state, so as a data class its equality, hashCode and
 * copy depend on input alone.
 */
data class UpdateCardLimitMutation(
  val input: UpdateCardLimitCommand
) : Mutation<UpdateCardLimitMutation.Data, UpdateCardLimitMutation.Data, Operation.Variables> {
  /**
   * Transient keeps the anonymous Variables object out of Java serialization; it captures input,
   * so valueMap and marshaller always reflect the constructor argument.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The key "input" must match the $input variable declared in QUERY_DOCUMENT and referenced in
    // Data.RESPONSE_FIELDS.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["input"] = input
      return result
    }

    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      override fun marshal(writer: InputFieldWriter) {
        // Delegates to the command's own marshaller, so its fields are written as a nested object
        // under the "input" key.
        writer.writeObject("input", input.marshaller())
      }
    }
  }

  /**
   * Returned to the response parser, which hands it a reader positioned on the response data;
   * building goes through Data's companion invoke.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<UpdateCardLimitMutation.Data> =
      object : ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader): Data = Data(responseReader)
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Main parse overload: the other three funnel into it, the ByteString ones by copying the bytes
   * into an okio Buffer and the one-argument ones by passing ScalarTypeAdapters.DEFAULT.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Both short overloads fix autoPersistQueries to false and withQueryDocument to true, so the
   * body always carries the full query text; only the three-argument overload lets callers change
   * either flag.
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

  override fun operationId(): String = OPERATION_ID

  /**
   * Data serves as both the raw and the wrapped data type, so wrapping is the identity and a null
   * passes straight through.
   */
  override fun wrapData(`data`: UpdateCardLimitMutation.Data?): UpdateCardLimitMutation.Data? = data

  /**
   * updateCardLimit is nullable because its field is declared optional (the true flag) in
   * RESPONSE_FIELDS, so a null server value gives Data(null) rather than a parse failure.
   */
  data class Data(
    val updateCardLimit: UpdateCardLimit?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        // The safe call writes a null object when updateCardLimit is null, keeping the write side
        // symmetric with the optional read.
        writer.writeObject(RESPONSE_FIELDS[0], updateCardLimit?.marshaller())
      }
    }

    companion object {
      /**
       * The arguments map binds the field's "input" argument to the operation variable named input
       * instead of a literal value.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("updateCardLimit", "updateCardLimit", mapOf<String, Any>(
          "input" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "input"
          )), true, null)
      )

      operator fun invoke(reader: ResponseReader): Data {
        // readObject hands the lambda a reader scoped to the nested object; it returns null
        // without calling the lambda when the field is null.
        val updateCardLimit = reader.readObject<UpdateCardLimit>(RESPONSE_FIELDS[0]) { reader ->
          UpdateCardLimit(reader)
        }
        return Data(
          updateCardLimit = updateCardLimit
        )
      }

      /**
       * Equivalent to calling Data(reader); offered as a ResponseFieldMapper for code that expects
       * one.
       */
      fun Mapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data = invoke(responseReader)
      }
    }
  }

  /**
   * Every field here is declared required (false) in RESPONSE_FIELDS; the __typename default only
   * applies when an instance is built by hand, since invoke always passes the value read from the
   * response.
   */
  data class StandardThreshold(
    val __typename: String = "StandardThreshold",
    val standardThreshold: String,
    val standardThresholdPayment: Int,
    val currentThresholdCode: String,
    val currentAmountThreshold: Int,
    val derogatoryThresholdEffectiveDate: String,
    val modificationNumber: Int,
    val expirationDateThreshold: String
  ) {
    /**
     * Writes indexes 0 to 7 in the same order as RESPONSE_FIELDS; each index must stay paired with
     * its property and with the matching writeString or writeInt call when fields change.
     */
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], standardThreshold)
        writer.writeInt(RESPONSE_FIELDS[2], standardThresholdPayment)
        writer.writeString(RESPONSE_FIELDS[3], currentThresholdCode)
        writer.writeInt(RESPONSE_FIELDS[4], currentAmountThreshold)
        writer.writeString(RESPONSE_FIELDS[5], derogatoryThresholdEffectiveDate)
        writer.writeInt(RESPONSE_FIELDS[6], modificationNumber)
        writer.writeString(RESPONSE_FIELDS[7], expirationDateThreshold)
      }
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("standardThreshold", "standardThreshold", null, false, null),
        ResponseField.forInt("standardThresholdPayment", "standardThresholdPayment", null, false,
            null),
        ResponseField.forString("currentThresholdCode", "currentThresholdCode", null, false, null),
        ResponseField.forInt("currentAmountThreshold", "currentAmountThreshold", null, false, null),
        ResponseField.forString("derogatoryThresholdEffectiveDate",
            "derogatoryThresholdEffectiveDate", null, false, null),
        ResponseField.forInt("modificationNumber", "modificationNumber", null, false, null),
        ResponseField.forString("expirationDateThreshold", "expirationDateThreshold", null, false,
            null)
      )

      operator fun invoke(reader: ResponseReader): StandardThreshold {
        // Each !! turns a missing or null value into a NullPointerException, so a response lacking
        // any of the eight fields fails the whole parse instead of giving a partial object; for
        // example index 2 is the Int standardThresholdPayment, read with readInt.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val standardThreshold = reader.readString(RESPONSE_FIELDS[1])!!
        val standardThresholdPayment = reader.readInt(RESPONSE_FIELDS[2])!!
        val currentThresholdCode = reader.readString(RESPONSE_FIELDS[3])!!
        val currentAmountThreshold = reader.readInt(RESPONSE_FIELDS[4])!!
        val derogatoryThresholdEffectiveDate = reader.readString(RESPONSE_FIELDS[5])!!
        val modificationNumber = reader.readInt(RESPONSE_FIELDS[6])!!
        val expirationDateThreshold = reader.readString(RESPONSE_FIELDS[7])!!
        return StandardThreshold(
          __typename = __typename,
          standardThreshold = standardThreshold,
          standardThresholdPayment = standardThresholdPayment,
          currentThresholdCode = currentThresholdCode,
          currentAmountThreshold = currentAmountThreshold,
          derogatoryThresholdEffectiveDate = derogatoryThresholdEffectiveDate,
          modificationNumber = modificationNumber,
          expirationDateThreshold = expirationDateThreshold
        )
      }

      fun Mapper(): ResponseFieldMapper<StandardThreshold> = object :
          ResponseFieldMapper<StandardThreshold> {
        override fun map(responseReader: ResponseReader): StandardThreshold =
            invoke(responseReader)
      }
    }
  }

  /**
   * Holds one entry of the derogatoryThreshold list; all three fields are declared required.
   */
  data class DerogatoryThreshold(
    val __typename: String = "DerogatoryThreshold",
    val code: String,
    val paymentAmount: Int
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], code)
        writer.writeInt(RESPONSE_FIELDS[2], paymentAmount)
      }
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("code", "code", null, false, null),
        ResponseField.forInt("paymentAmount", "paymentAmount", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): DerogatoryThreshold {
        // Same rule as StandardThreshold: a null code or paymentAmount aborts parsing of the whole
        // response.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val code = reader.readString(RESPONSE_FIELDS[1])!!
        val paymentAmount = reader.readInt(RESPONSE_FIELDS[2])!!
        return DerogatoryThreshold(
          __typename = __typename,
          code = code,
          paymentAmount = paymentAmount
        )
      }

      fun Mapper(): ResponseFieldMapper<DerogatoryThreshold> = object :
          ResponseFieldMapper<DerogatoryThreshold> {
        override fun map(responseReader: ResponseReader): DerogatoryThreshold =
            invoke(responseReader)
      }
    }
  }

  /**
   * The list itself is required and non-null, but its elements are nullable, so callers must
   * handle null entries even when the list is non-empty.
   */
  data class UpdateCardLimit(
    val __typename: String = "CardLimitResult",
    val isEligibleModificationThreshold: Boolean,
    val standardThreshold: StandardThreshold,
    val derogatoryThreshold: List<DerogatoryThreshold?>
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeBoolean(RESPONSE_FIELDS[1], isEligibleModificationThreshold)
        writer.writeObject(RESPONSE_FIELDS[2], standardThreshold.marshaller())
        // The lambda gets the list back as value; every element, null ones included, is written as
        // an object entry, so a list like [a, null, b] keeps three positions on a write and read
        // round trip.
        writer.writeList(RESPONSE_FIELDS[3], derogatoryThreshold) { value, listItemWriter ->
          value?.forEach { value ->
            listItemWriter.writeObject(value?.marshaller())
          }
        }
      }
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forBoolean("isEligibleModificationThreshold",
            "isEligibleModificationThreshold", null, false, null),
        ResponseField.forObject("standardThreshold", "standardThreshold", null, false, null),
        ResponseField.forList("derogatoryThreshold", "derogatoryThreshold", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): UpdateCardLimit {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // readBoolean returns a nullable Boolean; the !! makes a missing eligibility flag fail the
        // parse.
        val isEligibleModificationThreshold = reader.readBoolean(RESPONSE_FIELDS[1])!!
        // Required nested object: a null standardThreshold throws here even though the enclosing
        // updateCardLimit field is optional.
        val standardThreshold = reader.readObject<StandardThreshold>(RESPONSE_FIELDS[2]) { reader ->
          StandardThreshold(reader)
        }!!
        // readList calls the lambda once per element with an item reader; readObject on it yields
        // null for a null element, which is where the nullable entries come from. The outer !!
        // rejects only a null or missing list, while an empty array parses to an empty list.
        val derogatoryThreshold = reader.readList<DerogatoryThreshold>(RESPONSE_FIELDS[3]) {
          reader ->
          reader.readObject<DerogatoryThreshold> {
            DerogatoryThreshold(it)
          }

        }!!
        return UpdateCardLimit(
          __typename = __typename,
          isEligibleModificationThreshold = isEligibleModificationThreshold,
          standardThreshold = standardThreshold,
          derogatoryThreshold = derogatoryThreshold
        )
      }

      fun Mapper(): ResponseFieldMapper<UpdateCardLimit> = object :
          ResponseFieldMapper<UpdateCardLimit> {
        override fun map(responseReader: ResponseReader): UpdateCardLimit = invoke(responseReader)
      }
    }
  }

  companion object {
    /**
     * Returned unchanged by operationId() and passed along whenever the request body is composed
     * with this operation.
     */
    const val OPERATION_ID: String =
        "e3488ef2fa3eebe02b975488deb41aa99403d01b7d61c2d115daf2949bc1c43f"

    /**
     * trimMargin strips each line up to its leading bar, ${'$'} puts a literal dollar sign into
     * the text instead of starting a Kotlin string template, and minify then compacts the
     * whitespace. The selection set must match the RESPONSE_FIELDS arrays field for field, because
     * the readers look values up by those response names.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
        |mutation UpdateCardLimit(${'$'}input: UpdateCardLimitCommand!) {
        |  updateCardLimit(input: ${'$'}input) {
        |    __typename
        |    isEligibleModificationThreshold
        |    standardThreshold {
        |      __typename
        |      standardThreshold
        |      standardThresholdPayment
        |      currentThresholdCode
        |      currentAmountThreshold
        |      derogatoryThresholdEffectiveDate
        |      modificationNumber
        |      expirationDateThreshold
        |    }
        |    derogatoryThreshold {
        |      __typename
        |      code
        |      paymentAmount
        |    }
        |  }
        |}
        """.trimMargin()
    )

    /**
     * Returned by name(); it matches the operation name written after "mutation" in
     * QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "UpdateCardLimit"
    }
  }
}
