/*
 * Describes the GraphQL query that fetches bank cards grouped by account: it sends one
 * BankCardsQuery input and maps the JSON reply into nested immutable data classes. On the request
 * side, composeRequestBody combines QUERY_DOCUMENT, the operation name and the variables map into
 * a body. On the response side, parse hands the bytes to SimpleOperationResponseParser, which
 * calls responseFieldMapper and so Data.invoke; that reads GetBankCards, then each Account, then
 * each BankCard. Each nested class keeps a private RESPONSE_FIELDS array that its invoke reads
 * from and its marshaller writes to in the same index order, and the query text must select those
 * same fields.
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
import fr.caldetro.android.customerarea.core.network.requests.type.BankCardsQuery
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Equality and hashCode come from input alone, since it is the only constructor property; the
 * variables field is a body property and takes no part in them.
 */
data class GetBankCardsQuery(val input: BankCardsQuery) : Query<GetBankCardsQuery.Data, GetBankCardsQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The key "input" must match the variableName in Data's RESPONSE_FIELDS argument map and the
    // $input declared in QUERY_DOCUMENT.
    override fun valueMap(): Map<String, Any> = linkedMapOf("input" to input)

    // Writes input as a nested object through the marshaller of BankCardsQuery, so how its own
    // fields are serialized is decided there.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
    writer.writeObject("input", this@GetBankCardsQuery.input.marshaller())
    }
    }

  /**
   * Entry point used by the parser: the reader positioned on the response data becomes the root
   * Data.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

  /**
   * Returns the shared companion constant, so every instance sends the same query text.
   */
  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Data and the wrapped type are the same here, so the value is returned unchanged, null
   * included.
   */
  override fun wrapData(data: Data?): Data? = data

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into an okio Buffer, which is a BufferedSource, and delegates to the overload
   * above.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Both single-argument parse overloads fall back to ScalarTypeAdapters.DEFAULT, so no custom
   * scalar mapping applies.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * This overload and the no-argument one fix autoPersistQueries to false and withQueryDocument to
   * true, so the full query text is in the body; only the three-argument overload lets a caller
   * change them.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString
      = OperationRequestBodyComposer.compose(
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

  /**
   * Returns the constant OPERATION_ID declared in the companion.
   */
  override fun operationId(): String = OPERATION_ID

  /**
   * getBankCards is nullable because its field is declared optional (true) in RESPONSE_FIELDS, so
   * the type allows Data(null).
   */
  data class Data(val getBankCards: GetBankCards?) : Operation.Data {

    /**
     * The safe call passes null to writeObject when getBankCards is null.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeObject(RESPONSE_FIELDS[0], getBankCards?.marshaller())
    }
    companion object {
        /**
         * The argument map tells the reader that the input argument of getBankCards comes from the
         * operation variable named input, not a literal value.
         */
        private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forObject("getBankCards", "getBankCards", mapOf("input" to mapOf(
                        "kind" to "Variable",
                        "variableName" to "input"
                )), true, null)
        )
        /**
         * Reads the single root field and delegates the nested object to GetBankCards.invoke.
         */
        operator fun invoke(reader: ResponseReader): Data = Data(reader.readObject<GetBankCards>(RESPONSE_FIELDS[0]) { objectReader -> GetBankCards(objectReader) })
        fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }
    }
  }

    /**
     * The __typename default only applies when the class is constructed directly; invoke passes
     * the value read from the response.
     */
    data class GetBankCards(
    val `__typename`: String = "BankCardsResult",
    val accounts: List<Account>,
    val enrolmentStatus: String,
    val eligibleMobilePaymentHce: String
  ) {

    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    // items and item are nullable in the writer callback, hence the safe calls, even though
    // accounts itself is a non-null list.
    writer.writeList(RESPONSE_FIELDS[1], accounts) {
        items, listItemWriter ->
        items?.forEach { item -> listItemWriter.writeObject(item?.marshaller()) }
    }
    writer.writeString(RESPONSE_FIELDS[2], enrolmentStatus)
    writer.writeString(RESPONSE_FIELDS[3], eligibleMobilePaymentHce)
    }
    companion object {
        private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forList("accounts", "accounts", null, false, null),
          ResponseField.forString("enrolmentStatus", "enrolmentStatus", null, false, null),
          ResponseField.forString("eligibleMobilePaymentHce", "eligibleMobilePaymentHce", null, false, null)
        )
        /**
         * Arguments are read in RESPONSE_FIELDS order and passed positionally, so reordering the
         * constructor or the array needs the other changed too. The !! after readList throws
         * NullPointerException if accounts is null, and map { it!! } throws on any null element;
         * an empty list passes through as empty. For example, two accounts each with three cards
         * produce two Account objects holding six BankCard objects in all.
         */
        operator fun invoke(reader: ResponseReader): GetBankCards = GetBankCards(reader.readString(RESPONSE_FIELDS[0])!!, reader.readList<Account>(RESPONSE_FIELDS[1]) { listItemReader ->
            listItemReader.readObject<Account> { objectReader -> Account(objectReader) }
        }!!.map { it!! }, reader.readString(RESPONSE_FIELDS[2])!!, reader.readString(RESPONSE_FIELDS[3])!!)
        /**
         * Same result as invoke, offered as a ResponseFieldMapper.
         */
        fun Mapper() = ResponseFieldMapper { reader: ResponseReader -> invoke(reader) }
    }
}

/**
 * Nested in GetBankCardsQuery; in this file it is built only from within GetBankCards.invoke.
 */
