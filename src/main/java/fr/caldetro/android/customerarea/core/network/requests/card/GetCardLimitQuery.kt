/*
 * Defines one GraphQL query for the Apollo client. It sends a CardLimitQuery input and turns the
 * getCardLimit answer into nested immutable data classes. To send it, the composeRequestBody
 * overloads use OperationRequestBodyComposer to combine QUERY_DOCUMENT with the variables, whose
 * marshaller writes the input. To read the answer, the parse overloads feed the JSON to
 * SimpleOperationResponseParser, which calls responseFieldMapper, then Data.invoke,
 * GetCardLimit.invoke, and the StandardThreshold and DerogatoryThreshold readers. Each nested
 * class keeps a private RESPONSE_FIELDS array, and both its invoke reader and its marshaller index
 * that array in the same order.
 */
package fr.caldetro.android.customerarea.core.network.requests.card

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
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
import fr.caldetro.android.customerarea.core.network.requests.type.CardLimitQuery
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Only the constructor's input takes part in the data class equals, hashCode and copy, so two
 * queries built with equal inputs compare equal. Data serves as both the raw and the wrapped
 * result type.
 */
data class GetCardLimitQuery(
  val input: CardLimitQuery
) : Query<GetCardLimitQuery.Data, GetCardLimitQuery.Data, Operation.Variables> {
  /**
   * Created once per query instance and captures input. Because it is a body property, it is left
   * out of the data class methods, and the JVM transient flag excludes it from Java serialization.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a new map on each call with a single entry. Its key "input" must match the $input
    // variable declared in QUERY_DOCUMENT.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["input"] = input
      return result
    }

    // Writes input as a nested object by delegating to CardLimitQuery's own marshaller, under the
    // same "input" name the document declares.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer->
      writer.writeObject("input", input.marshaller())
    }
  }

  /**
   * SimpleOperationResponseParser calls this to turn the root "data" reader into a Data instance.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
    Data(reader)
  }

  /**
   * Returns its argument unchanged, so a null Data stays null.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The overloads that take a ByteString or no adapters all end up here.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into an in-memory Buffer so they can go through the streaming parse path.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Uses the default scalar adapters, so only built-in scalar types are converted.
   */
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Always embeds the full query text and never asks for automatic persisted queries.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = false,
        withQueryDocument = true,
        scalarTypeAdapters = scalarTypeAdapters
      )

  /**
   * Same as the overload above, with ScalarTypeAdapters.DEFAULT fixed.
   */
  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = false,
    withQueryDocument = true,
    scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
  )

  /**
   * The only overload that lets the caller turn on persisted queries or leave out the document
   * text.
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

  override fun operationId(): String = OPERATION_ID

  /**
   * getCardLimit is nullable because its response field is marked optional (true) in
   * RESPONSE_FIELDS.
   */
  data class Data(
    val getCardLimit: GetCardLimit?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], getCardLimit?.marshaller())
    }

    companion object {
      /**
       * The argument map marks input as a variable reference named "input", resolved from
       * variables() rather than given inline.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forObject("getCardLimit", "getCardLimit", mapOf<String, Any?>(
        "input" to mapOf<String, Any?>(
          "kind" to "Variable",
          "variableName" to "input")
      ), true, null)
      )

      /**
       * readObject yields null when the server returns null for getCardLimit, so Data is then
       * built with a null field.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
          reader.readObject<GetCardLimit>(RESPONSE_FIELDS[0]) { objectReader ->
            GetCardLimit.invoke(objectReader)
          }
      )

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }
    }
  }

  data class GetCardLimit(
    val __typename: String = "CardLimitResult",
    val isEligibleModificationThreshold: Boolean,
    val standardThreshold: StandardThreshold,
    val derogatoryThreshold: List<DerogatoryThreshold>
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeBoolean(RESPONSE_FIELDS[1], isEligibleModificationThreshold)
      writer.writeObject(RESPONSE_FIELDS[2], standardThreshold.marshaller())
      // Writes every element in order. The lambda tolerates a null list or null items, although
      // the reader rejects both.
      writer.writeList(RESPONSE_FIELDS[3], derogatoryThreshold) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
      }
    }

    companion object {
      /**
       * All four fields are declared non-optional (false), which matches the !! checks in invoke
       * below.
       */
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forBoolean("isEligibleModificationThreshold", "isEligibleModificationThreshold", null, false, null),
          ResponseField.forObject("standardThreshold", "standardThreshold", null, false, null),
          ResponseField.forList("derogatoryThreshold", "derogatoryThreshold", null, false, null)
      )

      /**
       * Any missing or null field makes the matching !! throw a NullPointerException. The final
       * map with !! also rejects a null element inside derogatoryThreshold, so an empty list
       * passes but a list like [null] fails.
       */
      operator fun invoke(reader: ResponseReader): GetCardLimit {
        return GetCardLimit(
            reader.readString(RESPONSE_FIELDS[0])!!,
            reader.readBoolean(RESPONSE_FIELDS[1])!!,
            reader.readObject<StandardThreshold>(RESPONSE_FIELDS[2]) { objectReader ->
              StandardThreshold.invoke(objectReader)
            }!!,
            reader.readList<DerogatoryThreshold>(RESPONSE_FIELDS[3]) { listItemReader ->
              listItemReader.readObject<DerogatoryThreshold> { DerogatoryThreshold.invoke(it) }
            }!!.map { it!! }
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<GetCardLimit> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Threshold codes and dates are kept as raw strings, and amounts and counts as Int. No parsing
   * or unit conversion is done here.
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
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], standardThreshold)
      writer.writeInt(RESPONSE_FIELDS[2], standardThresholdPayment)
      writer.writeString(RESPONSE_FIELDS[3], currentThresholdCode)
      writer.writeInt(RESPONSE_FIELDS[4], currentAmountThreshold)
      writer.writeString(RESPONSE_FIELDS[5], derogatoryThresholdEffectiveDate)
      writer.writeInt(RESPONSE_FIELDS[6], modificationNumber)
      writer.writeString(RESPONSE_FIELDS[7], expirationDateThreshold)
    }

    companion object {
      /**
       * Index order is shared with marshaller and invoke. For example, index 4 is
       * currentAmountThreshold, which is read and written as an Int, so inserting a field means
       * shifting every later index in all three places.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("standardThreshold", "standardThreshold", null, false, null),
        ResponseField.forInt("standardThresholdPayment", "standardThresholdPayment", null, false, null),
        ResponseField.forString("currentThresholdCode", "currentThresholdCode", null, false, null),
        ResponseField.forInt("currentAmountThreshold", "currentAmountThreshold", null, false, null),
        ResponseField.forString("derogatoryThresholdEffectiveDate", "derogatoryThresholdEffectiveDate", null, false, null),
        ResponseField.forInt("modificationNumber", "modificationNumber", null, false, null),
        ResponseField.forString("expirationDateThreshold", "expirationDateThreshold", null, false, null)
      )

      /**
       * Arguments are passed by position, so their order must follow the constructor's, starting
       * with __typename.
       */
      operator fun invoke(reader: ResponseReader): StandardThreshold {
        return StandardThreshold(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readString(RESPONSE_FIELDS[1])!!,
          reader.readInt(RESPONSE_FIELDS[2])!!,
          reader.readString(RESPONSE_FIELDS[3])!!,
          reader.readInt(RESPONSE_FIELDS[4])!!,
          reader.readString(RESPONSE_FIELDS[5])!!,
          reader.readInt(RESPONSE_FIELDS[6])!!,
          reader.readString(RESPONSE_FIELDS[7])!!
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<StandardThreshold> = ResponseFieldMapper { invoke(it) }
    }
  }

  data class DerogatoryThreshold(
    val __typename: String = "DerogatoryThreshold",
    val code: String,
    val paymentAmount: Int
  ) {
    /**
     * Writes in the same index order that invoke reads, so a round trip through marshaller and
     * invoke keeps every value.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], code)
      writer.writeInt(RESPONSE_FIELDS[2], paymentAmount)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("code", "code", null, false, null),
        ResponseField.forInt("paymentAmount", "paymentAmount", null, false, null)
      )

      /**
       * Both strings and the Int are required, and a null value throws at its !!.
       */
      operator fun invoke(reader: ResponseReader): DerogatoryThreshold {
        return DerogatoryThreshold(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readString(RESPONSE_FIELDS[1])!!,
          reader.readInt(RESPONSE_FIELDS[2])!!
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<DerogatoryThreshold> = ResponseFieldMapper { invoke(it) }
    }
  }

  companion object {
    const val OPERATION_ID: String = "d81e9c402fde2b4fcf83ed6b739306c61c40c3e5a74b2f8e51996ac41f43e4d8"

    /**
     * The name "GetCardLimit" matches the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetCardLimit"
    }

    /**
     * Computed once when the companion initializes. trimMargin strips the "|" prefixes, ${'$'}
     * puts a literal dollar sign in place of Kotlin interpolation, and minify then compacts the
     * whitespace before the text is sent.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
          |query GetCardLimit(${'$'}input: CardLimitQuery!) {
          |  getCardLimit(input: ${'$'}input) {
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
          |""".trimMargin())
  }
}
