/*
 * Defines one GraphQL query: it sends a GetEligibleAccountsQuery input and turns the server's JSON
 * reply into a tree of Kotlin data classes: Data, GetInstantLoanEligibleAccounts,
 * EligiblesAccount, Balance and Explanation. On the request side, the composeRequestBody overloads
 * hand the operation to OperationRequestBodyComposer, which takes the document, name and variables
 * from the methods below. On the response side, parse feeds the bytes to
 * SimpleOperationResponseParser, which calls responseFieldMapper and so Data.invoke, and each
 * invoke builds its nested children. The marshaller methods walk the same tree in reverse, so each
 * class's RESPONSE_FIELDS array, invoke reader and marshaller must list the same fields at the
 * same indices as QUERY_DOCUMENT.
 */
package fr.caldetro.android.customerarea.core.network.requests.instantloan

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
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import fr.caldetro.android.customerarea.core.network.requests.type.GetEligibleAccountsQuery
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Each instance carries one input value, and equality and hashing come from that input alone. The
 * variables object built below reads it when a request body is composed.
 */
data class GetInstantLoanEligibleAccountsQuery(
  val input: GetEligibleAccountsQuery,
) : Query<GetInstantLoanEligibleAccountsQuery.Data, GetInstantLoanEligibleAccountsQuery.Data,
    Operation.Variables> {
  /**
   * Uses fixed settings: automatic persisted queries are off and the full document text is always
   * included, so the server receives the query itself along with the variables.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = false,
        withQueryDocument = true,
        scalarTypeAdapters = scalarTypeAdapters
      )

  /**
   * Same as the overload above, using the library's default scalar adapters, so it also sends the
   * full document.
   */
  override fun composeRequestBody(): ByteString =
      composeRequestBody(ScalarTypeAdapters.DEFAULT)

  /**
   * Lets the caller choose whether persisted-query handling is on and whether the document text
   * goes into the body. The other overloads pin these to false and true.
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
    // The map key "input" must match the $input variable declared in QUERY_DOCUMENT, or the server
    // sees an undeclared or missing variable.
    override fun valueMap() = buildMap {
      put("input", input)
    }

    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      override fun marshal(writer: InputFieldWriter) {
        // The input is written as a nested JSON object through its own marshaller, under the same
        // "input" key as valueMap.
        writer.writeObject("input", input.marshaller())
      }
    }
  }

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The operation's raw data type and its wrapped type are both Data, so the value passes through
   * unchanged, and null stays null.
   */
  @Suppress("LocalVariableName")
  override fun wrapData(data: Data?): Data? = data

  /**
   * Every other parse overload ends here. The parser reads the JSON and builds Data through
   * responseFieldMapper, using the given adapters for scalar values.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Puts the bytes into an okio Buffer so that the source-based overload can read them.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  override fun operationId(): String = OPERATION_ID

  /**
   * queryDocument is deprecated in the interface, but the request composer still uses it to get
   * the document text, so the warning is suppressed rather than the method removed.
   */
  @Suppress("OVERRIDE_DEPRECATION")
  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * The parser calls this mapper with a reader positioned at the top-level "data" object.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
    Data.invoke(it)
  }

  companion object {
    const val OPERATION_ID: String =
        "2d008dd109ce72fb4c3bc3d3cbd591e626368d458d6017470f392e7c102733e5"

    /**
     * The minimized GraphQL document being sent to the server to save a few bytes.
     * The un-minimized version is:
     *
     * query GetInstantLoanEligibleAccounts($input: GetEligibleAccountsQuery!) {
     *   getInstantLoanEligibleAccounts(input: $input) {
     *     __typename
     *     eligiblesAccounts {
     *       __typename
     *       account
     *       branch
     *       contractId
     *       keyLetter
     *       maximumAmount
     *       minimumAmount
     *       label
     *       balance {
     *         __typename
     *         amount
     *         decimal
     *         currency
     *       }
     *       explanation {
     *         __typename
     *         code
     *         label
     *       }
     *     }
     *   }
     * }
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |query GetInstantLoanEligibleAccounts(${'$'}input: GetEligibleAccountsQuery!) {
          |  getInstantLoanEligibleAccounts(input: ${'$'}input) {
          |    __typename
          |    eligiblesAccounts {
          |      __typename
          |      account
          |      branch
          |      contractId
          |      keyLetter
          |      maximumAmount
          |      minimumAmount
          |      label
          |      balance {
          |        __typename
          |        amount
          |        decimal
          |        currency
          |      }
          |      explanation {
          |        __typename
          |        code
          |        label
          |      }
          |    }
          |  }
          |}
          """.trimMargin()
        )

    /**
     * The name must match the operation name written in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetInstantLoanEligibleAccounts"
    }
  }

  /**
   * Root of the response tree. Its single field is nullable, so a null or absent result becomes a
   * Data holding null rather than a failure.
   */
  data class Data(
    val getInstantLoanEligibleAccounts: GetInstantLoanEligibleAccounts?,
  ) : Operation.Data {
    /**
     * The safe call writes a JSON null when the result is absent, which mirrors how invoke reads
     * it.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0],
          getInstantLoanEligibleAccounts?.marshaller())
    }

    companion object {
      /**
       * The argument map tells the reader that the "input" argument takes its value from the
       * operation variable named input. The true flag marks the field optional, matching the
       * nullable property.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("getInstantLoanEligibleAccounts",
            "getInstantLoanEligibleAccounts", mapOf<String, Any>(
          "input" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "input"
          )
        ), true, null)
      )

      /**
       * readObject gives null when the field is null or missing, and it only runs the nested
       * builder for a present object.
       */
      operator fun invoke(reader: ResponseReader): Data {
        val getInstantLoanEligibleAccounts = reader.readObject<GetInstantLoanEligibleAccounts>(
              RESPONSE_FIELDS[0])
          { reader ->
              GetInstantLoanEligibleAccounts(reader) }

        return Data(
          getInstantLoanEligibleAccounts = getInstantLoanEligibleAccounts
        )
      }

      /**
       * Builds the same mapper as responseFieldMapper, for callers that need a mapper for Data
       * alone.
       */
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
        Data.invoke(it)
      }
    }
  }

  /**
   * The __typename default only applies when an instance is built by hand. invoke always passes
   * the value read from the response.
   */
  data class GetInstantLoanEligibleAccounts(
    val __typename: String = "GetEligibleAccountsResult",
    val eligiblesAccounts: List<EligiblesAccount>,
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The list property is never null, so the safe call always runs. Each element is written as
      // a nested object through its own marshaller.
      writer.writeList(RESPONSE_FIELDS[1], eligiblesAccounts) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value.marshaller())
        }
      }
    }

    companion object {
      /**
       * Both fields are declared non-optional (false), matching the !! checks in invoke.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("eligiblesAccounts", "eligiblesAccounts", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): GetInstantLoanEligibleAccounts {
        // A null or missing __typename throws a NullPointerException here instead of producing a
        // partial object.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // The whole list must be present, or the trailing !! throws. Each element is read as an
        // object and built by EligiblesAccount.invoke.
        val eligiblesAccounts = reader.readList<EligiblesAccount>(RESPONSE_FIELDS[1]) { reader ->
              reader.readObject<EligiblesAccount> { reader ->
                EligiblesAccount(reader) }
            }!!

        // Null list entries are rejected here. For example, a reply list of [account, null] throws
        // at the second element.
        return GetInstantLoanEligibleAccounts(
          __typename = __typename,
          eligiblesAccounts = eligiblesAccounts.map { it!! }
        )
      }

      fun Mapper(): ResponseFieldMapper<GetInstantLoanEligibleAccounts> = ResponseFieldMapper {
        GetInstantLoanEligibleAccounts.invoke(it)
      }
    }
  }

  /**
   * Only __typename is required. Every other field may come back null, and the reader keeps such
   * nulls as they are.
   */
  data class EligiblesAccount(
    val __typename: String = "EligibleAccount",
    val account: String?,
    val branch: String?,
    val contractId: String?,
    val keyLetter: String?,
    val maximumAmount: Double?,
    val minimumAmount: Double?,
    val label: String?,
    val balance: Balance?,
    val explanation: Explanation?,
  ) {
    /**
     * The writes follow RESPONSE_FIELDS indices 0 through 9 in order, the same order invoke uses
     * to read.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], account)
      writer.writeString(RESPONSE_FIELDS[2], branch)
      writer.writeString(RESPONSE_FIELDS[3], contractId)
      writer.writeString(RESPONSE_FIELDS[4], keyLetter)
      writer.writeDouble(RESPONSE_FIELDS[5], maximumAmount)
      writer.writeDouble(RESPONSE_FIELDS[6], minimumAmount)
      writer.writeString(RESPONSE_FIELDS[7], label)
      writer.writeObject(RESPONSE_FIELDS[8], balance?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[9], explanation?.marshaller())
    }

    companion object {
      /**
       * Index positions matter: index 5 is maximumAmount for both the writer and the reader. A new
       * field must be added here, at the same index in marshaller and invoke, and in
       * QUERY_DOCUMENT.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("account", "account", null, true, null),
        ResponseField.forString("branch", "branch", null, true, null),
        ResponseField.forString("contractId", "contractId", null, true, null),
        ResponseField.forString("keyLetter", "keyLetter", null, true, null),
        ResponseField.forDouble("maximumAmount", "maximumAmount", null, true, null),
        ResponseField.forDouble("minimumAmount", "minimumAmount", null, true, null),
        ResponseField.forString("label", "label", null, true, null),
        ResponseField.forObject("balance", "balance", null, true, null),
        ResponseField.forObject("explanation", "explanation", null, true, null)
      )

      /**
       * Each field is read by its array index. Apart from __typename, missing values become null
       * rather than causing an error.
       */
      operator fun invoke(reader: ResponseReader): EligiblesAccount {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val account = reader.readString(RESPONSE_FIELDS[1])
        val branch = reader.readString(RESPONSE_FIELDS[2])
        val contractId = reader.readString(RESPONSE_FIELDS[3])
        val keyLetter = reader.readString(RESPONSE_FIELDS[4])
        val maximumAmount = reader.readDouble(RESPONSE_FIELDS[5])
        val minimumAmount = reader.readDouble(RESPONSE_FIELDS[6])
        val label = reader.readString(RESPONSE_FIELDS[7])
        // Nested objects are built only when present. A null balance or explanation leaves the
        // property null.
        val balance = reader.readObject<Balance>(RESPONSE_FIELDS[8]) { reader ->
          Balance(reader) }
        val explanation = reader.readObject<Explanation>(RESPONSE_FIELDS[9]) { reader ->
          Explanation(reader) }

        return EligiblesAccount(
          __typename = __typename,
          account = account,
          branch = branch,
          contractId = contractId,
          keyLetter = keyLetter,
          maximumAmount = maximumAmount,
          minimumAmount = minimumAmount,
          label = label,
          balance = balance,
          explanation = explanation
        )
      }

      fun Mapper(): ResponseFieldMapper<EligiblesAccount> = ResponseFieldMapper {
        EligiblesAccount.invoke(it)
      }
    }
  }

  /**
   * Holds the balance sub-object. amount and decimal are both read as nullable doubles, and
   * currency as a nullable string.
   */
  data class Balance(
    val __typename: String = "EligibleAccountBalance",
    val amount: Double?,
    val decimal: Double?,
    val currency: String?,
  ) {
    /**
     * Writes the four fields in the same index order that invoke reads them.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeDouble(RESPONSE_FIELDS[1], amount)
      writer.writeDouble(RESPONSE_FIELDS[2], decimal)
      writer.writeString(RESPONSE_FIELDS[3], currency)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forDouble("amount", "amount", null, true, null),
        ResponseField.forDouble("decimal", "decimal", null, true, null),
        ResponseField.forString("currency", "currency", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Balance {
        // As in the other readers, only __typename is required and a missing one throws.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val amount = reader.readDouble(RESPONSE_FIELDS[1])
        val decimal = reader.readDouble(RESPONSE_FIELDS[2])
        val currency = reader.readString(RESPONSE_FIELDS[3])

        return Balance(
          __typename = __typename,
          amount = amount,
          decimal = decimal,
          currency = currency
        )
      }

      fun Mapper(): ResponseFieldMapper<Balance> = ResponseFieldMapper {
        Balance.invoke(it)
      }
    }
  }

  /**
   * code is declared with forInt and read with readInt, so it is mapped as a JSON integer rather
   * than a double.
   */
  data class Explanation(
    val __typename: String = "Explanation",
    val code: Int?,
    val label: String?,
  ) {
    /**
     * A null code or label is written as a JSON null.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], code)
      writer.writeString(RESPONSE_FIELDS[2], label)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("code", "code", null, true, null),
        ResponseField.forString("label", "label", null, true, null)
      )

      /**
       * Only __typename is required here. A missing code or label becomes null, which matches the
       * optional flags in RESPONSE_FIELDS.
       */
      operator fun invoke(reader: ResponseReader): Explanation {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val code = reader.readInt(RESPONSE_FIELDS[1])
        val label = reader.readString(RESPONSE_FIELDS[2])

        return Explanation(
          __typename = __typename,
          code = code,
          label = label
        )
      }

      fun Mapper(): ResponseFieldMapper<Explanation> = ResponseFieldMapper {
        Explanation.invoke(it)
      }
    }
  }
}
