/*
 * Defines an Apollo GraphQL query that sends a BankCardOppositionEligibilityQuery input and turns
 * the reply into typed Kotlin objects. The outer class supplies the query text, variables and
 * name. All of its parse overloads end in SimpleOperationResponseParser, which goes through
 * responseFieldMapper and so into Data.invoke. Parsing then descends through
 * GetBankCardsOppositionEligibility.invoke into AgencyAddress.invoke, in the same nesting as the
 * query text. Each nested class pairs a RESPONSE_FIELDS array with a reader and a marshaller that
 * both index it by position, so the marshallers write objects back out in the shape they were
 * read.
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

import fr.caldetro.android.customerarea.core.network.requests.type.BankCardOppositionEligibilityQuery

import java.util.LinkedHashMap

import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Raw and wrapped data are both Data, so wrapData has nothing to convert. Because input is the
 * only constructor property, it alone decides equals and hashCode.
 */
data class GetBankCardsOppositionEligibilityQuery(
  val input: BankCardOppositionEligibilityQuery
) : Query<GetBankCardsOppositionEligibilityQuery.Data, GetBankCardsOppositionEligibilityQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Writes the input under the key "input", which must match the $input variable declared in
    // QUERY_DOCUMENT. The input's own marshaller writes its fields.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeObject("input", input.marshaller())
    }

    // LinkedHashMap keeps insertion order, and the map holds the input object itself rather than
    // its marshalled form.
    override fun valueMap(): Map<String, Any?> = LinkedHashMap<String, Any?>().apply {
      this["input"] = input
    }
  }

  /**
   * Builds a new Data from the root reader on every call by going through Data.invoke.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
    GetBankCardsOppositionEligibilityQuery.Data(
      it)
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The other three parse overloads all end here. A ByteString is first written into an okio
   * Buffer, and the forms without adapters use ScalarTypeAdapters.DEFAULT.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Always includes the full query text and never turns on automatic persisted queries. The
   * no-argument overload below does the same with the default adapters.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = false,
    withQueryDocument = true,
    scalarTypeAdapters = scalarTypeAdapters
  )

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = false,
    withQueryDocument = true,
    scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
  )

  /**
   * Only overload that lets the caller choose persisted-query mode or leave the query text out of
   * the body.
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

  /**
   * Returns the fixed constant, whatever the input is.
   */
  override fun operationId(): String = OPERATION_ID

  override fun wrapData(data: Data?): Data? = data

  companion object {
    const val OPERATION_ID: String =
        "70b1cc3660679f722acac52a0a1a7b8b923db7db1f086bd57bbfcaeeeb17f5b0"

    /**
     * In the raw string, ${'$'} yields a literal dollar sign, because a bare $input would be read
     * as a Kotlin template. trimMargin strips everything up to each leading bar, and minify then
     * compacts the text. The selected fields must stay in step with the RESPONSE_FIELDS arrays
     * below, which look up these same names.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |query GetBankCardsOppositionEligibility(${'$'}input: BankCardOppositionEligibilityQuery!) {
      |  getBankCardsOppositionEligibility(input: ${'$'}input) {
      |    __typename
      |    isOpposable
      |    isEligiblePinBySms
      |    isEligibleNewCard
      |    clientMainPhoneNumberId
      |    clientAlternatePhoneNumberId
      |    clientAlternatePhoneNumber
      |    clientMainPhoneNumber
      |    agencyAddress {
      |      __typename
      |      denomination
      |      firstLine
      |      secondLine
      |      thirdLine
      |      fourthLine
      |      fifthLine
      |    }
      |  }
      |}
      """.trimMargin()
    )

    /**
     * Must match the operation name written in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetBankCardsOppositionEligibility"
    }
  }

  /**
   * The root field is nullable because RESPONSE_FIELDS[0] passes true as its optional flag. A null
   * value in the reply therefore gives Data(null) instead of an error.
   */
  data class Data(
    val getBankCardsOppositionEligibility: GetBankCardsOppositionEligibility?
  ) : Operation.Data {
    /**
     * If the field is null, the safe call passes a null marshaller and the object is written as
     * null.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeObject(RESPONSE_FIELDS[0], getBankCardsOppositionEligibility?.marshaller())
    }

    companion object {
      /**
       * The arguments map says the input argument comes from the operation variable named input,
       * not from a literal value. The true that follows is the optional flag.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject(
          "getBankCardsOppositionEligibility",
          "getBankCardsOppositionEligibility",
          mapOf<String, Any>(
            "input" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "input"
            )
          ),
          true,
          null
        )
      )

      /**
       * readObject runs the lambda only when the object is present, handing it a reader scoped to
       * that nested object.
       */
      operator fun invoke(reader: ResponseReader): Data = reader.run {
        val getBankCardsOppositionEligibility =
            readObject<GetBankCardsOppositionEligibility>(RESPONSE_FIELDS[0]) { reader ->
          GetBankCardsOppositionEligibility(reader)
        }
        Data(getBankCardsOppositionEligibility)
      }

      /**
       * Wraps invoke for callers that expect a ResponseFieldMapper.
       */
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * The three Booleans and the two id fields are nullable and match entries marked optional. The
   * two phone numbers, agencyAddress and __typename are required. The __typename default only
   * applies when this class is built directly, because invoke always passes the value it read.
   */
  data class GetBankCardsOppositionEligibility(
    val __typename: String = "BankCardsOppositionEligibilityResult",
    val isOpposable: Boolean?,
    val isEligiblePinBySms: Boolean?,
    val isEligibleNewCard: Boolean?,
    val clientMainPhoneNumberId: String?,
    val clientAlternatePhoneNumberId: String?,
    val clientAlternatePhoneNumber: String,
    val clientMainPhoneNumber: String,
    val agencyAddress: AgencyAddress
  ) {
    /**
     * Indices 0 to 8 must follow the order of RESPONSE_FIELDS. Reordering one side without the
     * other writes values under the wrong field names.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeBoolean(RESPONSE_FIELDS[1], isOpposable)
      it.writeBoolean(RESPONSE_FIELDS[2], isEligiblePinBySms)
      it.writeBoolean(RESPONSE_FIELDS[3], isEligibleNewCard)
      it.writeString(RESPONSE_FIELDS[4], clientMainPhoneNumberId)
      it.writeString(RESPONSE_FIELDS[5], clientAlternatePhoneNumberId)
      it.writeString(RESPONSE_FIELDS[6], clientAlternatePhoneNumber)
      it.writeString(RESPONSE_FIELDS[7], clientMainPhoneNumber)
      it.writeObject(RESPONSE_FIELDS[8], agencyAddress.marshaller())
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString(
          "__typename",
          "__typename",
          null,
          false,
          null
        ),
        ResponseField.forBoolean(
          "isOpposable",
          "isOpposable",
          null,
          true,
          null
        ),
        ResponseField.forBoolean(
          "isEligiblePinBySms",
          "isEligiblePinBySms",
          null,
          true,
          null
        ),
        ResponseField.forBoolean(
          "isEligibleNewCard",
          "isEligibleNewCard",
          null,
          true,
          null
        ),
        ResponseField.forString(
          "clientMainPhoneNumberId",
          "clientMainPhoneNumberId",
          null,
          true,
          null
        ),
        ResponseField.forString(
          "clientAlternatePhoneNumberId",
          "clientAlternatePhoneNumberId",
          null,
          true,
          null
        ),
        ResponseField.forString(
          "clientAlternatePhoneNumber",
          "clientAlternatePhoneNumber",
          null,
          false,
          null
        ),
        ResponseField.forString(
          "clientMainPhoneNumber",
          "clientMainPhoneNumber",
          null,
          false,
          null
        ),
        ResponseField.forObject(
          "agencyAddress",
          "agencyAddress",
          null,
          false,
          null
        )
      )

      operator fun invoke(reader: ResponseReader): GetBankCardsOppositionEligibility = reader.run {
        // The !! turns a missing or null __typename into a NullPointerException that aborts the
        // whole parse. Both phone numbers and agencyAddress below fail the same way.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // Nullable reads pass null through unchanged: if isOpposable is null in the reply,
        // isOpposable is null here.
        val isOpposable = readBoolean(RESPONSE_FIELDS[1])
        val isEligiblePinBySms = readBoolean(RESPONSE_FIELDS[2])
        val isEligibleNewCard = readBoolean(RESPONSE_FIELDS[3])
        val clientMainPhoneNumberId = readString(RESPONSE_FIELDS[4])
        val clientAlternatePhoneNumberId = readString(RESPONSE_FIELDS[5])
        val clientAlternatePhoneNumber = readString(RESPONSE_FIELDS[6])!!
        val clientMainPhoneNumber = readString(RESPONSE_FIELDS[7])!!
        // AgencyAddress.invoke parses the nested object. A null agencyAddress never reaches the
        // constructor because of the trailing !!.
        val agencyAddress = readObject<AgencyAddress>(RESPONSE_FIELDS[8]) { reader ->
          AgencyAddress(reader)
        }!!
        GetBankCardsOppositionEligibility(
          __typename = __typename, isOpposable = isOpposable, isEligiblePinBySms = isEligiblePinBySms,
          isEligibleNewCard = isEligibleNewCard, clientMainPhoneNumberId = clientMainPhoneNumberId,
          clientAlternatePhoneNumberId = clientAlternatePhoneNumberId,
          clientAlternatePhoneNumber = clientAlternatePhoneNumber,
          clientMainPhoneNumber = clientMainPhoneNumber, agencyAddress = agencyAddress)
      }

      /**
       * Wraps invoke so that this nested object can be mapped on its own.
       */
      fun Mapper(): ResponseFieldMapper<GetBankCardsOppositionEligibility> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Every field is required, because all seven RESPONSE_FIELDS entries pass false as their
   * optional flag.
   */
  data class AgencyAddress(
    val __typename: String = "AgencyAddress",
    val denomination: String,
    val firstLine: String,
    val secondLine: String,
    val thirdLine: String,
    val fourthLine: String,
    val fifthLine: String
  ) {
    /**
     * Indices 0 to 6 pair with RESPONSE_FIELDS in the same order, so both must change together.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeString(RESPONSE_FIELDS[1], denomination)
      it.writeString(RESPONSE_FIELDS[2], firstLine)
      it.writeString(RESPONSE_FIELDS[3], secondLine)
      it.writeString(RESPONSE_FIELDS[4], thirdLine)
      it.writeString(RESPONSE_FIELDS[5], fourthLine)
      it.writeString(RESPONSE_FIELDS[6], fifthLine)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString(
          "__typename",
          "__typename",
          null,
          false,
          null
        ),
        ResponseField.forString(
          "denomination",
          "denomination",
          null,
          false,
          null
        ),
        ResponseField.forString(
          "firstLine",
          "firstLine",
          null,
          false,
          null
        ),
        ResponseField.forString(
          "secondLine",
          "secondLine",
          null,
          false,
          null
        ),
        ResponseField.forString(
          "thirdLine",
          "thirdLine",
          null,
          false,
          null
        ),
        ResponseField.forString(
          "fourthLine",
          "fourthLine",
          null,
          false,
          null
        ),
        ResponseField.forString(
          "fifthLine",
          "fifthLine",
          null,
          false,
          null
        )
      )

      /**
       * All seven reads use !!. A single null address line, such as fifthLine, aborts the whole
       * response with a NullPointerException instead of producing a partial address.
       */
      operator fun invoke(reader: ResponseReader): AgencyAddress = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val denomination = readString(RESPONSE_FIELDS[1])!!
        val firstLine = readString(RESPONSE_FIELDS[2])!!
        val secondLine = readString(RESPONSE_FIELDS[3])!!
        val thirdLine = readString(RESPONSE_FIELDS[4])!!
        val fourthLine = readString(RESPONSE_FIELDS[5])!!
        val fifthLine = readString(RESPONSE_FIELDS[6])!!
        GetBankCardsOppositionEligibilityQuery.AgencyAddress(
          __typename = __typename, denomination = denomination,
          firstLine = firstLine, secondLine = secondLine,
          thirdLine = thirdLine, fourthLine = fourthLine,
          fifthLine = fifthLine)
      }

      /**
       * Wraps invoke for callers that expect a ResponseFieldMapper.
       */
      fun Mapper(): ResponseFieldMapper<AgencyAddress> = ResponseFieldMapper { invoke(it) }
    }
  }
}
