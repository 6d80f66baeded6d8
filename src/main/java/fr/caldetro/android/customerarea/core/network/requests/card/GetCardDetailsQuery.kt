/*
 * Builds one GraphQL query that sends a single card-details input object and turns the JSON reply
 * into typed Kotlin objects, using the Apollo runtime. The query object holds the input and
 * exposes it as operation variables. When a request body is composed, it hands the fixed query
 * text, operation id and name to OperationRequestBodyComposer. On the way back, parse sends the
 * reply through SimpleOperationResponseParser, which uses responseFieldMapper to reach
 * Data.invoke, which in turn calls GetCardDetails.invoke for the nested object. Each nested type's
 * RESPONSE_FIELDS array fixes field order, so the reads, the writes and the query text must list
 * the same fields at the same indices.
 */
package fr.caldetro.android.customerarea.core.network.requests.card

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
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

import fr.caldetro.android.customerarea.core.network.requests.type.CardDetailsQuery

import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * The only state is input, so as a data class two queries with equal input are equal and share a
 * hash code. Data fills both result type slots because wrapData passes data through unchanged.
 */
data class GetCardDetailsQuery(
  val input: CardDetailsQuery
) : Query<GetCardDetailsQuery.Data, GetCardDetailsQuery.Data, Operation.Variables> {
  /**
   * Marked transient so Java serialization skips it; the object only reads input from the
   * enclosing query and keeps nothing of its own.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      override fun marshal(writer: InputFieldWriter) {
        // The JSON shape of the variable comes from input's own marshaller, not from this file.
        // The key "input" must match $input in QUERY_DOCUMENT and the variableName in
        // Data.RESPONSE_FIELDS.
        writer.writeObject("input", input.marshaller())
      }
    }

    // Gives the same single variable as a map; LinkedHashMap keeps insertion order, which only
    // matters if more variables are ever put in.
    override fun valueMap(): Map<String, Any> = LinkedHashMap<String, Any>().apply {
      put("input", input)
    }
  }

  /**
   * Passed to the composer together with the query text; whether the composer uses it depends on
   * the autoPersistQueries flag chosen in composeRequestBody.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The other three parse overloads end up here: ByteString input is first copied into an okio
   * Buffer, and the one-argument forms add ScalarTypeAdapters.DEFAULT.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  override fun parse(
    byteString: ByteString,
    scalarTypeAdapters: ScalarTypeAdapters
  ): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Callers that need adapters other than the defaults must use the two-argument overloads.
   */
  override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * This overload and the no-argument one fix autoPersistQueries to false and withQueryDocument to
   * true, so the full query text goes into every body they build; only the three-argument overload
   * lets a caller change these flags.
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
  ): ByteString = OperationRequestBodyComposer.compose(operation = this,
      autoPersistQueries = autoPersistQueries, withQueryDocument = withQueryDocument,
      scalarTypeAdapters = scalarTypeAdapters)

  /**
   * Returns data unchanged, so the parsed Data is also the wrapped result.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Used by the parser for the top-level data object; it behaves the same as Data.Mapper().
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
  }

  /**
   * getCardDetails is nullable because its field is declared with nullable = true in
   * RESPONSE_FIELDS, so a null value in the reply gives a Data with a null field instead of an
   * error.
   */
  data class Data(
    val getCardDetails: GetCardDetails?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        // The safe call passes null to writeObject when getCardDetails is null, so a null field is
        // written back as null.
        writer.writeObject(RESPONSE_FIELDS[0], getCardDetails?.marshaller())
      }
    }

    companion object {
      /**
       * The arguments map tells the reader and writer that this field takes an argument "input"
       * bound to the operation variable "input". The fourth argument true marks the field as
       * nullable.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.Companion.forObject("getCardDetails", "getCardDetails", mapOf<String,
            Any>("input" to mapOf<String, Any>("kind" to "Variable", "variableName" to "input")),
            true, null)
      )

      operator fun invoke(reader: ResponseReader): Data {
        return Data(
          getCardDetails = reader.readObject<GetCardDetails>(RESPONSE_FIELDS[0]) {
            GetCardDetails.invoke(it)
          }
        )
      }

      /**
       * Capitalised function name kept as is; it returns a mapper that behaves the same as the
       * query's responseFieldMapper().
       */
      fun Mapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
      }
    }
  }

  /**
   * Holds all 25 fields of the reply, none of them nullable. __typename defaults to
   * "CardDetailsResult" so the class can be built by hand without it, but invoke always passes the
   * value read from the reply.
   */
  data class GetCardDetails(
    val __typename: String = "CardDetailsResult",
    val agencyCode: String,
    val accountNumber: String,
    val camcaaId: String,
    val cardDebitType: String,
    val cardExpirationDate: String,
    val cardRenewalPeriod: String,
    val cardWording: String,
    val cumulativeTransactionAmount: Double,
    val deliveryType: String,
    val isEligibleApplepay: Boolean,
    val isEnrolledApplepay: Boolean,
    val isVirtualCard: Boolean,
    val maskedPan: String,
    val paymentLimit: Double,
    val paymentLimitDerogation: Double,
    val paymentLimitDerogationEndDate: String,
    val paymentLimitUsageRate: String,
    val sippProductCode: String,
    val withdrawalLimitAmountCl: Int,
    val withdrawalLimitAmountColleague: Int,
    val withdrawalLimitAmountForeign: Int,
    val withdrawalLimitDerogation: Double,
    val withdrawalLimitDerogationEndDate: String,
    val idCardOperations: String
  ) {
    /**
     * Writes fields in the order of RESPONSE_FIELDS, and each writer call must match that entry's
     * type: for example, index 8 is declared forDouble, so it is written with writeDouble.
     */
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], agencyCode)
        writer.writeString(RESPONSE_FIELDS[2], accountNumber)
        writer.writeString(RESPONSE_FIELDS[3], camcaaId)
        writer.writeString(RESPONSE_FIELDS[4], cardDebitType)
        writer.writeString(RESPONSE_FIELDS[5], cardExpirationDate)
        writer.writeString(RESPONSE_FIELDS[6], cardRenewalPeriod)
        writer.writeString(RESPONSE_FIELDS[7], cardWording)
        writer.writeDouble(RESPONSE_FIELDS[8], cumulativeTransactionAmount)
        writer.writeString(RESPONSE_FIELDS[9], deliveryType)
        writer.writeBoolean(RESPONSE_FIELDS[10], isEligibleApplepay)
        writer.writeBoolean(RESPONSE_FIELDS[11], isEnrolledApplepay)
        writer.writeBoolean(RESPONSE_FIELDS[12], isVirtualCard)
        writer.writeString(RESPONSE_FIELDS[13], maskedPan)
        writer.writeDouble(RESPONSE_FIELDS[14], paymentLimit)
        writer.writeDouble(RESPONSE_FIELDS[15], paymentLimitDerogation)
        writer.writeString(RESPONSE_FIELDS[16], paymentLimitDerogationEndDate)
        writer.writeString(RESPONSE_FIELDS[17], paymentLimitUsageRate)
        writer.writeString(RESPONSE_FIELDS[18], sippProductCode)
        writer.writeInt(RESPONSE_FIELDS[19], withdrawalLimitAmountCl)
        writer.writeInt(RESPONSE_FIELDS[20], withdrawalLimitAmountColleague)
        writer.writeInt(RESPONSE_FIELDS[21], withdrawalLimitAmountForeign)
        writer.writeDouble(RESPONSE_FIELDS[22], withdrawalLimitDerogation)
        writer.writeString(RESPONSE_FIELDS[23], withdrawalLimitDerogationEndDate)
        writer.writeString(RESPONSE_FIELDS[24], idCardOperations)
      }
    }

    companion object {
      /**
       * Every entry is declared non-nullable (false), and the forX type at each index must agree
       * with both the read in invoke and the write in marshaller at the same index.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.Companion.forString("__typename", "__typename", null, false, null),
        ResponseField.Companion.forString("agencyCode", "agencyCode", null, false, null),
        ResponseField.Companion.forString("accountNumber", "accountNumber", null, false,
            null),
        ResponseField.Companion.forString("camcaaId", "camcaaId", null, false, null),
        ResponseField.Companion.forString("cardDebitType", "cardDebitType", null, false,
            null),
        ResponseField.Companion.forString("cardExpirationDate", "cardExpirationDate", null, false,
            null),
        ResponseField.Companion.forString("cardRenewalPeriod", "cardRenewalPeriod", null, false,
            null),
        ResponseField.Companion.forString("cardWording", "cardWording", null, false, null),
        ResponseField.Companion.forDouble("cumulativeTransactionAmount",
            "cumulativeTransactionAmount", null, false, null),
        ResponseField.Companion.forString("deliveryType", "deliveryType", null, false,
            null),
        ResponseField.Companion.forBoolean("isEligibleApplepay", "isEligibleApplepay", null,
            false, null),
        ResponseField.Companion.forBoolean("isEnrolledApplepay", "isEnrolledApplepay", null,
            false, null),
        ResponseField.Companion.forBoolean("isVirtualCard", "isVirtualCard", null, false,
            null),
        ResponseField.Companion.forString("maskedPan", "maskedPan", null, false, null),
        ResponseField.Companion.forDouble("paymentLimit", "paymentLimit", null, false, null),
        ResponseField.Companion.forDouble("paymentLimitDerogation", "paymentLimitDerogation", null,
            false, null),
        ResponseField.Companion.forString("paymentLimitDerogationEndDate",
            "paymentLimitDerogationEndDate", null, false, null),
        ResponseField.Companion.forString("paymentLimitUsageRate", "paymentLimitUsageRate", null,
            false, null),
        ResponseField.Companion.forString("sippProductCode", "sippProductCode", null, false,
            null),
        ResponseField.Companion.forInt("withdrawalLimitAmountCl", "withdrawalLimitAmountCl", null,
            false, null),
        ResponseField.Companion.forInt("withdrawalLimitAmountColleague",
            "withdrawalLimitAmountColleague", null, false, null),
        ResponseField.Companion.forInt("withdrawalLimitAmountForeign", "withdrawalLimitAmountForeign",
            null, false, null),
        ResponseField.Companion.forDouble("withdrawalLimitDerogation", "withdrawalLimitDerogation",
            null, false, null),
        ResponseField.Companion.forString("withdrawalLimitDerogationEndDate",
            "withdrawalLimitDerogationEndDate", null, false, null),
        ResponseField.Companion.forString("idCardOperations", "idCardOperations", null, false,
            null)
      )

      /**
       * Every read ends in !!, so a reply that omits or nulls any one of the 25 fields makes
       * construction fail with a NullPointerException. For example, a null maskedPan makes
       * readString at index 13 return null, and the !! then throws. The Int fields are read as
       * Kotlin Int, so the server's numbers must fit that type.
       */
      operator fun invoke(reader: ResponseReader): GetCardDetails {
        return GetCardDetails(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          agencyCode = reader.readString(RESPONSE_FIELDS[1])!!,
          accountNumber = reader.readString(RESPONSE_FIELDS[2])!!,
          camcaaId = reader.readString(RESPONSE_FIELDS[3])!!,
          cardDebitType = reader.readString(RESPONSE_FIELDS[4])!!,
          cardExpirationDate = reader.readString(RESPONSE_FIELDS[5])!!,
          cardRenewalPeriod = reader.readString(RESPONSE_FIELDS[6])!!,
          cardWording = reader.readString(RESPONSE_FIELDS[7])!!,
          cumulativeTransactionAmount = reader.readDouble(RESPONSE_FIELDS[8])!!,
          deliveryType = reader.readString(RESPONSE_FIELDS[9])!!,
          isEligibleApplepay = reader.readBoolean(RESPONSE_FIELDS[10])!!,
          isEnrolledApplepay = reader.readBoolean(RESPONSE_FIELDS[11])!!,
          isVirtualCard = reader.readBoolean(RESPONSE_FIELDS[12])!!,
          maskedPan = reader.readString(RESPONSE_FIELDS[13])!!,
          paymentLimit = reader.readDouble(RESPONSE_FIELDS[14])!!,
          paymentLimitDerogation = reader.readDouble(RESPONSE_FIELDS[15])!!,
          paymentLimitDerogationEndDate = reader.readString(RESPONSE_FIELDS[16])!!,
          paymentLimitUsageRate = reader.readString(RESPONSE_FIELDS[17])!!,
          sippProductCode = reader.readString(RESPONSE_FIELDS[18])!!,
          withdrawalLimitAmountCl = reader.readInt(RESPONSE_FIELDS[19])!!,
          withdrawalLimitAmountColleague = reader.readInt(RESPONSE_FIELDS[20])!!,
          withdrawalLimitAmountForeign = reader.readInt(RESPONSE_FIELDS[21])!!,
          withdrawalLimitDerogation = reader.readDouble(RESPONSE_FIELDS[22])!!,
          withdrawalLimitDerogationEndDate = reader.readString(RESPONSE_FIELDS[23])!!,
          idCardOperations = reader.readString(RESPONSE_FIELDS[24])!!
        )
      }

      /**
       * Mapper over invoke, for callers that need a ResponseFieldMapper for the nested object
       * alone.
       */
      fun Mapper(): ResponseFieldMapper<GetCardDetails> = object :
          ResponseFieldMapper<GetCardDetails> {
        override fun map(responseReader: ResponseReader): GetCardDetails =
            GetCardDetails.invoke(responseReader)
      }
    }
  }

  companion object {
    /**
     * Fixed value returned by operationId(). Nothing here derives it from QUERY_DOCUMENT, so
     * editing the query text leaves it unchanged.
     */
    const val OPERATION_ID: String =
          "43d5f30220b56a4ecadb43db622b65a5fbe84a34f64923ea4855f47d0f19fb89"

    /**
     * ${'$'} inserts a literal dollar sign, because a bare $ would start a Kotlin string template.
     * trimMargin strips everything up to each leading |, and minify then compacts the whitespace.
     * The selection lists the same 25 fields as GetCardDetails.RESPONSE_FIELDS; a field added to
     * the class but not here is never requested, so its !! read would fail.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |query GetCardDetails(${'$'}input: CardDetailsQuery!) {
      |  getCardDetails(input: ${'$'}input) {
      |    __typename
      |    agencyCode
      |    accountNumber
      |    camcaaId
      |    cardDebitType
      |    cardExpirationDate
      |    cardRenewalPeriod
      |    cardWording
      |    cumulativeTransactionAmount
      |    deliveryType
      |    isEligibleApplepay
      |    isEnrolledApplepay
      |    isVirtualCard
      |    maskedPan
      |    paymentLimit
      |    paymentLimitDerogation
      |    paymentLimitDerogationEndDate
      |    paymentLimitUsageRate
      |    sippProductCode
      |    withdrawalLimitAmountCl
      |    withdrawalLimitAmountColleague
      |    withdrawalLimitAmountForeign
      |    withdrawalLimitDerogation
      |    withdrawalLimitDerogationEndDate
      |    idCardOperations
      |  }
      |}
      """.trimMargin()
    )

    /**
     * The name returned here matches the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetCardDetails"
    }
  }
}
