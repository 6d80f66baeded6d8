/*
 * Defines an Apollo GraphQL query that asks the server for the accounts and associations eligible
 * for a savings option, given one input object. A caller builds the query with an input. Apollo
 * then writes that input as the variable named "input", builds the request body with
 * composeRequestBody, and turns the JSON reply into Data through parse. Parsing goes down a chain
 * of invoke readers: Data reads one nullable object, GetSavingsSystemOptionEligibleAccounts reads
 * two nullable lists, and each list item becomes an EligibleAccountList or an
 * EligibleAssociationList. Each nested type keeps a private RESPONSE_FIELDS array, and its reader
 * and its marshaller must both use the same index order.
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

import fr.caldetro.android.customerarea.core.network.requests.type.SavingsOptionEligibleAccountsQuery

import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class GetSavingsSystemOptionEligibleAccountsQuery(
  val input: SavingsOptionEligibleAccountsQuery
) : Query<GetSavingsSystemOptionEligibleAccountsQuery.Data, GetSavingsSystemOptionEligibleAccountsQuery.Data, Operation.Variables> {
  /**
   * Built only from input, so it holds no data of its own. The transient mark keeps it out of Java
   * serialization of the query.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Writes the input through its own marshaller under the key "input". That key must match the
    // $input variable in QUERY_DOCUMENT and the "variableName" in Data's RESPONSE_FIELDS, so
    // renaming one without the others breaks the binding.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
        writer -> writer.writeObject("input", this@GetSavingsSystemOptionEligibleAccountsQuery.input.marshaller())
    }

      // Builds a new map on each call and stores the raw input object under "input", not its
      // marshalled form.
      override fun valueMap(): Map<String, Any> {
          val result = mutableMapOf<String, Any>()
          result["input"] = input
          return result
      }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Data is both the raw and the wrapped type, so the value passes through unchanged, null
   * included.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  /**
   * Every other parse overload ends up here. The library parser reads the response envelope and
   * builds Data with the mapper from responseFieldMapper().
   */
  override fun parse(source: BufferedSource,
      scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into an okio Buffer so they go through the same stream-based parser.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Overloads without adapters fall back to ScalarTypeAdapters.DEFAULT.
   */
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString {
      return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
  }

  /**
   * Chains to the overload below with the default adapters.
   */
  override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

  /**
   * Sets autoPersistQueries to false and withQueryDocument to true, so this path always sends the
   * full query text.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
      return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
  }

  /**
   * Does the same as Data.Mapper(): it hands the reader to Data's invoke operator.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
      Data(responseReader)
  }

  /**
   * Root of the reply. The single field is nullable, so a null or missing result object gives Data
   * with null rather than a parse error.
   */
  data class Data(
    val getSavingsSystemOptionEligibleAccounts: GetSavingsSystemOptionEligibleAccounts?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        // Writes the object back in the shape it was read in. A null child is written as null.
        writer -> writer.writeObject(RESPONSE_FIELDS[0],
          this.getSavingsSystemOptionEligibleAccounts?.marshaller())
    }

    companion object {
        /**
         * The argument map binds the field's "input" argument to the operation variable named
         * input, not to a literal value. The true flag marks the field as nullable.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forObject("getSavingsSystemOptionEligibleAccounts",
              "getSavingsSystemOptionEligibleAccounts", mapOf<String, Any>("input" to
              mapOf<String, Any>("kind" to "Variable", "variableName" to "input")), true, null
          )
          )

        /**
         * Lets Data(reader) build from a ResponseReader. The nested lambda builds the child object
         * from a reader scoped to it.
         */
        operator fun invoke(reader: ResponseReader): Data = Data(
            getSavingsSystemOptionEligibleAccounts =
            reader.readObject<GetSavingsSystemOptionEligibleAccounts>(RESPONSE_FIELDS[0]) { reader
            ->
              GetSavingsSystemOptionEligibleAccounts(reader) }
          )

        fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
            Data(responseReader)
        }
    }
  }

  /**
   * The __typename default only applies when the object is built by hand. The reader always passes
   * the value it read from the reply.
   */
  data class GetSavingsSystemOptionEligibleAccounts(
    val __typename: String = "SavingsOptionEligibleAccountsResult",
    val eligibleAccountList: List<EligibleAccountList>?,
    val eligibleAssociationList: List<EligibleAssociationList>?,
    val eligibleAssociationNumber: String
  ) {
    /**
     * Writes fields in RESPONSE_FIELDS index order. When a list is null, value is null, so forEach
     * writes no items.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        writer -> writer.writeString(RESPONSE_FIELDS[0], this.__typename)
        writer.writeList(RESPONSE_FIELDS[1], this.eligibleAccountList) { value, listItemWriter ->
              value?.forEach {
            listItemWriter.writeObject(it.marshaller())
          }
        }
        writer.writeList(RESPONSE_FIELDS[2], this.eligibleAssociationList) { value,
            listItemWriter -> value?.forEach {
            listItemWriter.writeObject(it.marshaller())
          } }
        writer.writeString(RESPONSE_FIELDS[3], this.eligibleAssociationNumber)
    }

    companion object {
        /**
         * Only the two lists are nullable (true). __typename and eligibleAssociationNumber are
         * required (false).
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forList("eligibleAccountList", "eligibleAccountList", null, true, null),
              ResponseField.forList("eligibleAssociationList", "eligibleAssociationList", null, true,
              null), ResponseField.forString("eligibleAssociationNumber",
              "eligibleAssociationNumber", null, false, null)
          )

        /**
         * Required strings use !!, so a null value throws NullPointerException and the parse fails
         * instead of giving a partial object. A whole list may be null, but each element is forced
         * with it!!. For example, a reply list of [account, null] throws on its second entry.
         */
        operator fun invoke(reader: ResponseReader): GetSavingsSystemOptionEligibleAccounts =
            GetSavingsSystemOptionEligibleAccounts(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            eligibleAccountList =
            reader.readList<EligibleAccountList>(RESPONSE_FIELDS[1]) { it.readObject<EligibleAccountList> { reader -> EligibleAccountList(reader) } }?.map { it!! },
            eligibleAssociationList =
            reader.readList<EligibleAssociationList>(RESPONSE_FIELDS[2])
            { it.readObject<EligibleAssociationList> { reader ->
              EligibleAssociationList(reader) } }?.map { it!! },
            eligibleAssociationNumber = reader.readString(RESPONSE_FIELDS[3])!!)

        fun Mapper(): ResponseFieldMapper<GetSavingsSystemOptionEligibleAccounts> = ResponseFieldMapper { responseReader ->
            GetSavingsSystemOptionEligibleAccounts(responseReader)
        }
    }
  }

  /**
   * One eligible account row with eight required strings. accountSavingAmount stays a String and
   * is not parsed into a number here.
   */
  data class EligibleAccountList(
    val __typename: String = "EligibleAccount",
    val accountAgencyCode: String,
    val accountHolder: String,
    val accountLabel: String,
    val accountNumber: String,
    val accountSavingAmount: String,
    val accountType: String,
    val persoAccountLabel: String
  ) {
    /**
     * Index i here must name the same field as index i in RESPONSE_FIELDS. Reordering either one
     * alone writes values under the wrong keys.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        writer -> writer.writeString(RESPONSE_FIELDS[0], this.__typename)
        writer.writeString(RESPONSE_FIELDS[1], this.accountAgencyCode)
        writer.writeString(RESPONSE_FIELDS[2], this.accountHolder)
        writer.writeString(RESPONSE_FIELDS[3], this.accountLabel)
        writer.writeString(RESPONSE_FIELDS[4], this.accountNumber)
        writer.writeString(RESPONSE_FIELDS[5], this.accountSavingAmount)
        writer.writeString(RESPONSE_FIELDS[6], this.accountType)
        writer.writeString(RESPONSE_FIELDS[7], this.persoAccountLabel)
    }

    companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forString("accountAgencyCode", "accountAgencyCode", null, false, null),
              ResponseField.forString("accountHolder", "accountHolder", null, false, null),
              ResponseField.forString("accountLabel", "accountLabel", null, false, null),
              ResponseField.forString("accountNumber", "accountNumber", null, false, null),
              ResponseField.forString("accountSavingAmount", "accountSavingAmount", null, false,
              null), ResponseField.forString("accountType", "accountType", null, false, null),
              ResponseField.forString("persoAccountLabel", "persoAccountLabel", null, false, null)
          )

        /**
         * Every field is forced non-null with !!. A single missing field in any list item makes
         * the whole response fail to parse.
         */
        operator fun invoke(reader: ResponseReader): EligibleAccountList = EligibleAccountList(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            accountAgencyCode = reader.readString(RESPONSE_FIELDS[1])!!,
            accountHolder = reader.readString(RESPONSE_FIELDS[2])!!,
            accountLabel = reader.readString(RESPONSE_FIELDS[3])!!,
            accountNumber = reader.readString(RESPONSE_FIELDS[4])!!,
            accountSavingAmount = reader.readString(RESPONSE_FIELDS[5])!!,
            accountType = reader.readString(RESPONSE_FIELDS[6])!!,
            persoAccountLabel = reader.readString(RESPONSE_FIELDS[7])!!)

        fun Mapper(): ResponseFieldMapper<EligibleAccountList> = ResponseFieldMapper { responseReader ->
            EligibleAccountList(responseReader)
        }
    }
  }

  /**
   * One eligible association row. Both its fields are required strings.
   */
  data class EligibleAssociationList(
    val __typename: String = "EligibleAssociation",
    val associationCode: String,
    val associationLabel: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        writer -> writer.writeString(RESPONSE_FIELDS[0], this.__typename)
        writer.writeString(RESPONSE_FIELDS[1], this.associationCode)
        writer.writeString(RESPONSE_FIELDS[2], this.associationLabel)
    }

    companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forString("associationCode", "associationCode", null, false, null),
              ResponseField.forString("associationLabel", "associationLabel", null, false, null)
          )

        /**
         * Follows the same rule as the account reader: a null code or label throws instead of
         * producing an item.
         */
        operator fun invoke(reader: ResponseReader): EligibleAssociationList =
            EligibleAssociationList(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            associationCode = reader.readString(RESPONSE_FIELDS[1])!!,
            associationLabel = reader.readString(RESPONSE_FIELDS[2])!!)

        fun Mapper(): ResponseFieldMapper<EligibleAssociationList> = ResponseFieldMapper { responseReader ->
            EligibleAssociationList(responseReader)
        }
    }
  }
  companion object {
      /**
       * Returned by operationId(). It is a fixed literal and is not computed from QUERY_DOCUMENT
       * at runtime.
       */
      const val OPERATION_ID: String = "af9e09efa0363055a67e371d1af3c57174325dd38b49077a841f61da5d15fdd9"

      /**
       * Minified once, when the companion is initialised. ${'$'} puts a literal dollar sign in the
       * Kotlin string instead of starting a template. Each selection must list the same fields and
       * nesting as the RESPONSE_FIELDS arrays, because the readers demand every required field.
       */
      val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "query GetSavingsSystemOptionEligibleAccounts(${'$'}input: SavingsOptionEligibleAccountsQuery!) {\n" +
          "  getSavingsSystemOptionEligibleAccounts(input: ${'$'}input) {\n" +
          "    __typename\n" +
          "    eligibleAccountList {\n" +
          "      __typename\n" +
          "      accountAgencyCode\n" +
          "      accountHolder\n" +
          "      accountLabel\n" +
          "      accountNumber\n" +
          "      accountSavingAmount\n" +
          "      accountType\n" +
          "      persoAccountLabel\n" +
          "    }\n" +
          "    eligibleAssociationList {\n" +
          "      __typename\n" +
          "      associationCode\n" +
          "      associationLabel\n" +
          "    }\n" +
          "    eligibleAssociationNumber\n" +
          "  }\n" +
          "}"
      )

      /**
       * Returned by name(). It matches the operation name written in QUERY_DOCUMENT.
       */
      val OPERATION_NAME: OperationName = object : OperationName {
          override fun name(): String = "GetSavingsSystemOptionEligibleAccounts"
      }
  }
}