data class Account(
  val `__typename`: String = "Account", 
  val accountNumber: String,
  val agencyCode: String,
  val controlKey: String,
  val bankCards: List<BankCard>
) {

  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
  writer.writeString(RESPONSE_FIELDS[0], __typename)
  writer.writeString(RESPONSE_FIELDS[1], accountNumber)
  writer.writeString(RESPONSE_FIELDS[2], agencyCode)
  writer.writeString(RESPONSE_FIELDS[3], controlKey)
  // Each card is written through its own marshaller, keeping the list order.
  writer.writeList(RESPONSE_FIELDS[4], bankCards) {
      items, listItemWriter ->
      items?.forEach { item -> listItemWriter.writeObject(item?.marshaller()) }
  }
  }
  companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("accountNumber", "accountNumber", null, false, null),
        ResponseField.forString("agencyCode", "agencyCode", null, false, null),
        ResponseField.forString("controlKey", "controlKey", null, false, null),
        ResponseField.forList("bankCards", "bankCards", null, false, null)
      )
      /**
       * Reads the four strings and then the bankCards list in array order; a null among them, or a
       * null card in the list, throws NullPointerException from !!.
       */
      operator fun invoke(reader: ResponseReader): Account = Account(reader.readString(RESPONSE_FIELDS[0])!!, reader.readString(RESPONSE_FIELDS[1])!!,
              reader.readString(RESPONSE_FIELDS[2])!!, reader.readString(RESPONSE_FIELDS[3])!!, reader.readList<BankCard>(RESPONSE_FIELDS[4]) { listItemReader ->
          listItemReader.readObject<BankCard> { objectReader -> BankCard(objectReader) }
      }!!.map { it!! })
      fun Mapper() = ResponseFieldMapper { reader: ResponseReader -> invoke(reader) }
  }
}

/**
 * Every field is a non-null String, including isMinorCardholder, so values are kept as sent and
 * are not parsed into other types here.
 */
data class BankCard(
  val `__typename`: String = "Card", 
  val cardContractId: String,
  val cardWording: String,
  val cardDebitType: String,
  val isMinorCardholder: String,
  val minorCardholderNumtecprs: String,
  val cardholderLastName: String,
  val cardHolderFirstName: String
) {

  /**
   * Writes the eight fields by index, in the same order invoke reads them.
   */
  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
  writer.writeString(RESPONSE_FIELDS[0], __typename)
  writer.writeString(RESPONSE_FIELDS[1], cardContractId)
  writer.writeString(RESPONSE_FIELDS[2], cardWording)
  writer.writeString(RESPONSE_FIELDS[3], cardDebitType)
  writer.writeString(RESPONSE_FIELDS[4], isMinorCardholder)
  writer.writeString(RESPONSE_FIELDS[5], minorCardholderNumtecprs)
  writer.writeString(RESPONSE_FIELDS[6], cardholderLastName)
  writer.writeString(RESPONSE_FIELDS[7], cardHolderFirstName)
  }
  companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString(
          "cardContractId",
          "cardContractId",
          null,
          false,
          null
        ),
        ResponseField.forString("cardWording", "cardWording", null, false, null),
        ResponseField.forString(
          "cardDebitType",
          "cardDebitType",
          null,
          false,
          null
        ),
        ResponseField.forString(
          "isMinorCardholder",
          "isMinorCardholder",
          null,
          false,
          null
        ),
        ResponseField.forString(
          "minorCardholderNumtecprs",
          "minorCardholderNumtecprs",
          null,
          false,
          null
        ),
        ResponseField.forString(
          "cardholderLastName",
          "cardholderLastName",
          null,
          false,
          null
        ),
        ResponseField.forString("cardHolderFirstName", "cardHolderFirstName", null, false, null)
      )
      /**
       * Constructor parameters are positional, so index n of RESPONSE_FIELDS must line up with the
       * nth parameter; swapping two entries would silently store one string field in another.
       */
      operator fun invoke(reader: ResponseReader): BankCard = BankCard(reader.readString(RESPONSE_FIELDS[0])!!,
              reader.readString(RESPONSE_FIELDS[1])!!, reader.readString(RESPONSE_FIELDS[2])!!,
              reader.readString(RESPONSE_FIELDS[3])!!, reader.readString(RESPONSE_FIELDS[4])!!,
              reader.readString(RESPONSE_FIELDS[5])!!, reader.readString(RESPONSE_FIELDS[6])!!,
              reader.readString(RESPONSE_FIELDS[7])!!
              )
            fun Mapper() = ResponseFieldMapper { reader: ResponseReader -> invoke(reader) }
  }

}

/**
 * Shared by all instances: the operation name, the minified query text and the operation id.
 */
companion object {
    val OPERATION_NAME: OperationName = object : OperationName {
             override fun name(): String = "GetBankCards"
    }
    /**
     * ${'$'} yields a literal dollar sign, since $input alone would be a Kotlin string template.
     * trimMargin removes everything up to each |, and the minifier then compacts whitespace before
     * the text is sent.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |query GetBankCards(${'$'}input: BankCardsQuery!) {
      |  getBankCards(input: ${'$'}input) {
      |    __typename
      |    accounts {
      |      __typename
      |      accountNumber
      |      agencyCode
      |      controlKey
      |      bankCards {
      |        __typename
      |        cardContractId
      |        cardWording
      |        cardDebitType
      |        isMinorCardholder
      |        minorCardholderNumtecprs
      |        cardholderLastName
      |        cardHolderFirstName
      |      }
      |    }
      |    enrolmentStatus
      |    eligibleMobilePaymentHce
      |  }
      |}
      """.trimMargin()
    )
    /**
     * Returned by operationId(); it is fixed text and is not computed from QUERY_DOCUMENT here, so
     * editing the query leaves it unchanged.
     */
    const val OPERATION_ID = "a2010be5443bb3476e9adbf78b3ed313b38061d9cd4905bd20f6e9a444a280fe"
}
}
