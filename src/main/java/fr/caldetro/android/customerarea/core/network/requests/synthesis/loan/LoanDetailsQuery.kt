/*
 * Describes one GraphQL query that fetches a loan's details and its borrowers, built on the Apollo
 * runtime. The caller's GetLoanDetailsQuery becomes the single "input" variable. It is sent with
 * the minified QUERY_DOCUMENT and OPERATION_ID through composeRequestBody. The parse overloads
 * feed the response to SimpleOperationResponseParser, which calls responseFieldMapper, then
 * Data.invoke, GetLoanDetails.invoke and Borrower.invoke in turn. Each nested class pairs a
 * positional RESPONSE_FIELDS array with an invoke that reads it and a marshaller that writes it.
 * The indices, the invoke reads, the marshaller writes and the query's selections must all stay in
 * the same order.
 */
package fr.caldetro.android.customerarea.core.network.requests.synthesis.loan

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
import fr.caldetro.android.customerarea.core.network.requests.type.GetLoanDetailsQuery
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * The data class compares and hashes instances only by input, so two queries with equal inputs are
 * equal.
 */
data class LoanDetailsQuery(
  val input: GetLoanDetailsQuery
) : Query<LoanDetailsQuery.Data, LoanDetailsQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The single key "input" must match the $input variable declared in QUERY_DOCUMENT and the
    // variableName referenced in Data.RESPONSE_FIELDS.
    override fun valueMap(): Map<String, Any> {
      val result = mutableMapOf<String, Any>()
      result["input"] = input
      return result
    }

    // Delegates to the input's own marshaller, so the variable is written as a nested JSON object
    // when the request body is composed.
    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller { writer ->
        writer.writeObject("input", input.marshaller())
      }
    }
  }

  /**
   * Returns the same constant for every instance, whatever the input.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  override fun variables(): Operation.Variables = variables

  /**
   * Identity: this query uses Data both as the parsed type and as the wrapped type.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * All four parse overloads end in SimpleOperationResponseParser with this operation. When no
   * adapters are given, ScalarTypeAdapters.DEFAULT is used.
   */
  override fun parse(source: BufferedSource): Response<Data> =
      parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Copies the bytes into a fresh okio Buffer so that the BufferedSource overload can read them.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * By default the full query text is included and automatic persisted queries are turned off.
   */
  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
  )

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
          operation = this,
          autoPersistQueries = false,
          withQueryDocument = true,
          scalarTypeAdapters = scalarTypeAdapters
      )

  /**
   * Lets the caller choose whether to send only the operation id, the document, or both.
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
   * The parser passes a ResponseReader positioned at the root "data" object, and Data.invoke
   * builds the result from it.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      ResponseFieldMapper { Data(it) }

  /**
   * The root of the response; getLoanDetails is nullable because its field is declared optional.
   */
  data class Data(
    val getLoanDetails: GetLoanDetails?
  ) : Operation.Data {
    /**
     * A null getLoanDetails is written as a JSON null rather than being skipped.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], getLoanDetails?.marshaller())
    }

    companion object {
      /**
       * The arguments map tells Apollo to bind the field's "input" argument to the operation
       * variable named "input" instead of a literal value.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject(
              responseName = "getLoanDetails",
              fieldName = "getLoanDetails",
              arguments = mapOf("input"  to mapOf("kind" to "Variable","variableName" to "input")),
              optional = true,
              conditions = null
          )
      )

      /**
       * readObject calls the lambda with a nested reader only when the field is present. For a
       * null field it returns null without building a GetLoanDetails.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
          getLoanDetails = reader.readObject<GetLoanDetails>(RESPONSE_FIELDS[0]) {
            it.let{ GetLoanDetails(it) }}
      )

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * __typename defaults to "GetLoanDetailsResult" when built by hand; the value parsed from the
   * response replaces it.
   */
  data class GetLoanDetails(
    val __typename: String = "GetLoanDetailsResult",
    val amount: Double,
    val availableAmount: Double?,
    val eir: Double,
    val expirationDate: String?,
    val finalDueDate: String?,
    val  iban: String?,
    val lastDueDate: String?,
    val lastDueDateAmount: Double?,
    val lastUpdate: String?,
    val nextDueDate: String?,
    val nextDueDateAmount: Double?,
    val outstandingCapital: Double?,
    val sumOwed: Double?,
    val topDueDate: Boolean?,
    val borrowers: List<Borrower>?,
    val startDate: String?
  ) {
    /**
     * Writes the fields in the same index order, 0 to 16, as RESPONSE_FIELDS, so the output
     * mirrors the shape of the query.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeDouble(RESPONSE_FIELDS[1], amount)
      writer.writeDouble(RESPONSE_FIELDS[2], availableAmount)
      writer.writeDouble(RESPONSE_FIELDS[3], eir)
      writer.writeString(RESPONSE_FIELDS[4], expirationDate)
      writer.writeString(RESPONSE_FIELDS[5], finalDueDate)
      writer.writeString(RESPONSE_FIELDS[6], iban)
      writer.writeString(RESPONSE_FIELDS[7], lastDueDate)
      writer.writeDouble(RESPONSE_FIELDS[8], lastDueDateAmount)
      writer.writeString(RESPONSE_FIELDS[9], lastUpdate)
      writer.writeString(RESPONSE_FIELDS[10], nextDueDate)
      writer.writeDouble(RESPONSE_FIELDS[11], nextDueDateAmount)
      writer.writeDouble(RESPONSE_FIELDS[12], outstandingCapital)
      writer.writeDouble(RESPONSE_FIELDS[13], sumOwed)
      writer.writeBoolean(RESPONSE_FIELDS[14], topDueDate)
      // A null list is written as null. Otherwise each Borrower is written through its own
      // marshaller.
      writer.writeList(RESPONSE_FIELDS[15], borrowers) { value, listItemWriter ->
        value?.forEach { it.let { listItemWriter.writeObject(it.marshaller()) } } }
      writer.writeString(RESPONSE_FIELDS[16], startDate)
    }

    companion object {
      /**
       * Only __typename, amount and eir are non-optional here. Adding a field means adding an
       * entry at one index, plus matching lines in invoke, marshaller and QUERY_DOCUMENT.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString(
              responseName = "__typename",
              fieldName = "__typename",
              arguments = null,
              optional = false,
              conditions = null
          ),
          ResponseField.forDouble(
              responseName = "amount",
              fieldName = "amount",
              arguments = null,
              optional = false,
              conditions = null
          ),
          ResponseField.forDouble(
              responseName = "availableAmount",
              fieldName = "availableAmount",
              arguments = null,
              optional = true,
              conditions = null
          ),
          ResponseField.forDouble(
              responseName = "eir",
              fieldName = "eir",
              arguments = null,
              optional = false,
              conditions = null
          ),
          ResponseField.forString(
              responseName = "expirationDate",
              fieldName = "expirationDate",
              arguments = null,
              optional = true,
              conditions = null
          ),
          ResponseField.forString(
              responseName = "finalDueDate",
              fieldName = "finalDueDate",
              arguments = null,
              optional = true,
              conditions = null
          ),
          ResponseField.forString(
              responseName = "iban",
              fieldName = "iban",
              arguments = null,
              optional = true,
              conditions = null
          ),
          ResponseField.forString(
            responseName = "lastDueDate",
            fieldName = "lastDueDate",
            arguments = null,
            optional = true,
            conditions = null
          ),
          ResponseField.forDouble(
            responseName = "lastDueDateAmount",
            fieldName = "lastDueDateAmount",
            arguments = null,
            optional = true,
            conditions = null
          ),
          ResponseField.forString(
            responseName = "lastUpdate",
            fieldName = "lastUpdate",
            arguments = null,
            optional = true,
            conditions = null
          ),
          ResponseField.forString(
            responseName = "nextDueDate",
            fieldName = "nextDueDate",
            arguments = null,
            optional = true,
            conditions = null
          ),
          ResponseField.forDouble(
            responseName = "nextDueDateAmount",
            fieldName = "nextDueDateAmount",
            arguments = null,
            optional = true,
            conditions = null
          ),
          ResponseField.forDouble(
            responseName = "outstandingCapital",
            fieldName = "outstandingCapital",
            arguments = null,
            optional = true,
            conditions = null
          ),
          ResponseField.forDouble(
              responseName = "sumOwed",
              fieldName = "sumOwed",
              arguments = null,
              optional = true,
              conditions = null
          ),
          ResponseField.forBoolean(
            "topDueDate",
              fieldName = "topDueDate",
            arguments = null,
            optional = true,
            conditions = null
            ),
          ResponseField.forList(
              responseName = "borrowers",
              fieldName = "borrowers",
              arguments = null,
              optional = true,
              conditions = null
          ),
        ResponseField.forString(
          "startDate",
          fieldName = "startDate",
          arguments = null,
          optional = true,
          conditions = null
        )
      )

      /**
       * The !! on __typename, amount and eir makes a null for any of them throw
       * NullPointerException, so the whole parse fails. For example, amount: null stops here,
       * while availableAmount: null just yields null.
       */
      operator fun invoke(reader: ResponseReader): GetLoanDetails = GetLoanDetails(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          amount = reader.readDouble(RESPONSE_FIELDS[1])!!,
          availableAmount = reader.readDouble(RESPONSE_FIELDS[2]),
          eir = reader.readDouble(RESPONSE_FIELDS[3])!!,
          expirationDate = reader.readString(RESPONSE_FIELDS[4]),
          finalDueDate = reader.readString(RESPONSE_FIELDS[5]),
          iban = reader.readString(RESPONSE_FIELDS[6]),
          lastDueDate = reader.readString(RESPONSE_FIELDS[7]),
          lastDueDateAmount = reader.readDouble(RESPONSE_FIELDS[8]),
          lastUpdate = reader.readString(RESPONSE_FIELDS[9]),
          nextDueDate = reader.readString(RESPONSE_FIELDS[10]),
          nextDueDateAmount = reader.readDouble(RESPONSE_FIELDS[11]),
          outstandingCapital = reader.readDouble(RESPONSE_FIELDS[12]),
          sumOwed = reader.readDouble(RESPONSE_FIELDS[13]),
          topDueDate = reader.readBoolean(RESPONSE_FIELDS[14]),
          borrowers = reader.readList<Borrower>(RESPONSE_FIELDS[15]) {
            // Each list item is read as a Borrower object. A missing list stays null, but a null
            // item inside it makes map { it!! } throw.
            it.readObject<Borrower> { objectReader -> objectReader.let { Borrower(it)} }}?.map { it!! },
          startDate = reader.readString(RESPONSE_FIELDS[16])
      )

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<GetLoanDetails> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * One person attached to the loan; only __typename is required, and the name fields may each be
   * null.
   */
  data class Borrower(
    val __typename: String = "Borrower",
    val title: String?,
    val firstName: String?,
    val lastName: String?
  ) {
    /**
     * Writes in index order 0 to 3, matching RESPONSE_FIELDS and the borrowers selection in
     * QUERY_DOCUMENT.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], title)
      writer.writeString(RESPONSE_FIELDS[2], firstName)
      writer.writeString(RESPONSE_FIELDS[3], lastName)
    }

    companion object {
      /**
       * Indices 1 to 3 are optional, so a borrower with no title or names still parses.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString(
              responseName = "__typename",
              fieldName = "__typename",
              arguments = null,
              optional = false,
              conditions = null
          ),
          ResponseField.forString(
              responseName = "title",
              fieldName = "title",
              arguments = null,
              optional = true,
              conditions = null
          ),
          ResponseField.forString(
              responseName = "firstName",
              fieldName = "firstName",
              arguments = null,
              optional = true,
              conditions = null
          ),
          ResponseField.forString(
              responseName = "lastName",
              fieldName = "lastName",
              arguments = null,
              optional = true,
              conditions = null
          )
      )

      /**
       * Only __typename is unwrapped with !!, so a response that omits it fails here while the
       * other fields fall back to null.
       */
      operator fun invoke(reader: ResponseReader): Borrower = Borrower(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          title = reader.readString(RESPONSE_FIELDS[1]),
          firstName = reader.readString(RESPONSE_FIELDS[2]),
          lastName = reader.readString(RESPONSE_FIELDS[3])
      )

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Borrower> = ResponseFieldMapper { invoke(it) }
    }
  }

  companion object {
    /**
     * Returned by operationId() and sent when the request body uses persisted queries.
     */
    const val OPERATION_ID: String =
        "9e26051efdd196a27ae9fa0e75c521c38d0e555d07df1b83d4b2436c7f9ee94d"

    /**
     * trimMargin strips the leading "|" from each line, and ${'$'} yields a literal dollar sign so
     * that Kotlin does not treat $input as a template. minify then collapses the whitespace before
     * the text is sent.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |query LoanDetails(${'$'}input: GetLoanDetailsQuery!) {
          |  getLoanDetails(input: ${'$'}input) {
          |    __typename
          |    amount
          |    availableAmount
          |    eir
          |    expirationDate
          |    finalDueDate
          |    iban
          |    lastDueDate
          |    lastDueDateAmount
          |    lastUpdate
          |    nextDueDate
          |    nextDueDateAmount
          |    outstandingCapital
          |    sumOwed
          |    topDueDate
          |    borrowers {
          |      __typename
          |      title
          |      firstName
          |      lastName
          |    }
          |    startDate
          |  }
          |}
          """.trimMargin()
        )

    /**
     * The name "LoanDetails" matches the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "LoanDetails"
    }
  }
}
